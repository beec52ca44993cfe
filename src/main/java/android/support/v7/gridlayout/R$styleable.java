/*
 * Pairs arrays of attribute ids with index constants for reading styled attributes. Each int[]
 * lists the attribute ids for one view. Each Name_attr constant gives the position of that
 * attribute in the array named by its prefix, so values obtained for array X are read at index
 * X_attr. Most arrays are built in the static initializer, and the three single-element arrays are
 * initialized inline.
 */
package android.support.v7.gridlayout;

public final class R$styleable
{
  /**
   * These index into GridLayout_Layout, positions 0 to 11. For example, layout_row = 7 selects
   * gridLayoutLayoutAttrs[7], so reordering that array without updating these constants would read
   * the wrong attribute.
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
   * These index into the seven-element GridLayout array: orientation is at 0, rowCount at 1, and
   * so on up to columnOrderPreserved at 6.
   */
  public static final int GridLayout_alignmentMode = 4;
  public static final int GridLayout_columnCount = 2;
  public static final int GridLayout_columnOrderPreserved = 6;
  public static final int GridLayout_orientation = 0;
  public static final int GridLayout_rowCount = 1;
  public static final int GridLayout_rowOrderPreserved = 5;
  public static final int GridLayout_useDefaultMargins = 3;
  /**
   * MRatingBar has only two entries, spacing at 0 and mProgressDrawable at 1.
   */
  public static final int MRatingBar_mProgressDrawable = 1;
  public static final int MRatingBar_spacing = 0;
  /**
   * These index into the ten-element NumberPicker array, positions 0 to 9.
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
   * These index into the five-element XGridView array, positions 0 to 4.
   */
  public static final int XGridView_drawPosition = 3;
  public static final int XGridView_gridOffset = 1;
  public static final int XGridView_hasGridLineBg = 0;
  public static final int XGridView_left = 4;
  public static final int XGridView_rowBackground = 2;
  /**
   * These index into the thirteen-element XImageView array, positions 0 to 12.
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
   * These index into the twelve-element XListView array, positions 0 to 11.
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
   * Each single-slot array below is read only at index 0.
   */
  public static final int XMultiFrontCheckedView_count = 0;
  /**
   * ZoomFrameLayout[0] and ZoomRelativeLayout[0] hold 2130771982, the same id as
   * xImageViewAttrs[2], which XImageView_zoomSize = 2 reads. All three therefore resolve the same
   * attribute.
   */
  public static final int ZoomFrameLayout_zoomSize = 0;
  public static final int ZoomRelativeLayout_zoomSize = 0;
  /**
   * This field has no initializer on its declaration; the static block assigns it once, as it does
   * the other blank arrays through XListView.
   */
  public static final int[] GridLayout;
  public static final int[] GridLayout_Layout;
  public static final int[] MRatingBar;
  public static final int[] NumberPicker;
  public static final int[] XGridView;
  public static final int[] XImageView;
  public static final int[] XListView;
  public static final int[] XMultiFrontCheckedView = { 2130771993 };
  public static final int[] ZoomFrameLayout = { 2130771982 };
  public static final int[] ZoomRelativeLayout = { 2130771982 };

  /**
   * Each array is filled through a local variable and assigned to its final field only when
   * complete. The index constants above depend on the order in which elements are stored.
   */
  static
  {
    // The seven ids are consecutive, one for each GridLayout_* index from 0 to 6.
    int[] gridLayoutAttrs = new int[7];
    gridLayoutAttrs[0] = 2130771968;
    gridLayoutAttrs[1] = 2130771969;
    gridLayoutAttrs[2] = 2130771970;
    gridLayoutAttrs[3] = 2130771971;
    gridLayoutAttrs[4] = 2130771972;
    gridLayoutAttrs[5] = 2130771973;
    gridLayoutAttrs[6] = 2130771974;
    GridLayout = gridLayoutAttrs;
    // The seven values at 0 to 6, read by the android_layout_* constants, lie in a different
    // numeric range from the five at 7 to 11. Those five are read by layout_row, layout_rowSpan,
    // layout_column, layout_columnSpan and layout_gravity.
    int[] gridLayoutLayoutAttrs = new int[12];
    gridLayoutLayoutAttrs[0] = 16842996;
    gridLayoutLayoutAttrs[1] = 16842997;
    gridLayoutLayoutAttrs[2] = 16842998;
    gridLayoutLayoutAttrs[3] = 16842999;
    gridLayoutLayoutAttrs[4] = 16843000;
    gridLayoutLayoutAttrs[5] = 16843001;
    gridLayoutLayoutAttrs[6] = 16843002;
    gridLayoutLayoutAttrs[7] = 2130771975;
    gridLayoutLayoutAttrs[8] = 2130771976;
    gridLayoutLayoutAttrs[9] = 2130771977;
    gridLayoutLayoutAttrs[10] = 2130771978;
    gridLayoutLayoutAttrs[11] = 2130771979;
    GridLayout_Layout = gridLayoutLayoutAttrs;
    // There are thirteen consecutive ids here, so XImageView_loadFailedVisibility = 12 is the last
    // valid index.
    int[] xImageViewAttrs = new int[13];
    xImageViewAttrs[0] = 2130771980;
    xImageViewAttrs[1] = 2130771981;
    xImageViewAttrs[2] = 2130771982;
    xImageViewAttrs[3] = 2130771983;
    xImageViewAttrs[4] = 2130771984;
    xImageViewAttrs[5] = 2130771985;
    xImageViewAttrs[6] = 2130771986;
    xImageViewAttrs[7] = 2130771987;
    xImageViewAttrs[8] = 2130771988;
    xImageViewAttrs[9] = 2130771989;
    xImageViewAttrs[10] = 2130771990;
    xImageViewAttrs[11] = 2130771991;
    xImageViewAttrs[12] = 2130771992;
    XImageView = xImageViewAttrs;
    // The five ids continue directly after the XMultiFrontCheckedView id 2130771993.
    int[] xGridViewAttrs = new int[5];
    xGridViewAttrs[0] = 2130771994;
    xGridViewAttrs[1] = 2130771995;
    xGridViewAttrs[2] = 2130771996;
    xGridViewAttrs[3] = 2130771997;
    xGridViewAttrs[4] = 2130771998;
    XGridView = xGridViewAttrs;
    // There are twelve consecutive ids, from swipeOpenOnLongPress at 0 to swipeDrawableUnchecked
    // at 11.
    int[] xListViewAttrs = new int[12];
    xListViewAttrs[0] = 2130771999;
    xListViewAttrs[1] = 2130772000;
    xListViewAttrs[2] = 2130772001;
    xListViewAttrs[3] = 2130772002;
    xListViewAttrs[4] = 2130772003;
    xListViewAttrs[5] = 2130772004;
    xListViewAttrs[6] = 2130772005;
    xListViewAttrs[7] = 2130772006;
    xListViewAttrs[8] = 2130772007;
    xListViewAttrs[9] = 2130772008;
    xListViewAttrs[10] = 2130772009;
    xListViewAttrs[11] = 2130772010;
    XListView = xListViewAttrs;
    // There are two entries, so only index 0 or 1 is valid for MRatingBar.
    int[] mRatingBarAttrs = new int[2];
    mRatingBarAttrs[0] = 2130772011;
    mRatingBarAttrs[1] = 2130772012;
    MRatingBar = mRatingBarAttrs;
    // There are ten consecutive ids. The last, at index 9, is read by
    // NumberPicker_virtualButtonPressedDrawable.
    int[] numberPickerAttrs = new int[10];
    numberPickerAttrs[0] = 2130772014;
    numberPickerAttrs[1] = 2130772015;
    numberPickerAttrs[2] = 2130772016;
    numberPickerAttrs[3] = 2130772017;
    numberPickerAttrs[4] = 2130772018;
    numberPickerAttrs[5] = 2130772019;
    numberPickerAttrs[6] = 2130772020;
    numberPickerAttrs[7] = 2130772021;
    numberPickerAttrs[8] = 2130772022;
    numberPickerAttrs[9] = 2130772023;
    NumberPicker = numberPickerAttrs;
  }
}
