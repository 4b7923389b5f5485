package J3

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import p4.c_2
import z4.u_2
import D4.A_2

typealias f0_2 = MediaItem
typealias w0_2 = Tracks
typealias x0_2 = MediaMetadata
typealias h0_2 = MediaMetadata
typealias A0_2 = Player.PositionInfo
typealias y0_2 = Player.Commands
typealias U0_2 = DeviceInfo

/**
 * A player's events as the home screen receives them (ExoPlayer's Player.Listener callbacks under
 * their short names); a screen handles only those it needs, the others do nothing.
 */
interface z0_2 {
    fun B(value: Int) {}
    fun B0(enabled: Boolean) {}
    fun E0(cues: List<Any>?) {}
    fun H0(cueGroup: c_2?) {}
    fun I(mediaItem: f0_2?, reason: Int) {}
    fun I0(volume: Int, muted: Boolean) {}
    fun M(enabled: Boolean) {}
    fun O(metadata: Metadata?) {}
    fun S0(tracks: w0_2?) {}
    fun U0(mediaMetadata: x0_2?) {}
    fun X() {}
    fun Y0(parameters: h0_2?) {}
    fun c(value: Int) {}
    fun d(videoSize: u_2?) {}
    fun d1(width: Int, height: Int) {}
    fun g1(info: A_2?) {}
    fun h(reason: Int, oldPosition: A0_2?, newPosition: A0_2?) {}
    fun j0(value: Int) {}
    fun l1(error: PlaybackException?) {}
    fun p(enabled: Boolean) {}
    fun p1(commands: y0_2?) {}
    fun q(error: PlaybackException?) {}
    fun r0(value: Int) {}
    fun u(volume: Int, muted: Boolean) {}
    fun u0(deviceInfo: U0_2?) {}
    fun u1(enabled: Boolean) {}
    fun y0() {}
}
