package app.weights

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Utils
import java.io.File

/**
 * Receives a downloaded (or already cached) model file. Kind 2 reads the file's weights and adds
 * them to [results]; a file that can't be read adds nothing.
 */
class ModelFileLoader(val kind: Int, val results: ArrayList<Any?>) : FileDownloadTask.Callback {

    fun loadWeights(file: File) {
        if (kind == 2) Utils.parseModelWeights(file)?.let { results.add(it) }
    }

    override fun onComplete(file: File) = loadWeights(file)
}
