/*
 * Holds the integer ids of style and theme resources as non-final public static fields, for APIs
 * that take a style id, such as Activity.setTheme(int) or a dialog's theme argument. The class
 * only stores ids; what each style sets lives in the resource table. Values mostly ascend down the
 * list with large gaps, and because no field is final, none can be a switch case label.
 */
package app.res;

public abstract class StyleIds {

  /**
   * AlertDialogTheme and the four App fields after it hold 2132082690, 2132082701, 2132082703,
   * 2132082704 and 2132082705, so the first gap is 11.
   */
  public static int AlertDialogTheme = 2132082690;

  public static int AppBottomSheetDialogTheme = 2132082701;

  public static int AppModalStyle = 2132082703;

  public static int AppTheme = 2132082704;

  public static int AppTheme_CenterAnimation = 2132082705;

  /**
   * 279 above AppTheme_CenterAnimation (2132082705); BodyTextStyle through the four
   * ButtonAppearance fields then run one apart to 2132082990.
   */
  public static int BodyTextStyle = 2132082984;

  public static int BottomNavigationViewTextStyle = 2132082985;

  public static int BottomSheetDialogThemeNoFloating = 2132082986;

  public static int ButtonAppearance_ResellMe_ButtonNoOutline = 2132082987;

  public static int ButtonAppearance_ResellMe_ButtonOutlinePrimary = 2132082988;

  public static int ButtonAppearance_ResellMe_ButtonOutlineSecondary = 2132082989;

  public static int ButtonAppearance_ResellMe_ButtonOutlineWIcon = 2132082990;

  public static int NegativeButtonStyle = 2132083069;

  public static int PositiveButtonStyle = 2132083086;

  public static int PositiveButtonStyleShip = 2132083087;

  public static int ResellMe_Chips_SelectedChip = 2132083120;

  public static int ResellMe_Chips_SelectedChipMini = 2132083121;

  public static int ResellMe_Chips_SelectedChipSmall = 2132083122;

  public static int ResellMe_Chips_VerifiedChip = 2132083123;

  public static int ResellMe_Dialog = 2132083124;

  public static int ResellMe_RatingBar = 2132083125;

  public static int ResellMe_RatingBarLarge = 2132083126;

  public static int ResellMe_Toolbar = 2132083127;

  public static int TextAppearance_App_Button = 2132083214;

  public static int TextAppearance_ResellMe_ChipText = 2132083337;

  public static int TextAppearance_ResellMe_EstSinceText = 2132083338;

  /**
   * The ten GeneralBody fields take 2132083339 to 2132083348 one apart; for example,
   * GeneralBodySmallText is 2132083340, one above GeneralBodyBigText.
   */
  public static int TextAppearance_ResellMe_GeneralBodyBigText = 2132083339;

  public static int TextAppearance_ResellMe_GeneralBodySmallText = 2132083340;

  public static int TextAppearance_ResellMe_GeneralBodyText = 2132083341;

  public static int TextAppearance_ResellMe_GeneralBodyXBigText = 2132083342;

  public static int TextAppearance_ResellMe_GeneralBodyXBigText2 = 2132083343;

  public static int TextAppearance_ResellMe_GeneralBodyXXBigText = 2132083344;

  public static int TextAppearance_ResellMe_GeneralBodyXXXBigText = 2132083345;

  public static int TextAppearance_ResellMe_GeneralBodyXXXXBigText = 2132083346;

  public static int TextAppearance_ResellMe_GeneralBodyXXXXXXBigText = 2132083347;

  public static int TextAppearance_ResellMe_GeneralBodyXXXXXXXXXXBigText = 2132083348;

  public static int TextAppearance_ResellMe_GroupName = 2132083349;

  public static int TextAppearance_ResellMe_NewNumberTitleBold = 2132083350;

  public static int TextAppearance_ResellMe_NewSubTitleBold = 2132083351;

  public static int TextAppearance_ResellMe_NewTitleBold = 2132083352;

  public static int TextAppearance_ResellMe_NewTitleRegular = 2132083353;

  public static int TextAppearance_ResellMe_PriceTextBold = 2132083354;

  public static int TextAppearance_ResellMe_PriceTextRegular = 2132083355;

  public static int TextAppearance_ResellMe_RecyclerViewCounter = 2132083356;

  public static int TextAppearance_ResellMe_RecyclerViewHeading = 2132083357;

  public static int TextAppearance_ResellMe_RecyclerViewText = 2132083358;

  public static int TextAppearance_ResellMe_RecyclerViewTime = 2132083359;

  public static int TextAppearance_ResellMe_RecylerViewChip = 2132083360;

  public static int TextAppearance_ResellMe_ToolbarTitle = 2132083361;

  /**
   * TextAppearance_ResellMe_ToolbarTitle and TextAppearance_Resellme_Toolbar differ in letter case
   * and are separate ids, 2132083361 and 2132083362.
   */
  public static int TextAppearance_Resellme_Toolbar = 2132083362;

  /**
   * Listed before Theme_ResellMe yet two higher (2132083476 against 2132083474), the one spot
   * where the values stop ascending down the list.
   */
  public static int ThemeOverlay_App_BottomNavigationView = 2132083476;

  public static int Theme_ResellMe = 2132083474;

  public static int TitleTextStyle = 2132083593;

  public static int TransparentCompat = 2132083595;

  /**
   * Highest value, 1291 above AlertDialogTheme (2132082690).
   */
  public static int Widget_ResellMe_BottomNavigationView = 2132083981;
}
