package app.bridge

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.Y_2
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
    constructor(adapter: Y_2<*>, mode: Int) {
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
                                catalogAdapter.products[position].productPrice = s.toString().toFloat()
                            }
                        }
                        "customer" -> {
                            if (s.toString() != ".") {
                                // Customer and WhatsApp prices drop the fraction, so "12.9" is
                                // stored as 12. The reseller price keeps it.
                                catalogAdapter.products[position].customerPrice = s.toString().toFloat().toInt()
                            }
                        }
                        "whatsapp" -> {
                            if (s.toString() != ".") {
                                catalogAdapter.products[position].whatsAppPrice = s.toString().toFloat().toInt()
                            }
                        }
                        else -> {
                            Toast.makeText(catalogAdapter.context, "something went wrong", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> {
                val layout = adapter as TextInputLayout
                layout.u(!layout.O0, false)
                if (layout.y) {
                    layout.n(s)
                }
                if (layout.G) {
                    layout.v(s)
                }
                val editText = priceType as EditText
                val lineCount = editText.lineCount
                val previousLineCount = position
                if (lineCount != previousLineCount) {
                    // When the text loses lines, the edit text's minimum height is set back to the
                    // value held in the layout's H0.
                    if (lineCount < previousLineCount) {
                        // Only reads the static field, which initialises its class.
                        val viewMap = U.Z_2.a
                        val minimumHeight = editText.minimumHeight
                        val originalMinimumHeight = layout.H0
                        if (minimumHeight != originalMinimumHeight) {
                            editText.minimumHeight = originalMinimumHeight
                        }
                    }
                    position = lineCount
                }
            }
        }
    }
}
