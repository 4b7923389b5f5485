/*
 * Collects unrelated helpers: parsing model-asset and access-token JSON, null-aware comparison and
 * equality, duration conversion, caching a model weights file, emptying a platform resource cache
 * by reflection, reading permission lists and padding an animator set. Only the resource-cache
 * clearing keeps state, in the private fields at the end, which remember its reflective lookups
 * across calls.
 */
package app.facebook.util

import app.facebook.model.ModelAssetInfo
import app.facebook.model.ModelAssetType
import app.facebook.model.WeightsCache
import app.weights.ModelFileLoader
import com.facebook.appevents.internal.FileDownloadTask
import app.facebook.auth.AccessTokenTracker
import app.safety.CrashGuard
import com.facebook.internal.Utility
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.Log
import android.util.LongSparseArray
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookException
import java.io.File
import java.lang.reflect.Field
import java.util.Collections
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import org.json.JSONException
import org.json.JSONObject

object SdkUtils {

    /**
     * Returns null for a null object or when any required key (use_case, asset_uri, version_id,
     * thresholds) is missing or mistyped, because the exception is caught as a whole; rules_uri
     * alone is optional.
     */
    fun parseModelInfo(json: JSONObject?): ModelAssetInfo? {
        return try {
            json?.let {
                val useCase = it.getString("use_case")
                val uri = it.getString("asset_uri")
                val uri_rules = it.optString("rules_uri", null)
                val version = it.getInt("version_id")
                val manager = ModelAssetType.INSTANCE
                val jSonThresholds = it.getJSONArray("thresholds")
                var score: FloatArray? = null
                // score stays null when CrashGuard reports the type or the shared instance as
                // crashing.
                if (!CrashGuard.isObjectCrashing(ModelAssetType::class.java)) {
                    try {
                        if (!CrashGuard.isObjectCrashing(manager) && jSonThresholds != null) {
                            try {
                                val thresholds = FloatArray(jSonThresholds.length())
                                for (i in 0 until jSonThresholds.length()) {
                                    try {
                                        // A JSONException leaves that slot at 0f, but a string
                                        // that is not a number throws NumberFormatException, which
                                        // abandons the whole array at the outer catch and leaves
                                        // score null.
                                        thresholds[i] = jSonThresholds.getString(i).toFloat()
                                    } catch (e: JSONException) {
                                        // An unreadable entry keeps its default value
                                    }
                                }
                                score = thresholds
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(manager, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ModelAssetType::class.java, e)
                    }
                }
                ModelAssetInfo(useCase, uri, uri_rules, version, score)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Nulls sort first and two nulls compare equal, e.g. (null, 3) gives -1 and (3, null) gives
     * +1.
     */
    fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return +1
        return a.compareTo(b)
    }

    fun convertDuration(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        // Goes through TimeUnit.convert, which truncates toward zero and saturates at the Long
        // bounds on overflow, e.g. 1500 milliseconds to seconds gives 1.
        return targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())
    }

    /**
     * Restores an AccessToken from its JSON form.
     *
     * @param jsonObject A JSONObject holding the serialized token.
     * @return An AccessToken.
     */
    @Throws(JSONException::class)
    fun parseAccessToken(jsonObject: JSONObject): AccessToken {
        val version = jsonObject.getInt("version")
        // Formats 0 and 1 are read the same way; any higher version is refused.
        if (version > 1) throw FacebookException("Unknown AccessToken serialization format.")
        val token = jsonObject.getString("token")
        val expiresMilliseconds = jsonObject.getLong("expires_at")
        val permissionsArray = jsonObject.getJSONArray("permissions")
        val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
        // Only expired_permissions, data_access_expiration_time and graph_domain are optional,
        // giving an empty list, Date(0) and null; any other missing key throws JSONException, and
        // an unknown source name makes valueOf throw IllegalArgumentException.
        val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
        val lastRefreshMilliseconds =
            jsonObject.getLong("last_refresh")
        val source = AccessTokenSource.valueOf(
            jsonObject.getString("source")
        )
        val applicationId = jsonObject.getString("application_id")
        val userId = jsonObject.getString("user_id")
        val dataAccessExpirationMillis =
            jsonObject.optLong("data_access_expiration_time", 0L)
        val graphDomain =
            jsonObject.optString("graph_domain", null)
        return AccessToken(
            token,
            applicationId,
            userId,
            Utility.jsonArrayToStringList(permissionsArray),
            Utility.jsonArrayToStringList(declinedPermissionsArray),
            if (expiredPermissionsArray == null) ArrayList() else Utility.jsonArrayToStringList(expiredPermissionsArray),
            source, Date(expiresMilliseconds),
            Date(lastRefreshMilliseconds),
            Date(dataAccessExpirationMillis),
            graphDomain
        )
    }

    fun objectsEqual(a: Any?, b: Any?): Boolean {
        // True for the same reference or equal values; one null side gives false.
        return a === b || a != null && a == b
    }

    /***
     * Deletes other cached files of the model's use case, then downloads the
     * model if it is not cached yet and hands the file to the loader.
     */
    fun cacheAssetFile(
        model: ModelAssetInfo,
        count: ArrayList<Any?>
    ) {
        val cacheDir = WeightsCache.getDirectory()
        val useCase = model.useCase
        val version = model.versionId
        if (cacheDir != null) {
            val existingFiles = cacheDir.listFiles()
            if (existingFiles != null && existingFiles.size != 0) {
                for (file in existingFiles) {
                    // Matching is by substring: for use case M and version 5, M_4 is deleted but
                    // M_5 and M_51 are kept.
                    if (file.name.contains(useCase) && !file.name.contains("${useCase}_${version}")) {
                        file.delete()
                    }
                }
            }
        }
        val callback = ModelFileLoader(2, count)
        var modelUri = model.assetUri
        val weightsFile = File(WeightsCache.getDirectory(), "${useCase}_${version}")
        // Without an asset URI, or when the file already exists, the loader gets the file path
        // directly without a download.
        if (modelUri != null && !weightsFile.exists()) {
            FileDownloadTask(modelUri, weightsFile, callback).execute()
        } else {
            callback.loadWeights(weightsFile)
        }
    }


    fun clearThemedResourceCache(resources: Any?) {
        // Each lookup is tried once; the flag is set even on failure, so a missing class or field
        // makes every later call return early without retrying.
        if (!themedResourceCacheClassChecked) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
            } catch (e: ClassNotFoundException) {
                Log.e(TAG, "Could not find ThemedResourceCache class", e)
            }
            themedResourceCacheClassChecked = true
        }

        val actualThemedResourceCache =
            themedResourceCacheClass ?: return

        if (!unthemedEntriesFieldChecked) {
            try {
                unthemedEntriesField = actualThemedResourceCache.getDeclaredField("mUnthemedEntries")
                unthemedEntriesField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.e(TAG, "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
            }
            unthemedEntriesFieldChecked = true
        }

        val actualUnthemedEntriesField =
            unthemedEntriesField ?: return

        // resources must be a ThemedResourceCache instance for this field read; its unthemed
        // entries map is then emptied in place.
        val mUnthemedEntries: LongSparseArray<Any>? = try {
            actualUnthemedEntriesField[resources] as LongSparseArray<Any>?
        } catch (e: IllegalAccessException) {
            Log.e(TAG, "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
            return
        }
        mUnthemedEntries?.clear()
    }

    val currentAccessToken: AccessToken?
        get() = AccessTokenTracker.Companion.getInstance().currentAccessToken

    fun getPermissionList(bundle: Bundle, key: String?): List<String?> {
        val permissions = bundle.getStringArrayList(key) ?: return emptyList<String>()
        // A missing key gives an empty list; otherwise a read-only copy, so later changes to the
        // bundle's list do not show through.
        return Collections.unmodifiableList(ArrayList(permissions))
    }

    fun isCurrentAccessTokenActive(): Boolean {
        val token = AccessTokenTracker.Companion.getInstance().currentAccessToken
        // False when the tracker holds no token.
        return token != null && !token.a()
    }

    fun playAnimatorsWithDelay(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
        // The padding length is the latest end time, duration plus start delay: animators of 300
        // ms after a 100 ms delay and 200 ms with no delay give 400 ms.
        var duration = 0L
        for (i in animators.indices) {
            val a = animators[i]
            val delay = a.startDelay
            duration = Math.max(duration, a.duration + delay)
        }
        val delayAnim = ValueAnimator.ofInt(0, 0)
        delayAnim.duration = duration
        // The caller's list is changed: a no-op animator of that length is put first, so the set
        // lasts until the latest animator ends.
        animators.add(0, delayAnim)
        animatorSet.playTogether(animators)
    }

    private val TAG: String = "ResourcesFlusher"
    /**
     * Shared by every call of clearThemedResourceCache; a null class or field with its flag set
     * means that lookup failed.
     */
    private var themedResourceCacheClassChecked = false
    private var themedResourceCacheClass: Class<*>? = null
    private var unthemedEntriesFieldChecked = false
    private var unthemedEntriesField: Field? = null
}
