package share

import com.jallarel.app.model.source.local.entity.catalog.share.fbgraph.Data

/** A sheet that uploads the catalog's product photos to the chosen Facebook page. */
interface PageUploadCallback {
    fun uploadProductPhotos(data: Data)
}
