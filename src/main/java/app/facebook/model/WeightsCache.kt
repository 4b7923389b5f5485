package app.facebook.model

import com.facebook.appevents.ml.Utils

/** The folder where the SDK keeps downloaded model files. */
object WeightsCache {
    fun getDirectory(): java.io.File? = Utils.getMlDir()
}
