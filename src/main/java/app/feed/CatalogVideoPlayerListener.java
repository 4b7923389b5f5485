package app.feed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.jallarel.app.model.source.local.entity.NewGroup;
import com.jallarel.app.model.source.local.entity.catalog.ActionType;

/**
 * Player listener that only reports catalog video view and finish events for one group. All other
 * callbacks keep Player.Listener's empty defaults.
 */
public final class CatalogVideoPlayerListener implements Player.Listener {

    public final ExoPlayer player;
    public final VideoFeedAdapter host;
    public final NewGroup group;

    public CatalogVideoPlayerListener(ExoPlayer player, VideoFeedAdapter host, NewGroup group) {
        this.player = player;
        this.host = host;
        this.group = group;
    }

    /**
     * Each call with STATE_READY while the player is playing reports a view again. Nothing here
     * prevents repeat reports for the same video.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
        NewGroup group = this.group;
        VideoFeedAdapter host = this.host;

        if (state == Player.STATE_READY && this.player.isPlaying()) {
            host.getListener().handleVideoAction(ActionType.USER_GROUP_ACTIVITY_VIEW_CATALOG_VIDEO, group);
        }

        if (state == Player.STATE_ENDED) {
            host.getListener().handleVideoAction(ActionType.USER_GROUP_ACTIVITY_VIEW_CATALOG_VIDEO_FINISHED, group);
        }
    }
}
