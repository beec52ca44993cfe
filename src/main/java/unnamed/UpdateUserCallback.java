/*
 * After a user update succeeds, refreshes the portrait image, shows a success toast, and stores
 * the bean in UserSession and userDao. onFinished closes the loading view and shows the failure
 * toast.
 */
package unnamed;

import com.lanvadex.android.tastyfood.PersonActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.UserBean;

public final class UpdateUserCallback extends ToastCallback {

	@Override
	public final void onSuccess(Object data) {
		DebugLog.debug("QY","updateUser OK");
		activity.portraitImg.setLoadingDrawableRes(R.drawable.portrait_loading);
		// The image URL is read from activity.user, while the session and userDao receive the bean
		// passed to the constructor.
		activity.portraitImg.setImageURL(activity.user.getImgUrl());
		activity.showToast("修改成功");
		UserSession.setUser(bean);
		activity.userDao.updateUser(bean);
	}
	
	private void onUpdateSuccess(Boolean pData){
		DebugLog.debug("QY","updateUser OK");
		activity.portraitImg.setLoadingDrawableRes(R.drawable.portrait_loading);
		activity.portraitImg.setImageURL(activity.user.getImgUrl());
		activity.showToast("修改成功");
		UserSession.setUser(bean);
		activity.userDao.updateUser(bean);
	}
	
	@Override
	public void onFinished()  {
		super.onFinished();
		activity.closeLoading();
		activity.showToast("修改失败");
	}
	
	public UpdateUserCallback(PersonActivity activity, UserBean bean) {
		this.activity = activity;
		this.bean = bean;
	}
	
	final PersonActivity activity;
	final UserBean bean;

}
