package app.extractor

/** ExoPlayer's extractor input, that the app's Ogg packet reader reads from. */
typealias ExtractorInput = com.google.android.exoplayer2.extractor.ExtractorInput
