package A4

// The names that this package's importers give the library classes they use.
typealias A_2 = com.google.android.exoplayer2.upstream.FileDataSource
typealias B_2 = com.google.android.exoplayer2.upstream.DataSource.Factory
typealias k_2 = com.google.android.exoplayer2.upstream.DataSource.Factory
typealias l_2 = com.google.android.exoplayer2.upstream.DataSource
