/*
 * UI helpers that resolve resources by name at runtime, show messages through one shared Toast,
 * convert between dp and pixels using display density, and size a three-column GridView to its
 * content. The only state is the static Toast, which is created on first use and reused by both
 * ToastShow overloads.
 */
package logic.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.food.httpsdk.util.Util;

import logic.util.logutil.LogUtil;

public class UiUtil {
    private static Toast sToast;

    /**
     * Resource type names intended as the type argument of getResId.
     */
    public static final class R {
        public static final String id = "id";
        public static final String layout = "layout";
        public static final String string = "string";
        public static final String drawable = "drawable";
        public static final String style = "style";
        public static final String menu = "menu";
    }

    /**
     * getIdentifier returns 0 when nothing matches; blank arguments skip the lookup and also give
     * 0, so callers see a single not-found value.
     */
    public static int getResId(Context context, String type, String resName) {
        if (Util.isEmpty(type) || Util.isEmpty(resName)) {
            LogUtil.d("ui", "type or  resName is null");
            return 0;
        }
        int id = context.getResources().getIdentifier(resName, type, context.getPackageName());
        if (id <= 0) {
            LogUtil.d("ui", "can't find resrouse ID");
            return 0;
        }
        return id;
    }

    /**
     * 复用同一个Toast显示文字，空文字不显示
     */
    public static void ToastShow(Context context, CharSequence charSequence) {
        if (!TextUtils.isEmpty(charSequence)) {
            // The first Toast keeps the context it was built with; later calls only replace its
            // text, so rapid messages replace one another instead of queueing.
            if (sToast == null) {
                sToast = Toast.makeText(context, charSequence, Toast.LENGTH_SHORT);
            }
            else {
                sToast.setText(charSequence);
            }
            sToast.show();
        }
    }

    /**
     * Unlike the text overload, no emptiness check is made, so every call shows the toast.
     */
    public static void ToastShow(Context context, int id) {
        if (sToast == null) {
            sToast = Toast.makeText(context, id, Toast.LENGTH_SHORT);
        }
        else {
            sToast.setText(id);
        }
        sToast.show();
    }

    /**
     * 根据手机的分辨率从 dp(或 dip)的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 7dp at density 1.5 gives 10.5
        // + 0.5 = 11.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 100px at density 3.0 gives 33.33 + 0.5, truncated to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 按三列计算GridView的总高度：首个子项高度乘以行数
     * @param gridView 
     */
    public static void setGridViewHeightBasedOnChildren(GridView gridView) {
           ListAdapter listAdapter = gridView.getAdapter();
           if (listAdapter == null) {
               return;
           }
           int totalHeight = 0;
           if (listAdapter.getCount() > 0) {
               // Only the first item is measured, so the height assumes every row is as tall as
               // that item.
               View listItem = listAdapter.getView(0, null, gridView);
               listItem.measure(0, 0);  // 计算子项View 的宽高
               // Rounds the row count up: 7 items give (7 + 2) / 3 = 3 rows.
               int rows = (listAdapter.getCount() + 2) / 3;
               totalHeight = listItem.getMeasuredHeight() * rows;
           }
           gridView.getLayoutParams().height = totalHeight;
           // Passing the layout params back triggers a relayout with the new height; with no items
           // the height is set to 0.
           gridView.setLayoutParams(gridView.getLayoutParams());
    }

}
