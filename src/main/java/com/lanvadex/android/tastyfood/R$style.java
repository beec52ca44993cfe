/*
 * Holds one integer constant per style resource of the app, with no methods or state beyond these
 * values. Code that applies a style passes one of these IDs to the Android resource system, which
 * resolves it to the style's definition.
 */
package com.lanvadex.android.tastyfood;

/**
 * Every field is a compile-time constant, so classes that read one get the number inlined; after
 * changing a value, every class that uses it must be rebuilt to see the new value.
 */
public final class R$style {
    public static final int AlertDialog = 2131230722;
    public static final int AppBaseTheme = 2131230720;
    public static final int AppTheme = 2131230721;
    public static final int NPWidget = 2131230740;
    public static final int NPWidget_Holo_Light_NumberPicker = 2131230743;
    public static final int NPWidget_Holo_NumberPicker = 2131230742;
    public static final int NPWidget_NumberPicker = 2131230741;
    public static final int common_grid_view = 2131230727;
    public static final int common_list_view = 2131230724;
    public static final int common_page = 2131230728;
    public static final int common_title = 2131230729;
    public static final int common_title_back = 2131230734;
    public static final int common_title_divider = 2131230739;
    public static final int common_title_main_title = 2131230737;
    public static final int common_title_name = 2131230735;
    public static final int common_title_ok = 2131230736;
    public static final int common_title_subtitle = 2131230738;
    public static final int edit_image_type = 2131230731;
    public static final int edit_image_type_item = 2131230732;
    public static final int edit_image_type_select = 2131230733;
    public static final int home_list_view = 2131230726;
    public static final int image_title = 2131230730;
    public static final int my_common_diver_view = 2131230725;
    public static final int no_title_dialog = 2131230723;
}
