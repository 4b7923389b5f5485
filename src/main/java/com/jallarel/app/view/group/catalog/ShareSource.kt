package com.jallarel.app.view.group.catalog

/**
 * Marks where a catalog share came from: a description or an image per app, with OTHER for
 * everything else and RESELLME_BRAND for the brand page share.
 */
enum class ShareSource {
    WHATSAPP_DESC,
    TELEGRAM_DESC,
    MESSENGER_DESC,
    WHATSAPP_IMAGE,
    DOWNLOAD_IMAGE,
    FACEBOOK_IMAGE,
    OTHER,
    RESELLME_BRAND,
    ;

    companion object {
        /** The search screen's names for an image share to WhatsApp and a save to the gallery. */
        val WhatsApp = WHATSAPP_IMAGE
        val GallerySave = DOWNLOAD_IMAGE

        /** The shared catalogs screen's names for its share choices. */
        val WHATSAPP = WHATSAPP_DESC
        val WHATSAPP_WITH_MARGIN = WHATSAPP_IMAGE
        val FACEBOOK = FACEBOOK_IMAGE
        val DOWNLOAD = DOWNLOAD_IMAGE
        val SHARE_LINK = OTHER
    }
}
