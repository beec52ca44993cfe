/*
 * Acts on the server's latest-version reply for the app, ignoring replies for another platform.
 * Type 0 means the app is current: the version badge is hidden and a toast is shown, but only when
 * a badge view was given. Otherwise the badge is shown. For a forced update with a cached
 * installer path, the app installs it and closes the screen. If not, an upgrade dialog built from
 * the release note is stored on the activity and shown, and it cannot be cancelled when the update
 * is forced.
 */
package unnamed;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.food.httpsdk.util.Util;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.android.tastyfood.AppDownloadReceiver;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;

import logic.bean.AppBean;
import logic.bean.OsType;

public final class VersionCheckCallback extends ToastCallback
{
	final BaseBusinessActivity activity;
	/**
	 * May be null. In that case no badge changes and the already-current toasts are skipped.
	 */
	final TextView versionView;
	
	private void handleVersion(AppBean app){
		
		if (app == null)
			return;

		if (app.getOsType() != OsType.android.getValue())
			return;

		if (app.getType() == 0)/*已是最新版本*/
		{
			if(this.versionView != null){
				this.versionView.setVisibility(View.GONE);
				UiUtils.showToast(this.activity.context, "当前已是最新版本");
			}
			
			return;
		}

		if (this.versionView != null){
			this.versionView.setVisibility(View.VISIBLE);
		}

		ConfigStore store = ConfigStore.getInstance(this.activity.context);
		String filePath = store.getValue(CacheKey.downLoad_app);
		
		/*是强制更新切本地已经下载好了安装包*/
		if (Util.isNotEmpty(filePath) 
				&& app.getType() == 1	
				&& AppDownloadReceiver.installApk(this.activity.context, filePath)){
			this.activity.finish();
			return;
		}
		
		this.activity.alertDialog = MessageAlertDialog.createNormalDialog(this.activity.context);
		this.activity.alertDialog.setTitleText("版本升级");
		this.activity.alertDialog.setMessage(Html.fromHtml(app.getNote()));
		this.activity.alertDialog.setMessageTextGravity(Gravity.LEFT);
		this.activity.alertDialog.setOkayText("立刻升级");
		this.activity.alertDialog.setOnOkClickListener(new UpdateClickListener(this,app));
		
		/*强制更新*/
		if (app.getType() == 1){
			this.activity.alertDialog.disableCancelButton();
			this.activity.alertDialog.setCancelable(false);
			this.activity.alertDialog.setCanceledOnTouchOutside(false);
		}else{/*建议更新*/
			this.activity.alertDialog.setCancelText("暂不升级");
		}
		this.activity.alertDialog.show();
	}
	
	public VersionCheckCallback(BaseBusinessActivity activity, TextView versionView){
		this.activity = activity;
		this.versionView = versionView;
	}
	
	@Override
	public void onSuccess(Object obj) {
		AppBean app = (AppBean)obj;
		if (app == null)
			return;

		if (app.getOsType() != OsType.android.getValue())
			return;

		if (app.getType() == 0)/*已是最新版本*/
		{
			if(this.versionView != null){
				this.versionView.setVisibility(View.GONE);
				UiUtils.showToast(this.activity.context, "当前已是最新版本");
			}
			
			return;
		}

		if (this.versionView != null){
			this.versionView.setVisibility(View.VISIBLE);
		}

		ConfigStore store = ConfigStore.getInstance(this.activity.context);
		// The cached path is used only for a forced update, and only when starting the install
		// reports success. A false result falls through to the dialog.
		String filePath = store.getValue(CacheKey.downLoad_app);
		
		/*是强制更新切本地已经下载好了安装包*/
		if (Util.isNotEmpty(filePath) 
				&& app.getType() == 1	
				&& AppDownloadReceiver.installApk(this.activity.context, filePath)){
			this.activity.finish();
			return;
		}
		
		this.activity.alertDialog = MessageAlertDialog.createNormalDialog(this.activity.context);
		this.activity.alertDialog.setTitleText("版本升级");
		this.activity.alertDialog.setMessage(Html.fromHtml(app.getNote()));
		this.activity.alertDialog.setMessageTextGravity(Gravity.LEFT);
		this.activity.alertDialog.setOkayText("立刻升级");
		// The listener keeps this callback and the reply, so the okay button can reach the
		// activity and the download details.
		this.activity.alertDialog.setOnOkClickListener(new UpdateClickListener(this,app));
		
		/*强制更新*/
		if (app.getType() == 1){
			this.activity.alertDialog.disableCancelButton();
			this.activity.alertDialog.setCancelable(false);
			this.activity.alertDialog.setCanceledOnTouchOutside(false);
		}else{/*建议更新*/
			this.activity.alertDialog.setCancelText("暂不升级");
		}
		this.activity.alertDialog.show();
	}

	@Override
	public void showResultToast(int code) {
		// Result code 509 means already up to date, and it is toasted only when a badge view
		// exists. Every other code uses the base toast.
		if (code == 509){//509 -已是最新版本
			if(this.versionView != null){
				activity.showToast("已是最新版");
			}	
		}else{
			super.showResultToast(code);
		}
	}
	
	

}
