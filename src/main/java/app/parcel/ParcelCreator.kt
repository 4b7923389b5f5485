/*
 * Serves as one Parcelable.Creator for many unrelated types, with kind choosing the type.
 * createFromParcel rebuilds an object from a Parcel and newArray allocates an array of the same
 * element type, so both methods must map each kind to the same class. Kinds 0 to 28 each have a
 * class, and every other value falls to ShareLinkContent. Most kinds call the class's Parcel
 * constructor, while kinds 12, 21, 24 and 27 read fields themselves, in the order the writer put
 * them in.
 */
package app.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.versionedparcelable.ParcelImpl
import app.adapter.DelegatingHandler
import app.dispatch3.ActionDispatcher
import com.facebook.share.model.CameraEffectArguments
import com.facebook.share.model.CameraEffectTextures
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.InternalFrame
import com.google.android.exoplayer2.metadata.id3.MlltFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.common.collect.ImmutableList

class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * parcel!! throws NullPointerException for a null parcel on every kind except 19, which
     * ignores the parcel and reads nothing.
     */
    override fun createFromParcel(parcel: Parcel?): Any? {
        return when (kind) {
            0 -> IcyHeaders(parcel!!)
            1 -> IcyInfo(parcel!!)
            2 -> ParcelImpl(parcel!!)
            3 -> ApicFrame(parcel!!)
            4 -> BinaryFrame(parcel!!)
            5 -> ChapterFrame(parcel!!)
            6 -> ChapterTocFrame(parcel!!)
            7 -> CommentFrame(parcel!!)
            8 -> GeobFrame(parcel!!)
            9 -> InternalFrame(parcel!!)
            10 -> MlltFrame(parcel!!)
            11 -> PrivFrame(parcel!!)
            12 -> {
                // Reads a non-null id, a nullable string and a string array, in that order. A null
                // id or array throws NullPointerException here, and ImmutableList.copyOf also
                // throws it if the array holds a null element.
                val id = parcel!!.readString()!!
                TextInformationFrame(
                    id,
                    parcel.readString(),
                    ImmutableList.copyOf(parcel.createStringArray()!!)
                )
            }
            13 -> UrlLinkFrame(parcel!!)
            14 -> MdtaMetadataEntry(parcel!!)
            15 -> MotionPhotoMetadata(parcel!!)
            16 -> SmtaMetadataEntry(parcel!!)
            17 -> PrivateCommand(parcel!!)
            18 -> SpliceInsertCommand(parcel!!)
            19 -> SpliceNullCommand()
            20 -> SpliceScheduleCommand(parcel!!)
            // The two longs are read left to right and become the first and second constructor
            // arguments.
            21 -> TimeSignalCommand(parcel!!.readLong(), parcel.readLong())
            22 -> VorbisComment(parcel!!)
            23 -> StreamKey(parcel!!)
            // The return leaves the function at once with the same result the branch would give;
            // the single int read is passed whole to Requirements.
            24 -> return Requirements(parcel!!.readInt())
            25 -> CameraEffectArguments(parcel!!)
            26 -> CameraEffectTextures(parcel!!)
            // After the Parcel constructor reads its part, this branch keeps reading the same
            // parcel: a string, then a CameraEffectArguments, then a CameraEffectTextures, each
            // found through its own class loader. The Bundle of each nested object is copied into
            // a fresh builder's payload, and a new object is built from that builder. A null read
            // still yields an object, built from the untouched builder.
            27 -> return ShareCameraEffectContent(parcel!!).apply {
                this.u = parcel.readString()
                val argumentsBuilder = DelegatingHandler(24)
                var classLoader = CameraEffectArguments::class.java.classLoader
                parcel.readParcelable<CameraEffectArguments>(classLoader)?.let {
                    (argumentsBuilder.payload as Bundle).putAll(it.c)
                }

                this.v = CameraEffectArguments(argumentsBuilder)

                val texturesBuilder = ActionDispatcher(26)
                classLoader = CameraEffectTextures::class.java.classLoader
                parcel.readParcelable<CameraEffectTextures>(classLoader)?.let {
                    (texturesBuilder.payload as Bundle).putAll(it.c)
                }

                this.w = CameraEffectTextures(texturesBuilder)
            }
            28 -> ShareHashtag(parcel!!)
            else -> ShareLinkContent(parcel!!)
        }
    }

    /**
     * The typed arrays are cast to Array<Any?>. Reads work, but storing an object of another class
     * would throw ArrayStoreException, which is why each kind must match the choice made in
     * createFromParcel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?>? {
        return when (kind) {
            0 -> arrayOfNulls<IcyHeaders>(size)
            1 -> arrayOfNulls<IcyInfo>(size)
            2 -> arrayOfNulls<ParcelImpl>(size)
            3 -> arrayOfNulls<ApicFrame>(size)
            4 -> arrayOfNulls<BinaryFrame>(size)
            5 -> arrayOfNulls<ChapterFrame>(size)
            6 -> arrayOfNulls<ChapterTocFrame>(size)
            7 -> arrayOfNulls<CommentFrame>(size)
            8 -> arrayOfNulls<GeobFrame>(size)
            9 -> arrayOfNulls<InternalFrame>(size)
            10 -> arrayOfNulls<MlltFrame>(size)
            11 -> arrayOfNulls<PrivFrame>(size)
            12 -> arrayOfNulls<TextInformationFrame>(size)
            13 -> arrayOfNulls<UrlLinkFrame>(size)
            14 -> arrayOfNulls<MdtaMetadataEntry>(size)
            15 -> arrayOfNulls<MotionPhotoMetadata>(size)
            16 -> arrayOfNulls<SmtaMetadataEntry>(size)
            17 -> arrayOfNulls<PrivateCommand>(size)
            18 -> arrayOfNulls<SpliceInsertCommand>(size)
            19 -> arrayOfNulls<SpliceNullCommand>(size)
            20 -> arrayOfNulls<SpliceScheduleCommand>(size)
            21 -> arrayOfNulls<TimeSignalCommand>(size)
            22 -> arrayOfNulls<VorbisComment>(size)
            23 -> arrayOfNulls<StreamKey>(size)
            24 -> arrayOfNulls<Requirements>(size)
            25 -> arrayOfNulls<CameraEffectArguments>(size)
            26 -> arrayOfNulls<CameraEffectTextures>(size)
            27 -> arrayOfNulls<ShareCameraEffectContent>(size)
            28 -> arrayOfNulls<ShareHashtag>(size)
            else -> arrayOfNulls<ShareLinkContent>(size)
        } as Array<Any?>
    }
}
