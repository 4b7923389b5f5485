/*
 * Declares player event callbacks as an interface whose every method has an empty default body, so
 * adding a method here needs no change in implementers. Every object parameter is nullable, so an
 * override must handle null itself.
 */
package J3

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

/**
 * A player's events as the home screen receives them (ExoPlayer's Player.Listener callbacks under
 * their short names); a screen handles only those it needs, the others do nothing.
 */
interface z0_2 {
    fun B(value: Int) {}
    fun B0(enabled: Boolean) {}
    /**
     * The list's element type is Any, so an override must cast each cue itself.
     */
    fun E0(cues: List<Any>?) {}
    fun H0(cueGroup: CueGroup?) {}
    fun I(mediaItem: MediaItem?, reason: Int) {}
    /**
     * Shares its (Int, Boolean) signature with u, but an override of one never receives calls made
     * to the other.
     */
    fun I0(volume: Int, muted: Boolean) {}
    fun M(enabled: Boolean) {}
    fun O(metadata: Metadata?) {}
    fun S0(tracks: Tracks?) {}
    fun U0(mediaMetadata: MediaMetadata?) {}
    fun X() {}
    fun Y0(parameters: MediaMetadata?) {}
    fun c(value: Int) {}
    fun d(videoSize: VideoSize?) {}
    fun d1(width: Int, height: Int) {}
    fun g1(info: TrackSelectionParameters?) {}
    /**
     * Both positions are nullable, so an override comparing old and new must check each first.
     */
    fun h(reason: Int, oldPosition: Player.PositionInfo?, newPosition: Player.PositionInfo?) {}
    fun j0(value: Int) {}
    fun l1(error: PlaybackException?) {}
    fun p(enabled: Boolean) {}
    fun p1(commands: Player.Commands?) {}
    fun q(error: PlaybackException?) {}
    fun r0(value: Int) {}
    fun u(volume: Int, muted: Boolean) {}
    fun u0(deviceInfo: DeviceInfo?) {}
    fun u1(enabled: Boolean) {}
    fun y0() {}
}
