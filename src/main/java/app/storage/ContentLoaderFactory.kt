package app.storage

import android.content.Context

/** The chat UI kit's shared holder of the context whose "UI KIT" preferences keep the API key; [instance] is made on first use. */
class ContentLoaderFactory(val tag: Int) {
    lateinit var context: Context

    companion object {
        @JvmStatic var instance: ContentLoaderFactory? = null
    }
}
