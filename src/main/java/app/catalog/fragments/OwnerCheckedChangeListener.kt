package app.catalog.fragments

import android.widget.CompoundButton
import app.catalog.adapter.CatalogAdapter

// Notifies the owning adapter whenever a button becomes checked; every kind behaves the same.
class OwnerCheckedChangeListener(val owner: CatalogAdapter, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Unchecking does nothing. Only a change to checked triggers syncStockFromFirst.
        if (isChecked) {
            CatalogAdapter.syncStockFromFirst(owner)
        }
    }
}
