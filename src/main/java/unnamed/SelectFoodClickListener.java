/*
 * Handles the title bar of the food selection screen. The back view finishes the screen, and the
 * confirm icon calls submit only when the activity's jump check returns true. Clicks on any other
 * id are ignored.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.SelectFoodActivity;

public final class SelectFoodClickListener implements View.OnClickListener {

  final SelectFoodActivity activity;

  private SelectFoodClickListener(SelectFoodActivity activity) {
    super();
    this.activity = activity;
  }

  // The second parameter is not used.
  public SelectFoodClickListener(SelectFoodActivity activity, DismissClickListener listener) {
    this(activity);
  }

  @Override
  public final void onClick(View v) {
    int id = v.getId();
    switch (id) {
      case R.id.v_title_back:
        activity.finish();
        break;
      case R.id.iv_ok:
        if (activity.jump()) {
          activity.submit();
        }
        break;
      default:
        break;
    }
  }

}
