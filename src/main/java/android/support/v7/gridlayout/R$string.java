/*
 * Maps each string resource name to a fixed int identifier, written here in decimal and not in
 * hex. As in the layout table there are no methods or state, only public static final int
 * constants that the Java compiler inlines into the classes that read them. In hex every value has
 * the form 0x7f07EEEE, package byte 0x7f and type byte 0x07, so subtracting 2131165184
 * (0x7f070000) from a value gives its entry index. Fields are sorted by name, comparing characters
 * by code, not by value, so names that sit next to each other in number can be far apart in the
 * list.
 */
package android.support.v7.gridlayout;

/**
 * Final with only static constants, the class works as a namespace and carries no per-instance
 * data.
 */
public final class R$string {
	/**
	 * 2131165286 − 2131165184 = 102 = 0x66, so this value is 0x7f070066.
	 */
	public static final int aboutus = 2131165286;
	public static final int address = 2131165336;
	/**
	 * 2131165258 − 2131165184 = 74, which makes the hex form 0x7f07004a.
	 */
	public static final int app_name = 2131165258;
	public static final int avgCost = 2131165335;
	public static final int balanceInput = 2131165371;
	public static final int balance_getUsedTime = 2131165394;
	public static final int balance_getValue = 2131165393;
	public static final int balance_name = 2131165395;
	public static final int bar = 2131165284;
	public static final int bookPersonNum = 2131165376;
	public static final int bookingStatus = 2131165374;
	public static final int bookingTime = 2131165375;
	public static final int businessAreaName = 2131165338;
	/**
	 * With confirm_title at 2131165184 and ensure at 2131165185, this value, 2131165186, is entry
	 * 2; in the list the three are spread apart by name order.
	 */
	public static final int cancel = 2131165186;
	public static final int cancel_install_alipay = 2131165193;
	public static final int cancel_install_msp = 2131165192;
	/**
	 * 2131165456 is entry 0x110, and districtNameFormat follows it at 0x111.
	 */
	public static final int cityName = 2131165456;
	/**
	 * 2131165184 is exactly 0x7f070000, entry zero of this resource type.
	 */
	public static final int confirm_title = 2131165184;
	public static final int content = 2131165351;
	public static final int content_description_icon = 2131165187;
	public static final int count = 2131165343;
	public static final int coupon_detail_enable_time = 2131165381;
	public static final int coupon_endtime = 2131165377;
	public static final int createTimeFormat = 2131165349;
	public static final int cuisineFirstName = 2131165337;
	public static final int custName = 2131165348;
	public static final int data_load_empty = 2131165276;
	public static final int data_load_end = 2131165277;
	public static final int data_load_failed = 2131165278;
	public static final int data_load_try = 2131165275;
	/**
	 * The data_load names hold 2131165274 through 2131165278 in the order loading, try, empty,
	 * end, failed, an order that differs from the one the list shows.
	 */
	public static final int data_loading = 2131165274;
	public static final int datingshops = 2131165285;
	/**
	 * Its value 2131165273 falls between the last xlistview hint at 2131165272 and data_loading at
	 * 2131165274.
	 */
	public static final int digits = 2131165273;
	public static final int distance = 2131165344;
	public static final int distanceFormat = 2131165345;
	public static final int distanceSelf = 2131165346;
	/**
	 * 2131165457 − 2131165184 = 273 = 0x111, so the hex form is 0x7f070111.
	 */
	public static final int districtNameFormat = 2131165457;
	public static final int douban = 2131165235;
	public static final int download = 2131165190;
	public static final int download_fail = 2131165191;
	public static final int dropbox = 2131165245;
	public static final int email = 2131165230;
	public static final int endTimeFormat = 2131165350;
	public static final int ensure = 2131165185;
	public static final int error = 2131165291;
	public static final int evernote = 2131165237;
	public static final int exponentFormat = 2131165455;
	public static final int facebook = 2131165226;
	public static final int finish = 2131165197;
	public static final int flickr = 2131165243;
	public static final int foursquare = 2131165240;
	public static final int getActiveName = 2131165387;
	public static final int getName = 2131165388;
	public static final int getTotal = 2131165367;
	/**
	 * The seven client_inavailable names share the consecutive values 2131165213 through
	 * 2131165219, although name order spreads them across the class.
	 */
	public static final int google_plus_client_inavailable = 2131165214;
	public static final int googleplus = 2131165239;
	public static final int groupBuyInfo_gbName = 2131165308;
	public static final int groupBuyInfo_gbcount = 2131165316;
	public static final int groupBuyInfo_gbday = 2131165313;
	public static final int groupBuyInfo_groupPrice = 2131165300;
	public static final int groupBuyInfo_groupPriceVisible = 2131165301;
	public static final int groupBuyInfo_groupfan = 2131165303;
	public static final int groupBuyInfo_groupfanVisible = 2131165302;
	public static final int groupBuyInfo_htmlUrl = 2131165315;
	public static final int groupBuyInfo_isSupportAutoExit = 2131165310;
	public static final int groupBuyInfo_isSupportExit = 2131165309;
	public static final int groupBuyInfo_note = 2131165306;
	/**
	 * This value, 2131165297, opens a run through 2131165319 that also contains groupDetail_price,
	 * the two groupon_info_unpay_num fields and groupByuInfo_laveNum.
	 */
	public static final int groupBuyInfo_price = 2131165297;
	public static final int groupBuyInfo_realTotal = 2131165317;
	public static final int groupBuyInfo_retainInfo = 2131165312;
	public static final int groupBuyInfo_shortNote = 2131165307;
	public static final int groupBuyInfo_unPay = 2131165318;
	public static final int groupBuyInfo_usedRule = 2131165314;
	public static final int groupBuyInfo_usedTime = 2131165311;
	public static final int groupBuyInfo_value = 2131165299;
	/**
	 * It sorts after every groupBuyInfo_ name because 'y' has a higher character code than 'u' at
	 * that position, and its value 2131165319 ends the groupBuyInfo run.
	 */
	public static final int groupByuInfo_laveNum = 2131165319;
	public static final int groupDetail_price = 2131165298;
	/**
	 * The groupStores_ fields use 2131165320 through 2131165326, directly after the groupBuyInfo
	 * run.
	 */
	public static final int groupStores_0_address = 2131165322;
	public static final int groupStores_0_click = 2131165321;
	public static final int groupStores_0_distance = 2131165323;
	public static final int groupStores_0_name = 2131165320;
	public static final int groupStores_0_rating = 2131165324;
	public static final int groupStores_isEmpty = 2131165326;
	public static final int groupStores_size = 2131165325;
	public static final int groupon_detail_call_ll = 2131165382;
	public static final int groupon_differ_time = 2131165327;
	public static final int groupon_info_unpay_num = 2131165304;
	public static final int groupon_info_unpay_num_visible = 2131165305;
	public static final int imageAbbrUrl = 2131165328;
	public static final int imageUrl = 2131165329;
	public static final int image_save_sdcard_deny = 2131165259;
	public static final int image_save_sdcard_space_no_enough = 2131165260;
	public static final int imgUrl = 2131165353;
	public static final int imgUrlLarge = 2131165356;
	public static final int imgUrlNormal = 2131165355;
	public static final int imgUrlSmall = 2131165354;
	public static final int instagram = 2131165247;
	public static final int instagram_client_inavailable = 2131165217;
	public static final int install_alipay = 2131165196;
	public static final int install_msp = 2131165195;
	public static final int isBook = 2131165333;
	public static final int isGroup = 2131165331;
	public static final int isVip = 2131165332;
	public static final int kaixin = 2131165229;
	public static final int line = 2131165251;
	public static final int line_client_inavailable = 2131165219;
	public static final int linkedin = 2131165238;
	public static final int list_friends = 2131165204;
	public static final int message_content = 2131165420;
	public static final int message_img = 2131165418;
	public static final int message_img_visible = 2131165422;
	public static final int message_readFlag = 2131165421;
	public static final int message_title = 2131165419;
	public static final int mingdao = 2131165250;
	public static final int mingdao_share_content = 2131165254;
	public static final int more = 2131165347;
	public static final int multi_share = 2131165200;
	public static final int my_score_discreption = 2131165280;
	public static final int my_score_rule = 2131165263;
	public static final int my_volumes_1 = 2131165293;
	public static final int my_voucher_des = 2131165279;
	public static final int myscoredes = 2131165287;
	public static final int name = 2131165330;
	public static final int neteasemicroblog = 2131165234;
	public static final int note = 2131165379;
	public static final int nowscore = 2131165283;
	public static final int num = 2131165362;
	public static final int obj = 2131165357;
	public static final int orderId = 2131165360;
	public static final int orderTitle = 2131165361;
	/**
	 * The 24 partner_ fields hold the 24 values 2131165430 through 2131165453, each used once,
	 * while their names sort in a different order.
	 */
	public static final int partner_activityAddress = 2131165437;
	public static final int partner_activityStatus = 2131165448;
	public static final int partner_activityTime = 2131165435;
	public static final int partner_age = 2131165446;
	public static final int partner_comment = 2131165441;
	public static final int partner_commentVisible = 2131165442;
	public static final int partner_constellation = 2131165447;
	public static final int partner_content = 2131165443;
	public static final int partner_distance = 2131165436;
	public static final int partner_endTimeFormat = 2131165439;
	public static final int partner_join = 2131165445;
	public static final int partner_joinSize = 2131165433;
	public static final int partner_limit = 2131165438;
	public static final int partner_note = 2131165434;
	public static final int partner_restaurantName = 2131165440;
	public static final int partner_sex = 2131165444;
	public static final int partner_shop_visible = 2131165453;
	public static final int partner_signature = 2131165452;
	public static final int partner_status = 2131165450;
	public static final int partner_statusString = 2131165451;
	public static final int partner_title = 2131165431;
	public static final int partner_typeString = 2131165449;
	public static final int partner_url = 2131165430;
	public static final int partner_username = 2131165432;
	public static final int payAccount = 2131165428;
	public static final int payOrderGroupMinus = 2131165364;
	public static final int payOrderGroupMinusV = 2131165365;
	public static final int payOrderIsVoucher = 2131165373;
	public static final int payTimeFormat = 2131165427;
	public static final int payTypeString = 2131165425;
	public static final int payTypeVisiable = 2131165426;
	public static final int pinterest = 2131165242;
	public static final int pinterest_client_inavailable = 2131165216;
	public static final int position = 2131165454;
	public static final int price = 2131165339;
	public static final int price1 = 2131165341;
	public static final int processing = 2131165189;
	public static final int pull_to_refresh = 2131165206;
	public static final int qq = 2131165241;
	public static final int qq_client_inavailable = 2131165215;
	public static final int qzone = 2131165222;
	public static final int recommentCount = 2131165358;
	public static final int redo = 2131165194;
	public static final int refresh = 2131165188;
	public static final int refreshing = 2131165208;
	public static final int refund_visible = 2131165396;
	public static final int release_to_refresh = 2131165207;
	public static final int renren = 2131165228;
	public static final int restaurantName = 2131165352;
	public static final int ruleName = 2131165378;
	/**
	 * The 15 rush_to_buy_ fields hold 2131165397 through 2131165411; because underscores and
	 * lower-case letters sort by code, this one comes first in the list but holds 2131165403.
	 */
	public static final int rush_to_buy_list_item_groupminusvisible = 2131165403;
	public static final int rush_to_buy_num_visiable = 2131165406;
	public static final int rush_to_buy_rush_icon = 2131165409;
	public static final int rush_to_buy_rush_icon_visible = 2131165410;
	public static final int rush_to_buy_rush_realtotal = 2131165408;
	public static final int rush_to_buy_rush_visiable = 2131165407;
	public static final int rush_to_buy_status_visiable = 2131165405;
	public static final int rush_to_buy_store_groupminus = 2131165404;
	public static final int rush_to_buy_store_img = 2131165398;
	public static final int rush_to_buy_store_name = 2131165397;
	public static final int rush_to_buy_store_note = 2131165399;
	public static final int rush_to_buy_store_price = 2131165401;
	public static final int rush_to_buy_store_realtotal = 2131165400;
	public static final int rush_to_buy_store_value = 2131165402;
	public static final int rush_to_buy_value_visible = 2131165411;
	public static final int score = 2131165380;
	public static final int sdcard_not_enough = 2131165261;
	public static final int sdcard_not_enough_warning = 2131165262;
	/**
	 * The six search_groupon_ fields use 2131165412 through 2131165417, with gbStoreName at the
	 * low end.
	 */
	public static final int search_groupon_gbName = 2131165413;
	public static final int search_groupon_gbStoreName = 2131165412;
	public static final int search_groupon_imageAbbrUrl = 2131165414;
	public static final int search_groupon_realPrice = 2131165416;
	public static final int search_groupon_realValue = 2131165417;
	public static final int search_groupon_shotNote = 2131165415;
	public static final int select_one_plat_at_least = 2131165203;
	public static final int shake2share = 2131165209;
	public static final int share = 2131165288;
	public static final int share_canceled = 2131165202;
	public static final int share_completed = 2131165201;
	public static final int share_failed = 2131165205;
	public static final int share_to = 2131165199;
	/**
	 * The share_to_ names use 2131165252, 2131165253, 2131165255 and 2131165256, and
	 * mingdao_share_content takes 2131165254 among them.
	 */
	public static final int share_to_mingdao = 2131165255;
	public static final int share_to_qq = 2131165253;
	public static final int share_to_qzone = 2131165252;
	public static final int share_to_qzone_default = 2131165256;
	public static final int sharing = 2131165198;
	public static final int shop_detail_box = 2131165292;
	public static final int shortmessage = 2131165231;
	public static final int shouldPayMoney = 2131165370;
	/**
	 * 2131165220 opens a run of 32 consecutive values, through 2131165251, held by the
	 * neighbouring share-target names that name order spreads across the class.
	 */
	public static final int sinaweibo = 2131165220;
	public static final int sohumicroblog = 2131165232;
	public static final int sohusuishenkan = 2131165233;
	public static final int starLevel = 2131165334;
	public static final int storeInfo_htmlUrl = 2131165295;
	public static final int storeInfo_imageAbbrUrl = 2131165296;
	public static final int storeInfo_name = 2131165294;
	public static final int tencentweibo = 2131165221;
	public static final int tianyiscore = 2131165282;
	public static final int toRestaurant = 2131165429;
	public static final int total = 2131165363;
	public static final int totalScore = 2131165366;
	public static final int totalScoreInput = 2131165368;
	public static final int totalScoreInputV = 2131165369;
	public static final int tumblr = 2131165244;
	public static final int twitter = 2131165227;
	public static final int underline_pay_status = 2131165423;
	public static final int underline_pay_total = 2131165424;
	public static final int upLoadPicture = 2131165289;
	public static final int use_login_button = 2131165257;
	public static final int user_protocol = 2131165281;
	public static final int value = 2131165340;
	public static final int value1 = 2131165342;
	public static final int visibleStatus = 2131165359;
	public static final int vkontakte = 2131165246;
	public static final int voucherInput = 2131165372;
	public static final int voucher_bg = 2131165389;
	/**
	 * Voucher values run from 2131165383 here to voucher_password at 2131165392, with vouchersPsd,
	 * getActiveName and getName taking 2131165386 through 2131165388 between them.
	 */
	public static final int voucher_getStatus = 2131165383;
	public static final int voucher_getUsedTime = 2131165384;
	public static final int voucher_getValue = 2131165385;
	public static final int voucher_name = 2131165390;
	public static final int voucher_note = 2131165391;
	public static final int voucher_password = 2131165392;
	public static final int vouchersPsd = 2131165386;
	public static final int website = 2131165211;
	public static final int wechat = 2131165223;
	public static final int wechat_client_inavailable = 2131165213;
	public static final int wechatfavorite = 2131165225;
	public static final int wechatmoments = 2131165224;
	public static final int weibo_oauth_regiseter = 2131165210;
	public static final int weibo_upload_content = 2131165212;
	public static final int writeComment = 2131165290;
	/**
	 * The nine xlistview hint values, 2131165264 through 2131165272, start with footer_hint_ready
	 * and end with footer_hint_finished, so number order and name order disagree.
	 */
	public static final int xlistview_footer_hint_done = 2131165265;
	public static final int xlistview_footer_hint_error = 2131165266;
	public static final int xlistview_footer_hint_finished = 2131165272;
	public static final int xlistview_footer_hint_normal = 2131165267;
	/**
	 * Listed last among the footer hints, this field still holds the lowest hint value,
	 * 2131165264.
	 */
	public static final int xlistview_footer_hint_ready = 2131165264;
	public static final int xlistview_header_hint_loading = 2131165270;
	public static final int xlistview_header_hint_normal = 2131165268;
	public static final int xlistview_header_hint_ready = 2131165269;
	public static final int xlistview_header_last_time = 2131165271;
	public static final int yixin = 2131165248;
	public static final int yixin_client_inavailable = 2131165218;
	public static final int yixinmoments = 2131165249;
	/**
	 * 2131165236 − 2131165184 = 52 = 0x34, so the hex form is 0x7f070034.
	 */
	public static final int youdao = 2131165236;
}
