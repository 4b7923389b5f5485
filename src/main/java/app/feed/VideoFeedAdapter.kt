/*
 * Feed adapter that binds each NewGroup row to a video item view: avatar, catalog texts, counts, a
 * like tint and click listeners. Playback is tied to selectedPosition. Binding that row builds a
 * fresh ExoPlayer, loads the catalog's video product into it and stores it in PlayerCache under
 * key 0, releasing the player stored there before. Binding any other row only pauses a player
 * already on its view. onCreateViewHolder inflates the layout by hand, checks every child view and
 * builds the VideoItemBinding that each VideoViewHolder carries with a reference back to this
 * adapter.
 */
package app.feed

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.bridge.ClickDispatcher
import app.player.PlayerCache
import app.databinding.VideoItemBinding
import app.group.ui.GroupActionListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.jallarel.app.model.source.local.cache.ExoPlayerCache
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.cache.GlideRequest
import com.jallarel.app.model.source.local.entity.Catalogs
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.social.ActionClickListener
import com.jallarel.app.view.social.EndlessVideoFeedFragment
import java.util.Collections

class VideoFeedAdapter(
    val context: Context,
    val data: ArrayList<Any?>,
    val listener: EndlessVideoFeedFragment,
    val feedAdapter: HashMap<Any?, Any?>?,
    val broadcastAdapter: HashMap<Any?, Any?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only in onBindViewHolder, so a change takes effect when rows are rebound. It defaults
     * to the first row.
     */
    var selectedPosition = 0
    /**
     * Overwritten on every bind, so this holds the most recently bound row's view, which need not
     * be the selected row's.
     */
    var currentPlayerView: PlayerView? = null
    /** The liked catalog ids the server holds, and those liked here and not yet synced. */
    val savedCatalogIds get() = feedAdapter!!
    /**
     * Unlike savedCatalogIds this getter keeps nullability. onBindViewHolder still dereferences
     * both maps with !!, so a null map throws on the first bind.
     */
    val cachedCatalogIds get() = broadcastAdapter

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Holders come only from onCreateViewHolder, so this cast holds for every row.
        val videoHolder: VideoViewHolder = holder as VideoViewHolder
        val item: NewGroup = data[position] as NewGroup
        val isSelected: Boolean = position == selectedPosition
        // The holder was built with this adapter, so feedAdapter here is this instance and shares
        // its maps and context.
        val feedAdapter: VideoFeedAdapter = videoHolder.feedAdapter
        val playerView: PlayerView = videoHolder.playerView
        feedAdapter.currentPlayerView = playerView
        val context: Context = feedAdapter.context
        // A rounded default-avatar request, reused as the error image in both branches below.
        val image = GlideApp.with(context).load(R.drawable.avatar_withoot_round)
            .transform(CenterCrop(), RoundedCorners(16))
        val binding: VideoItemBinding = videoHolder.binding
        // A URL of length 0 to 2, for example "" or "ab", is treated as absent and shows the
        // default avatar. A longer one is loaded and falls back to the default on error.
        if (item.dpUrl.length > 2) {
            GlideApp.with(context).load(item.dpUrl).transform(CenterCrop(), RoundedCorners(16))
                .placeholder(R.drawable.avatar_withoot_round)
                .error(image)
                .dontAnimate()
                .into(binding.chevronIcon as ImageView)
        } else {
            GlideApp.with(context).load(R.drawable.avatar_withoot_round)
                .transform(CenterCrop(), RoundedCorners(16)).placeholder(R.drawable.avatar_withoot_round)
                .error(image)
                .dontAnimate()
                .into(binding.chevronIcon as ImageView)
        }
        // The like icon takes the primary color when the catalog id is in either map
        if (feedAdapter.broadcastAdapter!!.containsKey(item.catalog?.catalogId) ||
            feedAdapter.feedAdapter!!.containsKey(item.catalog?.catalogId)
        ) {
            // The tint is applied only above LOLLIPOP_MR1, so on API 22 and below the icon keeps
            // its drawable colors.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                (binding.profileImage as ImageView).imageTintList = ColorStateList.valueOf(
                    context.resources.getColor(R.color.colorPrimary)
                )
            }
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                (binding.profileImage as ImageView).imageTintList = ColorStateList.valueOf(
                    context.resources.getColor(R.color.white)
                )
            }
        }
        // Throws if the catalog or its description is null.
        binding.title
            .setText(ViewUtils.formatText(item.catalog?.catalogDesc!!))
        val labelText: String? = ViewUtils.formatText(item.catalog!!.catalogName!!)
        val name = binding.subtitle
        name.setText(labelText)
        // Both the subtitle and the title toggle the title's line cap, since ExpandToggleListener
        // always acts on binding.title.
        name.setOnClickListener(ExpandToggleListener(videoHolder, 0))
        binding.title.setOnClickListener(ExpandToggleListener(videoHolder, 1))
        binding.trailingPrice.setText(ViewUtils.formatText(item.groupName))
        binding.caption.setText(
            ViewUtils.formatDate(
                item.catalog?.promotedTime,
                true,
                false,
                true
            )
        )
        // Null counts show as the text "null".
        binding.status.setText(item.catalog?.commentCount.toString())
        binding.note.setText(item.catalog?.likes.toString())
        binding.textView5.setText(item.catalog?.shares.toString())
        // Index 0 leads to the order screen and 1 to the share screen.
        binding.videoUrl.setOnClickListener(VideoActionListener(feedAdapter, item, 0))
        binding.bottomView.setOnClickListener(VideoActionListener(feedAdapter, item, 1))
        binding.infoLayout.setOnClickListener(GroupActionListener(feedAdapter, item, videoHolder, 12))
        binding.actionLayout.setOnClickListener(
            ActionClickListener(
                1,
                feedAdapter,
                item
            )
        )
        if (isSelected) {
            // A new player is built every time the selected row is bound. The release below frees
            // the one it replaces.
            val player = ExoPlayer.Builder(context).build()
            player.playWhenReady = true
            player.repeatMode = Player.REPEAT_MODE_OFF
            player.seekTo(5, 0L)
            playerView.setKeepContentOnPlayerReset(true)
            playerView.useController = true
            val cache = ExoPlayerCache(context, null)
            val catalog: Catalogs = item.catalog!!
            var f =
                0
            val p_size: Int = catalog.products.size
            // Each video product replaces the player's media and prepares again, so the last one
            // wins. For products [image, video A, video B], B plays. With no video product the
            // player stays empty.
            while (f < p_size) {
                // A null isVideo counts as not a video. A null product entry throws through !!.
                if (catalog.products[f]!!.isVideo == true) {
                    val dataSourceFactory = ProgressiveMediaSource.Factory(cache)
                    val mediaSource =
                        dataSourceFactory.createMediaSource(
                            MediaItem.fromUri(catalog.products[f]!!.videoUrl!!)
                        )
                    val mediaSources = Collections.singletonList<MediaSource>(mediaSource)
                    player.setMediaSources(mediaSources)
                    player.prepare()
                }
                f++
            }
            playerView.player = player
            // Only one player is kept under key 0; the previous one is released first
            if (PlayerCache.playerContainer.containsKey(0)) {
                PlayerCache.playerContainer.get(0)?.release()
                PlayerCache.playerContainer.remove(0)
            }
            // The cache then holds exactly the player just attached to the selected row.
            PlayerCache.playerContainer.put(0, player)
            // Read back from the view, which was set just above, so the listener attaches to this
            // same player.
            val exoPlayer = playerView.player
            if (exoPlayer != null) {
                exoPlayer.addListener(CatalogVideoPlayerListener(player, feedAdapter, item))
            }
            playerView.visibility = View.VISIBLE
            binding.actionIcon
                .setOnClickListener(
                    ClickDispatcher(
                        29,
                        videoHolder,
                        feedAdapter
                    )
                )
        } else {
            // Unselected rows keep whatever player is already on their view, paused.
            val player = playerView.player
            // Unselected rows create nothing and release nothing; playback is only paused.
            if (player != null) {
                player.playWhenReady = false
            }
        }
    }

    /**
     * viewType is ignored; every row uses the same layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.non_youtube_video, parent, false)

        // The first missing child view aborts with its resource name
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The action container and the barrier are checked for presence only and are not passed to
        // the binding.
        ViewBindings.findChildViewById<View>(view, R.id.action_container) as LinearLayout?
            ?: missing(R.id.action_container)
        ViewBindings.findChildViewById<View>(view, R.id.barrier_catalog_name) as Barrier?
            ?: missing(R.id.barrier_catalog_name)
        val catalogDesc = ViewBindings.findChildViewById<View>(view, R.id.catalogDesc) as TextView?
            ?: missing(R.id.catalogDesc)
        val catalogName = ViewBindings.findChildViewById<View>(view, R.id.catalogName) as TextView?
            ?: missing(R.id.catalogName)
        val closeIcon = ViewBindings.findChildViewById<View>(view, R.id.close_icon) as ImageView?
            ?: missing(R.id.close_icon)
        val comment = ViewBindings.findChildViewById<View>(view, R.id.comment) as TextView?
            ?: missing(R.id.comment)
        val commentContainer = ViewBindings.findChildViewById<View>(view, R.id.commentContainer) as LinearLayout?
            ?: missing(R.id.commentContainer)
        val likeContainer = ViewBindings.findChildViewById<View>(view, R.id.likeContainer) as LinearLayout?
            ?: missing(R.id.likeContainer)
        val likeImg = ViewBindings.findChildViewById<View>(view, R.id.likeImg) as ImageView?
            ?: missing(R.id.likeImg)
        val likes = ViewBindings.findChildViewById<View>(view, R.id.likes) as TextView?
            ?: missing(R.id.likes)
        val logo = ViewBindings.findChildViewById<View>(view, R.id.logo) as ImageView?
            ?: missing(R.id.logo)
        val name = ViewBindings.findChildViewById<View>(view, R.id.name) as TextView?
            ?: missing(R.id.name)
        val order = ViewBindings.findChildViewById<View>(view, R.id.order) as TextView?
            ?: missing(R.id.order)
        val share = ViewBindings.findChildViewById<View>(view, R.id.share) as TextView?
            ?: missing(R.id.share)
        val shareContainer = ViewBindings.findChildViewById<View>(view, R.id.shareContainer) as LinearLayout?
            ?: missing(R.id.shareContainer)
        val time = ViewBindings.findChildViewById<View>(view, R.id.time) as TextView?
            ?: missing(R.id.time)
        val videoView = ViewBindings.findChildViewById<View>(view, R.id.video_view) as PlayerView?
            ?: missing(R.id.video_view)
        val binding: VideoItemBinding
        // The arguments are positional, so their order must match the VideoItemBinding
        // constructor. The root cast throws unless the layout root is a ConstraintLayout.
        binding = VideoItemBinding(
            view as ConstraintLayout,
            catalogDesc,
            catalogName,
            closeIcon,
            comment,
            commentContainer,
            likeContainer,
            likeImg,
            likes,
            logo,
            name,
            order,
            share,
            shareContainer,
            time,
            videoView
        )
        return VideoViewHolder(this, binding)
    }
}
