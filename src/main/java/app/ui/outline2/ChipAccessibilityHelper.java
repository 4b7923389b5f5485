/*
 * Accessibility helper that exposes a Chip as up to two virtual views: the chip body and, when
 * shown, its close icon. Hit testing, the visible list, node text and bounds, click actions and
 * focus all key on the same ids, so each method must agree on them. A click on the body goes to
 * performClick, while a click on the close icon calls the chip's stored listener directly.
 */
package app.ui.outline2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import app.accessibility.AccessibilityNode;
import app.accessibility.NodeAction;
import com.google.android.material.R;
import app.touch.VirtualViewHelper;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip hostChip) {
        super(hostChip);
        this.chip = chip;
    }

    // Virtual view 1 is the close icon, 0 is the chip itself.
    @Override
    public final int getVirtualViewAt(float x, float y) {
        int i;
        int i2 = Chip.L;
        Chip chip = this.chip;
        // A point counts as id 1 only when chip.d() holds and the point lies inside the rectangle
        // from Chip.a. Every other point, including one outside the chip, maps to 0.
        if (!chip.d() || !Chip.a(chip).contains(x, y)) {
            i = 0;
        } else {
            i = 1;
        }
        return i;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        boolean closeIconVisible = false;
        // Id 0 is always listed. Id 1 is added only when chip.s exists with closeIconVisible set
        // and a listener is stored in chip.v.
        arrayList.add(0);
        int i = Chip.L;
        Chip chip = this.chip;
        if (chip.d()) {
            CodelessManager codelessManager = chip.s;
            if (codelessManager != null && codelessManager.closeIconVisible) {
                closeIconVisible = true;
            }
            if (closeIconVisible && chip.v != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final boolean performVirtualAction(int i, int i2, Bundle bundle) {
        boolean handled;
        // Only action 16 is handled; any other action on any id returns false.
        if (i2 != 16) {
            return false;
        }
        Chip chip = this.chip;
        if (i == 0) {
            return chip.performClick();
        }
        if (i != 1) {
            return false;
        }
        // For id 1 a sound effect plays even when no listener is set.
        chip.playSoundEffect(0);
        View.OnClickListener onClickListener = chip.v;
        if (onClickListener != null) {
            onClickListener.onClick(chip);
            handled = true;
        } else {
            handled = false;
        }
        // The return value reports only whether a listener ran; the extra event for id 1 depends
        // on the chip's H flag alone.
        if (chip.H) {
            chip.G.sendVirtualViewEvent(1, 1);
        }
        return handled;
    }

    @Override
    public final void onInitializeNodeInfo(AccessibilityNode node) {
        Chip chip = this.chip;
        boolean checkable = chip.e();
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        accessibilityNodeInfo.setCheckable(checkable);
        accessibilityNodeInfo.setClickable(chip.isClickable());
        node.setClassName(chip.getAccessibilityClassName());
        CharSequence text = chip.getText();
        // From API 23 the label goes into the node text; older versions get it as the content
        // description instead.
        if (Build.VERSION.SDK_INT >= 23) {
            node.setText(text);
        } else {
            node.setContentDescription(text);
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, AccessibilityNode node) {
        Object formatArg;
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        // Any id other than 1, including 0, gets an empty description and the shared bounds held
        // in Chip.M.
        if (i != 1) {
            node.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.M);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            node.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            int i2 = R.string.mtrl_chip_close_icon_content_description;
            Object[] formatArgs = new Object[1];
            // An empty chip label is passed as an empty string rather than null, and trim() then
            // strips whitespace from both ends of the result. With the label Red, the resource is
            // formatted with Red.
            if (TextUtils.isEmpty(text)) {
                formatArg = "";
            } else {
                formatArg = text;
            }
            formatArgs[0] = formatArg;
            node.setContentDescription(context.getString(i2, formatArgs).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.b(chip));
        // Advertising a click action lets accessibility services invoke performVirtualAction for
        // id 1.
        node.addAction(NodeAction.CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }

    @Override
    public final void setVirtualViewFocused(int i, boolean focused) {
        // Focus changes for id 0 are ignored. For id 1 the flag is stored in chip.B and the
        // drawable state is refreshed.
        if (i == 1) {
            Chip chip = this.chip;
            chip.B = focused;
            chip.refreshDrawableState();
        }
    }
}
