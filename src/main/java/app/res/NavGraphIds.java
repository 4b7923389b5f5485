/*
 * Holds the one id of a navigation graph resource as a non-final static int.
 */
package app.res;

public abstract class NavGraphIds {

  public static int nav_graph = 2131820544;
}
