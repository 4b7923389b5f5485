/*
 * Holds ids of raw resources, which code can open with Resources.openRawResource(int).
 */
package app.res;

public abstract class RawIds {

  public static int beep2 = 2131951617;

  public static int video_back = 2131951633;

  public static int video_back2 = 2131951634;
}
