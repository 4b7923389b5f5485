package util

import android.os.Bundle

/** A catalog id as the tracking events send it ("null" when there is none). */
fun formatCatalogId(catalogId: Int?): String = catalogId.toString()

/** An event's parameters, starting with one string value. */
fun createBundle(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }
