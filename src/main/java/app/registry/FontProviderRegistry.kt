package app.registry

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.appevents.codeless.ViewIndexer

/** Builds the request that sends an activity's view tree to the app indexing endpoint. */
object FontProviderRegistry {
    @JvmStatic
    fun createRequest(tree: String, accessToken: AccessToken?, applicationId: String): GraphRequest? =
        ViewIndexer.buildAppIndexingRequest(tree, accessToken, applicationId, "app_indexing")
}
