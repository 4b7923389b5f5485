package app.facebook.util

import com.facebook.AccessToken

/** The token's expiry, under the name that SdkUtils calls it. */
fun AccessToken.a(): Boolean = isExpired
