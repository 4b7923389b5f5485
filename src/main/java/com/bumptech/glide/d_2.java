package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * The app's own code under a shortened name: the base of the chat's item click listeners, and the
 * source of notification ids.
 */
public abstract class d_2 {

  public abstract void h(View view, int position);

  /**
   * A new notification id on each call, counting up from 1 across process restarts.
   */
  public static int e(Context context) {
    SharedPreferences prefs = context.getSharedPreferences("notification_ids", Context.MODE_PRIVATE);
    int id = prefs.getInt("last_id", 0) % Integer.MAX_VALUE + 1;
    prefs.edit().putInt("last_id", id).apply();
    return id;
  }
}
