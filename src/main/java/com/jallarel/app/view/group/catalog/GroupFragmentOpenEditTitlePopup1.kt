/*
 * Save handler for the edit-title dialog: when the second argument is a CatalogWPos, it reads the
 * input field and asks the catalog view model to update that catalog's title at its position. The
 * text is Java-escaped first, matching the form the prefill handler unescapes.
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.model.source.local.entity.collections.CatalogWPos
import kotlin.jvm.internal.FunctionReferenceImpl
import org.apache.commons.text.StringEscapeUtils
import app.res.ViewIds

internal class GroupFragmentOpenEditTitlePopup1(
  arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
  (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val d = p1 as AlertDialog?
    val any = p2
    val receiver = this.receiver as GroupFragment

    // Any other payload type is ignored.
    if (any is CatalogWPos) {
      val editText = d?.findViewById<TextInputEditText>(ViewIds.update_value)?.text.toString()

      receiver.catalogViewModel.updateTitle(any.position, any.catalog,
        StringEscapeUtils.escapeJava(editText))
    }
    return Unit
  }
}
