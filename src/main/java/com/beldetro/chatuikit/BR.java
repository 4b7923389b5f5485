/*
 * Holds the integer ids that data binding uses to name bindable properties, from _all at 0 up to
 * userList at 30 with no gaps, so code can pass an id instead of a name to property change
 * notifications and lookups.
 */
package com.beldetro.chatuikit;

public class BR {
  /**
   * Id 0 is the data binding convention for all properties at once, so notifying it refreshes
   * every binding expression instead of one.
   */
  public static final int _all = 0;

  public static final int ItemClicklistener = 1;

  public static final int album = 2;

  public static final int background = 3;

  public static final int buttonBackground = 4;

  public static final int buttonDrawableOnly = 5;

  public static final int buttonGravity = 6;

  public static final int buttonText = 7;

  public static final int buttonTextColor = 8;

  public static final int conversation = 9;

  public static final int conversationList = 10;

  public static final int duration = 11;

  public static final int group = 12;

  public static final int imageCountFormat = 13;

  public static final int isAlbumOpened = 14;

  public static final int isOpened = 15;

  public static final int isSelected = 16;

  public static final int items = 17;

  public static final int media = 18;

  public static final int mediaCountText = 19;

  public static final int selectType = 20;

  public static final int selectedAlbum = 21;

  public static final int selectedNumber = 22;

  public static final int showButton = 23;

  public static final int showDuration = 24;

  public static final int showZoom = 25;

  public static final int text = 26;

  public static final int textColor = 27;

  public static final int uri = 28;

  public static final int user = 29;

  public static final int userList = 30;
}
