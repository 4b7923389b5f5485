/*
 * Provides one Parcelable.Creator that serves many parcelable types, and the integer given to the
 * constructor picks the type. newArray and createFromParcel both switch on that same code, from 0
 * for CollectionImage through 28 for PictureFrame, and any other code falls through to
 * VorbisComment. Many branches hand the parcel to the target type's own parcel constructor. The
 * others read fields one at a time, so they must read in exactly the order the writing side wrote
 * them: a Parcel has no field names, and one misplaced read shifts every read after it.
 */
package app.bridge

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.h_2
import android.support.v4.media.i
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.os.ResultReceiver
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.NavBackStackEntryState
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.Profile
import com.google.android.exoplayer2.container.CreationTime
import com.google.android.exoplayer2.container.Mp4LocationData
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.flac.VorbisComment
import com.google.android.material.badge.BadgeState
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.jallarel.app.view.collectionUpload.CollectionImage
import com.jallarel.app.view.login.IntroScreenData
import gun0912.tedimagepicker.builder.TedImagePickerBaseBuilder
import gun0912.tedimagepicker.builder.type.AlbumType
import gun0912.tedimagepicker.builder.type.ButtonGravity
import gun0912.tedimagepicker.builder.type.MediaType
import gun0912.tedimagepicker.builder.type.SelectType
import resultreceiver.ResultCallback
import resultreceiver.ResultCallbackProxy
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * The type code is the only state and never changes, so an instance always makes arrays and
 * objects of the same type from both methods.
 */
class ParcelCreator(val type: Int) : Parcelable.Creator<Any?> {
    /**
     * Returns a null-filled array typed to the element class for the selected code. The cast only
     * fits the generic Creator signature; for example, ParcelCreator(9).newArray(3) gives a
     * three-slot Profile array.
     */
    override fun newArray(size: Int): Array<out Any?> = when (type) {
        0 -> arrayOfNulls<CollectionImage>(size) as Array<out Any?>
        1 -> arrayOfNulls<NavBackStackEntryState>(size) as Array<out Any?>
        2 -> arrayOfNulls<BadgeState.State>(size) as Array<out Any?>
        3 -> arrayOfNulls<AccessToken?>(size) as Array<out Any?>
        4 -> arrayOfNulls<AuthenticationToken?>(size) as Array<out Any?>
        5 -> arrayOfNulls<AuthenticationTokenClaims?>(size) as Array<out Any?>
        6 -> arrayOfNulls<AuthenticationTokenHeader?>(size) as Array<out Any?>
        7 -> arrayOfNulls<FacebookRequestError?>(size) as Array<out Any?>
        8 -> arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>?>(size) as Array<out Any?>
        9 -> arrayOfNulls<Profile?>(size) as Array<out Any?>
        10 -> arrayOfNulls<CreationTime>(size) as Array<out Any?>
        11 -> arrayOfNulls<Mp4LocationData>(size) as Array<out Any?>
        12 -> arrayOfNulls<TedImagePickerBaseBuilder<*>>(size) as Array<out Any?>
        13 -> arrayOfNulls<DrmInitData?>(size) as Array<out Any?>
        14 -> arrayOfNulls<AlbumType>(size) as Array<out Any?>
        15 -> arrayOfNulls<ButtonGravity>(size) as Array<out Any?>
        16 -> arrayOfNulls<MediaType>(size) as Array<out Any?>
        17 -> arrayOfNulls<SelectType>(size) as Array<out Any?>
        18 -> arrayOfNulls<IntroScreenData?>(size) as Array<out Any?>
        19 -> arrayOfNulls<MediaBrowserCompat.MediaItem?>(size) as Array<out Any?>
        20 -> arrayOfNulls<MediaDescriptionCompat?>(size) as Array<out Any?>
        21 -> arrayOfNulls<MediaMetadataCompat?>(size) as Array<out Any?>
        22 -> arrayOfNulls<RatingCompat?>(size) as Array<out Any?>
        23 -> arrayOfNulls<ResultReceiver?>(size) as Array<out Any?>
        24 -> arrayOfNulls<AppInfoTable>(size) as Array<out Any?>
        25 -> arrayOfNulls<ActivityResult?>(size) as Array<out Any?>
        26 -> arrayOfNulls<IntentSenderRequest?>(size) as Array<out Any?>
        27 -> arrayOfNulls<EventMessage?>(size) as Array<out Any?>
        28 -> arrayOfNulls<PictureFrame?>(size) as Array<out Any?>
        else -> arrayOfNulls<VorbisComment>(size) as Array<out Any?>
    }

    /**
     * Each branch moves the parcel's read position past the values it reads, leaving it at
     * whatever value was written next.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (type) {
        0 -> {
            // The nullable cast lets a null File through, and the boolean after it is stored as an
            // int where any nonzero value means true.
            val source = parcel.readSerializable() as File?
            val isFlagSet = parcel.readInt() != 0
            val firstValue = parcel.readInt()
            val secondValue = parcel.readInt()
            val thirdValue = parcel.readInt()
            // The map is written as a count followed by that many key and SizeInfo pairs. A count
            // of 2 reads a string, a SizeInfo, a string and a SizeInfo, and a count of 0 gives an
            // empty map; the count also presizes the HashMap.
            val dataSize = parcel.readInt()
            val dataMap = HashMap<String?, SizeInfo?>(dataSize)
            for (i in 0 until dataSize)
                // A null key is accepted, and if a key appears twice the later SizeInfo replaces
                // the earlier one.
                dataMap[parcel.readString()] = SizeInfo.CREATOR.createFromParcel(parcel)
            CollectionImage(source, isFlagSet, firstValue, secondValue, thirdValue, dataMap)
        }
        1 -> NavBackStackEntryState(parcel)
        2 -> {
            // The state gets starting values before anything is read. The reads after that follow
            // the writer's order strictly, mixing plain ints and strings with boxed values.
            val builder = BadgeState.State(0)
            builder.w = 255
            builder.y = -2
            builder.z = -2
            builder.A = -2
            builder.H = true
            builder.c = parcel.readInt()
            // Each readSerializable result is cast to a nullable box, so a null written on the
            // other side stays null instead of becoming zero or false.
            builder.p = parcel.readSerializable() as Int?
            builder.q = parcel.readSerializable() as Int?
            builder.r = parcel.readSerializable() as Int?
            builder.s = parcel.readSerializable() as Int?
            builder.t = parcel.readSerializable() as Int?
            builder.u = parcel.readSerializable() as Int?
            builder.v = parcel.readSerializable() as Int?
            builder.w = parcel.readInt()
            builder.x = parcel.readString()
            builder.y = parcel.readInt()
            builder.z = parcel.readInt()
            builder.A = parcel.readInt()
            builder.C = parcel.readString()
            builder.D = parcel.readString()
            builder.E = parcel.readInt()
            builder.G = parcel.readSerializable() as Int?
            builder.I = parcel.readSerializable() as Int?
            builder.J = parcel.readSerializable() as Int?
            builder.K = parcel.readSerializable() as Int?
            builder.L = parcel.readSerializable() as Int?
            builder.M = parcel.readSerializable() as Int?
            builder.N = parcel.readSerializable() as Int?
            builder.Q = parcel.readSerializable() as Int?
            builder.O = parcel.readSerializable() as Int?
            builder.P = parcel.readSerializable() as Int?
            builder.H = parcel.readSerializable() as Boolean?
            builder.B = parcel.readSerializable() as Locale?
            builder.R = parcel.readSerializable() as Boolean?
            builder
        }
        3 -> AccessToken(parcel)
        4 -> AuthenticationToken(parcel)
        5 -> AuthenticationTokenClaims(parcel)
        6 -> AuthenticationTokenHeader(parcel)
        // Only seven values travel in the parcel; the last three constructor arguments are fixed
        // to null, null and false, so nothing in them is restored.
        7 -> {
            val statusCode = parcel.readInt()
            val errorCode = parcel.readInt()
            val subErrorCode = parcel.readInt()
            val errorType = parcel.readString()
            val errorMessage = parcel.readString()
            val userTitle = parcel.readString()
            val userMessage = parcel.readString()
            FacebookRequestError(statusCode, errorCode, subErrorCode, errorType, errorMessage, userTitle, userMessage, null, null, false)
        }
        8 -> GraphRequest.ParcelableResourceWithMimeType(parcel)
        9 -> Profile(parcel)
        10 -> CreationTime(parcel)
        11 -> Mp4LocationData(parcel)
        // Reads the picker settings in the writer's order. Nested enums go through their own
        // CREATORs inline, and booleans come as nonzero ints. Near the end, four optional ints
        // each arrive as a flag int, followed by the value only when the flag is nonzero. Kotlin
        // evaluates constructor arguments left to right, which keeps those inline reads in
        // sequence.
        12 -> {
            // This local hides the creator's own type code inside the branch; the switch has
            // already been decided, so nothing later reads the outer value.
            val type = SelectType.CREATOR.createFromParcel(parcel)
            val type2 = MediaType.CREATOR.createFromParcel(parcel)
            val readInt = parcel.readInt()
            val readInt2 = parcel.readInt()
            val readBoolean = parcel.readInt() != 0
            val readString = parcel.readString()
            val readInt3 = parcel.readInt() != 0
            val readString2 = parcel.readString()
            val readString3 = parcel.readString()
            val readInt4 = parcel.readInt()

            val gravity = ButtonGravity.CREATOR.createFromParcel(parcel)
            val completeButtonText = parcel.readString()
            val readInt5 = parcel.readInt()
            val readInt6 = parcel.readInt()
            val readInt7 = parcel.readInt() != 0
            val readInt8 = parcel.readInt()
            var arrayList: ArrayList<Uri>? = null
            // A presence flag comes before the Uri list. A flag of 0 means a null list and nothing
            // more is read. Otherwise a count follows and then that many Uri parcelables, so a
            // flag of 1 and a count of 3 reads three Uris.
            if (parcel.readInt() != 0) {
                val readInt9 = parcel.readInt()
                arrayList = ArrayList(readInt9)
                for (j in 0 until readInt9) {
                    arrayList.add(
                        parcel.readParcelable(
                            TedImagePickerBaseBuilder::class.java.classLoader
                        )
                    )
                }
            }
            // The remaining arguments are read in constructor order
            TedImagePickerBaseBuilder<Nothing>(
                type,
                type2,
                readInt,
                readInt2,
                readBoolean,
                readString,
                readInt3,
                readString2,
                readString3,
                readInt4,
                gravity,
                completeButtonText,
                readInt5,
                readInt6,
                readInt7,
                readInt8,
                arrayList,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                AlbumType.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }
        13 -> DrmInitData(parcel)
        // Enums travel as their constant name. valueOf throws IllegalArgumentException for an
        // unknown name, and the !! throws if the string is null.
        14 -> AlbumType.valueOf(parcel.readString()!!)
        15 -> ButtonGravity.valueOf(parcel.readString()!!)
        16 -> MediaType.valueOf(parcel.readString()!!)
        17 -> SelectType.valueOf(parcel.readString()!!)
        // The parcel order is image resource, title, skip flag, description, but the constructor
        // takes the description before the skip flag, so the values are read first and reordered
        // in the call.
        18 -> {
            val imageRes = parcel.readInt()
            val title = parcel.readString()
            val showSkip = parcel.readInt() != 0
            val description = parcel.readString()
            IntroScreenData(imageRes, title, description, showSkip)
        }
        19 -> MediaBrowserCompat.MediaItem(parcel)
        20 -> {
            // Reads a platform MediaDescription and turns it into the compat form, and a null
            // description gives null. The API level is read once for the later branch.
            val sdkInt = Build.VERSION.SDK_INT
            val description: MediaDescription? = MediaDescription.CREATOR.createFromParcel(parcel)
            if (description == null) {
                null
            } else {
                val mediaId = h_2.g(description)
                val title = h_2.i(description)
                val subtitle = h_2.h(description)
                val descriptionText = h_2.c(description)
                val iconBitmap = h_2.e(description)
                val iconUri = h_2.f(description)
                var extras: Bundle? = h_2.d(description)
                if (extras != null) {
                    // The extras bundle goes through MediaSessionCompat.unparcelWithClassLoader
                    // before any key is looked up in it.
                    extras = MediaSessionCompat.unparcelWithClassLoader(extras)
                }
                // Older platforms carry the media URI inside the extras
                var mediaUri: Uri? = if (extras != null) {
                    extras.getParcelable<Parcelable>("android.support.v4.media.description.MEDIA_URI") as Uri?
                } else {
                    null
                }
                if (mediaUri != null) {
                    // When the bundle holds the null-bundle flag key and exactly two entries, the
                    // extras are dropped and the compat description gets null extras. Otherwise
                    // only the two helper keys are removed, so any other extras are kept.
                    if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        && extras.size() == 2
                    ) {
                        extras = null
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI")
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    }
                }
                // A second lookup is tried only when the extras gave no URI, and only on API 23 or
                // later; below that the URI stays null.
                if (mediaUri == null) {
                    if (sdkInt >= 23) {
                        mediaUri = i.a(description)
                    }
                }
                val compat = MediaDescriptionCompat(
                    mediaId,
                    title,
                    subtitle,
                    descriptionText,
                    iconBitmap,
                    iconUri,
                    extras,
                    mediaUri
                )
                compat.w = description
                compat
            }
        }
        21 -> MediaMetadataCompat(parcel)
        // The rating style int is read before the float value.
        22 -> RatingCompat(parcel.readInt(), parcel.readFloat())
        23 -> {
            val receiver = ResultReceiver()
            // Wrap the strong binder as a local callback or a remote proxy
            val binder: IBinder? = parcel.readStrongBinder()
            var callback: ResultCallback? = null
            // A null binder leaves the callback null, and the receiver is returned without one.
            if (binder != null) {
                val local: IInterface? = binder.queryLocalInterface(ResultCallback.DESCRIPTOR)
                // A local interface that is not a ResultCallback is handled like a remote binder
                // and wrapped in a proxy.
                if (local != null && local is ResultCallback) {
                    callback = local
                } else {
                    val proxy = ResultCallbackProxy()
                    callback = proxy
                    proxy.remote = binder
                }
            }
            receiver.c = callback
            receiver
        }
        24 -> {
            // The text is written before the code, but the constructor takes the code first; a
            // null text throws at the !!.
            val text = parcel.readString()!!
            val code = parcel.readInt()
            AppInfoTable(code, text)
        }
        25 -> ActivityResult(parcel)
        // The IntentSender is required and throws if absent, the fill-in Intent may be null, and
        // two ints follow in constructor order.
        26 -> IntentSenderRequest(
            parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
            parcel.readParcelable(Intent::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt()
        )
        27 -> EventMessage(parcel)
        28 -> PictureFrame(parcel)
        else -> VorbisComment(parcel)
    }
}
