/*
 * Gathers unrelated callback implementations in one class: choosing adaptive track selections from
 * bitrate ladders, feeding a ByteBuffer to MediaMetadataRetriever and MediaExtractor, registering
 * share callbacks and mapping share content classes to features, writing SDK log lines with access
 * tokens replaced, and shortening stack traces that repeat. The class has no fields of its own;
 * the shared state lives in CallbackRegistry.callbacks and InternalLogger.replacements.
 * redactToken and maybeRedactAccessToken put tokens into InternalLogger.replacements, and
 * logWithBehavior substitutes them; all three hold this instance's monitor. A token must be
 * registered before any line containing it is logged.
 */
package app.dispatch3

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.util.Log
import app.misc.ServiceDispatcher
import app.dispatch3.e_2
import backoff.BackoffPolicy
import cache.CacheEntry
import callbacks.CallbackSender
import collections.ResultSource
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.share.internal.CameraEffectFeature
import com.facebook.share.internal.ShareDialogFeature
import com.facebook.share.internal.ShareStoryFeature
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideoContent
import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.collect.ImmutableList
import com.google.common.collect.x_2
import errors.ErrorReporter
import functions.FailureListener
import functions.LoggingListener
import handlers.ShareDialogHandler
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.HashMap
import lifecycle.LoadRequest
import lifecycle.ProgressListener
import logging.LogUtil
import org.json.JSONObject
import sharing.CallbackRegistry
import sharing.FeatureCallback
import sharing.InternalLogger
import sharing.ShareFeature
import trackselection.AdaptiveSelector
import trackselection.TimeRange
import trackselection.TrackSelectionDefinition
import u2.g_2
import video.ByteBufferDataSource
import video.SdkCallbacks
import z4.p_2

class ByteBufferDecoder : e_2, CallbackSender, FailureListener, ShareDialogHandler,
    OnSuccessListener<Void?>, SdkCallbacks, g_2, ProgressListener, LoggingListener {

    /**
     * Returns the shared immutable empty set, so callers cannot add keys to it.
     */
    override fun getEmptyKeys(): Set<*> = Collections.emptySet<Any>()

    /**
     * A null request fails with a NullPointerException at !! before onStart is reached.
     */
    override fun onStartRequest(e: LoadRequest?) = e!!.onStart()

    // Orders bitrate switch points of all adaptive groups by their normalized log bitrate.
    fun selectTracks(
            rendererTrackSelections: Array<TrackSelectionDefinition?>): Array<p_2?> {
        // One slot per renderer. Renderers with more than one track get a list seeded with
        // TimeRange(0, 0), and the rest get null. AdaptiveSelector.addCheckpoints receives the
        // whole list on every call below.
        val definedTrackExclusions = ArrayList<ResultSource<TimeRange>?>()
        for (i in rendererTrackSelections.indices) {
            val rendererTrackSelection = rendererTrackSelections[i]
            if (rendererTrackSelection != null && rendererTrackSelection.tracks.size > 1) {
                val trackExclusions =
                    ImmutableList.k<TimeRange>()
                trackExclusions.add(TimeRange(0, 0))
                definedTrackExclusions.add(trackExclusions)
            } else {
                definedTrackExclusions.add(null)
            }
        }
        // For each renderer, the bitrates of its selected tracks, sorted ascending; a null
        // renderer keeps an empty array.
        val rollbackStableOverrides = Array<LongArray>(rendererTrackSelections.size) { LongArray(0) }
        for (i in rendererTrackSelections.indices) {
            val trackSelection = rendererTrackSelections[i]
            if (trackSelection == null) {
                rollbackStableOverrides[i] = LongArray(0)
                continue
            }
            rollbackStableOverrides[i] = LongArray(trackSelection.tracks.size)
            for (g in trackSelection.tracks.indices) {
                val trackIndex = trackSelection.tracks[g]
                val format = trackSelection.group.formats[trackIndex]
                val bitrate = format.bitrate.toLong()
                // An unknown bitrate of -1 counts as 0, so it sorts first, and its log below is
                // taken as 0.0.
                rollbackStableOverrides[i][g] = if (bitrate == -1L) 0L else bitrate
            }
            rollbackStableOverrides[i].sort()
        }
        val stableTrackIndices = IntArray(rendererTrackSelections.size)
        // Starts every renderer at its lowest bitrate, or at 0 when it has no tracks;
        // stableTrackIndices starts at 0 to match.
        val initialOverrides = LongArray(rendererTrackSelections.size) {
            var values = rollbackStableOverrides[it]
            if (values.isEmpty()) {
                return@LongArray 0L
            }
            values[0]
        }
        // First checkpoint, with every renderer at its lowest bitrate.
        AdaptiveSelector.addCheckpoints(definedTrackExclusions, initialOverrides)
        val rollbackStableCitizens = x_2.b().c().a()
        for (i in rendererTrackSelections.indices) {
            if (rollbackStableOverrides[i].size > 1) {
                var bitrateLog = DoubleArray(rollbackStableOverrides[i].size)
                for (g in bitrateLog.indices) {
                    // The log of 0 would be negative infinity, so a zero bitrate maps to 0.0
                    // instead.
                    bitrateLog[g] = (if (rollbackStableOverrides[i][g] == 0L) 0.0 else Math.log(
                        rollbackStableOverrides[i][g].toDouble()))
                }
                // Each gap between neighbouring bitrates is keyed by its log midpoint, scaled into
                // 0..1. Example: 100000, 400000 and 1600000 give logs of about 11.513, 12.899 and
                // 14.286, a range of about 2.773, and keys 0.25 and 0.75. If every bitrate is
                // equal, the range is 0 and each key is 1.0.
                val logBitrateRange = bitrateLog[bitrateLog.size - 1] - bitrateLog[0]
                for (g in 0 until bitrateLog.size - 1) {
                    val logBitrateMidPoint = (bitrateLog[g] + bitrateLog[g + 1]) * .5
                    // One value per gap, holding the renderer index i, so a renderer with n tracks
                    // contributes n - 1 steps.
                    rollbackStableCitizens.put(
                        if (logBitrateRange == 0.0) 1.0 else (logBitrateMidPoint - bitrateLog[0]) / logBitrateRange,
                        i)
                }
            }
        }
        val rollbackStableCitizenOrder = ImmutableList.l(
            rollbackStableCitizens.values())
        // Walks the steps in the order values() returns them. Each step raises that renderer to
        // its next sorted bitrate and records a checkpoint. Because a renderer has one step per
        // gap, its index ends at most on its last bitrate, which is index 2 in the three-track
        // example.
        for (i in rollbackStableCitizenOrder.indices) {
            val trackGroup = rollbackStableCitizenOrder[i] as Int
            val currentSelectedTrackIndex = stableTrackIndices[trackGroup]
            stableTrackIndices[trackGroup] = currentSelectedTrackIndex + 1
            initialOverrides[trackGroup] = rollbackStableOverrides[trackGroup][stableTrackIndices[trackGroup]]
            AdaptiveSelector.addCheckpoints(definedTrackExclusions, initialOverrides)
        }
        // After the walk, every adaptive renderer sits at its highest bitrate. Doubling it, from
        // 1600000 to 3200000 in the example, sets the value for the final checkpoint.
        for (i in rendererTrackSelections.indices) {
            if (definedTrackExclusions[i] != null) {
                initialOverrides[i] = initialOverrides[i] * 2
            }
        }
        AdaptiveSelector.addCheckpoints(definedTrackExclusions, initialOverrides)
        val definedTrackBuilder = ImmutableList.k<ImmutableList<TimeRange>>()
        for (i in definedTrackExclusions.indices) {
            // Renderers without a list get ImmutableList.o() in its place, so trackExclusionLists
            // keeps one entry per renderer and index i still lines up.
            definedTrackBuilder.add(if (definedTrackExclusions[i] == null) ImmutableList.o() else definedTrackExclusions[i]!!.build())
        }
        val trackExclusionLists = definedTrackBuilder.build()
        val trackSelections = arrayOfNulls<p_2>(rendererTrackSelections.size)
        for (i in rendererTrackSelections.indices) {
            val trackGroup = rendererTrackSelections[i]
            // A null renderer, or one with no tracks, leaves its result slot null. A single track
            // gets a selector built from that track, its type and its group; more tracks get one
            // built from the group and all its tracks.
            if (trackGroup != null) {
                if (trackGroup.tracks.isNotEmpty()) {
                    if (trackGroup.tracks.size == 1) {
                        trackSelections[i] = AdaptiveSelector(trackGroup.tracks[0], trackGroup.type,
                            trackGroup.group)
                    } else {
                        val exclusions = trackExclusionLists[i]
                        val chunkSource = AdaptiveSelector(trackGroup.group,
                            trackGroup.tracks)
                        if (25000L < 10000) {
                            LogUtil.warn("AdaptiveTrackSelection",
                                "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs")
                        }
                        ImmutableList.l(exclusions)
                        trackSelections[i] = chunkSource
                    }
                }
            }
        }
        return trackSelections
    }

    override fun onStartLoad(e: LoadRequest?) {
    }

    override fun setRetrieverSource(
        retriever: MediaMetadataRetriever?,
        source: Any?
    ) {
        // source must be a ByteBuffer, or the cast throws ClassCastException; a null retriever
        // throws at !!.
        retriever!!.setDataSource(ByteBufferDataSource(source as ByteBuffer))
    }

    override fun updateDigest(
        bitmapUri: ByteArray?,
        oSignature: Any?,
        messageDigest: MessageDigest?,
    ) {
    }

    @Synchronized
    fun registerCallback(
            requestCode: Int, callback: FeatureCallback) {
        // The first callback registered for a request code stays; later calls with the same code
        // return without replacing it. The lock is this instance's monitor, while the map itself
        // belongs to CallbackRegistry.
        val callbacks: MutableMap<Int, FeatureCallback> = CallbackRegistry.callbacks
        if (callbacks.containsKey(requestCode)) {
            return
        }
        callbacks[requestCode] = callback
    }

    override fun parseConfig(
            manager: ServiceDispatcher,
            options: JSONObject?,
    ): RequestPolicy {
        // Every config gets the default policy from createDefaultPolicy, whatever the options
        // hold.
        return createDefaultPolicy(manager)
    }

    override fun test(pair: Any?): Boolean {
        // Anything other than a CacheEntry throws ClassCastException; otherwise the result is the
        // entry's enabled flag.
        return (pair as CacheEntry<*>).enabled
    }

    override fun onSuccess(aVoid: Void?) {
        Log.d("mira", "initSmsConsent|onSuccess")
    }

    @Synchronized
    fun redactToken(accessToken: String) {
        // Later logWithBehavior calls replace every occurrence of the token with the placeholder.
        // Registering the same token again only rewrites the same entry.
        InternalLogger.replacements[accessToken] = "ACCESS_TOKEN_REMOVED"
    }

    override fun accept(throwable: Any?) {
        // The throwable is wrapped in OnErrorNotImplementedException before it reaches
        // ErrorReporter; a non-Throwable argument fails the cast.
        ErrorReporter.onError(OnErrorNotImplementedException(throwable as Throwable?))
    }

    /**
     * Shortens long runs of a repeated frame sequence, such as deep recursion. At each frame it
     * looks up where the same frame last started a step. If the frames from that index up to i
     * repeat exactly starting at i, the whole block is consumed at once. Example: twenty identical
     * frames R keep the first R plus nine repeats, so ten remain.
     */
    override fun compressStackTrace(trace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Holds only the index at which each frame last began a step, not every index inside
        // consumed blocks.
        val lastAppearance: MutableMap<StackTraceElement, Int> = HashMap()
        val compressed = trace.copyOf()
        var pointer = 0
        // Counts copied repeats plus one. Any frame that is not part of a repeat resets it, so the
        // limit applies to each run separately.
        var skippedLastElement = 1
        var i = 0
        while (i < trace.size) {
            val element = trace[i]
            val previousIndex = lastAppearance[element]
            var lastIndex = i
            var repeated = false
            if (previousIndex != null) {
                val length = i - previousIndex
                // A repeat needs a full block of frames left in the trace; near the end, a shorter
                // tail is written frame by frame.
                if (i + length <= trace.size) {
                    var k = 0
                    while (k < length && trace[previousIndex + k] == trace[i + k]) {
                        k++
                    }
                    if (k >= length) {
                        // A repeated frame sequence is kept at most nine times in a row
                        if (skippedLastElement < 10) {
                            System.arraycopy(trace, i, compressed, pointer, length)
                            pointer += length
                            skippedLastElement++
                        }
                        // Whether the block was copied or dropped, it is consumed, so the next
                        // round starts right after it.
                        lastIndex = i + length - 1
                        repeated = true
                    }
                }
            }
            if (!repeated) {
                compressed[pointer] = trace[i]
                pointer++
                skippedLastElement = 1
            }
            lastAppearance[element] = i
            i = lastIndex + 1
        }
        val copy = compressed.copyOfRange(0, pointer)
        // When nothing was dropped, the input array itself is returned rather than the copy.
        return (if (pointer < trace.size) copy else trace)
    }

    companion object {
        @JvmField
        var instance: ByteBufferDecoder? = null

        @JvmStatic
        fun createDefaultPolicy(manager: ServiceDispatcher): RequestPolicy {
            // The expiry comes from System.currentTimeMillis() at creation, so a policy made
            // earlier expires earlier; the other arguments are the same on every call.
            return RequestPolicy(System.currentTimeMillis() + 3600000 //1hour
                , BackoffPolicy(8, 3),
                RequestPolicyConfig(true,
                    false,
                    false),
                10.0,
                1.2,
                60)
        }

        @JvmStatic
        fun getFeatureForClass(klass: Class<*>): ShareFeature? {
            // Checks run in this order and use isAssignableFrom, so a subclass of a content type
            // gets that type's feature, and the first match wins. Any other class yields null.
            return if (ShareLinkContent::class.java.isAssignableFrom(klass)) {
                ShareDialogFeature.SHARE_DIALOG
            } else if (SharePhotoContent::class.java.isAssignableFrom(klass)) {
                ShareDialogFeature.PHOTOS
            } else if (ShareVideoContent::class.java.isAssignableFrom(klass)) {
                ShareDialogFeature.VIDEO
            } else if (ShareMediaContent::class.java.isAssignableFrom(klass)) {
                ShareDialogFeature.MULTIMEDIA
            } else if (ShareCameraEffectContent::class.java.isAssignableFrom(klass)) {
                CameraEffectFeature.SHARE_CAMERA_EFFECT
            } else if (ShareStoryContent::class.java.isAssignableFrom(
                    klass)) {
                ShareStoryFeature.SHARE_STORY_ASSET
            } else {
                null
            }
        }
    }

    @Throws(IOException::class)
    override fun setExtractorSource(
            extractor: MediaExtractor?,
            key: Any?,
    ) {
        // Same ByteBuffer wrapping as setRetrieverSource, here for a MediaExtractor; a key that is
        // not a ByteBuffer throws ClassCastException.
        extractor!!.setDataSource(ByteBufferDataSource(key as ByteBuffer))
    }

    /**
     * Logs the message when the behavior is enabled, with redacted access tokens replaced.
     */
    fun logWithBehavior(
            behavior: LoggingBehavior,
            priority: Int,
            tag: String,
            string: String) {
        // Nothing is replaced or printed when the behavior is disabled.
        if (FacebookSdk.isLoggingBehaviorEnabled(behavior)) {
            var string = string
            // Uses the same monitor as redactToken, so on this instance the replacements map is
            // not read while a token is being added.
            synchronized(this) {
                for ((key1, value) in InternalLogger.replacements) {
                    string = string.replace(key1, value)
                }
            }
            // Example: tag Share becomes ShareFacebookSDK., while FacebookSDK.Share is used as it
            // is.
            val logTag = if (tag.contains("FacebookSDK.")) tag else tag + "FacebookSDK."
            Log.println(priority, logTag, string)
            // Developer errors also print the stack trace of this call to standard error.
            if (behavior === LoggingBehavior.DEVELOPER_ERRORS) {
                Exception().printStackTrace()
            }
        }
    }

    fun logDebug(behavior: LoggingBehavior?, tag: String, string: String) {
        // A null behavior throws NullPointerException here.
        logWithBehavior(behavior!!, Log.DEBUG, tag, string)
    }

    fun logFormatted(
            behavior: LoggingBehavior,
            tag: String,
            format: String,
            vararg args: Any?,
    ) {
        // Checked before String.format, so a disabled behavior costs no formatting;
        // logWithBehavior checks again.
        if (FacebookSdk.isLoggingBehaviorEnabled(behavior)) {
            logWithBehavior(behavior, Log.DEBUG, tag, String.format(format, *args))
        }
    }

    @Synchronized
    fun maybeRedactAccessToken(accessToken: String) {
        // A call made while INCLUDE_ACCESS_TOKENS logging is on adds nothing. A token registered
        // earlier stays in the map.
        if (!FacebookSdk.isLoggingBehaviorEnabled(
                LoggingBehavior.INCLUDE_ACCESS_TOKENS)) {
            redactToken(accessToken)
        }
    }
}
