/*
 * Holds the integer ids of menu resources as public static fields of an abstract holder, for code
 * that inflates a menu by id, such as Android's MenuInflater.inflate(int, Menu). The fields are
 * not final, so each read happens at run time and none can serve as a switch case label. The 26
 * values run unbroken from 2131689472 to 2131689497, one apart.
 */
package app.res;

public abstract class MenuIds {

  public static int bottom_navigation_menu = 2131689472;

  public static int bottom_navigation_new_user = 2131689473;

  public static int beldetro_navigation_bottom = 2131689474;

  public static int group_action_menu = 2131689475;

  public static int menu_accounts_edit_disable = 2131689476;

  public static int menu_catalog_details = 2131689477;

  public static int menu_catalog_own_group = 2131689478;

  public static int menu_catalog_own_upload = 2131689479;

  public static int menu_coins_fragment = 2131689480;

  public static int menu_group_info = 2131689481;

  public static int menu_home_fragment = 2131689482;

  public static int menu_main = 2131689483;

  public static int menu_noti = 2131689484;

  public static int menu_order_blank = 2131689485;

  public static int menu_order_downline_to_me = 2131689486;

  public static int menu_order_downline_to_upline = 2131689487;

  public static int menu_order_search = 2131689488;

  public static int menu_order_to_upline = 2131689489;

  public static int menu_other_group = 2131689490;

  public static int menu_own_group = 2131689491;

  public static int menu_payment_helpline = 2131689492;

  public static int menu_payment_helpline_short = 2131689493;

  public static int menu_profile_new = 2131689494;

  public static int menu_shared_catalogs = 2131689495;

  public static int menu_visitor_group = 2131689496;

  /**
   * Last of the run, 2131689472 plus 25, so every id inside the range has a field.
   */
  public static int popup_share_image = 2131689497;
}
