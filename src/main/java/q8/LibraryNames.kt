package q8

// The names that this package's importers give the library classes they use.
typealias G_2 = com.squareup.moshi.Moshi
typealias o_2 = com.squareup.moshi.Json
typealias s_2 = com.squareup.moshi.JsonClass
typealias u_2 = com.squareup.moshi.JsonReader.Options
