/*
 * Handles the result of submitting the chosen foods. On success it hides loading, sets RESULT_OK,
 * finishes the activity and then runs the parent's success handling. onFinished also hides
 * loading.
 */
package unnamed;

import android.app.Activity;

import com.lanvadex.android.tastyfood.SelectFoodActivity;

public final class SubmitFoodCallback extends ToastCallback {

  final SelectFoodActivity activity;

  public SubmitFoodCallback(SelectFoodActivity activity) {
    super();
    this.activity = activity;
  }

  private void onSubmitSuccess(Boolean success) {
    activity.closeLoading();
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
    super.onSuccess(success);
  }

  @Override
  public void onSuccess(Object reader) {
    // The Boolean is passed to the parent unchanged and is not tested here.
    Boolean success = (Boolean) reader;
    activity.closeLoading();
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
    super.onSuccess(success);
  }

  @Override
  public void onFinished() {
    activity.closeLoading();
  }

}
