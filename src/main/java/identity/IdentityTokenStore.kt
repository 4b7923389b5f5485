package identity

import com.facebook.AuthenticationToken

/** The signed-in user's identity token, kept by the Facebook SDK. */
object IdentityTokenStore {
    @JvmStatic
    fun setCurrentToken(token: AuthenticationToken?) = AuthenticationToken.setCurrentAuthenticationToken(token)
}
