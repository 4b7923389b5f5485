package app.bridge

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import com.jallarel.app.model.source.local.entity.collections.ProductOfCatalogs
import app.catalog.adapter.MultiViewAdapter
import com.google.android.material.textfield.TextInputLayout

/**
 * Text watcher shared by three kinds of fields, chosen by [mode]:
 * 0 stores typed prices in the photos of a [PhotoAdapter],
 * 1 stores typed prices in the products of a [MultiViewAdapter],
 * 2 keeps a [TextInputLayout] in step with its edit text.
 */
class PriceTextWatcher : TextWatcher {
    @JvmField
    val mode: Int

    @JvmField
    val adapter: Any

    // Price type key in modes 0 and 1, the watched edit text in mode 2.
    @JvmField
    var priceType: Any

    // Item position in modes 0 and 1, the last known line count in mode 2.
    @JvmField
    var position: Int = 0

    /**
     * Constructor for modes 0 and 1. priceType starts empty, so until it is set to "reseller",
     * "customer" or "whatsapp", non-empty text shows the error toast instead of storing a price.
     */
    constructor(adapter: RecyclerView.Adapter<*>, mode: Int) {
        this.mode = mode
        this.adapter = adapter
        priceType = ""
    }

    /**
     * Mode 2 records the current line count so that later edits can tell when lines were removed.
     */
    constructor(layout: TextInputLayout, editText: EditText) {
        mode = 2
        adapter = layout
        priceType = editText
        position = editText.lineCount
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Only mode 0 acts here, on every change. Modes 1 and 2 act in afterTextChanged.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                // Cleared text leaves the stored price as it was. Any other text is parsed whole
                // as an Int.
                if (s.toString().isNotEmpty()) {
                    val photoAdapter = adapter as PhotoAdapter
                    when (priceType) {
                        "reseller" -> {
                            photoAdapter.photos[position].resellerPrice = s.toString().toInt()
                        }
                        "customer" -> {
                            photoAdapter.photos[position].customerPrice = s.toString().toInt()
                        }
                        "whatsapp" -> {
                            photoAdapter.photos[position].whatsAppPrice = s.toString().toInt()
                        }
                        else -> {
                            Toast.makeText(photoAdapter.context, "something went wrong", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
            }
            1 -> {
                if (s.toString().isNotEmpty()) {
                    val catalogAdapter = adapter as MultiViewAdapter
                    when (priceType) {
                        "reseller" -> {
                            // A lone "." is skipped because it cannot be parsed as a Float yet,
                            // while "12." parses as 12.0.
                            if (s.toString() != ".") {
                                (catalogAdapter.extra as ArrayList<ProductOfCatalogs>)[position].productPrice = s.toString().toFloat()
                            }
                        }
                        "customer" -> {
                            if (s.toString() != ".") {
                                // Customer and WhatsApp prices drop the fraction, so "12.9" is
                                // stored as 12. The reseller price keeps it.
                                (catalogAdapter.extra as ArrayList<ProductOfCatalogs>)[position].customerPrice = s.toString().toFloat().toInt()
                            }
                        }
                        "whatsapp" -> {
                            if (s.toString() != ".") {
                                (catalogAdapter.extra as ArrayList<ProductOfCatalogs>)[position].whatsAppPrice = s.toString().toFloat().toInt()
                            }
                        }
                        else -> {
                            Toast.makeText(catalogAdapter.source as Context, "something went wrong", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> {
                // The label, counter, placeholder and minimum height of the layout follow the
                // text through the watcher that Material itself puts on its edit text (their
                // updates are internal to Material); this mode keeps the line count.
                position = (priceType as EditText).lineCount
            }
        }
    }
}
