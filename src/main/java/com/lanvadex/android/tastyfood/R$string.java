/*
 * Maps each string resource name of the app to its integer ID in the Android resource table, for
 * use with calls such as Context.getString or TextView.setText(int). All values share the prefix
 * 0x7f07, where 0x7f marks the app's own package and 0x07 is the type slot that strings hold in
 * this table; the low 16 bits index the entry. Unlike the layout IDs, the fields are listed
 * alphabetically but their entry numbers are not in that order, so an ID cannot be worked out from
 * a field's position. Only the IDs live here; the text of each string is in the packaged
 * resources.
 */
package com.lanvadex.android.tastyfood;

/**
 * Every member is a static final int initialised with a literal, which the Java language treats as
 * a constant expression and inlines into each class that reads it, so a changed value here reaches
 * those classes only when they are compiled again. The class is final with no methods and serves
 * purely as a holder for the IDs.
 */
public final class R$string {
  /**
   * Worked example: 0x7f070066 gives package 0x7f (value >>> 24), type 0x07 ((value >>> 16) &
   * 0xff) and entry 0x66 = 102 (value & 0xffff).
   */
  public static final int aboutus = 0x7f070066;
  public static final int address = 0x7f070098;
  /**
   * app_name sits at entry 0x4a although it sorts near the top of the list; entry numbers follow
   * the resource table, not the alphabetical field order.
   */
  public static final int app_name = 0x7f07004a;
  public static final int avgCost = 0x7f070097;
  public static final int balanceInput = 0x7f0700bb;
  public static final int balance_getUsedTime = 0x7f0700d2;
  public static final int balance_getValue = 0x7f0700d1;
  public static final int balance_name = 0x7f0700d3;
  public static final int bar = 0x7f070064;
  public static final int bookPersonNum = 0x7f0700c0;
  public static final int bookingStatus = 0x7f0700be;
  public static final int bookingTime = 0x7f0700bf;
  public static final int businessAreaName = 0x7f07009a;
  /**
   * cancel (0x02) and ensure (0x01) sit next to confirm_title at the very start of the table, far
   * from where their names sort.
   */
  public static final int cancel = 0x7f070002;
  public static final int cancel_install_alipay = 0x7f070009;
  public static final int cancel_install_msp = 0x7f070008;
  public static final int cityName = 0x7f070110;
  /**
   * confirm_title holds entry 0x0000, the lowest in this class, while districtNameFormat holds
   * 0x0111 = 273, the highest.
   */
  public static final int confirm_title = 0x7f070000;
  public static final int content = 0x7f0700a7;
  public static final int content_description_icon = 0x7f070003;
  public static final int count = 0x7f07009f;
  public static final int coupon_detail_enable_time = 0x7f0700c5;
  public static final int coupon_endtime = 0x7f0700c1;
  /**
   * Names such as createTimeFormat, distanceFormat and exponentFormat only identify string
   * resources; whether their text carries format placeholders depends on the packaged resource,
   * and a caller using Context.getString(int, Object...) must pass arguments that match it.
   */
  public static final int createTimeFormat = 0x7f0700a5;
  public static final int cuisineFirstName = 0x7f070099;
  public static final int custName = 0x7f0700a4;
  public static final int data_load_empty = 0x7f07005c;
  public static final int data_load_end = 0x7f07005d;
  public static final int data_load_failed = 0x7f07005e;
  public static final int data_load_try = 0x7f07005b;
  public static final int data_loading = 0x7f07005a;
  public static final int datingshops = 0x7f070065;
  public static final int digits = 0x7f070059;
  public static final int distance = 0x7f0700a0;
  public static final int distanceFormat = 0x7f0700a1;
  public static final int distanceSelf = 0x7f0700a2;
  public static final int districtNameFormat = 0x7f070111;
  /**
   * The platform-named fields (douban, dropbox, evernote, facebook and others further down) are
   * only IDs of string resources; nothing in this class ties them to any sharing code or to the
   * platforms themselves.
   */
  public static final int douban = 0x7f070033;
  public static final int download = 0x7f070006;
  public static final int download_fail = 0x7f070007;
  public static final int dropbox = 0x7f07003d;
  public static final int email = 0x7f07002e;
  public static final int endTimeFormat = 0x7f0700a6;
  public static final int ensure = 0x7f070001;
  public static final int error = 0x7f07006b;
  public static final int evernote = 0x7f070035;
  public static final int exponentFormat = 0x7f07010f;
  public static final int facebook = 0x7f07002a;
  public static final int finish = 0x7f07000d;
  public static final int flickr = 0x7f07003b;
  public static final int foursquare = 0x7f070038;
  public static final int getActiveName = 0x7f0700cb;
  public static final int getName = 0x7f0700cc;
  public static final int getTotal = 0x7f0700b7;
  public static final int google_plus_client_inavailable = 0x7f07001e;
  public static final int googleplus = 0x7f070037;
  /**
   * The groupBuyInfo_ entries are scattered between 0x71 and 0x87 in an order unlike their names;
   * for example groupBuyInfo_price is 0x71 while groupBuyInfo_gbName is 0x7c.
   */
  public static final int groupBuyInfo_gbName = 0x7f07007c;
  public static final int groupBuyInfo_gbcount = 0x7f070084;
  public static final int groupBuyInfo_gbday = 0x7f070081;
  public static final int groupBuyInfo_groupPrice = 0x7f070074;
  /**
   * Fields ending in Visible or Visiable are still plain string IDs; this class gives them no
   * boolean or visibility meaning, so whatever reads them decides how the text is used.
   */
  public static final int groupBuyInfo_groupPriceVisible = 0x7f070075;
  public static final int groupBuyInfo_groupfan = 0x7f070077;
  public static final int groupBuyInfo_groupfanVisible = 0x7f070076;
  public static final int groupBuyInfo_htmlUrl = 0x7f070083;
  public static final int groupBuyInfo_isSupportAutoExit = 0x7f07007e;
  public static final int groupBuyInfo_isSupportExit = 0x7f07007d;
  public static final int groupBuyInfo_note = 0x7f07007a;
  public static final int groupBuyInfo_price = 0x7f070071;
  public static final int groupBuyInfo_realTotal = 0x7f070085;
  public static final int groupBuyInfo_retainInfo = 0x7f070080;
  public static final int groupBuyInfo_shortNote = 0x7f07007b;
  public static final int groupBuyInfo_unPay = 0x7f070086;
  public static final int groupBuyInfo_usedRule = 0x7f070082;
  public static final int groupBuyInfo_usedTime = 0x7f07007f;
  public static final int groupBuyInfo_value = 0x7f070073;
  /**
   * Its entry 0x87 directly follows groupBuyInfo_unPay at 0x86, though the two names sort apart in
   * this list.
   */
  public static final int groupByuInfo_laveNum = 0x7f070087;
  public static final int groupDetail_price = 0x7f070072;
  public static final int groupStores_0_address = 0x7f07008a;
  public static final int groupStores_0_click = 0x7f070089;
  public static final int groupStores_0_distance = 0x7f07008b;
  public static final int groupStores_0_name = 0x7f070088;
  public static final int groupStores_0_rating = 0x7f07008c;
  public static final int groupStores_isEmpty = 0x7f07008e;
  public static final int groupStores_size = 0x7f07008d;
  public static final int groupon_detail_call_ll = 0x7f0700c6;
  public static final int groupon_differ_time = 0x7f07008f;
  public static final int groupon_info_unpay_num = 0x7f070078;
  public static final int groupon_info_unpay_num_visible = 0x7f070079;
  public static final int imageAbbrUrl = 0x7f070090;
  public static final int imageUrl = 0x7f070091;
  public static final int image_save_sdcard_deny = 0x7f07004b;
  public static final int image_save_sdcard_space_no_enough = 0x7f07004c;
  public static final int imgUrl = 0x7f0700a9;
  public static final int imgUrlLarge = 0x7f0700ac;
  public static final int imgUrlNormal = 0x7f0700ab;
  public static final int imgUrlSmall = 0x7f0700aa;
  public static final int instagram = 0x7f07003f;
  public static final int instagram_client_inavailable = 0x7f070021;
  public static final int install_alipay = 0x7f07000c;
  public static final int install_msp = 0x7f07000b;
  public static final int isBook = 0x7f070095;
  public static final int isGroup = 0x7f070093;
  public static final int isVip = 0x7f070094;
  public static final int kaixin = 0x7f07002d;
  public static final int line = 0x7f070043;
  public static final int line_client_inavailable = 0x7f070023;
  public static final int linkedin = 0x7f070036;
  public static final int list_friends = 0x7f070014;
  /**
   * The message_ fields take entries 0xea to 0xee, with message_img_visible at 0xee after
   * message_readFlag at 0xed, again following table order rather than name order.
   */
  public static final int message_content = 0x7f0700ec;
  public static final int message_img = 0x7f0700ea;
  public static final int message_img_visible = 0x7f0700ee;
  public static final int message_readFlag = 0x7f0700ed;
  public static final int message_title = 0x7f0700eb;
  public static final int mingdao = 0x7f070042;
  public static final int mingdao_share_content = 0x7f070046;
  public static final int more = 0x7f0700a3;
  public static final int multi_share = 0x7f070010;
  public static final int my_score_discreption = 0x7f070060;
  public static final int my_score_rule = 0x7f07004f;
  public static final int my_volumes_1 = 0x7f07006d;
  public static final int my_voucher_des = 0x7f07005f;
  public static final int myscoredes = 0x7f070067;
  public static final int name = 0x7f070092;
  public static final int neteasemicroblog = 0x7f070032;
  public static final int note = 0x7f0700c3;
  public static final int nowscore = 0x7f070063;
  public static final int num = 0x7f0700b2;
  public static final int obj = 0x7f0700ad;
  /**
   * orderId, orderTitle, num and total run from 0xb0 to 0xb3 in table order, although their names
   * are spread across the list.
   */
  public static final int orderId = 0x7f0700b0;
  public static final int orderTitle = 0x7f0700b1;
  /**
   * The partner_ fields cover entries 0xf6 to 0x10d, crossing the 0xff boundary; the entry is a
   * 16-bit field, so 0x100 for partner_restaurantName still carries the 0x7f07 prefix unchanged.
   */
  public static final int partner_activityAddress = 0x7f0700fd;
  public static final int partner_activityStatus = 0x7f070108;
  public static final int partner_activityTime = 0x7f0700fb;
  public static final int partner_age = 0x7f070106;
  public static final int partner_comment = 0x7f070101;
  public static final int partner_commentVisible = 0x7f070102;
  public static final int partner_constellation = 0x7f070107;
  public static final int partner_content = 0x7f070103;
  public static final int partner_distance = 0x7f0700fc;
  public static final int partner_endTimeFormat = 0x7f0700ff;
  public static final int partner_join = 0x7f070105;
  public static final int partner_joinSize = 0x7f0700f9;
  public static final int partner_limit = 0x7f0700fe;
  public static final int partner_note = 0x7f0700fa;
  public static final int partner_restaurantName = 0x7f070100;
  public static final int partner_sex = 0x7f070104;
  public static final int partner_shop_visible = 0x7f07010d;
  public static final int partner_signature = 0x7f07010c;
  public static final int partner_status = 0x7f07010a;
  public static final int partner_statusString = 0x7f07010b;
  public static final int partner_title = 0x7f0700f7;
  public static final int partner_typeString = 0x7f070109;
  public static final int partner_url = 0x7f0700f6;
  public static final int partner_username = 0x7f0700f8;
  public static final int payAccount = 0x7f0700f4;
  public static final int payOrderGroupMinus = 0x7f0700b4;
  public static final int payOrderGroupMinusV = 0x7f0700b5;
  public static final int payOrderIsVoucher = 0x7f0700bd;
  public static final int payTimeFormat = 0x7f0700f3;
  public static final int payTypeString = 0x7f0700f1;
  public static final int payTypeVisiable = 0x7f0700f2;
  public static final int pinterest = 0x7f07003a;
  public static final int pinterest_client_inavailable = 0x7f070020;
  public static final int position = 0x7f07010e;
  public static final int price = 0x7f07009b;
  public static final int price1 = 0x7f07009d;
  public static final int processing = 0x7f070005;
  /**
   * pull_to_refresh, release_to_refresh and refreshing are at 0x16, 0x17 and 0x18, consecutive in
   * the table though spread through the alphabetical list.
   */
  public static final int pull_to_refresh = 0x7f070016;
  public static final int qq = 0x7f070039;
  public static final int qq_client_inavailable = 0x7f07001f;
  public static final int qzone = 0x7f070026;
  public static final int recommentCount = 0x7f0700ae;
  public static final int redo = 0x7f07000a;
  public static final int refresh = 0x7f070004;
  public static final int refreshing = 0x7f070018;
  public static final int refund_visible = 0x7f0700d4;
  public static final int release_to_refresh = 0x7f070017;
  public static final int renren = 0x7f07002c;
  /**
   * restaurantName (0xa8) and partner_restaurantName (0x100) are separate entries; sharing a word
   * in their names does not make them share a string.
   */
  public static final int restaurantName = 0x7f0700a8;
  public static final int ruleName = 0x7f0700c2;
  public static final int rush_to_buy_list_item_groupminusvisible = 0x7f0700db;
  public static final int rush_to_buy_num_visiable = 0x7f0700de;
  public static final int rush_to_buy_rush_icon = 0x7f0700e1;
  public static final int rush_to_buy_rush_icon_visible = 0x7f0700e2;
  public static final int rush_to_buy_rush_realtotal = 0x7f0700e0;
  public static final int rush_to_buy_rush_visiable = 0x7f0700df;
  public static final int rush_to_buy_status_visiable = 0x7f0700dd;
  public static final int rush_to_buy_store_groupminus = 0x7f0700dc;
  public static final int rush_to_buy_store_img = 0x7f0700d6;
  public static final int rush_to_buy_store_name = 0x7f0700d5;
  public static final int rush_to_buy_store_note = 0x7f0700d7;
  public static final int rush_to_buy_store_price = 0x7f0700d9;
  public static final int rush_to_buy_store_realtotal = 0x7f0700d8;
  public static final int rush_to_buy_store_value = 0x7f0700da;
  public static final int rush_to_buy_value_visible = 0x7f0700e3;
  public static final int score = 0x7f0700c4;
  public static final int sdcard_not_enough = 0x7f07004d;
  public static final int sdcard_not_enough_warning = 0x7f07004e;
  public static final int search_groupon_gbName = 0x7f0700e5;
  public static final int search_groupon_gbStoreName = 0x7f0700e4;
  public static final int search_groupon_imageAbbrUrl = 0x7f0700e6;
  public static final int search_groupon_realPrice = 0x7f0700e8;
  public static final int search_groupon_realValue = 0x7f0700e9;
  public static final int search_groupon_shotNote = 0x7f0700e7;
  public static final int select_one_plat_at_least = 0x7f070013;
  public static final int shake2share = 0x7f070019;
  public static final int share = 0x7f070068;
  public static final int share_canceled = 0x7f070012;
  public static final int share_completed = 0x7f070011;
  public static final int share_failed = 0x7f070015;
  public static final int share_to = 0x7f07000f;
  public static final int share_to_mingdao = 0x7f070047;
  public static final int share_to_qq = 0x7f070045;
  public static final int share_to_qzone = 0x7f070044;
  public static final int share_to_qzone_default = 0x7f070048;
  public static final int sharing = 0x7f07000e;
  public static final int shop_detail_box = 0x7f07006c;
  public static final int shortmessage = 0x7f07002f;
  public static final int shouldPayMoney = 0x7f0700ba;
  public static final int sinaweibo = 0x7f070024;
  public static final int sohumicroblog = 0x7f070030;
  public static final int sohusuishenkan = 0x7f070031;
  public static final int starLevel = 0x7f070096;
  public static final int storeInfo_htmlUrl = 0x7f07006f;
  public static final int storeInfo_imageAbbrUrl = 0x7f070070;
  public static final int storeInfo_name = 0x7f07006e;
  public static final int tencentweibo = 0x7f070025;
  public static final int tianyiscore = 0x7f070062;
  public static final int toRestaurant = 0x7f0700f5;
  public static final int total = 0x7f0700b3;
  public static final int totalScore = 0x7f0700b6;
  public static final int totalScoreInput = 0x7f0700b8;
  /**
   * totalScoreInput (0xb8) and totalScoreInputV (0xb9) are adjacent entries, as are
   * payOrderGroupMinus (0xb4) and payOrderGroupMinusV (0xb5).
   */
  public static final int totalScoreInputV = 0x7f0700b9;
  public static final int tumblr = 0x7f07003c;
  public static final int twitter = 0x7f07002b;
  public static final int underline_pay_status = 0x7f0700ef;
  public static final int underline_pay_total = 0x7f0700f0;
  public static final int upLoadPicture = 0x7f070069;
  public static final int use_login_button = 0x7f070049;
  public static final int user_protocol = 0x7f070061;
  public static final int value = 0x7f07009c;
  public static final int value1 = 0x7f07009e;
  public static final int visibleStatus = 0x7f0700af;
  public static final int vkontakte = 0x7f07003e;
  public static final int voucherInput = 0x7f0700bc;
  public static final int voucher_bg = 0x7f0700cd;
  /**
   * The voucher_ group spans entries 0xc7 to 0xd0, with vouchersPsd (0xca) and getActiveName and
   * getName (0xcb, 0xcc) interleaved, so position in this list gives no hint of these numbers.
   */
  public static final int voucher_getStatus = 0x7f0700c7;
  public static final int voucher_getUsedTime = 0x7f0700c8;
  public static final int voucher_getValue = 0x7f0700c9;
  public static final int voucher_name = 0x7f0700ce;
  public static final int voucher_note = 0x7f0700cf;
  public static final int voucher_password = 0x7f0700d0;
  public static final int vouchersPsd = 0x7f0700ca;
  public static final int website = 0x7f07001b;
  public static final int wechat = 0x7f070027;
  public static final int wechat_client_inavailable = 0x7f07001d;
  public static final int wechatfavorite = 0x7f070029;
  public static final int wechatmoments = 0x7f070028;
  public static final int weibo_oauth_regiseter = 0x7f07001a;
  public static final int weibo_upload_content = 0x7f07001c;
  public static final int writeComment = 0x7f07006a;
  /**
   * The xlistview_ hint strings occupy entries 0x50 to 0x58; xlistview_footer_hint_ready has the
   * lowest of them, 0x50, and xlistview_footer_hint_finished the highest, 0x58.
   */
  public static final int xlistview_footer_hint_done = 0x7f070051;
  public static final int xlistview_footer_hint_error = 0x7f070052;
  public static final int xlistview_footer_hint_finished = 0x7f070058;
  public static final int xlistview_footer_hint_normal = 0x7f070053;
  public static final int xlistview_footer_hint_ready = 0x7f070050;
  public static final int xlistview_header_hint_loading = 0x7f070056;
  public static final int xlistview_header_hint_normal = 0x7f070054;
  public static final int xlistview_header_hint_ready = 0x7f070055;
  public static final int xlistview_header_last_time = 0x7f070057;
  public static final int yixin = 0x7f070040;
  public static final int yixin_client_inavailable = 0x7f070022;
  public static final int yixinmoments = 0x7f070041;
  /**
   * Each value is a positive, nonzero int because the sign bit is clear under the 0x7f prefix, so
   * 0 remains available as the framework's "no resource" ID. The values must match the packaged
   * table exactly, or getString throws Resources.NotFoundException or returns a different string.
   */
  public static final int youdao = 0x7f070034;
}
