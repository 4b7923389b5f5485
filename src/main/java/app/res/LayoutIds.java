/*
 * Holds one public static int per named layout, giving each name a numeric id that other code
 * reads as LayoutIds.name. There are no methods and no instance state, and every member is a
 * static field that is read directly. Values rise strictly from 2131558429 in the first field to
 * 2131559188 in the last, and no two fields share a value. Declaration order follows those numbers
 * rather than the alphabet. Runs that step by one are broken by gaps in which no field here holds
 * the numbers between.
 */
package app.res;

/**
 * Marked abstract so that new LayoutIds() does not compile; an instance would carry nothing
 * anyway, since every member is static. The fields lack final, so none of them is a compile-time
 * constant. A reader fetches the field's current value at run time instead of having the number
 * folded into its own class, and an assignment anywhere would change what every later reader sees.
 * For the same reason these fields cannot serve as case labels in a switch, which Java limits to
 * constant expressions.
 */
public abstract class LayoutIds {
    /**
     * Lowest value in the table, and the first of nine activity_ fields spanning 2131558429 to
     * 2131558438. Counting up by one from here does not reach all of them: no field holds
     * 2131558437, so activity_main is 2131558436 and activity_user_detail_screen jumps to
     * 2131558438.
     */
    public static int activity_block_screen = 2131558429;
    public static int activity_comet_chat_ban_member_screen = 2131558430;
    public static int activity_comet_chat_forward_message_screen = 2131558431;
    public static int activity_comet_chat_group_detail_screen = 2131558432;
    public static int activity_comet_chat_more_privacy_screen = 2131558433;
    /**
     * Placed after the activity_comet_chat_ fields even though it would sort before them by name,
     * because its value, 2131558434, is one above activity_comet_chat_more_privacy_screen.
     * Inserting by value rather than by name is what keeps the numbers rising down the list.
     */
    public static int activity_beldetro_message_list = 2131558434;
    public static int activity_beldetro_unified = 2131558435;
    public static int activity_main = 2131558436;
    public static int activity_user_detail_screen = 2131558438;
    /**
     * No field holds 2131558439, so this run starts at 2131558440. From here the values step by
     * exactly one through bottomsheet_transfer_bank at 2131558467, twenty-eight fields in a row.
     * Any field in that stretch therefore equals 2131558440 plus the number of fields between it
     * and this one; bottomsheet_add_comment, eleven fields below, is 2131558451.
     */
    public static int add_address_fragment = 2131558440;
    public static int black_tracking_order = 2131558441;
    public static int blank_linear_layout = 2131558442;
    public static int block_user_screen = 2131558443;
    public static int blue_benefits_popup = 2131558444;
    public static int bottom_footer_order_flow = 2131558445;
    /**
     * Two spellings of one prefix sit side by side. bottom_sheet_ covers these five fields,
     * 2131558446 to 2131558450, while bottomsheet_ starts just below at 2131558451, and other
     * names end in _bottomsheet. A search by name has to try each of these forms to find them all.
     */
    public static int bottom_sheet_facebook = 2131558446;
    public static int bottom_sheet_facebook_create = 2131558447;
    public static int bottom_sheet_facebook_group_marketplace = 2131558448;
    public static int bottom_sheet_facebook_share = 2131558449;
    public static int bottom_sheet_insta = 2131558450;
    public static int bottomsheet_add_comment = 2131558451;
    public static int bottomsheet_add_margin = 2131558452;
    public static int bottomsheet_add_margin_cod = 2131558453;
    public static int bottomsheet_add_review = 2131558454;
    public static int bottomsheet_apply_coupon = 2131558455;
    public static int bottomsheet_apply_wallet_balance = 2131558456;
    public static int bottomsheet_cod_security = 2131558457;
    public static int bottomsheet_comment_review_tabs = 2131558458;
    public static int bottomsheet_discount = 2131558459;
    public static int bottomsheet_edittext = 2131558460;
    public static int bottomsheet_grow_tips = 2131558461;
    public static int bottomsheet_notification_settings = 2131558462;
    public static int bottomsheet_order_delivered = 2131558463;
    public static int bottomsheet_recyclerview = 2131558464;
    public static int bottomsheet_self_order_payment_mode = 2131558465;
    public static int bottomsheet_sort_search = 2131558466;
    public static int bottomsheet_transfer_bank = 2131558467;
    public static int brand_for_you = 2131558468;
    /**
     * After brand_for_you at 2131558468 the next value is 2131558471, so no field here holds
     * 2131558469 or 2131558470. A new run of ones begins at this line and lasts to
     * colored_material_dialog_service at 2131558498, twenty-eight fields.
     */
    public static int bulk_coupon_purchase_view = 2131558471;
    public static int bulk_coupon_view = 2131558472;
    public static int button_new = 2131558473;
    public static int button_shipped = 2131558474;
    public static int button_shipped_new = 2131558475;
    public static int call_history_row = 2131558476;
    public static int call_list_row = 2131558477;
    public static int call_screen = 2131558478;
    public static int catalog_option_bottomsheet = 2131558479;
    public static int category_filter = 2131558480;
    public static int category_filter_recycler = 2131558481;
    public static int cc_badge_count = 2131558482;
    public static int cc_dialog = 2131558483;
    public static int cc_initial_header = 2131558484;
    public static int cc_message_list_header = 2131558485;
    public static int chat_counter_layout = 2131558486;
    public static int chat_screen_toolbar = 2131558487;
    public static int chip_item = 2131558488;
    public static int cod_deposit_bottomsheet = 2131558489;
    public static int cod_popup_w_details = 2131558490;
    public static int coin_plan_item = 2131558491;
    public static int coin_promotion_fragment = 2131558492;
    public static int coins_credited = 2131558493;
    public static int coins_menu_layout = 2131558494;
    public static int colored_group_coupon_dialog = 2131558495;
    public static int colored_material_dialog = 2131558496;
    public static int colored_material_dialog_bulk_coupon = 2131558497;
    public static int colored_material_dialog_service = 2131558498;
    /**
     * This is the widest kind of jump in the early part of the list.
     * colored_material_dialog_service is 2131558498, so 2131558499 through 2131558506 (eight
     * numbers) are skipped before this entry. The beldetro_* names below are also spaced apart,
     * for example 2131558526 to 2131558537.
     */
    public static int beldetro_action_message = 2131558507;
    /**
     * Eight beldetro_ fields, counting beldetro_action_message above, are spread from 2131558507
     * to 2131558625 with large steps between them. The step from 2131558507 to 2131558525 alone
     * leaves seventeen numbers unheld. Between beldetro_call_screen_button at 2131558537 and
     * beldetro_left_file_message at 2131558578, forty numbers are held by no field, and the same
     * forty-number gap repeats between 2131558578 and 2131558619. These two tie as the widest gaps
     * in the table.
     */
    public static int beldetro_audio_layout_left = 2131558525;
    public static int beldetro_audio_layout_right = 2131558526;
    public static int beldetro_call_screen_button = 2131558537;
    public static int beldetro_left_file_message = 2131558578;
    public static int beldetro_reply_message = 2131558619;
    public static int beldetro_right_file_message = 2131558621;
    public static int beldetro_shared_media = 2131558625;
    /**
     * common_top opens a new run at 2131558655, thirty above beldetro_shared_media, so no field
     * holds 2131558626 through 2131558654. The run of ones reaches coupon_item at 2131558662.
     * After that, custom_exo_controller_view and custom_toast_layout each skip one number, landing
     * on 2131558664 and 2131558666.
     */
    public static int common_top = 2131558655;
    public static int common_top_new = 2131558656;
    public static int confirm_order_with_margin_bottomsheet = 2131558657;
    public static int connect_from_anywhere_bottomsheet = 2131558658;
    public static int conversation_list_row = 2131558659;
    public static int conversation_placeholder = 2131558660;
    public static int conversation_shimmer = 2131558661;
    public static int coupon_item = 2131558662;
    public static int custom_exo_controller_view = 2131558664;
    public static int custom_toast_layout = 2131558666;
    public static int custom_wallet_checkbox = 2131558667;
    public static int custom_wallet_checkbox_w_codmargin = 2131558668;
    /**
     * Fifteen numbers, 2131558669 through 2131558683, separate this field from
     * custom_wallet_checkbox_w_codmargin. The dialog_ fields that follow take one number each up
     * to dialog_wallet_addition at 2131558706, twenty-three in all. For example,
     * dialog_scratch_card, sixteen fields below this one, is 2131558684 plus 16, or 2131558700.
     */
    public static int dialog_add_margin_share = 2131558684;
    public static int dialog_add_to_cart = 2131558685;
    public static int dialog_add_to_group = 2131558686;
    public static int dialog_check_for_pricing = 2131558687;
    public static int dialog_coin_plan = 2131558688;
    public static int dialog_edit_bank_account_info = 2131558689;
    public static int dialog_edit_cod_info = 2131558690;
    public static int dialog_edit_dealership = 2131558691;
    public static int dialog_edit_group_info = 2131558692;
    public static int dialog_edit_sales = 2131558693;
    public static int dialog_edit_shipping_charges = 2131558694;
    public static int dialog_edit_upi_payment_info = 2131558695;
    public static int dialog_first_order_offer = 2131558696;
    public static int dialog_group_buying = 2131558697;
    public static int dialog_order_verify_payment = 2131558698;
    public static int dialog_reply_to_review = 2131558699;
    public static int dialog_scratch_card = 2131558700;
    public static int dialog_shipping_chart_seller = 2131558701;
    public static int dialog_transfer_to_bank = 2131558702;
    public static int dialog_upload_screenshot = 2131558703;
    public static int dialog_voucher_credit = 2131558704;
    public static int dialog_voucher_credit_w_view = 2131558705;
    public static int dialog_wallet_addition = 2131558706;
    public static int direct_prices_dealership_popup = 2131558707;
    public static int direct_prices_popup = 2131558708;
    public static int divider = 2131558709;
    /**
     * From divider to edittext_with_title the values step by two: 2131558709, 2131558711,
     * 2131558713, 2131558715. That leaves 2131558710, 2131558712 and 2131558714 held by no field.
     */
    public static int drawer_layout = 2131558711;
    public static int easy_return_bottomsheet = 2131558713;
    public static int edittext_with_title = 2131558715;
    public static int edittext_with_title_non_fixed_height = 2131558716;
    public static int edittext_with_title_subtitle = 2131558717;
    /**
     * A jump of twelve, from 2131558717 to 2131558729, leaving 2131558718 through 2131558728 held
     * by no field. One more number, 2131558730, is skipped before faqs_item_list.
     */
    public static int exoplayer_layout = 2131558729;
    /**
     * faqs_item_list at 2131558731 begins an unbroken run of 111 consecutive values that ends at
     * image_dialog_view, 2131558841. The 96 fragment_ fields sit inside it, from fragment_account
     * at 2131558737 to fragment_zoomed_product at 2131558832. Any fragment_ value is therefore
     * 2131558737 plus the number of fragment_ fields declared above it; fragment_home, with 49
     * before it, is 2131558786.
     */
    public static int faqs_item_list = 2131558731;
    public static int filter_price_bottomsheet = 2131558732;
    public static int filter_recycler_view = 2131558733;
    public static int followed_seller_item = 2131558734;
    public static int footer = 2131558735;
    public static int footer_decor = 2131558736;
    public static int fragment_account = 2131558737;
    public static int fragment_all_call = 2131558738;
    public static int fragment_analytics_tools = 2131558739;
    public static int fragment_banner = 2131558740;
    public static int fragment_banner_offers = 2131558741;
    public static int fragment_booking_group = 2131558742;
    public static int fragment_campaign_history = 2131558743;
    public static int fragment_cashback = 2131558744;
    public static int fragment_catalog_details = 2131558745;
    public static int fragment_catalog_details_new = 2131558746;
    public static int fragment_chat = 2131558747;
    public static int fragment_chat_screen = 2131558748;
    public static int fragment_check_for_resellership = 2131558749;
    public static int fragment_cod_payment = 2131558750;
    public static int fragment_collection_price_update = 2131558751;
    /**
     * The step suffixes do not map onto values. fragment_collection_step2b takes 2131558754,
     * between step2 and step3, so step3 is 2131558755 and step4 is 2131558756, which is step1 plus
     * four rather than plus three.
     */
    public static int fragment_collection_step1 = 2131558752;
    public static int fragment_collection_step2 = 2131558753;
    public static int fragment_collection_step2b = 2131558754;
    public static int fragment_collection_step3 = 2131558755;
    public static int fragment_collection_step4 = 2131558756;
    public static int fragment_comet_chat_add_member_screen = 2131558757;
    public static int fragment_comet_chat_admin_list_screen = 2131558758;
    public static int fragment_comet_chat_ban_member_screen = 2131558759;
    public static int fragment_comet_chat_create_group_screen = 2131558760;
    public static int fragment_comments_reviews = 2131558761;
    public static int fragment_common_search = 2131558762;
    public static int fragment_conversation_screen = 2131558763;
    public static int fragment_coupon_purchase = 2131558764;
    public static int fragment_coupons_available = 2131558765;
    public static int fragment_create_new_group = 2131558766;
    public static int fragment_credit_history = 2131558767;
    public static int fragment_edit_group_name_logo = 2131558768;
    public static int fragment_edit_group_policy = 2131558769;
    public static int fragment_endless_video_feed2 = 2131558770;
    public static int fragment_faqs = 2131558771;
    public static int fragment_followed_sellers = 2131558772;
    public static int fragment_group_communication = 2131558773;
    public static int fragment_group_dealership_purchase = 2131558774;
    public static int fragment_group_engagement = 2131558775;
    public static int fragment_group_info = 2131558776;
    public static int fragment_group_list_screen = 2131558777;
    public static int fragment_group_other = 2131558778;
    public static int fragment_group_other2 = 2131558779;
    public static int fragment_group_other_member = 2131558780;
    public static int fragment_group_own = 2131558781;
    public static int fragment_group_own_member = 2131558782;
    public static int fragment_grow_group = 2131558783;
    public static int fragment_helpline = 2131558784;
    public static int fragment_helpline_issue_log = 2131558785;
    public static int fragment_home = 2131558786;
    public static int fragment_intro = 2131558787;
    public static int fragment_intro_screen_content = 2131558788;
    public static int fragment_intro_view_pager = 2131558789;
    public static int fragment_issues = 2131558790;
    public static int fragment_join_new_group = 2131558791;
    public static int fragment_legal_details = 2131558792;
    public static int fragment_login = 2131558793;
    public static int fragment_loyalty_box = 2131558794;
    public static int fragment_missed_call = 2131558795;
    public static int fragment_more_info_screen = 2131558796;
    public static int fragment_new_step = 2131558797;
    public static int fragment_order = 2131558798;
    public static int fragment_order_summary = 2131558799;
    public static int fragment_payment = 2131558800;
    public static int fragment_product_zoom_w_slider = 2131558801;
    public static int fragment_profile = 2131558802;
    public static int fragment_promotion_score = 2131558803;
    public static int fragment_promotional_campaign = 2131558804;
    public static int fragment_purchase_coins = 2131558805;
    public static int fragment_rate_group_dialog = 2131558806;
    public static int fragment_redeem = 2131558807;
    public static int fragment_register_for_reseller_1 = 2131558808;
    public static int fragment_register_for_reseller_2 = 2131558809;
    public static int fragment_register_for_reseller_3 = 2131558810;
    public static int fragment_reseller_notification = 2131558811;
    public static int fragment_search = 2131558812;
    public static int fragment_shared_catalogs = 2131558813;
    public static int fragment_shopping_cart = 2131558814;
    public static int fragment_sign_up = 2131558815;
    public static int fragment_single_chat = 2131558816;
    public static int fragment_slide_intro = 2131558817;
    public static int fragment_small_intro_screen_content = 2131558818;
    public static int fragment_social = 2131558819;
    public static int fragment_splash = 2131558820;
    /**
     * fragment_super_coin and fragment_super_coins differ only by a final s and hold adjacent
     * values, 2131558821 and 2131558822. Either name compiles wherever an int is expected, so
     * choosing the wrong one raises no error and quietly yields the neighbouring id.
     */
    public static int fragment_super_coin = 2131558821;
    public static int fragment_super_coins = 2131558822;
    public static int fragment_tips = 2131558823;
    public static int fragment_tips_details = 2131558824;
    public static int fragment_tracking_view = 2131558825;
    public static int fragment_update_size = 2131558826;
    public static int fragment_user_account = 2131558827;
    public static int fragment_user_list_screen = 2131558828;
    public static int fragment_video_explore = 2131558829;
    public static int fragment_video_tutorials = 2131558830;
    public static int fragment_wallet_history = 2131558831;
    public static int fragment_zoomed_product = 2131558832;
    public static int general_popup_view = 2131558833;
    public static int general_popup_view_w_text = 2131558834;
    public static int group_banner_no_collection_other = 2131558835;
    public static int group_banner_no_collection_own = 2131558836;
    public static int group_list_row = 2131558837;
    public static int helpline_menu_layout = 2131558838;
    public static int home_options_bottomsheet = 2131558839;
    public static int home_suggestion_card_hori = 2131558840;
    public static int image_dialog_view = 2131558841;
    /**
     * Comes just after the 111-value run ends at image_dialog_view. No field holds 2131558842, and
     * the next field skips four more numbers to reach 2131558848.
     */
    public static int image_w_text_button = 2131558843;
    public static int item_delivered_rto_1 = 2131558848;
    public static int item_delivered_rto_2 = 2131558849;
    public static int item_delivered_rto_3 = 2131558850;
    /**
     * No field holds 2131558851 through 2131558853, so the two item_marketing_credit_ fields start
     * at 2131558854 and run straight into item_new_1 at 2131558856.
     */
    public static int item_marketing_credit_balance = 2131558854;
    public static int item_marketing_credit_history = 2131558855;
    public static int item_new_1 = 2131558856;
    public static int item_new_2 = 2131558857;
    public static int item_new_3 = 2131558858;
    /**
     * The plain and _new forms of item_shipped_ alternate by value. item_shipped_2 is 2131558862,
     * two above item_shipped_1 at 2131558860, and item_shipped_3 is 2131558864, with the _new
     * partners filling the steps between. Just before this group, no field holds 2131558859.
     */
    public static int item_shipped_1 = 2131558860;
    public static int item_shipped_1_new = 2131558861;
    public static int item_shipped_2 = 2131558862;
    public static int item_shipped_2_new = 2131558863;
    public static int item_shipped_3 = 2131558864;
    public static int item_shipped_3_new = 2131558865;
    public static int item_temp = 2131558866;
    public static int item_video_banner = 2131558868;
    public static int join_new_group_recycler = 2131558869;
    public static int layout_blank = 2131558870;
    public static int layout_compose_box = 2131558871;
    /**
     * Four numbers, 2131558872 through 2131558875, belong to no field between layout_compose_box
     * and layout_smart_reply. One more, 2131558878, is skipped before layout_tooltip.
     */
    public static int layout_smart_reply = 2131558876;
    public static int layout_smart_reply_view = 2131558877;
    public static int layout_tooltip = 2131558879;
    /**
     * learn_more at 2131558880 starts a run of six consecutive values ending at low_pricr_item,
     * 2131558885. The next field, manufacturar_details, jumps to 2131558891.
     */
    public static int learn_more = 2131558880;
    public static int learn_more_order = 2131558881;
    public static int left_message_item = 2131558882;
    public static int live_session_popup = 2131558883;
    public static int live_session_request_popup = 2131558884;
    public static int low_pricr_item = 2131558885;
    public static int manufacturar_details = 2131558891;
    public static int manufacturer_info_card = 2131558892;
    /**
     * Fourteen numbers, 2131558893 through 2131558906, separate manufacturer_info_card from
     * menu_helpline_short. The two menu_ fields then take 2131558907 and 2131558908.
     */
    public static int menu_helpline_short = 2131558907;
    public static int menu_shared_catalogs = 2131558908;
    /**
     * Each message_right_ field is exactly four above its message_left_ counterpart of the same
     * kind, not three, because message_placeholder at 2131558912 sits between the two groups. The
     * pairs are link 2131558909 and 2131558913, image 2131558910 and 2131558914, and video
     * 2131558911 and 2131558915. The separate left_message_item and right_message_item are much
     * further apart, at 2131558882 and 2131559031.
     */
    public static int message_left_link_item = 2131558909;
    public static int message_left_list_image_item = 2131558910;
    public static int message_left_list_video_item = 2131558911;
    public static int message_placeholder = 2131558912;
    public static int message_right_link_item = 2131558913;
    public static int message_right_list_image_item = 2131558914;
    public static int message_right_list_video_item = 2131558915;
    public static int messages_shimmer = 2131558916;
    public static int messege_counter_layout = 2131558917;
    /**
     * Thirty-eight numbers, 2131558918 through 2131558955, lie between messege_counter_layout and
     * this field, and none of them is held here. This is the widest gap after the two forty-number
     * gaps among the beldetro_ fields.
     */
    public static int my_group_list_bottomsheet = 2131558956;
    public static int non_connected_connect_bottomsheet = 2131558958;
    public static int non_youtube_video = 2131558959;
    public static int noti_counter_layout = 2131558960;
    /**
     * notification_layout and notiication_layout2 are separate fields fourteen apart, at
     * 2131558963 and 2131558977, with 2131558964 through 2131558976 held by no field. Two numbers,
     * 2131558961 and 2131558962, are also skipped just before this line.
     */
    public static int notification_layout = 2131558963;
    /**
     * From here the values step by one for nineteen fields, up to popup_info_wallet_payment at
     * 2131558995. Within that run the pop_up_ and popup_ prefixes appear side by side, from
     * 2131558988 to 2131558995, so a search by prefix has to try both spellings.
     */
    public static int notiication_layout2 = 2131558977;
    public static int offer_applied_bottomsheet = 2131558978;
    public static int offer_bottomsheet_layout = 2131558979;
    public static int offer_strip = 2131558980;
    public static int offline_payment_successful = 2131558981;
    public static int on_boarding_session = 2131558982;
    public static int online_payment_successful = 2131558983;
    public static int order_details_fragment = 2131558984;
    public static int order_flow_steps = 2131558985;
    public static int order_tracking_step_complete = 2131558986;
    public static int payment_mode_bottomsheet = 2131558987;
    public static int pop_up_caliing_warning = 2131558988;
    public static int pop_up_reason_call = 2131558989;
    public static int popup_group_joined = 2131558990;
    public static int popup_group_reseller_engagement = 2131558991;
    public static int popup_how_to_contact = 2131558992;
    public static int popup_info_failed_payment = 2131558993;
    public static int popup_info_online_payment = 2131558994;
    public static int popup_info_wallet_payment = 2131558995;
    /**
     * After popup_info_wallet_payment at 2131558995, sixteen numbers, 2131558996 through
     * 2131559011, are held by no field. price_details_item resumes the list at 2131559012.
     */
    public static int price_details_item = 2131559012;
    public static int price_info_bottomsheet = 2131559013;
    /**
     * Only product_1 and product_3 have a _new partner here. As a result, product_2 is 2131559016,
     * directly after product_1_new, and product_3_new is 2131559018. 2131559019 is then skipped
     * before progress_view at 2131559020.
     */
    public static int product_1 = 2131559014;
    public static int product_1_new = 2131559015;
    public static int product_2 = 2131559016;
    public static int product_3 = 2131559017;
    public static int product_3_new = 2131559018;
    public static int progress_view = 2131559020;
    /**
     * Starts the longest unbroken run in the table: 124 consecutive values from 2131559022 through
     * rv_wallet_transfer at 2131559145. 2131559021 is the one number skipped just before it.
     */
    public static int rc_item_home_my_group = 2131559022;
    public static int record_audio = 2131559023;
    public static int replace_item_bottomsheet = 2131559024;
    public static int reply_list_row = 2131559025;
    public static int resellme_getting_started = 2131559026;
    public static int return_amount_fill = 2131559027;
    public static int return_policy_easy_returns = 2131559028;
    public static int return_policy_exchange = 2131559029;
    public static int return_policy_only_defective = 2131559030;
    public static int right_message_item = 2131559031;
    /**
     * The 114 rv_ fields fill 2131559032 through 2131559145 with no gap. An rv_ field's value is
     * therefore 2131559032 plus the count of rv_ fields above it; rv_catalog, thirteen below this
     * one, is 2131559045.
     */
    public static int rv_account_reseller_abuse = 2131559032;
    public static int rv_account_seller_abuse = 2131559033;
    public static int rv_accounts_bank_account = 2131559034;
    public static int rv_accounts_cod = 2131559035;
    public static int rv_accounts_generic = 2131559036;
    public static int rv_accounts_generic_details = 2131559037;
    public static int rv_accounts_payment_gateway = 2131559038;
    public static int rv_accounts_resellme_wallet = 2131559039;
    public static int rv_accounts_upi = 2131559040;
    public static int rv_bank_transfer = 2131559041;
    public static int rv_banner_offer_catalog = 2131559042;
    public static int rv_banner_view = 2131559043;
    public static int rv_catagory_selection_item = 2131559044;
    public static int rv_catalog = 2131559045;
    public static int rv_catalog_brand = 2131559046;
    public static int rv_catalog_group_performance = 2131559047;
    public static int rv_catalog_group_popup = 2131559048;
    public static int rv_catalog_group_popup_helpline = 2131559049;
    public static int rv_catalog_group_popup_helpline2 = 2131559050;
    public static int rv_catalog_group_popup_helpline_new = 2131559051;
    public static int rv_catalog_group_promotion = 2131559052;
    public static int rv_catalog_no_forward = 2131559053;
    public static int rv_catalog_verify_group = 2131559054;
    public static int rv_catalog_video = 2131559055;
    public static int rv_catalog_video_details = 2131559056;
    public static int rv_catalog_video_no_detail = 2131559057;
    public static int rv_catalog_vp_details = 2131559058;
    public static int rv_catalog_vp_image = 2131559059;
    public static int rv_cod_payment = 2131559060;
    public static int rv_coin_plan = 2131559061;
    public static int rv_coin_purchase = 2131559062;
    public static int rv_coin_summary = 2131559063;
    public static int rv_coins_history = 2131559064;
    /**
     * The rv_collection_ prefix (these two fields) and the rv_collections_ prefix (the seven
     * below) differ by one letter. Because all of them are plain ints, code meant for one group
     * can pick a field from the other without any compile error.
     */
    public static int rv_collection_w_size_and_checkbox_bedsheet = 2131559065;
    public static int rv_collection_w_size_and_checkbox_free = 2131559066;
    public static int rv_collections_image = 2131559067;
    public static int rv_collections_image_w_price = 2131559068;
    public static int rv_collections_upload_button = 2131559069;
    public static int rv_collections_w_size = 2131559070;
    public static int rv_collections_w_size_and_checkbox = 2131559071;
    public static int rv_collections_w_size_and_checkbox_kids = 2131559072;
    public static int rv_collections_w_size_and_checkbox_shoes = 2131559073;
    public static int rv_comment_holder = 2131559074;
    public static int rv_common_search_item = 2131559075;
    public static int rv_creative_img = 2131559076;
    public static int rv_decorator_video = 2131559077;
    public static int rv_decorator_vp_details = 2131559078;
    public static int rv_discover_list = 2131559079;
    public static int rv_filter_item = 2131559080;
    public static int rv_followers_item = 2131559081;
    public static int rv_group_engage_action_text = 2131559082;
    public static int rv_image_below_text_item = 2131559083;
    public static int rv_item_address = 2131559084;
    public static int rv_item_analytics_info = 2131559085;
    public static int rv_item_group_engagement = 2131559086;
    public static int rv_item_group_invites = 2131559087;
    public static int rv_item_group_member = 2131559088;
    public static int rv_item_group_offer = 2131559089;
    public static int rv_item_home_discover_group_new = 2131559090;
    public static int rv_item_home_other_group = 2131559091;
    public static int rv_item_home_other_group_new = 2131559092;
    public static int rv_item_home_popup = 2131559093;
    public static int rv_item_home_search_results = 2131559094;
    public static int rv_item_home_suggested = 2131559095;
    public static int rv_item_horizontal_catalog = 2131559096;
    public static int rv_item_horizontal_suggested_catalog = 2131559097;
    public static int rv_item_joining_group_engagement = 2131559098;
    public static int rv_item_live_session = 2131559099;
    public static int rv_item_order_search = 2131559100;
    public static int rv_item_shopping_cart = 2131559101;
    public static int rv_item_social_fragment = 2131559102;
    public static int rv_item_social_home = 2131559103;
    public static int rv_item_social_imrproved_sharing = 2131559104;
    public static int rv_item_social_mrp = 2131559105;
    public static int rv_item_social_mrp_unverified = 2131559106;
    public static int rv_item_social_my_group = 2131559107;
    public static int rv_item_social_other_group = 2131559108;
    public static int rv_item_social_promoted_group = 2131559109;
    public static int rv_item_social_search = 2131559110;
    public static int rv_item_social_unified = 2131559111;
    public static int rv_item_super_coin = 2131559112;
    public static int rv_item_user_abuse = 2131559113;
    public static int rv_item_user_rating = 2131559114;
    public static int rv_item_user_rating_own = 2131559115;
    public static int rv_live_session = 2131559116;
    public static int rv_new_catalog = 2131559117;
    public static int rv_new_catalog_grid = 2131559118;
    public static int rv_new_suggested_card = 2131559119;
    public static int rv_notification_item = 2131559120;
    public static int rv_offline_payment = 2131559121;
    public static int rv_onboarding_session = 2131559122;
    public static int rv_online_payment = 2131559123;
    public static int rv_order_filter_item = 2131559124;
    public static int rv_reels_image_below_text_item = 2131559125;
    public static int rv_review_holder = 2131559126;
    public static int rv_search_bar = 2131559127;
    public static int rv_search_catalog_list_item = 2131559128;
    public static int rv_search_fragment_items = 2131559129;
    public static int rv_search_reel_item = 2131559130;
    public static int rv_select_image = 2131559131;
    public static int rv_select_owner_group_bottomsheet_item = 2131559132;
    public static int rv_seller_grroup_new_catalog = 2131559133;
    public static int rv_seller_top_group = 2131559134;
    public static int rv_seller_top_group_new = 2131559135;
    public static int rv_single_banner = 2131559136;
    public static int rv_single_page = 2131559137;
    public static int rv_single_selection_group = 2131559138;
    public static int rv_size_info = 2131559139;
    public static int rv_super_coin_balance = 2131559140;
    public static int rv_super_coins_catalog = 2131559141;
    public static int rv_super_coins_history = 2131559142;
    public static int rv_wallet_payment = 2131559143;
    public static int rv_wallet_summary = 2131559144;
    public static int rv_wallet_transfer = 2131559145;
    /**
     * Three numbers, 2131559146 through 2131559148, are held by no field between
     * rv_wallet_transfer and this one. The run that starts here steps by one for sixteen fields,
     * up to spn_issue_type at 2131559164.
     */
    public static int select_image_to_share = 2131559149;
    public static int self_order_popup = 2131559150;
    public static int send_broadcast = 2131559151;
    public static int share_images_botoomsheet = 2131559152;
    public static int share_option_bottomsheet = 2131559153;
    public static int share_tips_bottomsheet = 2131559154;
    public static int shared_media_file_row = 2131559155;
    public static int shared_media_image_row = 2131559156;
    public static int shared_media_video_row = 2131559157;
    public static int shared_media_view = 2131559158;
    public static int sharing_hint_bottomsheet = 2131559159;
    public static int shipping_details_fill = 2131559160;
    public static int sighup_manufacturer_suggested_card = 2131559161;
    public static int spinner_size_item = 2131559162;
    public static int spn_account_type = 2131559163;
    public static int spn_issue_type = 2131559164;
    /**
     * 2131559165 is skipped. The next four fields run from 2131559166 to
     * suggested_manufacture_bottomsheet at 2131559169, and 2131559170 is skipped after them.
     */
    public static int state_selection_recyler = 2131559166;
    public static int step_horizontal_layout = 2131559167;
    public static int step_process = 2131559168;
    public static int suggested_manufacture_bottomsheet = 2131559169;
    /**
     * Begins the last long run: fifteen consecutive values from 2131559171 to view_message_box at
     * 2131559185.
     */
    public static int test = 2131559171;
    public static int three_images_holder = 2131559172;
    public static int title_subtitle_card = 2131559173;
    public static int toggle_with_text = 2131559174;
    public static int toolbar_group_info = 2131559175;
    public static int unconnect_option_bottomsheet = 2131559176;
    public static int update_group = 2131559177;
    public static int update_order_tracking_details = 2131559178;
    public static int update_post_text = 2131559179;
    public static int update_user = 2131559180;
    public static int user_item_placeholder = 2131559181;
    public static int user_list_placeholder = 2131559182;
    public static int user_list_row = 2131559183;
    public static int verified_business = 2131559184;
    public static int view_message_box = 2131559185;
    /**
     * No field holds 2131559186, so this value is two above view_message_box.
     */
    public static int youtube_video_view = 2131559187;
    /**
     * Highest value in the table. Because the values rise down the list with none repeated, a
     * field given a larger value belongs after this line. A value equal to any field above would
     * make two names stand for one id.
     */
    public static int zoom_image_view = 2131559188;
}
