/*
 * Bottom-anchored share chooser. init sets the object to share and whether a short link is wanted,
 * and each platform tap runs MakeUrl and then MakeText to build the message. MakeUrl asks the
 * server for a short link when one is needed, handing this dialog and the platform name to a
 * ShortUrlCallback; otherwise it goes straight to MakeText. MakeText builds text for the object's
 * type and loads it into one shared ShareMessageDialog. It then either opens the SMS app for
 * "MESSAGE" or calls that dialog's show(). init must be called before any tap, since MakeUrl and
 * MakeText both read needUrl and mObject.
 */
package com.lanvadex.andriud.ui.customview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.yixin.friends.Yixin;
import cn.sharesdk.yixin.moments.YixinMoments;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.util.Util;
import com.google.gson.JsonObject;
import com.lanvadex.android.tastyfood.R;

import java.text.DecimalFormat;

import logic.bean.GroupBean;
import logic.bean.GroupInfo;
import logic.bean.OrderBean;
import logic.bean.PartnerBean;
import logic.bean.StoreBean;
import logic.bean.VipCardBean;

import unnamed.ShortUrlCallback;

public class ShareDialog extends CustomAlertDialog implements View.OnClickListener {
	private Context mContext;
	private View vTencent, vSina, vYinxin, vWeixin, vWxPengyou, vYxPengyou, vMessage;
	private Button cancelB;
	/**
	 * The runtime type of the object being shared (StoreBean, GroupInfo, OrderBean, PartnerBean,
	 * VipCardBean, String or anything else) picks both the short-link request and the message
	 * template.
	 */
	private Object mObject;
	private boolean needUrl;
	/**
	 * Short link added to messages. Nothing in this class assigns it, so it stays null until set
	 * from outside. Once it is non-empty, MakeUrl skips further requests for this dialog.
	 */
	public String shortUrl;
	/**
	 * One editor and share dialog, created once and re-initialised by every MakeText call.
	 */
	private ShareMessageDialog shareMessageDialog;
	private String messageText;
	private Handler handler;

	public ShareDialog(Context context) {
		super(context, R.style.my_dialog, Gravity.BOTTOM);
		this.mContext = context;
		shareMessageDialog = new ShareMessageDialog(mContext);
		handler = new Handler();
		initView(mContext);
		initListener();
	}

	/**
	 * Must run before the chooser is tapped. It does not reset shortUrl, so a link already held
	 * stays in use.
	 */
	public void init(boolean needUrl, Object object) {
		this.needUrl = needUrl;
		mObject = object;
	}

	void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with a null parent and stored in the inherited customView field.
		customView = inflater.inflate(R.layout.dialog_share, null);
		vSina = (View) customView.findViewById(R.id.view_sina);
		vTencent = (View) customView.findViewById(R.id.view_tencent);
		vYinxin = (View) customView.findViewById(R.id.view_yingxin);
		vYxPengyou = (View) customView.findViewById(R.id.view_yx_pengyou);
		vWeixin = (View) customView.findViewById(R.id.view_weixin);
		vWxPengyou = (View) customView.findViewById(R.id.view_wx_pengyou);
		vMessage = (View) customView.findViewById(R.id.view_message);
		cancelB = (Button) customView.findViewById(R.id.cancel);
	}

	void initListener() {
		vSina.setOnClickListener(this);
		vTencent.setOnClickListener(this);
		vYinxin.setOnClickListener(this);
		vYxPengyou.setOnClickListener(this);
		vWeixin.setOnClickListener(this);
		vWxPengyou.setOnClickListener(this);
		cancelB.setOnClickListener(this);
		vMessage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each platform tile passes its share-platform name. "MESSAGE" is a local marker that
		// MakeText turns into an SMS intent instead of a platform share.
		switch (v.getId()) {
		case R.id.view_weixin: {
			MakeUrl(Wechat.NAME);
		}
			break;
		case R.id.view_wx_pengyou: {
			MakeUrl(WechatMoments.NAME);
		}
			break;
		case R.id.view_yingxin: {
			MakeUrl(Yixin.NAME);
		}
			break;
		case R.id.view_yx_pengyou: {
			MakeUrl(YixinMoments.NAME);
		}
			break;
		case R.id.view_sina: {
			MakeUrl(SinaWeibo.NAME);
		}
			break;
		case R.id.view_tencent: {
			MakeUrl(QQ.NAME);
		}
			break;
		case R.id.view_message: {
			MakeUrl("MESSAGE");
		}
			break;
		case R.id.cancel:
			break;
		}
		// Runs for every id, cancel included, so the chooser closes right after MakeUrl returns,
		// even if a short-link request has only been started.
		dismiss();
	}

	private void MakeUrl(final String Platform) {
		// A request is made only when a link is wanted and none is held yet. Otherwise the text is
		// built at once with whatever shortUrl holds, or with the fallback site.
		if (needUrl && Util.isEmpty(shortUrl)) {
			// Only these four types start a request. Each maps to a server module and action, plus
			// the ids it needs as a JSON string, for example {"restaurantId":"12"} for a store.
			if (mObject instanceof StoreBean) {
				StoreBean storeBean = (StoreBean) mObject;
				JsonObject jsonObject = new JsonObject();
				jsonObject.addProperty("restaurantId", String.valueOf(storeBean.getRestaurantId()));
				ActionHelper.taskShortUrl(mContext, "shop", "shopDetail.do", jsonObject.toString(),
						new ShortUrlCallback(this, Platform));
			} else if (mObject instanceof GroupInfo) {
				GroupInfo groupInfo = (GroupInfo) mObject;
				JsonObject jsonObject = new JsonObject();
				jsonObject.addProperty("restaurantId", String.valueOf(groupInfo.getStoreInfo().getRestaurantId()));
				jsonObject.addProperty("gbId", String.valueOf(groupInfo.getGroupBuyInfo().getGbId()));
				ActionHelper.taskShortUrl(mContext, "groupBuy", "groupBuyDetail.do", jsonObject.toString(),
						new ShortUrlCallback(this, Platform));
			} else if (mObject instanceof OrderBean) {
				OrderBean order = (OrderBean) mObject;
				JsonObject jsonObject = new JsonObject();
				jsonObject.addProperty("restaurantId", String.valueOf(order.getRestaurantId()));
				jsonObject.addProperty("gbId", String.valueOf(order.getGbId()));
				ActionHelper.taskShortUrl(mContext, "groupBuy", "groupBuyDetail.do", jsonObject.toString(),
						new ShortUrlCallback(this, Platform));
			} else if (mObject instanceof PartnerBean) {
				PartnerBean partnerBean = (PartnerBean) mObject;
				JsonObject jsonObject = new JsonObject();
				jsonObject.addProperty("eatId", String.valueOf(partnerBean.getEatId()));
				ActionHelper.taskShortUrl(mContext, "eat", "eatInfo.do", jsonObject.toString(),
						new ShortUrlCallback(this, Platform));
			}
		} else {
			MakeText(Platform);
		}
	}

	/**
	 * Builds messageText from mObject, loads it into shareMessageDialog, then dispatches. Platform
	 * must not be null because of the equals call at the end.
	 */
	public final void MakeText(String Platform) {
		// No decimal places, so a numeric average of 45.6 prints as "46".
		DecimalFormat df = new DecimalFormat("#####0");
		if (mObject instanceof StoreBean) {
			StoreBean storeBean = (StoreBean) mObject;
			messageText = "";
			messageText += storeBean.getName() + ",";
			String starText = "";
			// Rounds the star level to the nearest whole star: 3.6 gives 4 stars and 3.4 gives 3.
			// Anything below 0.5 gives none, so the star part is left out of the text.
			for (int i = 0; i < ((int) (storeBean.getStarLevel() + 0.5)); i++)
				starText += "★";
			if (Util.isNotEmpty(starText))
				messageText += starText + ",";
			// A String average cost is shown as is; any other value is formatted as a number
			// behind the per-person label.
			if (storeBean.getAvgCost() instanceof String)
				messageText += storeBean.getAvgCost() + ",";
			else
				messageText += "人均：" + df.format(storeBean.getAvgCost()) + ",";
			messageText += storeBean.getAddress() + ",";
			// With no short link, the fixed fallback site is used; every template that ends with a
			// link uses the same fallback.
			messageText += "更多商户点评请查看 " + (Util.isNotEmpty(shortUrl) ? shortUrl : "http://www.app.example");
			shareMessageDialog.init(true, Platform, storeBean.getName(), storeBean.getStarLevel(),
					storeBean.getAvgCost(), storeBean.getImageAbbrUrl(), messageText, shortUrl);
		} else if (mObject instanceof GroupInfo) {
			GroupInfo groupInfo = (GroupInfo) mObject;
			StoreBean storeBean = groupInfo.getStoreInfo();
			GroupBean groupBean = groupInfo.getGroupBuyInfo();
			messageText = "";
			messageText += "这单不错，快来看看：" + groupBean.getGbName() + " 仅售" + groupBean.getPrice() + "元,"
					+ storeBean.getName();
			messageText += " " + (Util.isNotEmpty(shortUrl) ? shortUrl : "http://www.app.example");
			shareMessageDialog.init(true, Platform, storeBean.getName(), storeBean.getStarLevel(),
					storeBean.getAvgCost(), storeBean.getImageAbbrUrl(), messageText, shortUrl);
		} else if (mObject instanceof VipCardBean) {
			VipCardBean vipCardBean = (VipCardBean) mObject;
			messageText = "";
			messageText += "亲们，" + vipCardBean.getName() + "会员卡真心不错，现在加入即享会员专享"
					+ vipCardBean.getVipDiscount() + "折，打开" + mContext.getString(R.string.app_name) + "客户端，就能免费申请，一起共享折扣吧";
			shareMessageDialog.init(true, Platform, null, 0, 0, null, messageText, null);
		} else if (mObject instanceof OrderBean) {
			OrderBean order = (OrderBean) mObject;
			messageText = "";
			messageText += "这单不错，快来看看：" + order.getGbName() + " 仅售" + order.getPrice() + "元";
			messageText += " " + (Util.isNotEmpty(shortUrl) ? shortUrl : "http://www.app.example");
			shareMessageDialog.init(true, Platform, order.getName(), 0, 0, order.getImgUrl(), messageText,
					shortUrl);
		} else if (mObject instanceof String) {
			// A String object is sent unchanged as the whole message.
			messageText = (String) mObject;
			shareMessageDialog.init(true, Platform, null, 0, 0, null, messageText, null);
		} else if (mObject instanceof PartnerBean) {
			messageText = "";
			messageText += "以饭会友，吃喝玩乐！快来美食汇蹭土豪饭吃！";
			messageText += " " + (Util.isNotEmpty(shortUrl) ? shortUrl : "http://www.app.example");
			shareMessageDialog.init(true, Platform, null, 0, 0, null, messageText, shortUrl);
		} else {
			messageText = "";
			messageText += "安装美食汇客户端乐享超值美食，特价优惠惊喜不断，快试试吧。下载地址：";
			messageText += "http://www.app.example";
			shareMessageDialog.init(true, Platform, null, 0, 0, null, messageText, null);
		}
		// SMS skips the editor dialog entirely. Any other platform goes through
		// ShareMessageDialog.show, which decides whether to share at once or show the editor.
		if (Platform.equals("MESSAGE")) {
			shareMessage(messageText);
		} else {
			shareMessageDialog.show();
		}
	}

	private void shareMessage(String messageText) {
		// ACTION_VIEW with the mms-sms type and an sms_body extra opens the device messaging app
		// with the text already filled in.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.putExtra("sms_body", messageText);
		intent.setType("vnd.android-dir/mms-sms");
		mContext.startActivity(intent);
	}

}
