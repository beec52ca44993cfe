/*
 * Maps each colour resource name to a fixed integer identifier and holds no logic. Code passes one
 * of these constants wherever a colour is needed, instead of using the colour's text name. Sorted,
 * the 53 values form one unbroken run with no repeats, so every field names a different resource.
 */
package com.lanvadex.android.tastyfood;

public final class R$color {
    /**
     * Fields are not listed in value order. For example, the entry with the lowest value is
     * TextColorBlack further down, so code should always use the constant and never rely on
     * position.
     */
    public static final int secondbtntextColor = 2131296263;
    public static final int textColorforItemTitle = 2131296262;
    public static final int btnColor = 2131296261;
    public static final int ToastBgColor = 2131296260;
    public static final int TextColorGray1 = 2131296259;
    public static final int TextColorGray = 2131296258;
    /**
     * TextColorWhite and the lower-case white below are separate entries with different values, as
     * are TextColorBlack and black. Swapping one for the other changes which resource is used.
     */
    public static final int TextColorWhite = 2131296257;
    public static final int TextColorBlack = 2131296256;
    public static final int under_line_pay_color = 2131296272;
    public static final int bgColor = 2131296265;
    public static final int downLoadBackPressed = 2131296270;
    public static final int downLoadBackFocus = 2131296269;
    public static final int downLoadBackNomal = 2131296268;
    public static final int downLoadTextPressed = 2131296267;
    /**
     * Nomal is spelled as written in the resource name. Correcting the spelling here alone would
     * break every reference to these fields.
     */
    public static final int downLoadTextNomal = 2131296266;
    public static final int blue = 2131296278;
    public static final int white = 2131296277;
    public static final int transparent = 2131296279;
    public static final int textColorforCheckBox = 2131296264;
    public static final int red = 2131296284;
    public static final int black_grey = 2131296275;
    public static final int black = 2131296274;
    public static final int under_line_pay_btn_color1 = 2131296273;
    public static final int dialog_tiltle_blue = 2131296271;
    public static final int gray = 2131296280;
    public static final int gray_screen = 2131296281;
    public static final int dimgrey = 2131296283;
    public static final int line_color = 2131296282;
    public static final int yellow = 2131296285;
    public static final int title = 2131296286;
    public static final int my_volumes_2 = 2131296290;
    public static final int my_volumes_3 = 2131296291;
    public static final int my_volumes_1 = 2131296289;
    public static final int orange = 2131296288;
    public static final int member_info_gender = 2131296305;
    public static final int mine_user1 = 2131296292;
    public static final int shop_detail_divers = 2131296295;
    public static final int shop_detail_text1 = 2131296294;
    public static final int cityindex = 2131296287;
    public static final int shop_detail_orange = 2131296297;
    public static final int shop_detail_background = 2131296296;
    public static final int shop_detail_text3 = 2131296299;
    public static final int shop_detail_text2 = 2131296298;
    public static final int shop_detail_text5 = 2131296301;
    public static final int shop_detail_text4 = 2131296300;
    public static final int reg_getcode_selector = 2131296307;
    public static final int shop_type_selector = 2131296308;
    /**
     * The fields whose names end in _selector are plain integer constants like the rest of the
     * class.
     */
    public static final int common_radiobutton_selector = 2131296302;
    public static final int main_tab_selector = 2131296304;
    public static final int common_tab_selector = 2131296303;
    public static final int TextColorCreatePartnerGray = 2131296276;
    public static final int orange_getcode_selector = 2131296306;
    public static final int mine_group = 2131296293;
}
