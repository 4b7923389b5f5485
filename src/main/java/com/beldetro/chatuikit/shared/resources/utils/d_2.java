package com.beldetro.chatuikit.shared.resources.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * The app's notification calls of API 26 and above, under a shortened name.
 */
public final class d_2 {

  private d_2() {}

  /** Marks the start of an API 26 block; does nothing. */
  public static void q() {}

  public static NotificationChannel f(String id, CharSequence name) {
    return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
  }

  public static Notification.Builder b(Context context, String channelId) {
    return new Notification.Builder(context, channelId);
  }
}
