/*
 * Callback adapter that reacts to state changes and font loading for one of two targets, chosen by
 * type. For a Chip (type 0) it reapplies the text once a font arrives and ignores state changes.
 * For a CollectionSizeAdapter it sets needsUpdate and notifies the adapter's callback, if there is
 * one.
 */
package app.ui.outline2;

import android.graphics.Typeface;

import app.adapter.AdapterCallback;
import app.adapter.CollectionSizeAdapter;
import app.fonts.EventsFactory;

import com.google.android.material.chip.Chip;

// Type 0 wraps a Chip, any other type wraps a CollectionSizeAdapter.
public final class ChipStateWrapper extends EventsFactory {
    public final int type;
    public final Object target;

    public ChipStateWrapper(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(int i) {
        switch (this.type) {
            case 0:
                return;
            default:
                // The flag is set before the lookup, so it stays set even when callbackRef yields
                // null and nothing is notified.
                CollectionSizeAdapter collectionSizeAdapter = (CollectionSizeAdapter) this.target;
                collectionSizeAdapter.needsUpdate = true;
                AdapterCallback adapterCallback = (AdapterCallback) collectionSizeAdapter.callbackRef.get();
                if (adapterCallback == null) {
                    return;
                }
                adapterCallback.notifyChanged();
                return;
        }
    }

    @Override
    public final void onFontApplied(Typeface typeface, boolean synchronous) {
        switch (this.type) {
            case 0:
                Chip chip = (Chip) this.target;
                CodelessManager codelessManager = chip.s;
                // The text is set again, using the override when textOverridden is set and the
                // current text otherwise. The relayout and redraw that follow let the chip measure
                // and draw with the new typeface.
                chip.setText(codelessManager.textOverridden ? codelessManager.overrideText : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A synchronous font result leaves the adapter untouched; only an asynchronous
                // result marks it and notifies.
                if (!synchronous) {
                    CollectionSizeAdapter collectionSizeAdapter = (CollectionSizeAdapter) this.target;
                    collectionSizeAdapter.needsUpdate = true;
                    AdapterCallback adapterCallback = (AdapterCallback) collectionSizeAdapter.callbackRef.get();
                    if (adapterCallback != null) {
                        adapterCallback.notifyChanged();
                    }
                }
                return;
        }
    }

    private final void notifyIndex(int i) {
    }
}
