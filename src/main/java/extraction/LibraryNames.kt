package extraction

// The names that this package's importers give the library classes they use.
typealias EncryptionData = com.google.android.exoplayer2.extractor.TrackOutput.CryptoData
typealias InputSource = com.google.android.exoplayer2.extractor.ExtractorInput
typealias UnseekableMap = com.google.android.exoplayer2.extractor.SeekMap.Unseekable
