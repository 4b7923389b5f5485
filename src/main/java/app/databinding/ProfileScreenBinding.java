/*
 * Holds typed references to every view of a scrolling profile screen under a ScrollView root.
 * These include text views, NavArgsLazy views, six ConstraintLayout sections, two RecyclerView
 * lists, a Toolbar, an OrderHeaderViewHolder, three dividers, and a nested DateStatusRowBinding
 * for an included row. The class does no lookup of its own, so whoever calls the constructor must
 * already have found each view.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.parts.ProgressViewBinding;
import app.nav.NavArgsLazy;
import app.nav.args.OrderHeaderViewHolder;

public final class ProfileScreenBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextView countText;
    public final NavArgsLazy avatarView;
    public final TextView dateText;
    public final TextView descriptionText;
    public final NavArgsLazy bannerView;
    public final TextView detailText;
    public final TextView emptyText;
    public final NavArgsLazy contactAvatarView;
    public final NavArgsLazy firstAvatarView;
    public final TextView membersText;
    public final TextView titleText;
    public final NavArgsLazy fourthAvatarView;
    public final NavArgsLazy membersAvatar;
    public final NavArgsLazy ownerAvatarView;
    public final TextView actionText;
    public final NavArgsLazy secondAvatarView;
    public final TextView docCountText;
    public final ConstraintLayout actionLayout;
    public final NavArgsLazy settingsAvatarView;
    public final ConstraintLayout headerLayout;
    public final TextView infoText;
    /**
     * Binding for an included row; its views are reached through that binding's own fields, such
     * as dateText and statusText.
     */
    public final DateStatusRowBinding includedRow;
    public final ConstraintLayout infoLayout;
    public final TextView mediaCountText;
    public final NavArgsLazy thirdAvatarView;
    public final ConstraintLayout membersLayout;
    /**
     * mediaList and settingsList are exposed as plain views; no adapter or layout manager is
     * attached in this class.
     */
    public final RecyclerView mediaList;
    public final TextView mediaLabelText;
    public final TextView subtitleText;
    public final TextView starCountText;
    public final TextView statusText;
    public final ConstraintLayout mediaLayout;
    public final Toolbar toolbar;
    public final OrderHeaderViewHolder contentSwitcher;
    public final NavArgsLazy fifthAvatarView;
    public final ConstraintLayout settingsLayout;
    public final RecyclerView settingsList;
    public final View dividerBottom;
    public final View dividerMiddle;
    public final View dividerTop;

    /**
     * Stores each view argument in the field of the same name, with no null checks, so a missing
     * view only shows up when a caller uses that field.
     */
    public ProfileScreenBinding(ScrollView rootView, TextView countText, NavArgsLazy avatarView, TextView dateText, TextView descriptionText, NavArgsLazy bannerView, TextView detailText, TextView emptyText, NavArgsLazy contactAvatarView, NavArgsLazy firstAvatarView, TextView membersText, TextView titleText, NavArgsLazy fourthAvatarView, NavArgsLazy membersAvatar, NavArgsLazy ownerAvatarView, TextView actionText, NavArgsLazy secondAvatarView, TextView docCountText, ConstraintLayout actionLayout, NavArgsLazy settingsAvatarView, ConstraintLayout headerLayout, TextView infoText, DateStatusRowBinding includedRow, ConstraintLayout infoLayout, TextView mediaCountText, NavArgsLazy thirdAvatarView, ConstraintLayout membersLayout, RecyclerView mediaList, ProgressViewBinding progressView, TextView mediaLabelText, TextView subtitleText, TextView starCountText, TextView statusText, ConstraintLayout mediaLayout, Toolbar toolbar, OrderHeaderViewHolder contentSwitcher, NavArgsLazy fifthAvatarView, ConstraintLayout settingsLayout, RecyclerView settingsList, View dividerBottom, View dividerMiddle, View dividerTop) {
        this.rootView = rootView;
        this.countText = countText;
        this.avatarView = avatarView;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.bannerView = bannerView;
        this.detailText = detailText;
        this.emptyText = emptyText;
        this.contactAvatarView = contactAvatarView;
        this.firstAvatarView = firstAvatarView;
        this.membersText = membersText;
        this.titleText = titleText;
        this.fourthAvatarView = fourthAvatarView;
        this.membersAvatar = membersAvatar;
        this.ownerAvatarView = ownerAvatarView;
        this.actionText = actionText;
        this.secondAvatarView = secondAvatarView;
        this.docCountText = docCountText;
        this.actionLayout = actionLayout;
        this.settingsAvatarView = settingsAvatarView;
        this.headerLayout = headerLayout;
        this.infoText = infoText;
        this.includedRow = includedRow;
        this.infoLayout = infoLayout;
        this.mediaCountText = mediaCountText;
        this.thirdAvatarView = thirdAvatarView;
        this.membersLayout = membersLayout;
        this.mediaList = mediaList;
        this.mediaLabelText = mediaLabelText;
        this.subtitleText = subtitleText;
        this.starCountText = starCountText;
        this.statusText = statusText;
        this.mediaLayout = mediaLayout;
        this.toolbar = toolbar;
        this.contentSwitcher = contentSwitcher;
        this.fifthAvatarView = fifthAvatarView;
        this.settingsLayout = settingsLayout;
        this.settingsList = settingsList;
        this.dividerBottom = dividerBottom;
        this.dividerMiddle = dividerMiddle;
        this.dividerTop = dividerTop;
    }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
