package app.extractor

/** An Ogg page header, read through ExoPlayer's own parser. */
typealias OggPageHeader = com.google.android.exoplayer2.extractor.ogg.OggPageHeaders
