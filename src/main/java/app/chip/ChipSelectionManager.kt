package app.chip

import android.content.Context
import android.view.ViewGroup
import app.adapter.CartAddDirections
import binding.HelplineMenuBinding
import com.google.android.material.chip.ChipGroup
import database.SqliteOpenHelperCallback
import app.binding.parts.DispatchingListener

/**
 * Manages chip selection generically.
 */
class ChipSelectionManager {
    /**
     * Stays null unless assigned elsewhere, in which case applyToGroup returns at once.
     */
    private var groupHolder: HelplineMenuBinding? = null
    /**
     * Maps a chip's view id to the chip, so getSelectedId results can be turned back into a view.
     */
    private val chipsById = mutableMapOf<Int, CartAddDirections>()
    /**
     * Holds the view ids of checked chips and is the source of truth for selectChip and
     * unselectChip.
     */
    private val checkedIds = mutableSetOf<Int>()
    private var singleSelection: Boolean = false
    private var clearOnClose: Boolean = false
    private var context: Context? = null
    private var layoutId: String? = null
    private var callback: SqliteOpenHelperCallback? = null

    constructor()

    constructor(context: Context, layoutId: String, callback: SqliteOpenHelperCallback, singleSelect: Boolean, clearOnClose: Boolean) {
        this.context = context
        this.layoutId = layoutId
        this.callback = callback
        this.singleSelection = singleSelect
        this.clearOnClose = clearOnClose
    }

    /**
     * Selects a chip. Returns true if changed.
     */
    fun selectChip(chip: CartAddDirections): Boolean {
        val tag = chip.id
        // Already tracked as checked: returns false and leaves any other selection alone.
        if (checkedIds.contains(tag)) return false

        // In single selection mode, unselect the previous chip
        chipsById[getSelectedId()]?.let { unselectChip(it, false) }

        // getSelectedId is -1 outside single mode or with nothing checked, so only single mode
        // unselects a previous chip.
        val added = checkedIds.add(tag)
        chipsById[tag] = chip
        // isChecked is written only when it differs from the tracked state.
        if (!chip.isChecked) chip.isChecked = true
        return added
    }

    /**
     * Unselects a chip. Returns true if changed.
     */
    fun unselectChip(chip: CartAddDirections, selectionRequired: Boolean): Boolean {
        val tag = chip.id
        // A chip not tracked as checked has nothing to undo, so it returns false.
        if (!checkedIds.contains(tag)) return false

        // Keep the last chip checked when a selection is required
        if (selectionRequired && checkedIds.size == 1 && checkedIds.contains(tag)) {
            // The view is set back to checked and the set is left as is, so the only remaining id
            // is never removed.
            chip.isChecked = true
            return false
        }

        val removed = checkedIds.remove(tag)
        if (chip.isChecked) chip.isChecked = false
        return removed
    }

    /**
     * Returns the selected id in single selection mode, or -1
     */
    fun getSelectedId(): Int =
        if (singleSelection && checkedIds.isNotEmpty()) checkedIds.iterator().next() else -1

    /**
     * Notifies the group's checked state listener
     */
    fun applyToGroup() {
        val holder = groupHolder ?: return

        HashSet(checkedIds)
        val group = holder.chipGroup as ChipGroup
        val stateListener = group.u
        if (stateListener != null) {
            group.v.checkedIdsIn(group)
            val listenerGroup = (stateListener as DispatchingListener).chipGroup as ChipGroup
            if (listenerGroup.v.singleSelection) {
                listenerGroup.checkedChipId
                // The wrapped listener is never set
                throw NullPointerException()
            }
        }
    }

    /**
     * Returns currently checked tags in the group, preserving group order.
     */
    fun checkedIdsIn(group: ViewGroup): List<Int> {
        // Compares against a copy of checkedIds, so the result reflects the set at call time.
        val snapshot = checkedIds.toMutableSet()
        val out = mutableListOf<Int>()
        // Children are visited in layout order and other view types are skipped; children 3, 7, 5
        // with {5, 3} checked give [3, 5].
        for (i in 0 until group.childCount) {
            val view = group.getChildAt(i)
            if (view is CartAddDirections && snapshot.contains(view.id)) {
                out += view.id
            }
        }
        return out
    }

}
