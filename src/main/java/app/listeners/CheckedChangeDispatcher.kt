package app.listeners

import android.widget.CompoundButton
import com.jallarel.app.view.group.catalog.shareBottomSheets.ShareAllBottomSheet

/**
 * Check changes of the share sheets; kind picks the box. Kind 2 is the sharing hint's box: while
 * it is checked, later Facebook and Instagram shares start at once without the hint.
 */
class CheckedChangeDispatcher(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            2 -> (target as ShareAllBottomSheet).loginRepository.setShowHint(isChecked)
        }
    }
}
