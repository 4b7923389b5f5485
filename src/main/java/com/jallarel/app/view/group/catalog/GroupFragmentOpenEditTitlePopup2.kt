/*
 * Prefills the edit-title dialog: when the second argument is a CatalogWPos, it writes the
 * catalog's current title into the input field, unescaped from its stored Java-escaped form.
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.model.source.local.entity.collections.CatalogWPos
import kotlin.jvm.internal.FunctionReferenceImpl
import org.apache.commons.text.StringEscapeUtils
import app.res.ViewIds

internal class GroupFragmentOpenEditTitlePopup2(
  arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
  (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val d = p1 as AlertDialog
    val any = p2

    if (any is CatalogWPos) {
      // Example: a stored title containing a backslash followed by n is shown with a real line
      // break; escapeJava in the save handler turns it back.
      d.findViewById<TextInputEditText>(ViewIds.update_value)?.setText(
        StringEscapeUtils.unescapeJava(any.catalog.collectionTitle))
    }
    return Unit
  }
}
