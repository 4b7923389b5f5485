/*
 * Hierarchy listener for a ChipGroup that keeps its ChipSelectionManager in step with the group's
 * Chip children. An added chip gets an id if it lacks one, is indexed by id, has its checked state
 * recorded and receives an internal check listener. A removed chip is unhooked and dropped from
 * both collections. Every event, matched or not, is then passed to the optional delegate.
 */
package app.ui.outline2;

import app.adapter.ActivityResultValue;
import app.chip.ChipSelectionManager;
import app.views.ViewRegistry;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    /**
     * Set from outside and may stay null; it is called only after this listener's own bookkeeping.
     */
    public ViewGroup.OnHierarchyChangeListener delegate;
    public final ChipGroup chipGroup;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View view, View child) {
        ChipGroup chipGroup = this.chipGroup;
        // Only Chips added directly to this group are tracked; other children, and events from
        // other parents, go straight to the delegate.
        if (view == chipGroup && (child instanceof Chip)) {
            // A chip with id -1 gets a generated id, because chips are keyed by id and two such
            // chips would otherwise share one key.
            if (child.getId() == -1) {
                WeakHashMap weakHashMap = ViewRegistry.weakViews;
                child.setId(View.generateViewId());
            }
            ChipSelectionManager chipSelectionManager = chipGroup.v;
            Chip chip = (Chip) child;
            ((HashMap) chipSelectionManager.chipsById).put(chip.getId(), chip);
            // A chip that arrives already checked is selected right away, so the manager's state
            // matches it.
            if (chip.isChecked()) {
                chipSelectionManager.selectChip(chip);
            }
            chip.setInternalOnCheckedChangeListener(new ActivityResultValue(chipSelectionManager, 0));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(view, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (view == chipGroup && (child instanceof Chip)) {
            ChipSelectionManager chipSelectionManager = chipGroup.v;
            Chip chip = (Chip) child;
            chipSelectionManager.getClass();
            // The listener is cleared first so the detached chip stops reporting checks, and then
            // its id leaves both the map and the checked set.
            chip.setInternalOnCheckedChangeListener(null);
            ((HashMap) chipSelectionManager.chipsById).remove(Integer.valueOf(chip.getId()));
            ((HashSet) chipSelectionManager.checkedIds).remove(chip.getId());
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(view, child);
        }
    }
}
