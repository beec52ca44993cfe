/*
 * Maps each custom view attribute name to a fixed integer identifier, one constant per attribute,
 * with no behaviour of its own. Code refers to an attribute by one of these constants rather than
 * by its text name. The names fall into a number picker group, a grid layout group with per-child
 * layout_ settings, a rounded-image group with corner radii, and a swipeable list group.
 */
package com.lanvadex.android.tastyfood;

public final class R$attr {
    /**
     * Field order does not follow value order, so nothing should depend on position. Sorted, the
     * 56 values here form one unbroken run with no repeats, so each value names exactly one
     * attribute.
     */
    public static final int virtualButtonPressedDrawable = 2130772023;
    public static final int internalLayout = 2130772022;
    public static final int internalMaxHeight = 2130772019;
    public static final int internalMinWidth = 2130772020;
    public static final int internalMinHeight = 2130772018;
    public static final int internalMaxWidth = 2130772021;
    public static final int numberPickerStyle = 2130772013;
    public static final int solidColor = 2130772014;
    public static final int selectionDivider = 2130772015;
    /**
     * The grid attributes and the per-child layout_ attributes that follow are separate constants
     * with distinct values, so one cannot stand in for another.
     */
    public static final int orientation = 2130771968;
    public static final int rowCount = 2130771969;
    public static final int columnCount = 2130771970;
    public static final int useDefaultMargins = 2130771971;
    public static final int alignmentMode = 2130771972;
    public static final int columnOrderPreserved = 2130771974;
    public static final int layout_gravity = 2130771979;
    public static final int layout_row = 2130771975;
    public static final int layout_column = 2130771977;
    public static final int layout_rowSpan = 2130771976;
    public static final int layout_columnSpan = 2130771978;
    public static final int rowOrderPreserved = 2130771973;
    public static final int spacing = 2130772011;
    /**
     * The m prefix is part of the attribute name as written. Renaming this field would break every
     * reference to it.
     */
    public static final int mProgressDrawable = 2130772012;
    public static final int selectionDividerHeight = 2130772016;
    public static final int selectionDividersDistance = 2130772017;
    public static final int hasGridLineBg = 2130771994;
    public static final int left = 2130771998;
    /**
     * The swipe attributes are scattered through the class rather than grouped, but their values
     * still sit inside the same unbroken run.
     */
    public static final int swipeCloseAllItemsWhenMoveList = 2130772003;
    public static final int showImageWithoutNetStatus = 2130771984;
    public static final int gridOffset = 2130771995;
    public static final int drawPosition = 2130771997;
    public static final int swipeFrontView = 2130772004;
    public static final int zoomSize = 2130771982;
    public static final int autoZoom = 2130771983;
    public static final int isAnim = 2130771985;
    public static final int corner = 2130771986;
    public static final int swipeDrawableChecked = 2130772009;
    public static final int swipeDrawableUnchecked = 2130772010;
    public static final int swipeActionRight = 2130772008;
    public static final int loadFailedVisibility = 2130771992;
    public static final int swipeAnimationTime = 2130772000;
    public static final int roundColor = 2130771981;
    public static final int count = 2130771993;
    public static final int cornerRadii = 2130771987;
    public static final int swipeActionLeft = 2130772007;
    public static final int round = 2130771980;
    public static final int cornerTopLeft = 2130771988;
    public static final int swipeBackView = 2130772005;
    public static final int swipeOpenOnLongPress = 2130771999;
    public static final int swipeOffsetRight = 2130772002;
    public static final int cornerBottomRight = 2130771991;
    public static final int swipeOffsetLeft = 2130772001;
    public static final int cornerBottomLeft = 2130771990;
    public static final int swipeMode = 2130772006;
    public static final int rowBackground = 2130771996;
    public static final int cornerTopRight = 2130771989;
}
