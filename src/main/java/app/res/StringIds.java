/*
 * Holds the integer ids of string resources as public static fields of an abstract holder; code
 * passes one to a lookup such as Context.getString(int) to get the text, so the fields carry ids,
 * never the text itself. One field takes its value from the generated R.string class when this
 * class initializes, and the literal values ascend down the list, with gaps where no field exists.
 * Because the fields are not final, reads happen at run time and none can be a switch case label.
 */
package app.res;

public abstract class StringIds {

  /** Not among the pinned ids: the id that aapt gives it. */
  public static int non_logged_description = com.jallarel.app.R.string.non_logged_description;

  /**
   * Lowest literal value; 258 literal fields are spread from here to 2132017949, a span of 771
   * values, so only about a third of them have a field.
   */
  public static int actions = 2132017179;

  public static int activate_coupon_button = 2132017180;

  public static int add = 2132017181;

  public static int add_as_admin = 2132017182;

  public static int add_as_moderator = 2132017183;

  public static int add_in_group = 2132017184;

  public static int add_members = 2132017185;

  public static int add_user_to_group = 2132017186;

  public static int address_input_hint = 2132017187;

  public static int adjust_viewbound_not_supported = 2132017188;

  public static int admin = 2132017189;

  public static int admin_list_retrieve_error = 2132017190;

  public static int administrators = 2132017191;

  /**
   * Closes an unbroken run: actions through all hold 2132017179 to 2132017192, fourteen fields one
   * apart.
   */
  public static int all = 2132017192;

  /**
   * Two above all (2132017192), so the value 2132017193 has no field in this class and code
   * needing it cannot come through here.
   */
  public static int app_name = 2132017194;

  /**
   * Four above app_name, leaving 2132017195 to 2132017197 without a field.
   */
  public static int audio_call = 2132017198;

  public static int ban_list_fetch_error = 2132017199;

  public static int ban_member_of_group = 2132017200;

  public static int banned_members = 2132017201;

  public static int baseMessage = 2132017202;

  public static int blank = 2132017203;

  public static int block_user = 2132017204;

  public static int block_user_error = 2132017205;

  public static int block_user_list_error = 2132017206;

  public static int blocked_list_error = 2132017207;

  public static int blocked_user = 2132017208;

  /**
   * bot_nav_acc and bot_nav_account are separate ids, 2132017209 and 2132017210, so using one in
   * place of the other resolves a different string.
   */
  public static int bot_nav_acc = 2132017209;

  public static int bot_nav_account = 2132017210;

  public static int bot_nav_cart = 2132017211;

  public static int bot_nav_chat = 2132017212;

  public static int bot_nav_home = 2132017213;

  public static int bot_nav_noti = 2132017214;

  public static int bot_nav_order = 2132017215;

  public static int bot_nav_search = 2132017216;

  public static int bot_nav_social = 2132017217;

  /**
   * Ends an unbroken run: the ten bot_nav_ fields hold 2132017209 to 2132017218, one apart.
   */
  public static int bot_nav_wallet = 2132017218;

  /**
   * Seven above bot_nav_wallet (2132017218), so 2132017219 to 2132017224 have no field.
   */
  public static int bulk_shipping_text = 2132017225;

  public static int call = 2132017226;

  public static int call_initiate_error = 2132017227;

  public static int call_list_error = 2132017228;

  /**
   * Eight above call_list_error (2132017228), the widest gap among the call fields.
   */
  public static int calling = 2132017236;

  public static int calls = 2132017237;

  public static int cancel = 2132017238;

  public static int cannot_remove_member = 2132017239;

  /**
   * Only the id of the channel text: Android's NotificationChannel and NotificationCompat.Builder
   * take the channel id as a String, so resolve this with getString(int) first;
   * default_notification_channel_id follows the same rule.
   */
  public static int chat_notification_channel_id = 2132017243;

  public static int closeDrawer = 2132017245;

  public static int close_issue = 2132017246;

  public static int coin_purchase_hint = 2132017247;

  public static int coins_zero = 2132017248;

  /**
   * Like every field here, this stores an id, not the mapping value; contact_us, the next field,
   * is 252 higher (2132017501 minus 2132017249), the largest gap in the class.
   */
  public static int com_google_firebase_crashlytics_mapping_file_id = 2132017249;

  public static int contact_us = 2132017501;

  public static int conversation = 2132017502;

  public static int conversation_itemclick_error = 2132017503;

  public static int create_group = 2132017505;

  public static int create_group_error = 2132017506;

  public static int custom_message = 2132017507;

  public static int deactivate_coupon_button = 2132017508;

  public static int default_notification_channel_id = 2132017509;

  /**
   * An int resource id; the client id text must be read through getString(int) before any API that
   * expects a String receives it.
   */
  public static int default_web_client_id = 2132017510;

  public static int delete = 2132017511;

  public static int delete_group_message = 2132017512;

  public static int delete_group_title = 2132017513;

  public static int details = 2132017515;

  public static int different_prices_text = 2132017516;

  public static int different_size_text = 2132017517;

  public static int disable = 2132017518;

  /**
   * Twelve above disable (2132017518), leaving 2132017519 to 2132017529 without a field.
   */
  public static int edit = 2132017530;

  public static int edit_message = 2132017531;

  public static int enter_avatar_url = 2132017532;

  public static int enter_group_cnf_pwd = 2132017533;

  public static int enter_group_desc = 2132017534;

  public static int enter_group_name = 2132017535;

  /**
   * Three above enter_old_group_pwd (2132017539), so 2132017540 and 2132017541 have no field.
   */
  public static int enter_group_pwd = 2132017536;

  public static int enter_groupicon_url = 2132017537;

  public static int enter_new_password = 2132017538;

  public static int enter_old_group_pwd = 2132017539;

  public static int enter_password_to_join = 2132017542;

  public static int enter_user_name = 2132017543;

  public static int exit = 2132017546;

  public static int exit_group_message = 2132017547;

  public static int exit_group_title = 2132017548;

  /**
   * 58 above exit_group_title (2132017548); facebook_app_id and facebook_client_token hold ids,
   * and the texts they name are not stored in this class.
   */
  public static int facebook_app_id = 2132017606;

  public static int facebook_client_token = 2132017607;

  public static int fb_group_hint = 2132017609;

  public static int fb_login_protocol_scheme = 2132017610;

  public static int fb_marketplace_hint = 2132017611;

  public static int file_not_exist = 2132017613;

  public static int files = 2132017614;

  public static int fill_this_field = 2132017615;

  public static int firebase_database_url = 2132017616;

  public static int first_order_discount = 2132017617;

  public static int for_defective = 2132017618;

  public static int forward = 2132017619;

  /**
   * gcm_defaultSenderId and the four google_ fields after it take 2132017620 to 2132017624 in a
   * row, each an id whose text is read at run time.
   */
  public static int gcm_defaultSenderId = 2132017620;

  public static int google_api_key = 2132017621;

  public static int google_app_id = 2132017622;

  public static int google_crash_reporting_api_key = 2132017623;

  public static int google_storage_bucket = 2132017624;

  public static int grant_camera_permission = 2132017625;

  public static int grant_storage_permission = 2132017626;

  public static int group = 2132017627;

  public static int group_delete_error = 2132017628;

  public static int group_itemclick_error = 2132017629;

  public static int group_list_error = 2132017630;

  public static int group_member_list_error = 2132017631;

  public static int group_title = 2132017632;

  public static int group_update_failed = 2132017633;

  public static int group_updated = 2132017634;

  public static int hello_blank_fragment = 2132017635;

  public static int helpline_hint = 2132017636;

  /**
   * Three above helpline_hint (2132017636), and images follows two higher at 2132017641.
   */
  public static int history = 2132017639;

  public static int images = 2132017641;

  public static int incoming = 2132017642;

  public static int incoming_audio_call = 2132017643;

  public static int incoming_call = 2132017644;

  public static int incoming_video_call = 2132017645;

  public static int incorrect = 2132017646;

  public static int info_credit_history = 2132017647;

  public static int info_online_payment_issue = 2132017648;

  public static int info_wallet_history = 2132017649;

  public static int info_wallet_payment_issue = 2132017650;

  public static int join = 2132017652;

  public static int join_group_info = 2132017653;

  public static int joining = 2132017654;

  public static int kicked_error = 2132017655;

  public static int kindly_enter_group_details_to_proceed = 2132017656;

  public static int know_more = 2132017657;

  public static int leave_group_error = 2132017658;

  public static int load_more = 2132017659;

  public static int load_more_members = 2132017660;

  public static int loremIpsum = 2132017661;

  /**
   * Seventeen above loremIpsum (2132017661); make_admin through make_moderator_question then run
   * one apart to 2132017681.
   */
  public static int make_admin = 2132017678;

  public static int make_admin_question = 2132017679;

  public static int make_moderator = 2132017680;

  public static int make_moderator_question = 2132017681;

  /**
   * Starts a new run 23 above make_moderator_question (2132017681), continuing one apart through
   * message_deleted at 2132017707.
   */
  public static int member_unbanned_success = 2132017704;

  public static int members = 2132017705;

  public static int message = 2132017706;

  public static int message_deleted = 2132017707;

  /**
   * Four above message_deleted (2132017707), leaving 2132017708 to 2132017710 without a field.
   */
  public static int missed = 2132017711;

  public static int missed_call = 2132017712;

  public static int moderator = 2132017713;

  public static int moderators = 2132017714;

  public static int modertor_list_retrieve_error = 2132017715;

  public static int more = 2132017716;

  /**
   * 66 above more (2132017716); need_help_in_verifying_yourself through no_user_available then run
   * one apart to 2132017792.
   */
  public static int need_help_in_verifying_yourself = 2132017782;

  public static int new_call = 2132017783;

  public static int new_group_created = 2132017784;

  public static int no_ban_members = 2132017785;

  public static int no_block_users = 2132017786;

  public static int no_call_message = 2132017787;

  public static int no_conversations = 2132017788;

  public static int no_group_available = 2132017789;

  public static int no_media = 2132017790;

  public static int no_missedcall_message = 2132017791;

  public static int no_user_available = 2132017792;

  public static int note_lightning = 2132017794;

  /**
   * The six onBoarding fields take 2132017797 to 2132017802 one apart, and their values follow
   * list order rather than the number words in the names: subtitle_three is 2132017798 and
   * subtitle_two is 2132017799.
   */
  public static int onBoarding_subtitle_one = 2132017797;

  public static int onBoarding_subtitle_three = 2132017798;

  public static int onBoarding_subtitle_two = 2132017799;

  public static int onBoarding_title_one = 2132017800;

  public static int onBoarding_title_three = 2132017801;

  public static int onBoarding_title_two = 2132017802;

  public static int ongoing_call = 2132017803;

  public static int ongoing_call_message = 2132017804;

  public static int online = 2132017805;

  public static int only_admin_removes_moderator = 2132017806;

  public static int only_group_owner_removes_admin = 2132017807;

  public static int openDrawer = 2132017808;

  public static int open_issue_hint = 2132017809;

  public static int open_issue_hint_2 = 2132017810;

  public static int opt_countdown = 2132017811;

  public static int order_helpline_text = 2132017812;

  public static int otp_countdown_failed = 2132017814;

  public static int outgoing = 2132017816;

  public static int owner = 2132017817;

  public static int password = 2132017818;

  public static int password_not_matched = 2132017819;

  /**
   * Seven above password_not_matched (2132017819), so 2132017820 to 2132017825 have no field.
   */
  public static int paysafe_helpline = 2132017826;

  public static int paysafe_helpline_issues = 2132017827;

  public static int pin = 2132017828;

  public static int preferences = 2132017830;

  public static int preview = 2132017832;

  public static int privacy_security = 2132017833;

  public static int privacy_support = 2132017834;

  public static int project_id = 2132017836;

  public static int rectangle = 2132017837;

  public static int rejected_call = 2132017839;

  public static int remove = 2132017841;

  public static int remove_from_admin = 2132017842;

  public static int remove_from_group = 2132017843;

  public static int remove_from_moderator = 2132017844;

  public static int removed_from_admin = 2132017845;

  public static int removed_from_moderator = 2132017846;

  public static int reopen_issue = 2132017847;

  public static int replyTxt = 2132017848;

  public static int resellme_helpline = 2132017850;

  public static int resellme_order_tracking = 2132017851;

  public static int resellme_safe_pay = 2132017852;

  public static int return_policy_other_easy = 2132017854;

  public static int return_policy_other_no = 2132017855;

  public static int return_policy_other_yes = 2132017856;

  public static int scale_type_not_supported = 2132017857;

  public static int search = 2132017858;

  /**
   * Seven above search (2132017858), so 2132017859 to 2132017864 have no field.
   */
  public static int seller_update = 2132017865;

  public static int send = 2132017866;

  public static int send_message = 2132017867;

  public static int shared_media = 2132017869;

  public static int slide_to_cancel = 2132017873;

  public static int smart_reply_itemclick_error = 2132017874;

  /**
   * Ten above smart_reply_itemclick_error (2132017874); tap_to_start_conversation sits two higher
   * at 2132017886, and text_1 sits eleven above that.
   */
  public static int tap_to_join_call = 2132017884;

  public static int tap_to_start_conversation = 2132017886;

  /**
   * text_1 to text_3 take 2132017897 to 2132017899, then text_copied_clipboard takes 2132017900
   * and title_1 to title_3 continue at 2132017901 to 2132017903.
   */
  public static int text_1 = 2132017897;

  public static int text_2 = 2132017898;

  public static int text_3 = 2132017899;

  public static int text_copied_clipboard = 2132017900;

  public static int title_1 = 2132017901;

  public static int title_2 = 2132017902;

  public static int title_3 = 2132017903;

  public static int unabl_to_join_message = 2132017904;

  public static int unban_error = 2132017905;

  public static int unblock = 2132017906;

  public static int unblock_user = 2132017907;

  public static int unblock_user_error = 2132017908;

  public static int unblock_user_question = 2132017909;

  public static int update_group = 2132017910;

  public static int update_group_member_error = 2132017911;

  public static int update_scope_error = 2132017912;

  public static int update_user = 2132017913;

  public static int user = 2132017915;

  public static int user_added_to_group = 2132017916;

  public static int user_avatar = 2132017917;

  public static int user_identity_customer = 2132017918;

  public static int user_identity_manufacturer = 2132017919;

  public static int user_identity_reseller = 2132017920;

  public static int user_is_admin = 2132017921;

  public static int user_is_blocked = 2132017922;

  public static int user_is_moderator = 2132017923;

  public static int user_itemclick_error = 2132017924;

  public static int user_removed_from_group = 2132017925;

  public static int user_title = 2132017926;

  public static int user_unblocked = 2132017927;

  public static int users = 2132017929;

  public static int users_title = 2132017930;

  /**
   * Four above users_title (2132017930); video_call through view_transfer_history then run one
   * apart to 2132017941.
   */
  public static int video_call = 2132017934;

  public static int videos = 2132017935;

  /**
   * A distinct field from videos, 2132017936 against 2132017935, so the trailing underscore
   * selects a different resource.
   */
  public static int videos_ = 2132017936;

  public static int view_details = 2132017937;

  public static int view_issue_progress = 2132017938;

  public static int view_on_youtube = 2132017939;

  public static int view_report = 2132017940;

  public static int view_transfer_history = 2132017941;

  public static int visit = 2132017942;

  /**
   * Three above visit (2132017942); from here, yes, you and the last two fields run one apart to
   * 2132017949.
   */
  public static int want_to_ensure = 2132017945;

  public static int yes = 2132017946;

  public static int you = 2132017947;

  public static int you_cannot_perform_action = 2132017948;

  /**
   * Highest value in the class, 770 above actions (2132017179).
   */
  public static int you_won_t_be_able_send_or_receive_messages = 2132017949;
}
