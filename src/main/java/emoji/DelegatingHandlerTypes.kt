package emoji

import android.widget.EditText

/*
 * Library-internal types that DelegatingHandler names from this package (EditTextEmojiHelper); see DelegatingHandlerGlue.kt.
 */

/** The emoji support of one edit text. */
class EditTextEmojiHelper(val editText: EditText?)
