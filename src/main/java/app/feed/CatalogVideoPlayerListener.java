package app.feed;

import J3.A0_2;
import J3.L0_2;
import J3.U0_2;
import J3.w0_2;
import J3.x0_2;
import J3.y0_2;
import J3.z0_2;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.jallarel.app.model.source.local.entity.NewGroup;
import com.jallarel.app.model.source.local.entity.catalog.ActionType;

import java.util.List;

/**
 * Player listener that only reports catalog video view and finish events for one group. All other
 * callbacks are empty.
 */
public final class CatalogVideoPlayerListener implements z0_2 {

    public final L0_2 player;
    public final GroupFragment2 host;
    public final NewGroup group;

    public CatalogVideoPlayerListener(L0_2 player, GroupFragment2 host, NewGroup group) {
        this.player = player;
        this.host = host;
        this.group = group;
    }

    /**
     * Each call with state 3 while player.g() is true reports a view again. Nothing here prevents
     * repeat reports for the same video.
     */
    @Override
    public final void B(int state) {
        NewGroup group = this.group;
        GroupFragment2 host = this.host;

        // 3: ready, 4: ended
        if (state == 3 && this.player.g()) {
            host.groupActions.performAction(ActionType.USER_GROUP_ACTIVITY_VIEW_CATALOG_VIDEO, group);
        }

        // The finished event is reported whenever state 4 arrives, whatever player.g() returns.
        if (state == 4) {
            host.groupActions.performAction(ActionType.USER_GROUP_ACTIVITY_VIEW_CATALOG_VIDEO_FINISHED, group);
        }
    }

    /**
     * The remaining callbacks do nothing, so only state changes reach the group actions.
     */
    @Override
    public final void B0(boolean value) {}

    @Override
    public final void E0(List list) {}

    @Override
    public final void H0(p4.c_2 cues) {}

    @Override
    public final void I(J3.f0_2 item, int reason) {}

    @Override
    public final void I0(int value, boolean flag) {}

    @Override
    public final void M(boolean value) {}

    @Override
    public final void O(Metadata metadata) {}

    @Override
    public final void S0(w0_2 value) {}

    @Override
    public final void U0(x0_2 value) {}

    @Override
    public final void Y0(J3.h0_2 value) {}

    @Override
    public final void c(int value) {}

    @Override
    public final void d(z4.u_2 value) {}

    @Override
    public final void d1(int width, int height) {}

    @Override
    public final void g1(D4.A_2 value) {}

    @Override
    public final void h(int reason, A0_2 previous, A0_2 current) {}

    @Override
    public final void j0(int value) {}

    @Override
    public final void l1(PlaybackException error) {}

    @Override
    public final void p(boolean value) {}

    @Override
    public final void p1(y0_2 value) {}

    @Override
    public final void q(PlaybackException error) {}

    @Override
    public final void r0(int value) {}

    @Override
    public final void u(int value, boolean flag) {}

    @Override
    public final void u0(U0_2 value) {}

    @Override
    public final void u1(boolean value) {}

    @Override
    public final void y0() {}
}
