/*
 * Screen-density conversions, resource lookup by name, a reusable toast and height fitting for a
 * three-column GridView. Both toast methods share one static Toast, so repeated calls update its
 * text rather than creating new toasts. Conversions round to the nearest integer by adding 0.5
 * before truncating.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.food.httpsdk.util.Util;

public final class UiUtils {
	private static Toast toast;
	
	public static int dipToPx(Context context, float dipValue){
		float scale = context.getResources().getDisplayMetrics().density;
        // With density 2.0, 10.3 dp gives 20.6 + 0.5 = 21.1, truncated to 21 px.
        return (int) (dipValue * scale + 0.5f);
    }
	
	private static int pxToDip(Context context, int pxValue){
		float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
	
	/**
	 * Blank arguments and unknown resources both give 0, the value getIdentifier also uses for not
	 * found, so callers test one value; type is a name such as those in ResourceType.
	 */
	private static int getResourceId(Context context, String type, String resName){
		int result = 0;
		if (Util.isEmpty(type) || Util.isEmpty(resName)){
			DebugLog.debug("ui", "type or  resName is null");
			result = 0;
		}else{
			result = context.getResources().getIdentifier(resName, type, context.getPackageName());
			if (result <=0){
				DebugLog.debug("ui", "can't find resrouse ID");
				result = 0;
			}
		}
		return result;
	}
	
	private static void showToastResId(Context context, int resId){
		if(toast == null){
			toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
		}else{
			toast.setText(resId);
		}
		toast.show();
	}
	
    public static void showToast(Context context, CharSequence text){
    	// Empty or null text is ignored, so the current toast is left as is.
    	if (TextUtils.isEmpty(text)){
    		return;
    	}
    	if(toast == null){
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		}else{
			toast.setText(text);
		}
		
		toast.show();
    }
    
    /**
     * Measures only the first item with an unspecified spec and takes that height for every row,
     * adding no spacing or padding; 7 items give (7 + 2) / 3 = 3 rows, and an empty adapter sets
     * height 0.
     */
    private static void fitGridViewHeight(GridView gridView) {
        // Get the root ListAdapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
     
        int totalHeight = 0;
        if (listAdapter.getCount() > 0) {
            // Measure the height of the view
            View view = listAdapter.getView(0, null, gridView);
            view.measure(0, 0);
     
            // Get the measured height of the view
            int viewHeight = view.getMeasuredHeight();
     
            // Calculate the number of rows, three items per row
            int rows = (listAdapter.getCount() + 2) / 3;
            totalHeight = rows * viewHeight;
        }
     
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }
}
