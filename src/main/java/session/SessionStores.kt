package session

import com.facebook.AccessToken
import com.facebook.Profile

/** The signed-in user's access token, kept by the Facebook SDK (which always caches it). */
object AccessTokenStore {
    @JvmStatic
    fun getInstance(): AccessTokenStore = this

    fun setCurrentAccessToken(token: AccessToken?, writeToCache: Boolean) = AccessToken.setCurrentAccessToken(token)
}

/** The signed-in user's profile, kept by the Facebook SDK (which always caches it). */
object ProfileStore {
    @JvmStatic
    fun getInstance(): ProfileStore = this

    fun setCurrentProfile(profile: Profile?, writeToCache: Boolean) = Profile.setCurrentProfile(profile)
}
