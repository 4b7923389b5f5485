/*
 * StateHolder is a single holder class whose five untyped slots, first to fifth, take a different
 * meaning for each constructor, and the kind code records which one built it. The static inflate
 * methods build view bindings for inflated layouts. A kind-23 holder keeps a topic queue that is
 * loaded from SharedPreferences and guarded by a lock on the deque. A kind-3 holder is a
 * dependency container that checks each request against its declared sets before forwarding it to
 * the wrapped container. Other constructors and methods build subtitle cues from a timed-text
 * tree, draw a circular reveal, describe a font request, send an instance-id token request, build
 * a SymbolInfo and cache media source factories by content type.
 */
package app.common;

import androidx.viewbinding.ViewBindings;

import util.AppConstants;

import app.weights.NavigationAction;

import support.SymbolInfo;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.DelegatingHandler;

import app.res.LayoutIds;
import app.res.ViewIds;

import app.databinding.WalletHistoryBinding;

import app.binding.parts.ProgressViewBinding;

import app.facebook.util.AppContextProvider;

import androidx.viewbinding.ViewBinding;

import components.ComponentContainer;
import components.ComponentDeferred;
import components.ComponentDependency;
import components.ComponentQualifier;
import components.ComponentRegistrar;
import components.RestrictedPublisher;

import continuations.TokenContinuation;

import cues.Cue;
import cues.CueBuilder;
import cues.CueSubtitle;

import events.EventPublisher;

import factory.ComponentFactory;

import heartbeat.DefaultHeartBeatSource;
import heartbeat.HeartBeatSource;

import inject.ComponentProvider;

import installations.AuthToken;
import installations.Installations;
import installations.InstallationsApi;

import instanceid.InstanceIdExecutors;
import instanceid.InstanceMetadata;
import instanceid.TokenListener;
import instanceid.TokenRecord;

import logging.Logs;

import platform.UserAgentSource;

import reveal.RevealPoint;
import reveal.RevealView;

import app.crash.events.CatalogItemBinding;

import sources.MediaSourceFactory;
import sources.MediaSourceSupplier;

import supply.FactorySupplier;

import tasks.LoadingViewBinding;

import timedtext.DeletedTextSpan;
import timedtext.TimedTextNode;
import timedtext.TimedTextRegion;

import ui.UIUtils;

import upstream.DataSourceProvider;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.google.firebase.components.DependencyException;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.iid.InstanceIdGlue;
import com.google.firebase.iid.FirebaseInstanceId;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class StateHolder implements ComponentContainer, ViewBinding, CueSubtitle {
  /**
   * Set once by each constructor; in this class only toString reads it, to format kind-4 font
   * requests.
   */
  public final int kind;

  /**
   * The types in these slots depend on the constructor that ran; the methods cast them unchecked,
   * so calling a method meant for another kind fails with ClassCastException or
   * NullPointerException.
   */
  public Object first, second, third, fourth, fifth;

  /** The events that a kind-3 holder's component may publish through its EventPublisher. */
  public Set publishedEvents;

  /**
   * Leaves every slot null; only the kind code is set.
   */
  public StateHolder(int kindCode) {
    this.kind = kindCode;
  }

  /** The root view of the inflated layout, which each layout's constructor takes first. */
  @Override
  public View getRoot() {
    return (View) first;
  }

  /**
   * Builds a kind-23 holder and refills its deque from the string stored under the key in second,
   * split on the separator in third. For example, a stored "a,,b" splits with limit -1 into "a",
   * "" and "b", and the empty item is skipped, giving a queue of a then b. Only a stored value
   * that contains the separator is parsed at all.
   */
  public static StateHolder loadTopicQueue(SharedPreferences preferences, Executor executor) {
    StateHolder holder = new StateHolder(preferences, executor);
    ArrayDeque queue = (ArrayDeque) holder.fourth;
    // Locks the deque, the same monitor that enqueueTopic, peekTopic and removeTopic hold, so a
    // reload never interleaves with queue edits.
    synchronized (queue) {
      ((ArrayDeque) holder.fourth).clear();
      String stored = ((SharedPreferences) holder.first).getString((String) holder.second, "");
      if (!TextUtils.isEmpty(stored) && stored.contains((String) holder.third)) {
        // Limit -1 keeps empty strings between adjacent separators; the loop below drops them.
        String[] items = stored.split((String) holder.third, -1);
        if (items.length == 0) {
          Log.e("FirebaseMessaging",
              "Corrupted queue. Please check the queue contents and item separator provided");
        }
        for (String item : items) {
          if (!TextUtils.isEmpty(item)) {
            ((ArrayDeque) holder.fourth).add(item);
          }
        }
      }
    }
    return holder;
  }

  /**
   * Inflates without attaching to the parent, then looks up each required child in order. viewId
   * always holds the id of the last lookup, so the failure path names the first missing view. The
   * app bar is only checked for presence and not kept; the holder stores root, list, empty-state
   * layout, progress binding and toolbar as kind 8.
   */
  public static StateHolder inflatePromotionScore(LayoutInflater infl, ViewGroup parentView) {
    View rootView = infl.inflate(LayoutIds.fragment_promotion_score, parentView, false);
    int viewId = ViewIds.appbar;
    if ((AppBarLayout) ViewBindings.findChildViewById(rootView, viewId) != null) {
      viewId = ViewIds.info_list;
      RecyclerView infoList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
      if (infoList != null) {
        viewId = ViewIds.no_abuses;
        LinearLayout noAbuses = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (noAbuses != null) {
          viewId = ViewIds.progress_view_bind;
          View progressView = ViewBindings.findChildViewById(rootView, viewId);
          if (progressView != null) {
            ProgressViewBinding progressBinding = ProgressViewBinding.bind(progressView);
            viewId = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, viewId);
            if (toolbar != null) {
              return new StateHolder((CircularRevealCoordinatorLayout) rootView, infoList, noAbuses, progressBinding, toolbar, 8);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and viewId still holds that lookup's id.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Checks the dots indicator, image, inner layout and pager in that order, and stores them after
   * the root as a kind-13 holder.
   */
  public static StateHolder inflateBannerView(LayoutInflater infl, ViewGroup parentView) {
    View rootView = infl.inflate(LayoutIds.rv_banner_view, parentView, false);
    int viewId = ViewIds.dots_indicator;
    SpringDotsIndicator indicator = (SpringDotsIndicator) ViewBindings.findChildViewById(rootView, viewId);
    if (indicator != null) {
      viewId = ViewIds.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (imageView != null) {
        viewId = ViewIds.lay;
        ConstraintLayout lay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (lay != null) {
          viewId = ViewIds.viewPages;
          ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, viewId);
          if (pager != null) {
            return new StateHolder((ConstraintLayout) rootView, indicator, imageView, lay, pager, 13);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * The root is stored twice, in first and third, with the title, image and selection mark around
   * it, as kind 16.
   */
  public static StateHolder inflateFilterItem(LayoutInflater infl, ViewGroup parentView) {
    View rootView = infl.inflate(LayoutIds.rv_filter_item, parentView, false);
    int viewId = ViewIds.category_title;
    TextView categoryTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (categoryTitle != null) {
      ConstraintLayout layout = (ConstraintLayout) rootView;
      viewId = ViewIds.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (image != null) {
        viewId = ViewIds.is_selected;
        ImageView isSelected = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (isSelected != null) {
          return new StateHolder(layout, categoryTitle, layout, image, isSelected, 16);
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * The header and view-more views are required but not kept; the root, icon, main layout, option
   * name and amount become a kind-18 holder.
   */
  public static StateHolder inflateWalletPayment(LayoutInflater infl, ViewGroup parentView) {
    View rootView = infl.inflate(LayoutIds.rv_wallet_payment, parentView, false);
    int viewId = ViewIds.header;
    if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
      viewId = ViewIds.icon_img;
      ImageView iconImg = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (iconImg != null) {
        viewId = ViewIds.main;
        ConstraintLayout main = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (main != null) {
          viewId = ViewIds.payment_option_name;
          TextView paymentOptionName = (TextView) ViewBindings.findChildViewById(rootView, viewId);
          if (paymentOptionName != null) {
            viewId = ViewIds.view_more;
            if ((ImageView) ViewBindings.findChildViewById(rootView, viewId) != null) {
              viewId = ViewIds.wallet_amount;
              TextView walletAmount = (TextView) ViewBindings.findChildViewById(rootView, viewId);
              if (walletAmount != null) {
                return new StateHolder((ConstraintLayout) rootView, iconImg, main, paymentOptionName, walletAmount, 18);
              }
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Goes through getDependencySet, so the same fourth-slot check applies.
   */
  public Set getSetForClass(Class<?> c)
  {
    return getDependencySet (ComponentQualifier.of(c));
  }

/**
 * <p>Set this RevealPoint.
 *
 * @param point The new RevealPoint for the reveal. May be null.
 * <p>If null, the underlying RevealPoint is set to null
 * and the reveal effect is disabled.
 * <p>If the radius of RevealPoint is going to reveal hidden Views completely, its value is
 * approximated to Float.MAX_VALUE.
 */
public void setRevealPoint(RevealPoint point) {
  // second is the view whose size bounds the reveal and which is invalidated at the end.
  View view = (View) this.second;

  if (point == null) {
    this.fourth = null;
  } else {
    // When a point is already stored, its fields are overwritten in place instead of allocating a
    // new RevealPoint.
    RevealPoint dest = (RevealPoint) this.fourth;
    if (dest == null) {
      this.fourth = new RevealPoint(point);
    } else {
      float x = point.centerX;
      float y = point.centerY;
      float radius = point.radius;

      dest.centerX = x;
      dest.centerY = y;
      dest.radius = radius;
    }

    // A radius that reaches the distance returned by UIUtils.distanceToFurthestCorner, within
    // 0.0001, is stored as Float.MAX_VALUE. drawReveal and isFullyRevealed treat this marker as no
    // partial reveal, and getRevealPoint turns it back into a finite radius.
    if (point.radius + 0.0001F >= UIUtils.distanceToFurthestCorner(point.centerX, point.centerY, view.getWidth(), view.getHeight())) {
      // The radius already covers the whole view.
      ((RevealPoint) this.fourth).radius = Float.MAX_VALUE;
    }
  }

  // Forces a redraw so drawReveal runs with the new point.
  view.invalidate();
}
/**
 * Builds the token request bundle and sends it over the GMS RPC.
 */
public Task requestToken() {
    // These slots are filled by the six-argument constructor in this order: instance id, app id,
    // authorized entity, scope and token record.
    FirebaseInstanceId instanceId = (FirebaseInstanceId)this.first;
    String appId = (String)this.second;
    String authorizedEntity = (String)this.third;
    String scope = (String)this.fourth;
    TokenRecord tokenRecord = (TokenRecord)this.fifth;
    CatalogItemBinding gmsRpc = InstanceIdGlue.rpcOf(instanceId);
    Bundle bundle = new Bundle();
    bundle.putString("scope", scope);
    bundle.putString("sender", authorizedEntity);
    // The authorized entity is sent as both sender and subtype.
    bundle.putString("subtype", authorizedEntity);
    bundle.putString("appid", appId);
    AppContextProvider appContext = (AppContextProvider)gmsRpc.app;
    // Called before the options and the name are read from the app, at both places.
    appContext.checkNotDeleted();
    bundle.putString("gmp_app_id", appContext.options.applicationId);
    InstanceMetadata metadata = (InstanceMetadata)gmsRpc.metadata;
    int gmsVersion;
    // Caches the GMS version code under the metadata lock. If the package info is missing it stays
    // 0, and the next call tries again.
    synchronized (metadata) {
        if (metadata.gmsVersionCode == 0) {
            PackageInfo packageInfo = metadata.getPackageInfo("com.google.android.gms");
            if (packageInfo != null) {
                metadata.gmsVersionCode = packageInfo.versionCode;
            }
        }
        gmsVersion = metadata.gmsVersionCode;
    }
    bundle.putString("gmsv", Integer.toString(gmsVersion));
    bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
    bundle.putString("app_ver", ((InstanceMetadata)gmsRpc.metadata).getAppVersionCode());
    bundle.putString("app_ver_name", ((InstanceMetadata)gmsRpc.metadata).getAppVersionName());
    AppContextProvider namedApp = (AppContextProvider)gmsRpc.app;
    namedApp.checkNotDeleted();
    String appName = namedApp.name;
    String appNameHash;
    try {
        // SHA-1 of the app name's bytes in the platform charset. Flag 11 combines
        // Base64.NO_PADDING, NO_WRAP and URL_SAFE.
        appNameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
    }
    catch (NoSuchAlgorithmException ignore) {
        appNameHash = "[HASH-ERROR]";
    }
    bundle.putString("firebase-app-name-hash", appNameHash);
    try {
        // Tasks.await blocks until the installations token task finishes, so this method must not
        // run on the main thread. On failure the request is still sent, just without the auth
        // header.
        String authToken = ((AuthToken)Tasks.await(((Installations)(InstallationsApi)gmsRpc.installations).getToken())).token;
        if (!TextUtils.isEmpty(authToken)) {
            bundle.putString("Goog-Firebase-Installations-Auth", authToken);
        }
        else {
            Log.w("FirebaseInstanceId", "FIS auth token is empty");
        }
    }
    catch (ExecutionException | InterruptedException failure) {
        Log.e("FirebaseInstanceId", "Failed to get FIS auth token", failure);
    }
    bundle.putString("cliv", "fiid-21.1.0");
    HeartBeatSource heartBeatSource = (HeartBeatSource)((ComponentProvider)gmsRpc.heartBeatProvider).get();
    UserAgentSource userAgentSource = (UserAgentSource)((ComponentProvider)gmsRpc.userAgentProvider).get();
    // The heartbeat headers are added only when both providers yield a source and a heartbeat
    // other than NONE is pending.
    if (heartBeatSource != null && userAgentSource != null) {
        HeartBeatInfo.HeartBeat heartBeat = ((DefaultHeartBeatSource)heartBeatSource).getHeartBeat();
        if (heartBeat != HeartBeatInfo.HeartBeat.NONE) {
            bundle.putString("Firebase-Client-Log-Type", Integer.toString(heartBeat.getCode()));
            bundle.putString("Firebase-Client", userAgentSource.getUserAgent());
        }
    }
    // The reply flows through three steps: DelegatingHandler on the direct executor, then
    // TokenContinuation on the instance's executor, then TokenListener with the token record on
    // the callback executor.
    return ((Rpc)gmsRpc.rpc).send(bundle).continueWith(InstanceIdExecutors.directExecutor, (com.google.android.gms.tasks.Continuation) new DelegatingHandler(gmsRpc, 22)).onSuccessTask(InstanceIdGlue.executorOf(instanceId), new TokenContinuation(instanceId, authorizedEntity, scope, appId)).addOnSuccessListener(InstanceIdExecutors.callbackExecutor, new TokenListener(16, instanceId, tokenRecord));
}
  /**
   * Only qualifiers in first are allowed. An EventPublisher is handed out wrapped in a
   * RestrictedPublisher limited to publishedEvents.
   */
  @Override
  public Object getDependency(Class c) {
    ComponentQualifier anInterface = ComponentQualifier.of(c);
    if (!((Set)this.first).contains(anInterface)) {
      throw new DependencyException("Attempting to request an undeclared dependency " + c + ".");
    }
    Object object = ((ComponentContainer)this.fifth).getDependency(c);
    if (!c.equals(EventPublisher.class)) {
      return object;
    }
    EventPublisher publisher = (EventPublisher)object;
    return new RestrictedPublisher(this.publishedEvents, publisher);
  }
  @Override
  public Set getDependencySet(ComponentQualifier qualifier_set)
  {
    if (!((Set)this.fourth).contains(qualifier_set))
      throw new DependencyException("Attempting to request an undeclared dependency Set<" + qualifier_set + ">.");
    return ((ComponentContainer)this.fifth).getDependencySet(qualifier_set);
  }

  @Override
  public ComponentProvider getProvider(Class param)
  {
    // Converts the class to a qualifier and applies getProviderOf's check on second.
    return getProviderOf (ComponentQualifier.of(param));
  }

  @Override
  public int findIndexOf(long startTimeUs) {
    long[] eventTimesUs = (long[])this.second;
    int index = 
        AppConstants.binarySearchCeil(eventTimesUs, startTimeUs, false);
    return index < eventTimesUs.length ? index : -1;
  }

  @Override
  public long getValueAt(int index) {
    // No bounds check beyond the array's own; pass indexes below size().
    return ((long[])this.second)[index];
  }
  @Override
  public ComponentProvider getProviderOf(ComponentQualifier qualifier_set)
  {
    // second holds dependencies whose injection is neither 0 nor 2 and whose type is not 2.
    if (!(((Set)this.second).contains(qualifier_set)))
      throw new DependencyException("Attempting to request an undeclared dependency Provider<" + qualifier_set + ">.");
    return ((ComponentContainer)this.fifth).getProviderOf(qualifier_set);
  }
  @Override
  public ComponentDeferred getDeferred(ComponentQualifier qualifier)
  {
    // third holds the dependencies declared with injection 2.
    if (!(((Set)this.third).contains(qualifier)))
      throw new DependencyException("Attempting to request an undeclared dependency Deferred<" + qualifier + ">.");
    return ((ComponentContainer)this.fifth).getDeferred(qualifier);
  }

  @Override
  public Object getDependencyValue(ComponentQualifier qualifier)
  {
    // Checks the same first set as getDependency, but returns the value unwrapped, even for
    // EventPublisher.
    if (!(((Set)this.first).contains(qualifier)))
      throw new DependencyException("Attempting to request an undeclared dependency " + qualifier + ".");
    return ((ComponentContainer)this.fifth).getDependencyValue(qualifier);
  }

  @Override
  public List getCues(long timeUs) {
    TimedTextNode webvttCueParser = (TimedTextNode)this.first;

    ArrayList<Pair> cueIndexOverlapsPosition =
        new ArrayList();
    webvttCueParser.collectImageCues(timeUs, webvttCueParser.regionId, cueIndexOverlapsPosition);
    TreeMap<Object, CueBuilder> complexCueInfos = new TreeMap();
    webvttCueParser.collectTextCues(timeUs, false, webvttCueParser.regionId, complexCueInfos);
    webvttCueParser.applyRegionStyles(timeUs, (Map)this.third, (Map)this.fourth, 
        webvttCueParser.regionId, complexCueInfos);
    List cues = new ArrayList();
    for (Iterator i = cueIndexOverlapsPosition.iterator(); i.hasNext(); ) {
      Pair entry = (Pair)i.next();

      // Images whose key is absent from the fifth-slot map are skipped.
      String encodedImage = (String)((Map)this.fifth).get(entry.second);
      if (encodedImage == null) {
        continue;
      }
      // The Android Base64 default flags, then BitmapFactory on the full byte range.
      byte[] bitmapData = Base64.decode(encodedImage, 0);
      Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);

      // Each image's region key must be in the fourth-slot map, or the field reads below throw.
      TimedTextRegion bitmapExtraData = (TimedTextRegion)((Map)this.fourth).get(entry.first);
      
      cues.add(
          new Cue(null, null, null, bitmap, 
          bitmapExtraData.line, 
          0, 
          bitmapExtraData.lineAnchor, 
          bitmapExtraData.position, 
          0, 
          -2147483648, 
          -3.4028235E+38F, 
          bitmapExtraData.width, 
          bitmapExtraData.height, 
          false, 
          -16777216, 
          bitmapExtraData.verticalType, 
          0.0F));
    }

    for (Iterator i = complexCueInfos.entrySet().iterator(); i.hasNext(); ) {
      Map.Entry entry = (Map.Entry)i.next();
      TimedTextRegion styleInfos = (TimedTextRegion)((Map)this.fourth).get(entry.getKey());
      CueBuilder cue = (CueBuilder)entry.getValue();
      SpannableStringBuilder cueText = (SpannableStringBuilder)cue.text;

      // Drop text covered by deletion spans.
      for (DeletedTextSpan span : cueText.getSpans(0, cueText.length(), DeletedTextSpan.class)) {
        // Deletion runs first, so spaces left around removed text are merged by the passes below.
        cueText.replace(cueText.getSpanStart(span), cueText.getSpanEnd(span), "");
      }
      // Collapse runs of spaces into a single space.
      for (int pos = 0; pos < cueText.length(); pos++) {
        if (cueText.charAt(pos) == ' ') {
          int end;
          // For "a   b", pos is 1, end stops at 4 and extra is 2, so delete(1, 3) leaves "a b".
          int start = end = pos + 1;
          for (; end < cueText.length() && cueText.charAt(end) == ' '; end++) {}
          int extra = end - start;
          if (extra > 0) {
            cueText.delete(pos, extra + pos);
          }
        }
      }
      // After the merge at most one space can lead, so a single delete is enough.
      if (cueText.length() > 0 && cueText.charAt(0) == ' ') {
        cueText.delete(0, 1);
      }
      // Remove spaces that follow a line break.
      for (int pos = 0; pos < cueText.length() - 1; pos++) {
        if (cueText.charAt(pos) == '\n') {
          int next = pos + 1;
          if (cueText.charAt(next) == ' ') {
            // Runs are already merged, so at most one space follows a line break and one character
            // is removed.
            cueText.delete(next, pos + 2);
          }
        }
      }
      // Trims one trailing space, which is all a merged run can leave.
      if (cueText.length() > 0 && cueText.charAt(cueText.length() - 1) == ' ') {
        cueText.delete(cueText.length() - 1, cueText.length());
      }
      // Remove spaces that precede a line break.
      for (int pos = 0; pos < cueText.length() - 1; pos++) {
        if (cueText.charAt(pos) == ' ') {
          int next = pos + 1;
          if (cueText.charAt(next) == '\n') {
            // Removes the single space before the break; the break then stays at pos and the loop
            // moves past it.
            cueText.delete(pos, next);
          }
        }
      }
      // Only one trailing line break is removed.
      if (cueText.length() > 0 && cueText.charAt(cueText.length() - 1) == '\n') {
        cueText.delete(cueText.length() - 1, cueText.length());
      }

      // The region for this key must be in the fourth-slot map; its layout and text size values
      // override the builder's.
      cue.line = styleInfos.line;
      cue.lineType = styleInfos.lineType;
      cue.lineAnchor = styleInfos.lineAnchor;
      cue.position = styleInfos.position;
      cue.size = styleInfos.width;
      cue.textSize = styleInfos.textSize;
      cue.textSizeType = styleInfos.textSizeType;
      cue.verticalType = styleInfos.verticalType;
      cues.add(cue.build());
    }

    return cues;
  }

  /**
   * Topics that are empty or contain the separator are refused, since a separator inside a topic
   * would split it into two items when loadTopicQueue reloads it.
   */
  public boolean enqueueTopic(String topic) {
    if (TextUtils.isEmpty(topic) || topic.contains((String)this.third)) {
      return false;
    }
    synchronized ((ArrayDeque)this.fourth) {
      // ArrayDeque.add returns true for any non-null element, so a task is scheduled after each
      // accepted topic.
      boolean added = ((ArrayDeque)this.fourth).add(topic);
      if (added) {
        // Built with this holder and run on the executor in fifth, while the deque lock is still
        // held.
        LoadingViewBinding task = new LoadingViewBinding(this, 1);
        ((Executor)this.fifth).execute(task);
      }
      return added;
    }
  }

  @Override
  public int size() {
    // The number of distinct event times collected by the timed-text constructor.
    return ((long[])this.second).length;
  }

  public SymbolInfo build()
  {
    // Collects the name of each required slot that is null; third is optional. With first and
    // fifth null the message ends in " pc importance".
    String missing = "";
    if (this.first == null)
      missing = missing + " pc";
    if (this.second == null)
      missing = missing + " symbol";
    if (this.fourth == null)
      missing = missing + " offset";
    if (this.fifth == null)
      missing = missing + " importance";
    if (!(missing.isEmpty()))
      throw new IllegalStateException("Missing required properties:" + missing);
    // fourth must be a Long and fifth an Integer; both are unboxed by the SymbolInfo constructor
    // call.
    return new SymbolInfo(((Long)this.first), (String)this.second, (String)this.third, 
      ((Long)this.fourth), ((Integer)this.fifth));
  }
public void drawReveal(Canvas canvas) {
    RevealPoint point = (RevealPoint)this.fourth;
    // revealing is 1 exactly when a point is set and its radius is not the Float.MAX_VALUE marker.
    int revealing = (point != null && point.radius != Float.MAX_VALUE ? 0 : 1) ^ 1;
    Paint paint = (Paint)this.third;
    RevealView root = (RevealView)this.first;
    View view = (View)this.second;
    if (revealing != 0) {
        root.drawContent(canvas);
        // The overlay rectangle is drawn only when the paint's alpha is nonzero; the kind-5
        // constructor starts with color 0, which has alpha 0.
        if (Color.alpha(paint.getColor()) != 0) {
            canvas.drawRect(0.0F, 0.0F, (float)view.getWidth(), (float)view.getHeight(), paint);
        }
    } else {
        root.drawContent(canvas);
        if (Color.alpha(paint.getColor()) != 0) {
            canvas.drawRect(0.0F, 0.0F, (float)view.getWidth(), (float)view.getHeight(), paint);
        }
    }

    Drawable drawable = (Drawable)this.fifth;
    // The drawable is drawn only while a reveal point exists, centered on it.
    if (drawable != null && (RevealPoint)this.fourth != null) {
        Rect bounds = drawable.getBounds();
        // For a center of (100, 50) and 40 by 20 bounds, the canvas moves by (80, 40), so the
        // drawable's middle lands on the center.
        float offsetX = ((RevealPoint)this.fourth).centerX - (float)bounds.width() / 2.0F;
        float offsetY = ((RevealPoint)this.fourth).centerY - (float)bounds.height() / 2.0F;
        canvas.translate(offsetX, offsetY);
        ((Drawable)this.fifth).draw(canvas);
        // Undoes the translation so later drawing on this canvas is not shifted.
        canvas.translate(-offsetX, -offsetY);
    }
}

  public ComponentDeferred getDeferredOf(Class<?> component_id) {
    // Converts the class to a qualifier and applies getDeferred's check on third.
    return getDeferred(ComponentQualifier.of(component_id));
  }

public RevealPoint getRevealPoint() {
    // Returns a new RevealPoint rather than the stored one, so callers cannot change the stored
    // point through the result.
    RevealPoint src = (RevealPoint) this.fourth;
    if (src == null) {
        return null;
    } else {
        RevealPoint result = new RevealPoint(src);
        if (result.radius == Float.MAX_VALUE) {
            // The internal marker is replaced by the distance to the view's furthest corner, so
            // callers never see Float.MAX_VALUE.
            result.radius = UIUtils.distanceToFurthestCorner(result.centerX, result.centerY, ((View) this.second).getWidth(), ((View) this.second).getHeight());
        }

        return result;
    }
}
  @Override
public String toString() {
    // Only kind-4 font-request holders get a custom string; every other kind uses Object.toString.
    if (this.kind != 4) {
        return super.toString();
    } else {
        StringBuilder builder = new StringBuilder();
        builder.append("FontRequest {mProviderAuthority: ")
            .append((String) this.first)
            .append(", mProviderPackage: ")
            .append((String) this.second)
            .append(", mQuery: ")
            .append((String) this.third)
            .append(", mCertificates:");
        
        // fourth is a list of certificate lists; each certificate byte array is printed in quotes
        // with the default Base64 flags, and each inner list is bracketed.
        for (int i = 0; i < ((List) this.fourth).size(); ++i) {
            builder.append(" [");
            List certs = (List) ((List) this.fourth).get(i);
            
            for (int j = 0; j < certs.size(); ++j) {
                builder.append(" \"");
                String base64Cert = Base64.encodeToString((byte[]) certs.get(j), 0);
                builder.append(base64Cert).append("\"");
            }
            
            builder.append(" ]");
        }
        
        builder.append("}");
        builder.append("mCertificatesArray: ").append(0);
        return builder.toString();
    }
}

/**
 * Checks whether the content is opaque and no partial reveal is in progress.
 *
 * @return {@code true} if the content is opaque and not being revealed, {@code false} if otherwise.
 */
public boolean isFullyRevealed() {
  boolean opaque = ((RevealView) this.first).isContentOpaque();
  boolean revealed = false;
  if (opaque) {
    RevealPoint point = (RevealPoint) this.fourth;
    // The test holds when no point is set or the radius is the Float.MAX_VALUE marker, so the
    // result is true only for opaque content in that state.
    if (((point != null && point.radius != Float.MAX_VALUE ? 0 : 1) ^ 1) == 0) {
      revealed = true;
    }
  }
  return revealed;
}

  public FactorySupplier getMediaSourceFactory(int contentType)
  {
    // containsKey rather than a null check, so a type that once resolved to null is answered from
    // the cache without another class lookup.
    if (((HashMap)this.second).containsKey(contentType)) {
      return (FactorySupplier)((HashMap)this.second).get(contentType);
    }
    // Passed to each reflective supplier unchanged.
    DataSourceProvider drmSessionManager = (DataSourceProvider)this.fourth;
    
    FactorySupplier mediaSourceFactory = null;
    try {
      Class drmSessionManagerClass;
      // Reflection keeps the optional DASH, SmoothStreaming, HLS and RTSP modules off the link
      // path; an absent module ends in the catch. Content type 4 needs no lookup, and any other
      // value leaves the factory null.
      switch (contentType) {
      case 0:
        drmSessionManagerClass = 
          Class.forName("com.google.android.exoplayer2.source.dash.DashMediaSource$Factory")
          .asSubclass(MediaSourceFactory.class);
        mediaSourceFactory = new MediaSourceSupplier(drmSessionManagerClass, drmSessionManager, 0);
        break;
      case 1:
        drmSessionManagerClass = 
          Class.forName("com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource$Factory")
          .asSubclass(MediaSourceFactory.class);
        mediaSourceFactory = new MediaSourceSupplier(drmSessionManagerClass, drmSessionManager, 1);
        break;
      case 2:
        drmSessionManagerClass = 
          Class.forName("com.google.android.exoplayer2.source.hls.HlsMediaSource$Factory")
          .asSubclass(MediaSourceFactory.class);
        mediaSourceFactory = new MediaSourceSupplier(drmSessionManagerClass, drmSessionManager, 2);
        break;
      case 3:
        drmSessionManagerClass = 
          Class.forName("com.google.android.exoplayer2.source.rtsp.RtspMediaSource$Factory")
          .asSubclass(MediaSourceFactory.class);
        mediaSourceFactory = new NavigationAction(drmSessionManagerClass, 1);
        break;
      case 4:
        mediaSourceFactory = new MediaSourceSupplier(this, drmSessionManager, 3);
      }

    }
    catch (ClassNotFoundException e)
    {
      // The module is not on the classpath; no factory for this type.
    }

    ((HashMap)this.second).put(contentType, mediaSourceFactory);
    // fifth records only the content types that resolved to a factory, while second caches null
    // results as well.
    if (mediaSourceFactory != null) {
      ((HashSet)this.fifth).add(contentType);
    }
    return mediaSourceFactory;
  }

  public String peekTopic() {
    // Returns the head of the queue without removing it, or null when the queue is empty, under
    // the same lock as the edits.
    synchronized ((ArrayDeque)this.fourth) {
      return (String)((ArrayDeque)this.fourth).peek();
    }
  }

public boolean removeTopic(Object topic) {
    synchronized((ArrayDeque)this.fourth) {
        // ArrayDeque.remove(Object) drops only the first equal entry, and the follow-up task is
        // scheduled only when something was removed.
        boolean removed = ((ArrayDeque)this.fourth).remove(topic);
        if (removed) {
            LoadingViewBinding task = new LoadingViewBinding(this, 1);
            ((Executor)this.fifth).execute(task);
            return true;
        } else {
            return removed;
        }
    }
}
/**
 * drawReveal draws this drawable centered on the reveal point; invalidate makes the change
 * visible.
 */
public void setDrawable(Drawable drawable) {
    this.fifth = drawable;
    ((View)this.second).invalidate();
}

  /**
   * The paint in third is the overlay drawn by drawReveal; a color with alpha 0 turns the overlay
   * off.
   */
  public void setColor2(int color) {
    ((Paint)this.third).setColor(color);
    ((View)this.second).invalidate();
  }

  /**
   * The general constructor used by the inflate methods and by any role whose slots are filled
   * directly.
   */
  public StateHolder(Object localFirst, Object localSecond, Object localThird, Object localFourth, Object localFifth, int kindCode)
  {
    this.kind = kindCode;
    this.first = localFirst;
    this.second = localSecond;
    this.third = localThird;
    this.fourth = localFourth;
    this.fifth = localFifth;
  }

  /**
   * Kind 22. The TreeSet sorts the root's event times and drops duplicates before they are unboxed
   * into the array that findIndexOf searches. For example, 0, 2000000, 2000000 and 5000000 become
   * [0, 2000000, 5000000].
   */
  public StateHolder(TimedTextNode layoutParams, HashMap totalDurationsByUrl, HashMap imagesById, HashMap bitmapsData) {
  this.kind = 22;
  this.first = layoutParams;
  this.fourth = imagesById;
  this.fifth = bitmapsData;
  this.third = Collections.unmodifiableMap(totalDurationsByUrl);
  TreeSet refCountsByUrl = new TreeSet();
  layoutParams.collectEventTimes(refCountsByUrl, false);
  long[] durationsUs = new long[refCountsByUrl.size()];
  int index = 0;
  Iterator durationsIterator = refCountsByUrl.iterator();
  while (durationsIterator.hasNext()) {
    long durationUs = ((Long)durationsIterator.next()).longValue();
    durationsUs[index] = durationUs;
    index += 1;
  }
  this.second = durationsUs;
}

/**
 * Kind 4. Authority, package and certificates must be non-null, or requireNonNull throws, while
 * the query may be null. fifth joins the three strings with "-", so "a", "b" and "q" give "a-b-q".
 */
public StateHolder(String providerAuthority, String providerPackage, String query, List certificates) {
    this.kind = 4;
    this.first = Objects.requireNonNull(providerAuthority);
    this.second  = Objects.requireNonNull(providerPackage);
    this.third = query;
    this.fourth = Objects.requireNonNull(certificates);
    fifth = (Object) (providerAuthority + "-" +(String) this.second  + "-" + query);
}

/**
 * Kind 23. The preference key and the "," separator are fixed here; loadTopicQueue and
 * enqueueTopic rely on the separator.
 */
public StateHolder(android.content.SharedPreferences sharedPreferences, java.util.concurrent.Executor executor) {
  kind = 23;
  fourth = new java.util.ArrayDeque();
  first = sharedPreferences;
  second = "topic_operation_queue";
  third = ",";
  fifth = executor;
}

/**
 * Kind 7 stores the root, the first text view, the progress bar and the two image views.
 */
public StateHolder(CircularRevealCoordinatorLayout profileLayout, TextView textView1, RecyclerView recyclerView, LinearLayout linearLayout, ProgressBar progressBar, ImageView imageView1, ImageView imageView2, WalletHistoryBinding walletHistoryBinding) {
      kind = 7;
      first = profileLayout;
      second = textView1;
      third = progressBar;
      fourth  = imageView1;
      fifth = imageView2;
}


/**
 * Kind 5. setWillNotDraw(false) lets the view draw its own content. Paint flag 1 is
 * ANTI_ALIAS_FLAG, and color 0 keeps the overlay off until setColor2.
 */
public StateHolder(RevealView revealView) {
    this.kind = 5;
    this.first = revealView;
    this.second  = (View)revealView;
    ((View)this.second ).setWillNotDraw(false);
    new Path();
    new Paint(7);
    Paint paint = new Paint(1);
    this.third = paint;
    paint.setColor(0);
}

  /**
   * Kind 2. fourth gets the view context's AssetManager, or null with a warning when the callback
   * is not a View; fifth holds the ".ttf" suffix.
   */
  public StateHolder(Drawable.Callback viewCallback) {
  this.kind = 2;
  first = new ProgressViewBinding(4, false);
  second = new HashMap();
  third = new HashMap();
  fifth = ".ttf";

  if (!(viewCallback instanceof View)) {
    Logs.warning("LottieDrawable must be inside of a view for images to work.");
    fourth  = null;
  } else {
    fourth  = ((View)viewCallback).getContext().getAssets();
  }
}

  /**
   * Kind 0 keeps the motion layout together with two empty lists in second and fourth.
   */
  public StateHolder(MotionLayout motionLayout) {
    this.kind = 0;
    this.second  = new ArrayList();
    this.fourth  = new ArrayList();
    this.first = motionLayout;
  }

  /**
   * Kind 3 sorts each declared dependency by its injection code and type. Injection 0 goes to
   * fourth when the type is 2 and to first otherwise. Injection 2 goes to third. Any other
   * injection with a type other than 2 goes to second. These sets gate getDependency,
   * getProviderOf, getDeferred and getDependencySet.
   */
  public StateHolder(ComponentRegistrar component, ComponentContainer container) {
    this.kind = 3;

    Set<Object> required = new HashSet<Object>();
    Set<Object> deferred = new HashSet<Object>();
    Set<Object> provided = new HashSet<Object>();
    Set<Object> deferredProvided = new HashSet<Object>();
    Set<Object> requiredSet = new HashSet<Object>();

    for (Object dependencyObj : component.dependencies) {
      ComponentDependency dep = (ComponentDependency) dependencyObj;
      int type = dep.injection;

      boolean isDeferred = (type == 0);
      int direction = dep.type;
      Object classObj = dep.qualifier;

      if (isDeferred) {
        if (direction == 2) {
          deferredProvided.add(classObj);
        } else {
          required.add(classObj);
        }
        continue;
      }

      if (type == 2) {
        provided.add(classObj);
        continue;
      }

      if (direction == 2) {
        requiredSet.add(classObj);
      } else {
        deferred.add(classObj);
      }
    }

    // A component that publishes events may always request EventPublisher; getDependency then
    // wraps it in a RestrictedPublisher.
    if (!component.publishedEvents.isEmpty()) {
      required.add(ComponentQualifier.of(EventPublisher.class));
    }

    // The sets are wrapped as unmodifiable before being stored.
    this.first = Collections.unmodifiableSet(required);
    this.second = Collections.unmodifiableSet(deferred);
    this.third = Collections.unmodifiableSet(provided);
    this.fourth = Collections.unmodifiableSet(deferredProvided);
    Collections.unmodifiableSet(requiredSet);
    this.publishedEvents = component.publishedEvents;
    this.fifth = container;
  }

  /**
   * Kind 20 sets up the caches used by getMediaSourceFactory: second maps content types to
   * factories, possibly null, and fifth collects the types that resolved.
   */
  public StateHolder(ComponentFactory typeFactory) {
    this.kind = 20;
    this.first = typeFactory;
    this.second = new HashMap();
    this.fifth = new HashSet();
    this.third = new HashMap();
  }
}
