/*
 * Describes custom view attributes in the two-part form Android uses for styled attributes. Each
 * int[] lists the attribute IDs for one view. Each int constant named View_attr is the position of
 * that attribute within that view's array. A view passes the array to obtainStyledAttributes and
 * reads the returned TypedArray at the index constant, so the two halves must stay in step, and
 * every index must stay below its array's length.
 */
package com.lanvadex.android.tastyfood;

/**
 * Index constants come first and arrays last, paired by name prefix: GridLayout_rowCount indexes
 * GridLayout, while GridLayout_Layout_layout_row indexes GridLayout_Layout.
 */
public final class R$styleable {
    /**
     * In GridLayout_Layout, indices 0 to 6 are the android_-prefixed layout attributes and 7 to 11
     * are the row, span, column and gravity ones, covering all 12 entries.
     */
    public static final int GridLayout_Layout_android_layout_height = 1;
    public static final int GridLayout_Layout_android_layout_margin = 2;
    public static final int GridLayout_Layout_android_layout_marginBottom = 6;
    public static final int GridLayout_Layout_android_layout_marginLeft = 3;
    public static final int GridLayout_Layout_android_layout_marginRight = 5;
    public static final int GridLayout_Layout_android_layout_marginTop = 4;
    public static final int GridLayout_Layout_android_layout_width = 0;
    public static final int GridLayout_Layout_layout_column = 9;
    public static final int GridLayout_Layout_layout_columnSpan = 10;
    public static final int GridLayout_Layout_layout_gravity = 11;
    public static final int GridLayout_Layout_layout_row = 7;
    public static final int GridLayout_Layout_layout_rowSpan = 8;
    /**
     * GridLayout indices run 0 to 6 for its 7 entries, with orientation at 0 and alignmentMode at
     * 4.
     */
    public static final int GridLayout_alignmentMode = 4;
    public static final int GridLayout_columnCount = 2;
    public static final int GridLayout_columnOrderPreserved = 6;
    public static final int GridLayout_orientation = 0;
    public static final int GridLayout_rowCount = 1;
    public static final int GridLayout_rowOrderPreserved = 5;
    public static final int GridLayout_useDefaultMargins = 3;
    /**
     * MRatingBar has spacing at 0 and mProgressDrawable at 1, for its 2-entry array.
     */
    public static final int MRatingBar_mProgressDrawable = 1;
    public static final int MRatingBar_spacing = 0;
    /**
     * NumberPicker indices cover 0 to 9 for its 10 entries, from solidColor at 0 to
     * virtualButtonPressedDrawable at 9.
     */
    public static final int NumberPicker_internalLayout = 8;
    public static final int NumberPicker_internalMaxHeight = 5;
    public static final int NumberPicker_internalMaxWidth = 7;
    public static final int NumberPicker_internalMinHeight = 4;
    public static final int NumberPicker_internalMinWidth = 6;
    public static final int NumberPicker_selectionDivider = 1;
    public static final int NumberPicker_selectionDividerHeight = 2;
    public static final int NumberPicker_selectionDividersDistance = 3;
    public static final int NumberPicker_solidColor = 0;
    public static final int NumberPicker_virtualButtonPressedDrawable = 9;
    /**
     * XGridView uses indices 0 to 4 for its 5 entries.
     */
    public static final int XGridView_drawPosition = 3;
    public static final int XGridView_gridOffset = 1;
    public static final int XGridView_hasGridLineBg = 0;
    public static final int XGridView_left = 4;
    public static final int XGridView_rowBackground = 2;
    /**
     * XImageView uses indices 0 to 12 for its 13 entries, with zoomSize at 2.
     */
    public static final int XImageView_autoZoom = 3;
    public static final int XImageView_corner = 6;
    public static final int XImageView_cornerBottomLeft = 10;
    public static final int XImageView_cornerBottomRight = 11;
    public static final int XImageView_cornerRadii = 7;
    public static final int XImageView_cornerTopLeft = 8;
    public static final int XImageView_cornerTopRight = 9;
    public static final int XImageView_isAnim = 5;
    public static final int XImageView_loadFailedVisibility = 12;
    public static final int XImageView_round = 0;
    public static final int XImageView_roundColor = 1;
    public static final int XImageView_showImageWithoutNetStatus = 4;
    public static final int XImageView_zoomSize = 2;
    /**
     * XListView uses indices 0 to 11 for its 12 entries.
     */
    public static final int XListView_swipeActionLeft = 8;
    public static final int XListView_swipeActionRight = 9;
    public static final int XListView_swipeAnimationTime = 1;
    public static final int XListView_swipeBackView = 6;
    public static final int XListView_swipeCloseAllItemsWhenMoveList = 4;
    public static final int XListView_swipeDrawableChecked = 10;
    public static final int XListView_swipeDrawableUnchecked = 11;
    public static final int XListView_swipeFrontView = 5;
    public static final int XListView_swipeMode = 7;
    public static final int XListView_swipeOffsetLeft = 2;
    public static final int XListView_swipeOffsetRight = 3;
    public static final int XListView_swipeOpenOnLongPress = 0;
    /**
     * Each single-entry view reads its only attribute at index 0.
     */
    public static final int XMultiFrontCheckedView_count = 0;
    public static final int ZoomFrameLayout_zoomSize = 0;
    public static final int ZoomRelativeLayout_zoomSize = 0;
    /**
     * Each array's length equals the number of its index constants; reordering entries would
     * silently change which attribute an index reads.
     */
    public static final int[] GridLayout = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974};
    public static final int[] GridLayout_Layout = {16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979};
    public static final int[] MRatingBar = {2130772011, 2130772012};
    public static final int[] NumberPicker = {2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023};
    public static final int[] XGridView = {2130771994, 2130771995, 2130771996, 2130771997, 2130771998};
    public static final int[] XImageView = {2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992};
    public static final int[] XListView = {2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010};
    public static final int[] XMultiFrontCheckedView = {2130771993};
    /**
     * ZoomFrameLayout and ZoomRelativeLayout each hold the same ID as XImageView[2], its zoomSize
     * slot, so all three views read one shared attribute.
     */
    public static final int[] ZoomFrameLayout = {2130771982};
    public static final int[] ZoomRelativeLayout = {2130771982};
}
