/*
 * Dialog callback that builds a new ExoPlayer on the fragment, loads the Uri passed as payload and
 * starts playback in the dialog's player view. The player is stored in the fragment's player
 * field, and the fragment is registered as its listener.
 */
package com.jallarel.app.view.collectionUpload

import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.google.common.collect.ImmutableList
import com.jallarel.app.R

class VideoPlayerSetup(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : Function2<AlertDialog, Any?, Unit> {
    override fun invoke(p1: AlertDialog, p2: Any?) {
        val frag = receiver as CollectionStep2Fragment
        // Each call builds a new player and stores it in the fragment's player field.
        frag.player = ExoPlayer.Builder(frag.requireContext()).build()
        // The payload must be a Uri; any other type makes this cast throw.
        val uri = p2 as Uri
        val playerView = p1.findViewById<PlayerView>(R.id.exoplayerView)
        // The loading spinner is hidden as soon as the player view becomes visible.
        p1.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        playerView?.visibility = View.VISIBLE
        frag.player?.apply {
            setMediaItems(ImmutableList.of(MediaItem.fromUri(uri)))
            prepare()
            // playWhenReady makes playback start on its own once preparation finishes.
            playWhenReady = true
        }
        playerView?.player = frag.player
        // The fragment must implement the player listener interface to be added here.
        frag.player?.addListener(frag)
    }

}
