/*
 * Forwards location results first to the hosting activity, then to the activity's optional
 * external location listener.
 */
package unnamed;

import com.amap.api.location.AMapLocation;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;

/**
 * 此回调转发Activity的基本方法倒地上层Activity处理
 */
public final class LocationCallbackAdapter  implements LocationCallback
{
	final BaseBusinessActivity activity;

	public LocationCallbackAdapter(BaseBusinessActivity paramBaseBusinessActivity)
	{
		this.activity = paramBaseBusinessActivity;
	}

	@Override
	public final void onLocationFailed()
	{
		this.activity.locationFail();
		// The extra listener is optional. When it is null, only the activity's own handler runs.
		if (this.activity.mlocationListener != null)
			this.activity.mlocationListener.onLocationFailed();
	}

	@Override
	public final void onLocationReceived(AMapLocation paramAMapLocation)
	{
		this.activity.locationFinish(paramAMapLocation);
		if (this.activity.mlocationListener != null)
			this.activity.mlocationListener.onLocationReceived(paramAMapLocation);
	}
}
