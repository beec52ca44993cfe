/*
 * Maps each layout resource name of the app to the integer ID under which the Android resource
 * table stores it, so Java code can name a layout as a checked constant instead of looking it up
 * by string. Every constant shares the prefix 0x7f03. The top byte 0x7f marks the app's own
 * package, the next byte 0x03 is the type slot that layouts hold in this table, and the low 16
 * bits number the entries. The entries run from 0x0000 to 0x00e3 in the alphabetical order of the
 * names, one per line. Values of this kind are handed to framework calls such as
 * Activity.setContentView or LayoutInflater.inflate, which resolve them against the packaged
 * resources.
 */
package com.lanvadex.android.tastyfood;

/**
 * Holds only static final int fields initialised with literals, which the Java language treats as
 * constant expressions and inlines into every class that reads them, so a changed value here
 * reaches those classes only when they are compiled again. The class is final and declares no
 * methods; it serves purely as a namespace for the IDs.
 */
public final class R$layout {
    /**
     * Worked example: 0x7f030000 splits into package byte 0x7f (value >>> 24), type byte 0x03
     * ((value >>> 16) & 0xff) and entry 0x0000 (value & 0xffff), the first layout entry.
     */
    public static final int about = 0x7f030000;
    /**
     * Each ID here is distinct, because the entry part grows by exactly one per line, so two names
     * can never select the same layout.
     */
    public static final int add_member = 0x7f030001;
    /**
     * Names ending in _item, like add_member_list_item, are still whole layout resources with
     * their own ID; this class gives them no special role, and any use as list rows is up to the
     * caller.
     */
    public static final int add_member_list_item = 0x7f030002;
    public static final int album = 0x7f030003;
    public static final int album_detail = 0x7f030004;
    public static final int album_grid_item = 0x7f030005;
    public static final int album_grid_item_enviroment = 0x7f030006;
    public static final int album_pager = 0x7f030007;
    public static final int album_show_item = 0x7f030008;
    public static final int alipay = 0x7f030009;
    public static final int alipay_title = 0x7f03000a;
    public static final int all_shop_list_item = 0x7f03000b;
    public static final int app_share_view = 0x7f03000c;
    public static final int apply_refund = 0x7f03000d;
    public static final int apply_shop_list = 0x7f03000e;
    public static final int become_member = 0x7f03000f;
    public static final int birthday_number_dialog = 0x7f030010;
    public static final int booking_posted = 0x7f030011;
    public static final int broadcast = 0x7f030012;
    public static final int cancel_comment = 0x7f030013;
    public static final int choose_business_area_page = 0x7f030014;
    public static final int choose_shop_type = 0x7f030015;
    public static final int city = 0x7f030016;
    public static final int city_header = 0x7f030017;
    public static final int city_list_item = 0x7f030018;
    public static final int comment = 0x7f030019;
    public static final int comment_list_item = 0x7f03001a;
    public static final int common_dialog = 0x7f03001b;
    /**
     * Entry numbers follow name order, not any grouping by screen: coupon at 0x1c is followed by
     * coupon_detail at 0x1d and its header, footer and item layouts only because those names sort
     * next to it.
     */
    public static final int coupon = 0x7f03001c;
    public static final int coupon_detail = 0x7f03001d;
    public static final int coupon_detail_footter = 0x7f03001e;
    public static final int coupon_detail_header = 0x7f03001f;
    public static final int coupon_detail_save = 0x7f030020;
    public static final int coupon_detail_seq_item = 0x7f030021;
    public static final int coupon_details_dialog = 0x7f030022;
    public static final int custom_array_dialog = 0x7f030023;
    public static final int custom_array_item = 0x7f030024;
    public static final int custom_dialog = 0x7f030025;
    public static final int date_time_picker_dialog = 0x7f030026;
    public static final int dialog_alert = 0x7f030027;
    public static final int divider = 0x7f030028;
    public static final int edit_image = 0x7f030029;
    public static final int error_feedback_dialog = 0x7f03002a;
    public static final int friend_circle_share = 0x7f03002b;
    public static final int get_back_password = 0x7f03002c;
    public static final int groupon = 0x7f03002d;
    public static final int groupon_buy_success = 0x7f03002e;
    public static final int groupon_child_item = 0x7f03002f;
    /**
     * groupon_details, groupon_details_11 and groupon_details_common are three separate entries
     * (0x30, 0x31, 0x32); a caller picks one directly, and nothing here links the variants or
     * falls back from one to another.
     */
    public static final int groupon_details = 0x7f030030;
    public static final int groupon_details_11 = 0x7f030031;
    public static final int groupon_details_common = 0x7f030032;
    public static final int groupon_details_detail_item = 0x7f030033;
    public static final int groupon_details_detail_item_0 = 0x7f030034;
    public static final int groupon_details_part = 0x7f030035;
    public static final int groupon_details_part_11 = 0x7f030036;
    public static final int groupon_details_rule_item = 0x7f030037;
    public static final int groupon_group_divider = 0x7f030038;
    public static final int groupon_group_item = 0x7f030039;
    public static final int groupon_list_item = 0x7f03003a;
    public static final int groupon_more = 0x7f03003b;
    public static final int groupon_more_footer = 0x7f03003c;
    public static final int groupon_more_header = 0x7f03003d;
    public static final int groupon_store_screen = 0x7f03003e;
    public static final int home = 0x7f03003f;
    public static final int home_activities_item = 0x7f030040;
    public static final int home_activities_item_special = 0x7f030041;
    public static final int home_footer = 0x7f030042;
    public static final int home_grid_item = 0x7f030043;
    public static final int home_header = 0x7f030044;
    public static final int home_list_item = 0x7f030045;
    public static final int home_pager_item = 0x7f030046;
    public static final int input_dishes = 0x7f030047;
    public static final int list_item_slide_view = 0x7f030048;
    public static final int loading = 0x7f030049;
    public static final int login = 0x7f03004a;
    /**
     * The value 0x7f03004b is the 76th entry, since 0x4b is 75 counted from zero at about.
     */
    public static final int main = 0x7f03004b;
    public static final int main_lead_item = 0x7f03004c;
    public static final int member_info = 0x7f03004d;
    public static final int message = 0x7f03004e;
    public static final int message_dialog = 0x7f03004f;
    public static final int message_list_item = 0x7f030050;
    public static final int message_setting = 0x7f030051;
    public static final int modify_binding = 0x7f030052;
    public static final int modify_personal_info = 0x7f030053;
    public static final int modify_third_banding = 0x7f030054;
    public static final int my_balance = 0x7f030055;
    public static final int my_balance_list_item = 0x7f030056;
    public static final int my_book = 0x7f030057;
    public static final int my_book_detail = 0x7f030058;
    public static final int my_book_detail_canceled = 0x7f030059;
    public static final int my_book_list_item = 0x7f03005a;
    /**
     * A numeric suffix such as _1 is only part of the resource name; my_book_list_item (0x5a) and
     * my_book_list_item_1 (0x5b) are unrelated IDs that happen to sort together.
     */
    public static final int my_book_list_item_1 = 0x7f03005b;
    public static final int my_card = 0x7f03005c;
    public static final int my_card_detail = 0x7f03005d;
    public static final int my_card_list_item = 0x7f03005e;
    public static final int my_collect = 0x7f03005f;
    public static final int my_collect_list_item_groupon = 0x7f030060;
    public static final int my_collect_list_item_partner = 0x7f030061;
    public static final int my_collect_list_item_shop = 0x7f030062;
    public static final int my_comment = 0x7f030063;
    public static final int my_comment_detail = 0x7f030064;
    public static final int my_comment_list_item = 0x7f030065;
    public static final int my_draft = 0x7f030066;
    public static final int my_draft_item0 = 0x7f030067;
    public static final int my_draft_item1 = 0x7f030068;
    public static final int my_draft_pager = 0x7f030069;
    public static final int my_groupon = 0x7f03006a;
    public static final int my_groupon_list_item = 0x7f03006b;
    public static final int my_main = 0x7f03006c;
    public static final int my_order = 0x7f03006d;
    public static final int my_order_list_item = 0x7f03006e;
    public static final int my_order_pager = 0x7f03006f;
    public static final int my_orders = 0x7f030070;
    public static final int my_partner_info = 0x7f030071;
    public static final int my_partner_list = 0x7f030072;
    public static final int my_partner_list_item = 0x7f030073;
    public static final int my_picture = 0x7f030074;
    public static final int my_score = 0x7f030075;
    public static final int my_score_des = 0x7f030076;
    public static final int my_score_detail = 0x7f030077;
    public static final int my_score_detail_list_item = 0x7f030078;
    public static final int my_tab_page = 0x7f030079;
    public static final int my_voucher = 0x7f03007a;
    public static final int my_voucher_des = 0x7f03007b;
    public static final int my_voucher_list_item = 0x7f03007c;
    public static final int new_upload_picture_grid_item = 0x7f03007d;
    public static final int newline_layout_text = 0x7f03007e;
    public static final int news = 0x7f03007f;
    public static final int news_pager = 0x7f030080;
    public static final int number_picker_with_selector_wheel = 0x7f030081;
    public static final int online_book_number_dialog = 0x7f030082;
    public static final int online_booking = 0x7f030083;
    public static final int online_booking_leave = 0x7f030084;
    public static final int online_booking_time_dialog = 0x7f030085;
    public static final int package_row = 0x7f030086;
    public static final int paid_order_detail = 0x7f030087;
    public static final int partner_comment_create = 0x7f030088;
    public static final int partner_comment_list = 0x7f030089;
    public static final int partner_comment_list_item = 0x7f03008a;
    public static final int partner_create = 0x7f03008b;
    public static final int partner_detail = 0x7f03008c;
    public static final int partner_join_list = 0x7f03008d;
    public static final int partner_list = 0x7f03008e;
    public static final int partner_list_item = 0x7f03008f;
    public static final int partner_time_dialog = 0x7f030090;
    public static final int partner_user_list_item = 0x7f030091;
    public static final int pay_order = 0x7f030092;
    public static final int personal_information = 0x7f030093;
    public static final int photoalbum = 0x7f030094;
    public static final int photoalbum_item = 0x7f030095;
    public static final int popwindow = 0x7f030096;
    public static final int post_comment = 0x7f030097;
    public static final int post_comment_success = 0x7f030098;
    public static final int post_comment_success_header = 0x7f030099;
    public static final int post_comment_success_list_item = 0x7f03009a;
    public static final int post_order = 0x7f03009b;
    public static final int ranklist = 0x7f03009c;
    public static final int ranklist_grid_item = 0x7f03009d;
    public static final int recommend = 0x7f03009e;
    public static final int recommend_detail = 0x7f03009f;
    public static final int recommend_food_detail_list_header = 0x7f0300a0;
    public static final int recommend_food_detail_list_item = 0x7f0300a1;
    public static final int recommend_food_list = 0x7f0300a2;
    public static final int recommend_food_list_item = 0x7f0300a3;
    public static final int recommend_list_item = 0x7f0300a4;
    public static final int recommend_picture_list = 0x7f0300a5;
    public static final int refund_detail = 0x7f0300a6;
    public static final int register = 0x7f0300a7;
    public static final int reset_password = 0x7f0300a8;
    public static final int rush_to_buy_head_time_view = 0x7f0300a9;
    public static final int rush_to_buy_header_view = 0x7f0300aa;
    public static final int rush_to_buy_list_item = 0x7f0300ab;
    public static final int rush_to_buy_list_item_1 = 0x7f0300ac;
    public static final int rush_to_buy_view = 0x7f0300ad;
    /**
     * A value that does not match the resource table packaged with the app makes the framework
     * fail the lookup or inflate a different layout, so these numbers must stay exactly as the
     * resource build produced them rather than be edited by hand.
     */
    public static final int search = 0x7f0300ae;
    public static final int search_area_item = 0x7f0300af;
    public static final int search_area_page = 0x7f0300b0;
    public static final int search_et_listview_footer = 0x7f0300b1;
    public static final int search_et_page = 0x7f0300b2;
    public static final int search_et_page_lv_item = 0x7f0300b3;
    public static final int search_high = 0x7f0300b4;
    /**
     * search_list_item_0 and search_list_item_1 sit at 0xb5 and 0xb6; the suffix carries no index
     * meaning for the framework, so code choosing between them by number must map 0 and 1 to these
     * fields itself.
     */
    public static final int search_list_item_0 = 0x7f0300b5;
    public static final int search_list_item_1 = 0x7f0300b6;
    public static final int search_page_hot_btn = 0x7f0300b7;
    public static final int search_result_shop = 0x7f0300b8;
    public static final int search_type_page = 0x7f0300b9;
    public static final int select_food = 0x7f0300ba;
    public static final int select_food_grid_item = 0x7f0300bb;
    public static final int select_food_grid_item_add = 0x7f0300bc;
    public static final int send_message = 0x7f0300bd;
    public static final int set = 0x7f0300be;
    public static final int shop = 0x7f0300bf;
    public static final int shop_area = 0x7f0300c0;
    public static final int shop_area_item = 0x7f0300c1;
    public static final int shop_detail = 0x7f0300c2;
    /**
     * The shop_detail group spans 0xc2 to 0xc8 only because of alphabetical sorting; the numeric
     * distance between two IDs says nothing about how their layouts relate.
     */
    public static final int shop_detail_address = 0x7f0300c3;
    public static final int shop_detail_child_item = 0x7f0300c4;
    public static final int shop_detail_footer = 0x7f0300c5;
    public static final int shop_detail_group_item = 0x7f0300c6;
    public static final int shop_detail_header = 0x7f0300c7;
    public static final int shop_detail_share = 0x7f0300c8;
    public static final int shop_distinct_item = 0x7f0300c9;
    public static final int shop_header = 0x7f0300ca;
    public static final int shop_info = 0x7f0300cb;
    public static final int shop_info_child_item = 0x7f0300cc;
    public static final int shop_list_item = 0x7f0300cd;
    public static final int shop_message_error = 0x7f0300ce;
    public static final int shop_sort = 0x7f0300cf;
    public static final int shop_type = 0x7f0300d0;
    public static final int show_image = 0x7f0300d1;
    public static final int store_screen = 0x7f0300d2;
    public static final int sub_photoalbum = 0x7f0300d3;
    public static final int sub_photoalbum_item = 0x7f0300d4;
    public static final int test_activity = 0x7f0300d5;
    public static final int underline_pay = 0x7f0300d6;
    public static final int underline_pay_detail = 0x7f0300d7;
    public static final int underline_pay_success = 0x7f0300d8;
    public static final int update_dialog = 0x7f0300d9;
    public static final int update_notification = 0x7f0300da;
    /**
     * A run-time lookup by name through Resources.getIdentifier with type "layout" yields these
     * same numbers as long as the packaged table matches this class.
     */
    public static final int upload_picture = 0x7f0300db;
    public static final int upload_picture_grid_item = 0x7f0300dc;
    public static final int upload_picture_grid_item_add = 0x7f0300dd;
    public static final int user_protocol = 0x7f0300de;
    public static final int user_show_image = 0x7f0300df;
    public static final int webview = 0x7f0300e0;
    /**
     * Every value is a positive, nonzero int because the 0x7f top byte leaves the sign bit clear,
     * so 0 stays free for the framework's "no resource" meaning.
     */
    public static final int xlistview_footer = 0x7f0300e1;
    public static final int xlistview_header = 0x7f0300e2;
    /**
     * Last entry: 0x7f0300e3 gives entry 0xe3 = 227, so the class holds 228 layout IDs numbered 0
     * through 227.
     */
    public static final int xloading_view = 0x7f0300e3;
}
