package app.facebook.auth

import com.facebook.AccessTokenManager

/** The SDK's AccessTokenManager, under the name through which SdkUtils reads the current token. */
class AccessTokenTracker private constructor() {
    companion object {
        fun getInstance(): AccessTokenManager = AccessTokenManager.getInstance()
    }
}
