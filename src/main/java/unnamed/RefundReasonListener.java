/*
 * Turns the checked button of the refund reason radio group into a reason index stored on the
 * activity.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanvadex.android.tastyfood.ApplyRefundActivity;

/**
 * 退款理由监听
 *
 */
public final class RefundReasonListener implements RadioGroup.OnCheckedChangeListener
{
  final ApplyRefundActivity activity;

  public RefundReasonListener(ApplyRefundActivity paramApplyRefundActivity)
  {
	  this.activity = paramApplyRefundActivity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    for (int i = 0; ; i++)
    {
      int j = activity.rgReason.getChildCount();
      if (i >= j)
        return;
      Object localObject = activity.rgReason.getChildAt(i);
      // Only even child positions are counted, and the index is the position divided by two. A
      // button checked at child 4 gives reason 2, while a matching id at an odd position is
      // skipped.
      if ((((View)localObject).getId() != paramInt) || (i % 2 != 0))
        continue;
      activity.reasonInt = (i / 2);
      DebugLog.debug("hss", ((RadioButton)activity.rgReason.getChildAt(i)).getText().toString() + activity.reasonInt);
    }
  }
}
