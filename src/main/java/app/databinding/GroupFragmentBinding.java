/*
 * Binds the views of several different layouts into one holder whose public slots take different
 * view types depending on which factory or constructor filled them. inflateOther and inflateOwn
 * inflate the two group-screen layouts and look up each required child id in turn inside labeled
 * blocks. Each throws a NullPointerException naming the first id that is not found, and inflate
 * does the same for the share sheet through required. Each factory then hands its views to its own
 * constructor, and that constructor's parameter order decides which slot each view lands in. Slots
 * typed Object hold sub-bindings or plain views, so the typed getters cast them, and getRoot picks
 * the root by testing the type of iconGroupLay.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import app.res.ViewIds;
import app.res.LayoutIds;
import app.binding.parts.ProgressViewBinding;

// Shared holder for several layouts; each constructor fills the fields in its own way.
public final class GroupFragmentBinding implements ViewBinding {
  /**
   * The root layout from inflateOther and inflate; from inflateOwn it holds the agreement
   * ConstraintLayout instead, while the coordinator root goes to iconGroupLay.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A RecyclerView from both group layouts, the share_all_image ImageView from inflate, and a
   * TextView in the two remaining constructors.
   */
  @NonNull
  public final View catalogList;

  /**
   * chat_button in the other layout, issue_counter in the own layout, share_download in the share
   * sheet.
   */
  @NonNull
  public final TextView chatButton;

  /**
   * group_members_text in the other layout, subFirstOffer in the own layout, share_facebook in the
   * share sheet.
   */
  @NonNull
  public final TextView groupMembersText;

  /**
   * The icon_group LinearLayout in the other layout, performance_report in the own layout,
   * share_instagram_target in the share sheet.
   */
  @NonNull
  public final View iconGroup;

  /**
   * getRoot tests this slot: it holds the CircularRevealCoordinatorLayout root only when filled by
   * the inflateOwn constructor; otherwise it holds icon_groupLay, share_messenger or a TextView.
   */
  @NonNull
  public final View iconGroupLay;

  /**
   * The login LinearLayout in the other layout, a CheckBox in the own layout, share_other_target
   * in the share sheet, and a Toolbar in the last constructor.
   */
  @NonNull
  public final View login;

  /**
   * btn_join_group in the other layout, button in the own layout (returned by
   * getMarketingCreditsBanner), share_all_label in the share sheet.
   */
  @NonNull
  public final TextView btnJoinGroup;

  /**
   * call_button in the other layout, engagementCounter in the own layout, share_copy in the share
   * sheet.
   */
  @NonNull
  public final TextView callButton;

  /**
   * Object because it may be a ProgressViewBinding, a TextView or a ConstraintLayout; test with
   * instanceof before use.
   */
  @NonNull
  public final Object groupBanner;

  /**
   * chat_with_owner in the other layout, the icon_group LinearLayout in the own layout, the
   * share_close ImageView in the share sheet.
   */
  @NonNull
  public final View chatWithOwner;

  /**
   * coupons_and_offers in the other layout, invite_others in the own layout, the share_margin
   * ConstraintLayout in the share sheet.
   */
  @NonNull
  public final View couponsAndOffers;

  /**
   * group_members in the other layout, new_collection in the own layout, share_more_count in the
   * share sheet.
   */
  @NonNull
  public final View groupMembers;

  /**
   * A MaterialCardView in the other layout, the subFirstOffer1 TextView in the own layout, the
   * share_this_item ConstraintLayout in the share sheet.
   */
  @NonNull
  public final View joinGroup;

  /**
   * Holds the popup_joined view from the other layout, otherwise a TextView or an ImageView.
   */
  @NonNull
  public final Object popupBinding;

  /**
   * progress_bar_recycler in both group layouts, the share_item_label TextView in the share sheet.
   */
  @NonNull
  public final View progressBar;

  /**
   * A ProgressViewBinding bound to progress_view_bind in both group layouts and a TextView
   * otherwise; getProgressViewBind casts it.
   */
  @NonNull
  public final Object progressViewBinding;

  /**
   * A WalletHistoryBinding (the toolbar) from either inflate method, a TextView in the remaining constructors.
   */
  @NonNull
  public final Object toolbarBinding;

  /**
   * view7 in the other layout, titleName in the own layout, share_whatsapp in the share sheet, and
   * a Toolbar in the third constructor.
   */
  @NonNull
  public final View bottomView;

  /**
   * Used by inflateOwn; its parameters follow that layout's ids but are stored in slots named for
   * the other layout, so agreement goes to rootView and the coordinator root to iconGroupLay,
   * which is what makes getRoot return the coordinator.
   */
  public GroupFragmentBinding(@NonNull CircularRevealCoordinatorLayout root,
      @NonNull ConstraintLayout agreement, @NonNull TextView button,
      @NonNull RecyclerView catalogList, @NonNull CheckBox checkbox,
      @NonNull TextView engagementCounter, @NonNull ProgressViewBinding groupBanner,
      @NonNull LinearLayout iconGroup, @NonNull LinearLayout inviteOthers,
      @NonNull TextView issueCounter, @NonNull LinearLayout newCollection,
      @NonNull LinearLayout performanceReport, @NonNull ProgressBar progressBar,
      @NonNull ProgressViewBinding progressView, @NonNull TextView subFirstOffer,
      @NonNull TextView subFirstOffer1, @NonNull TextView subFirstOffer2,
      @NonNull TextView titleName, @NonNull WalletHistoryBinding toolbarBinding) {
    this.iconGroupLay = root;
    this.rootView = agreement;
    this.btnJoinGroup = button;
    this.catalogList = catalogList;
    this.login = checkbox;
    this.callButton = engagementCounter;
    this.groupBanner = groupBanner;
    this.chatWithOwner = iconGroup;
    this.couponsAndOffers = inviteOthers;
    this.chatButton = issueCounter;
    this.groupMembers = newCollection;
    this.iconGroup = performanceReport;
    this.progressBar = progressBar;
    this.progressViewBinding = progressView;
    this.groupMembersText = subFirstOffer;
    this.joinGroup = subFirstOffer1;
    this.popupBinding = subFirstOffer2;
    this.bottomView = titleName;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Used by inflateOther; each parameter goes to the slot of the same name, with view7 in
   * bottomView.
   */
  public GroupFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnJoinGroup,
      @NonNull TextView callButton, @NonNull RecyclerView catalogList,
      @NonNull TextView chatButton, @NonNull LinearLayout chatWithOwner,
      @NonNull LinearLayout couponsAndOffers, @NonNull ProgressViewBinding groupBanner,
      @NonNull LinearLayout groupMembers, @NonNull TextView groupMembersText,
      @NonNull LinearLayout iconGroup, @NonNull LinearLayout iconGroupLay,
      @NonNull MaterialCardView joinGroup, @NonNull LinearLayout login,
      @NonNull LinearLayout popupBinding, @NonNull ProgressBar progressBar,
      @NonNull ProgressViewBinding progressViewBinding, @NonNull WalletHistoryBinding toolbarBinding,
      @NonNull View bottomView) {
    this.rootView = rootView;
    this.btnJoinGroup = btnJoinGroup;
    this.callButton = callButton;
    this.catalogList = catalogList;
    this.chatButton = chatButton;
    this.chatWithOwner = chatWithOwner;
    this.couponsAndOffers = couponsAndOffers;
    this.groupBanner = groupBanner;
    this.groupMembers = groupMembers;
    this.groupMembersText = groupMembersText;
    this.iconGroup = iconGroup;
    this.iconGroupLay = iconGroupLay;
    this.joinGroup = joinGroup;
    this.login = login;
    this.popupBinding = popupBinding;
    this.progressBar = progressBar;
    this.progressViewBinding = progressViewBinding;
    this.toolbarBinding = toolbarBinding;
    this.bottomView = bottomView;
  }

  @NonNull
  public static GroupFragmentBinding inflateOther(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated without attaching; parent, when given, only supplies the layout params.
    View root = inflater.inflate(LayoutIds.fragment_group_other, parent, false);
    // id is set before every lookup so that, after a break out of missingId, the message built
    // below names the view that was not found.
    int id;
    // A break out of this block skips the return and lands on the throw after it; the block never
    // completes normally because it returns at its end.
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appbarRoot = ViewBindings.findChildViewById(root, id);
      if (appbarRoot == null) {
        break missingId;
      }

      id = ViewIds.btn_join_group;
      TextView btnJoinGroup = ViewBindings.findChildViewById(root, id);
      if (btnJoinGroup == null) {
        break missingId;
      }

      id = ViewIds.call_button;
      TextView callButton = ViewBindings.findChildViewById(root, id);
      if (callButton == null) {
        break missingId;
      }

      id = ViewIds.catalog_list;
      RecyclerView catalogList = ViewBindings.findChildViewById(root, id);
      if (catalogList == null) {
        break missingId;
      }

      id = ViewIds.chat_button;
      TextView chatButton = ViewBindings.findChildViewById(root, id);
      if (chatButton == null) {
        break missingId;
      }

      id = ViewIds.chat_with_owner;
      LinearLayout chatWithOwner = ViewBindings.findChildViewById(root, id);
      if (chatWithOwner == null) {
        break missingId;
      }

      id = ViewIds.coupons_and_offers;
      LinearLayout couponsAndOffers = ViewBindings.findChildViewById(root, id);
      if (couponsAndOffers == null) {
        break missingId;
      }

      id = ViewIds.group_banner_no_coll_bind;
      // group_banner_no_coll_bind is an included layout, so its root is found first and then
      // wrapped by ProgressViewBinding.bind.
      View groupBannerRoot = ViewBindings.findChildViewById(root, id);
      if (groupBannerRoot == null) {
        break missingId;
      }
      ProgressViewBinding groupBanner = ProgressViewBinding.bind(groupBannerRoot);

      id = ViewIds.group_members;
      LinearLayout groupMembers = ViewBindings.findChildViewById(root, id);
      if (groupMembers == null) {
        break missingId;
      }

      id = ViewIds.group_members_text;
      TextView groupMembersText = ViewBindings.findChildViewById(root, id);
      if (groupMembersText == null) {
        break missingId;
      }

      id = ViewIds.icon_group;
      LinearLayout iconGroup = ViewBindings.findChildViewById(root, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = ViewIds.icon_groupLay;
      LinearLayout iconGroupLay = ViewBindings.findChildViewById(root, id);
      if (iconGroupLay == null) {
        break missingId;
      }

      id = ViewIds.join_group;
      MaterialCardView joinGroup = ViewBindings.findChildViewById(root, id);
      if (joinGroup == null) {
        break missingId;
      }

      id = ViewIds.login;
      LinearLayout login = ViewBindings.findChildViewById(root, id);
      if (login == null) {
        break missingId;
      }

      id = ViewIds.popup_joined;
      View popupJoined = ViewBindings.findChildViewById(root, id);
      if (popupJoined == null) {
        break missingId;
      }
      // popup_joined's own children are looked up inside popupJoined rather than root, and a miss
      // there reports popupChildId through popupJoined's resources.
      int popupChildId;
      missingPopupChild: {
        popupChildId = ViewIds.coin_to_join;
        TextView coinToJoin = ViewBindings.findChildViewById(popupJoined, popupChildId);
        if (coinToJoin == null) {
          break missingPopupChild;
        }

        popupChildId = ViewIds.join_group_info;
        TextView joinGroupInfo = ViewBindings.findChildViewById(popupJoined, popupChildId);
        if (joinGroupInfo == null) {
          break missingPopupChild;
        }

        popupChildId = ViewIds.join_now;
        TextView joinNow = ViewBindings.findChildViewById(popupJoined, popupChildId);
        if (joinNow == null) {
          break missingPopupChild;
        }

        popupChildId = ViewIds.verified_group;
        TextView verifiedGroup = ViewBindings.findChildViewById(popupJoined, popupChildId);
        if (verifiedGroup == null) {
          break missingPopupChild;
        }

        // The cast happens only after all four children exist; a popup_joined root that is not a
        // LinearLayout throws ClassCastException here.
        LinearLayout popupBinding = (LinearLayout) popupJoined;

        // From here the lookups go back to root and break out of the outer block, so the message
        // uses id again.
        id = ViewIds.progress_bar_recycler;
        ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
        if (progressBar == null) {
          break missingId;
        }

        id = ViewIds.progress_view_bind;
        View progressViewBindingRoot = ViewBindings.findChildViewById(root, id);
        if (progressViewBindingRoot == null) {
          break missingId;
        }
        ProgressViewBinding progressViewBinding = ProgressViewBinding.bind(progressViewBindingRoot);

        id = ViewIds.toolbar_view;
        View toolbarRoot = ViewBindings.findChildViewById(root, id);
        if (toolbarRoot == null) {
          break missingId;
        }
        // toolbar_view is bound as a WalletHistoryBinding, which getToolbarView later casts back.
        WalletHistoryBinding toolbarBinding = WalletHistoryBinding.bind(toolbarRoot);

        id = ViewIds.update_cart;
        TextView updateCart = ViewBindings.findChildViewById(root, id);
        if (updateCart == null) {
          break missingId;
        }

        id = ViewIds.view7;
        View view7 = ViewBindings.findChildViewById(root, id);
        if (view7 == null) {
          break missingId;
        }

        // The inflated root must be a ConstraintLayout; it becomes rootView, and getRoot returns
        // it because iconGroupLay here holds a LinearLayout.
        ConstraintLayout mainView = (ConstraintLayout) root;

        return new GroupFragmentBinding(mainView, btnJoinGroup, callButton, catalogList,
            chatButton, chatWithOwner, couponsAndOffers, groupBanner, groupMembers,
            groupMembersText, iconGroup, iconGroupLay, joinGroup, login, popupBinding,
            progressBar, progressViewBinding, toolbarBinding, view7);
      }
      // Reached only by breaking out of missingPopupChild; getResourceName gives the full
      // package:type/entry name for the message.
      String missingId = popupJoined.getResources().getResourceName(popupChildId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GroupFragmentBinding inflateOwn(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Follows the same missingId pattern as inflateOther, with a nested block for the children of
    // group_banner_no_coll_bind.
    View root = inflater.inflate(LayoutIds.fragment_group_own, parent, false);
    int id;
    missingId: {
      // agreement is the first lookup; it ends up in rootView, which getTermsBanner returns.
      id = ViewIds.agreement;
      ConstraintLayout main = ViewBindings.findChildViewById(root, id);
      if (main == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      AppBarLayout appbarRoot = ViewBindings.findChildViewById(root, id);
      if (appbarRoot == null) {
        break missingId;
      }

      id = ViewIds.button;
      TextView btnJoinGroup = ViewBindings.findChildViewById(root, id);
      if (btnJoinGroup == null) {
        break missingId;
      }

      id = ViewIds.catalog_list;
      // The RecyclerView for catalog_list is held in the local callButton and passed as the
      // catalogList argument.
      RecyclerView callButton = ViewBindings.findChildViewById(root, id);
      if (callButton == null) {
        break missingId;
      }

      id = ViewIds.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(root, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.engagementCounter;
      TextView engagementCounter = ViewBindings.findChildViewById(root, id);
      if (engagementCounter == null) {
        break missingId;
      }

      id = ViewIds.firstOffer;
      ImageView chatButton1 = ViewBindings.findChildViewById(root, id);
      if (chatButton1 == null) {
        break missingId;
      }

      id = ViewIds.firstOffer1;
      ImageView chatButton2 = ViewBindings.findChildViewById(root, id);
      if (chatButton2 == null) {
        break missingId;
      }

      id = ViewIds.firstOffer2;
      ImageView firstOffer2 = ViewBindings.findChildViewById(root, id);
      if (firstOffer2 == null) {
        break missingId;
      }

      id = ViewIds.firstOfferLayout;
      LinearLayout chatButton3 = ViewBindings.findChildViewById(root, id);
      if (chatButton3 == null) {
        break missingId;
      }

      id = ViewIds.group_banner_no_coll_bind;
      View groupMembers3 = ViewBindings.findChildViewById(root, id);
      if (groupMembers3 == null) {
        break missingId;
      }
      // Children of group_banner_no_coll_bind are looked up inside that view; a miss breaks to
      // missingId1 and reports id1.
      int id1;
      missingId1: {
        id1 = ViewIds.btn_learn_more;
        TextView btnLearnMore = ViewBindings.findChildViewById(groupMembers3, id1);
        if (btnLearnMore == null) {
          break missingId1;
        }

        id1 = ViewIds.btn_new_catalog;
        TextView btnCrateNewColl = ViewBindings.findChildViewById(groupMembers3, id1);
        if (btnCrateNewColl == null) {
          break missingId1;
        }

        id1 = ViewIds.info_sub_text;
        TextView infoSubText = ViewBindings.findChildViewById(groupMembers3, id1);
        if (infoSubText == null) {
          break missingId1;
        }

        id1 = ViewIds.info_text;
        TextView infoText = ViewBindings.findChildViewById(groupMembers3, id1);
        if (infoText == null) {
          break missingId1;
        }

        id1 = ViewIds.new_group_intro;
        TextView newGroupIntro = ViewBindings.findChildViewById(groupMembers3, id1);
        if (newGroupIntro == null) {
          break missingId1;
        }

        LinearLayout groupMembers2 = (LinearLayout) groupMembers3;
        // Here the banner binding is built directly from newGroupIntro and the LinearLayout root
        // rather than through ProgressViewBinding.bind, and it goes to the groupBanner slot.
        ProgressViewBinding groupMembers1 = new ProgressViewBinding(15, newGroupIntro, groupMembers2);
        // Lookups return to root and break out of the outer block again.
        id = ViewIds.icon_group;
        LinearLayout login = ViewBindings.findChildViewById(root, id);
        if (login == null) {
          break missingId;
        }

        id = ViewIds.img;
        ImageView img = ViewBindings.findChildViewById(root, id);
        if (img == null) {
          break missingId;
        }

        id = ViewIds.invite_others;
        LinearLayout inviteOthers = ViewBindings.findChildViewById(root, id);
        if (inviteOthers == null) {
          break missingId;
        }

        id = ViewIds.issue_counter;
        TextView iconGroup = ViewBindings.findChildViewById(root, id);
        if (iconGroup == null) {
          break missingId;
        }

        id = ViewIds.lay;
        LinearLayout lay = ViewBindings.findChildViewById(root, id);
        if (lay == null) {
          break missingId;
        }

        id = ViewIds.mainLayout;
        ConstraintLayout progressBarRecycler = ViewBindings.findChildViewById(root, id);
        if (progressBarRecycler == null) {
          break missingId;
        }

        // The inflated root must be a CircularRevealCoordinatorLayout; passed first to the
        // constructor, it lands in iconGroupLay and becomes what getRoot returns.
        CircularRevealCoordinatorLayout progressViewBinding = (CircularRevealCoordinatorLayout) root;

        id = ViewIds.new_collection;
        LinearLayout newCollection = ViewBindings.findChildViewById(root, id);
        if (newCollection == null) {
          break missingId;
        }

        id = ViewIds.notiIcon;
        ImageView notiIcon = ViewBindings.findChildViewById(root, id);
        if (notiIcon == null) {
          break missingId;
        }

        id = ViewIds.performance_report;
        LinearLayout performanceReport = ViewBindings.findChildViewById(root, id);
        if (performanceReport == null) {
          break missingId;
        }

        id = ViewIds.progress_bar_recycler;
        ProgressBar progressViewBinding1 = ViewBindings.findChildViewById(root, id);
        if (progressViewBinding1 == null) {
          break missingId;
        }

        id = ViewIds.progress_view_bind;
        View toolbarViewBinding = ViewBindings.findChildViewById(root, id);
        if (toolbarViewBinding == null) {
          break missingId;
        }
        // The progress_view_bind binding, held in the local joinGroup, goes to the
        // progressViewBinding slot.
        ProgressViewBinding joinGroup = ProgressViewBinding.bind(toolbarViewBinding);

        id = ViewIds.secondOfferLayout;
        LinearLayout popupBinding = ViewBindings.findChildViewById(root, id);
        if (popupBinding == null) {
          break missingId;
        }

        id = ViewIds.shadow;
        View shadow = ViewBindings.findChildViewById(root, id);
        if (shadow == null) {
          break missingId;
        }

        id = ViewIds.subFirstOffer;
        TextView subFirstOffer = ViewBindings.findChildViewById(root, id);
        if (subFirstOffer == null) {
          break missingId;
        }

        id = ViewIds.subFirstOffer1;
        TextView subFirstOffer1 = ViewBindings.findChildViewById(root, id);
        if (subFirstOffer1 == null) {
          break missingId;
        }

        id = ViewIds.subFirstOffer2;
        // subFirstOffer2 ends up in popupBinding, so getPopupJoined returns this TextView for the
        // own layout.
        TextView travelBackView = ViewBindings.findChildViewById(root, id);
        if (travelBackView == null) {
          break missingId;
        }

        id = ViewIds.thirdOfferLayout;
        LinearLayout chatWithOwner = ViewBindings.findChildViewById(root, id);
        if (chatWithOwner == null) {
          break missingId;
        }

        id = ViewIds.titleName;
        TextView titleName = ViewBindings.findChildViewById(root, id);
        if (titleName == null) {
          break missingId;
        }

        id = ViewIds.toolbar_view;
        View toolbarRoot = ViewBindings.findChildViewById(root, id);
        if (toolbarRoot == null) {
          break missingId;
        }
        WalletHistoryBinding toolbarBinding = WalletHistoryBinding.bind(toolbarRoot);

        id = ViewIds.txtHeader;
        AppCompatImageView txtHeader = ViewBindings.findChildViewById(root, id);
        if (txtHeader == null) {
          break missingId;
        }

        // Argument order follows the first constructor's parameters, not the local names: the
        // local login (icon_group) goes to chatWithOwner, iconGroup (issue_counter) to chatButton,
        // and so on down the list.
        return new GroupFragmentBinding(progressViewBinding, main, btnJoinGroup,
            callButton, checkbox, engagementCounter, groupMembers1, login, inviteOthers, iconGroup,
            newCollection, performanceReport, progressViewBinding1, joinGroup, subFirstOffer,
            subFirstOffer1, travelBackView, titleName, toolbarBinding);
      }
      // Reached only from missingId1, so the name is looked up through the banner view with id1.
      String missingId = groupMembers3.getResources().getResourceName(id1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Fills every slot with plain views, a Toolbar in bottomView and TextViews in most others; the
   * Object slots hold TextViews, so getProgressViewBind, getToolbarView and
   * getGroupBannerNoCollBind throw ClassCastException on the result.
   */
  public GroupFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatWithOwner, @NonNull TextView btnJoinGroup,
      @NonNull TextView callButton, @NonNull TextView chatButton,
      @NonNull TextView groupMembersText, @NonNull TextView catalogList,
      @NonNull TextView iconGroup, @NonNull TextView iconGroupLay,
      @NonNull LinearLayout couponsAndOffers, @NonNull TextView login,
      @NonNull LinearLayout groupMembers, @NonNull TextView groupBanner,
      @NonNull TextView joinGroup, @NonNull TextView popupBinding,
      @NonNull TextView progressBar, @NonNull TextView progressViewBinding,
      @NonNull TextView toolbarBinding, @NonNull Toolbar bottomView) {
    this.rootView = rootView;
    this.chatWithOwner = chatWithOwner;
    this.btnJoinGroup = btnJoinGroup;
    this.callButton = callButton;
    this.chatButton = chatButton;
    this.groupMembersText = groupMembersText;
    this.catalogList = catalogList;
    this.iconGroup = iconGroup;
    this.iconGroupLay = iconGroupLay;
    this.couponsAndOffers = couponsAndOffers;
    this.login = login;
    this.groupMembers = groupMembers;
    this.groupBanner = groupBanner;
    this.joinGroup = joinGroup;
    this.popupBinding = popupBinding;
    this.progressBar = progressBar;
    this.progressViewBinding = progressViewBinding;
    this.toolbarBinding = toolbarBinding;
    this.bottomView = bottomView;
  }

  /**
   * Used by inflate; the share sheet's views go in by position, for example share_close into
   * chatWithOwner and share_whatsapp into bottomView.
   */
  public GroupFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView catalogList, @NonNull TextView btnJoinGroup,
      @NonNull TextView callButton, @NonNull ImageView chatWithOwner,
      @NonNull TextView chatButton, @NonNull TextView groupMembersText,
      @NonNull ConstraintLayout couponsAndOffers, @NonNull TextView groupMembers,
      @NonNull TextView iconGroup, @NonNull TextView iconGroupLay, @NonNull TextView login,
      @NonNull ConstraintLayout groupBanner, @NonNull ConstraintLayout joinGroup,
      @NonNull ImageView popupBinding, @NonNull TextView progressBar,
      @NonNull TextView progressViewBinding, @NonNull TextView toolbarBinding,
      @NonNull TextView bottomView) {
    this.rootView = rootView;
    this.catalogList = catalogList;
    this.btnJoinGroup = btnJoinGroup;
    this.callButton = callButton;
    this.chatWithOwner = chatWithOwner;
    this.chatButton = chatButton;
    this.groupMembersText = groupMembersText;
    this.couponsAndOffers = couponsAndOffers;
    this.groupMembers = groupMembers;
    this.iconGroup = iconGroup;
    this.iconGroupLay = iconGroupLay;
    this.login = login;
    this.groupBanner = groupBanner;
    this.joinGroup = joinGroup;
    this.popupBinding = popupBinding;
    this.progressBar = progressBar;
    this.progressViewBinding = progressViewBinding;
    this.toolbarBinding = toolbarBinding;
    this.bottomView = bottomView;
  }

  /**
   * Like the constructor above it takes only plain views, with a Toolbar in login and TextViews in
   * the Object slots, so the same three cast getters throw ClassCastException on the result.
   */
  public GroupFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnJoinGroup, @NonNull TextView callButton,
      @NonNull TextView chatButton, @NonNull TextView groupMembersText,
      @NonNull TextView catalogList, @NonNull TextView chatWithOwner,
      @NonNull TextView couponsAndOffers, @NonNull TextView groupMembers,
      @NonNull TextView iconGroup, @NonNull TextView iconGroupLay, @NonNull Toolbar login,
      @NonNull TextView groupBanner, @NonNull TextView joinGroup,
      @NonNull TextView popupBinding, @NonNull TextView progressBar,
      @NonNull TextView progressViewBinding, @NonNull TextView toolbarBinding,
      @NonNull View bottomView) {
    this.rootView = rootView;
    this.btnJoinGroup = btnJoinGroup;
    this.callButton = callButton;
    this.chatButton = chatButton;
    this.groupMembersText = groupMembersText;
    this.catalogList = catalogList;
    this.chatWithOwner = chatWithOwner;
    this.couponsAndOffers = couponsAndOffers;
    this.groupMembers = groupMembers;
    this.iconGroup = iconGroup;
    this.iconGroupLay = iconGroupLay;
    this.login = login;
    this.groupBanner = groupBanner;
    this.joinGroup = joinGroup;
    this.popupBinding = popupBinding;
    this.progressBar = progressBar;
    this.progressViewBinding = progressViewBinding;
    this.toolbarBinding = toolbarBinding;
    this.bottomView = bottomView;
  }

  /**
   * Inflates share_option_bottomsheet (ShareAllBottomSheet) into the ImageView variant: the two
   * option cards with their images and labels, the close, download and copy actions, and one
   * button a share target.
   */
  @NonNull
  public static GroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand afterwards, only when attachToParent is
    // true and parent is non-null.
    View root = inflater.inflate(com.jallarel.app.R.layout.share_option_bottomsheet, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // Each required call checks one id in argument order, so the first missing view stops
    // construction with its name in the exception; a view of another type throws
    // ClassCastException at its cast.
    return new GroupFragmentBinding((ConstraintLayout) root,
        (ImageView) required(root, com.jallarel.app.R.id.share_all_image),
        (TextView) required(root, com.jallarel.app.R.id.share_all_label),
        (TextView) required(root, com.jallarel.app.R.id.share_copy),
        (ImageView) required(root, com.jallarel.app.R.id.share_close),
        (TextView) required(root, com.jallarel.app.R.id.share_download),
        (TextView) required(root, com.jallarel.app.R.id.share_facebook),
        (ConstraintLayout) required(root, com.jallarel.app.R.id.share_margin),
        (TextView) required(root, com.jallarel.app.R.id.share_more_count),
        (TextView) required(root, com.jallarel.app.R.id.share_instagram_target),
        (TextView) required(root, com.jallarel.app.R.id.share_messenger),
        (TextView) required(root, com.jallarel.app.R.id.share_other_target),
        (ConstraintLayout) required(root, com.jallarel.app.R.id.share_all_items),
        (ConstraintLayout) required(root, com.jallarel.app.R.id.share_this_item),
        (ImageView) required(root, com.jallarel.app.R.id.share_item_image),
        (TextView) required(root, com.jallarel.app.R.id.share_item_label),
        (TextView) required(root, com.jallarel.app.R.id.share_telegram_target),
        (TextView) required(root, com.jallarel.app.R.id.share_tips),
        (TextView) required(root, com.jallarel.app.R.id.share_whatsapp));
  }

  /**
   * Used by inflate in place of the labeled-block pattern, and it produces the same exception
   * message as the group factories.
   */
  private static View required(View root, int id) {
    View view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Only the inflateOwn constructor stores a CircularRevealCoordinatorLayout in iconGroupLay, so
    // own-layout bindings return the coordinator root and all others return rootView.
    return iconGroupLay instanceof CircularRevealCoordinatorLayout ? iconGroupLay : rootView;
  }

  // The names that the group screens read the slots under.
  public ProgressViewBinding getProgressViewBind() {
    // This is a cast, not a check: it returns the binding when the holder was built by
    // inflateOther or inflateOwn and throws ClassCastException when it came from a plain-view
    // constructor.
    return (ProgressViewBinding) progressViewBinding;
  }

  public WalletHistoryBinding getToolbarView() {
    // Returns the toolbar_view binding from either group factory; the plain-view constructors
    // store a TextView here, so the cast throws ClassCastException.
    return (WalletHistoryBinding) toolbarBinding;
  }

  public ProgressViewBinding getGroupBannerNoCollBind() {
    // From inflateOther this is the bound banner and from inflateOwn the hand-built one; a
    // TextView or ConstraintLayout stored here makes the cast throw.
    return (ProgressViewBinding) groupBanner;
  }

  /** In the own layout: the terms agreement banner and the marketing credits button. */
  public View getTermsBanner() {
    // From inflateOther or inflate this returns the layout root instead.
    return rootView;
  }

  public View getMarketingCreditsBanner() {
    // From inflateOther this returns btn_join_group.
    return btnJoinGroup;
  }

  public View getPopupJoined() {
    // Every constructor stores a View subclass here, so this cast succeeds for all of them: the
    // popup_joined LinearLayout, the subFirstOffer2 TextView, the share_item_image ImageView or a
    // TextView.
    return (View) popupBinding;
  }
}
