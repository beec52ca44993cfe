/*
 * Edits one image's category, name and price, either for a local image not yet uploaded (flag 501)
 * or for a server image (flag 502). onCreate reads the flag, the recommend and KTV switches, and
 * the image. The image arrives either as tempUrl plus AddImage or as a MyAlbumBean converted to
 * AddImage. Without a flag the activity finishes at once. For 501, edits or a delete go back to
 * the caller through setResult; for 502 they are sent to the server with callbacks holding this
 * activity. clickType keeps the check marks, input hint, price field and addImage.classify in
 * step.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;

import logic.bean.AddImage;
import logic.bean.MyAlbumBean;

import unnamed.DeleteImageCallback;
import unnamed.EditImageCallback;
import unnamed.ImageUtil;

import java.util.Locale;

/**
 * 编辑图片
 *
 */
public class EditImageActivity extends BaseBusinessActivity implements View.OnClickListener {

	private TextView tvCancel;
	private TextView tvOk;
	private SmartImageView img;
	private ImageView deleteImg;
	private ImageView foodImg;
	private ImageView environmentImg;
	private ImageView picImg;
	private TextView tvFood;
	private TextView tvEnvironment;
	private TextView tvPic;
	private EditText etFood;
	private EditText etPic;

	private String tempUrl;
	/**
	 * When true, the environment and picture categories are hidden and the name field cannot be
	 * edited.
	 */
	private boolean isRecommend;// true商家推荐

	private static final int FOOD_FLAG = 1;
	private static final int ENVIRONMENT_FLAG = 2;
	private static final int PIC_FLAG = 3;

	/**
	 * Launch mode from the "flag" extra: 501 local, 502 server, -1 absent; for any other value OK
	 * and delete do nothing.
	 */
	private int flag;

	private AddImage addImage;

	private boolean isKTV;

	/**
	 * Shows only the chosen category's check mark; food keeps the price field, while environment
	 * and picture hide it, and any other value takes the food branch. With isInit false it also
	 * clears the name and stores the new classify, but only when the category changes. For
	 * example, with classify 1, tapping environment clears the name, sets classify to 2 and hides
	 * the price field, while tapping food again does nothing.
	 */
	private void clickType(boolean isInit, int flag) {

		int type = addImage.classify;

		if (isInit || type != flag) {
			foodImg.setVisibility(flag == FOOD_FLAG ? View.VISIBLE : View.GONE);
			environmentImg.setVisibility(flag == ENVIRONMENT_FLAG ? View.VISIBLE : View.GONE);
			picImg.setVisibility(flag == PIC_FLAG ? View.VISIBLE : View.GONE);
			switch (flag) {
			default:
				etFood.setHint("输入菜名");
				etPic.setVisibility(View.VISIBLE);
				break;
			case ENVIRONMENT_FLAG:
			case PIC_FLAG:
				etFood.setHint("输入图片名");
				etPic.setVisibility(View.GONE);
				break;
			}

			if (!isInit) {
				etFood.setText("");
				addImage.obj = "";
				addImage.classify = flag;
			}
		}
	}

	@Override
	public Handler getUIHandler() {
		return null;
	}

	/**
	 * A local image is not deleted here; its temp URL goes back with isDelete true. A server image
	 * is deleted by a request carrying its imgId.
	 */
	private void delete() {
		if (flag == 501)
		{
			Intent intent = new Intent();
			intent.putExtra("tempUrl", tempUrl);
			intent.putExtra("isDelete", true);
			setResult(RESULT_OK, intent);
			finish();
		}
		else if (flag == 502)
		{
			ActionHelper.taskDelImg(context, addImage.imgId, new DeleteImageCallback(this));
		}
	}

	private void findViews() {
		setContentView(R.layout.activity_edit_image);
		tvCancel = (TextView) findViewById(R.id.edit_image_cancel_tv);
		tvOk = (TextView) findViewById(R.id.edit_image_ok_tv);
		tvFood = (TextView) findViewById(R.id.edit_image_food_tv);
		tvPic = (TextView) findViewById(R.id.edit_image_pic_tv);
		tvEnvironment = (TextView) findViewById(R.id.edit_image_environment_tv);
		deleteImg = (ImageView) findViewById(R.id.edit_image_delete_iv);
		foodImg = (ImageView) findViewById(R.id.edit_image_food_yes_iv);
		picImg = (ImageView) findViewById(R.id.edit_image_pic_yes_iv);
		environmentImg = (ImageView) findViewById(R.id.edit_image_environment_yes_iv);
		etFood = (EditText) findViewById(R.id.edit_image_food_et);
		etPic = (EditText) findViewById(R.id.edit_image_pic_et);
		img = (SmartImageView) findViewById(R.id.edit_image_img);

		// 商家推荐
		if (isRecommend) {
			tvEnvironment.setVisibility(View.GONE);
			tvPic.setVisibility(View.GONE);
			etFood.setEnabled(false);
		}

		// KTV or business type 3 offers only the environment category. clickType(false, 2) runs
		// before initData, so if the stored classify differs, the name is cleared and classify
		// becomes 2, and initData then restores an empty name.
		if (isKTV || addImage.businessTypeId == 3) {
			tvFood.setVisibility(View.GONE);
			tvPic.setVisibility(View.GONE);

			clickType(false, ENVIRONMENT_FLAG);
		}

		tvCancel.setOnClickListener(this);
		tvOk.setOnClickListener(this);
		tvFood.setOnClickListener(this);
		tvPic.setOnClickListener(this);
		tvEnvironment.setOnClickListener(this);
		deleteImg.setOnClickListener(this);
	}

	private void initData() {

		if (flag == 501)
		{
			// Local images are loaded from a file path and server images from the network,
			// matching the two launch modes.
			ImageUtil.displayLocalImage(addImage.imgUrl, img);
		}
		else if (flag == 502)
		{
			ImageUtil.displayImage2(addImage.imgUrl, img);
		}
		// isInit true draws the stored category without clearing the name or changing classify.
		clickType(true, addImage.classify);
		String name = addImage.obj;
		double price = addImage.price;
		
		if (!TextUtils.isEmpty(name))
		{
			etFood.setText(name);
		}

		// The price is shown with one decimal and a dot separator, e.g. 12.345 shows as "12.3".
		// A value of 0 or less leaves the field empty.
		if (price > 0)
		{
			etPic.setText(String.format(Locale.US, "%.1f", addImage.price));
		}
	}

	/**
	 * The typed name replaces addImage.obj only when it is not empty, so clearing the field keeps
	 * the old name.
	 */
	private void ok() {
		String name = etFood.getText().toString().trim();
		String price = etPic.getText().toString().trim();
		if (flag == 501)
		{
			if (!TextUtils.isEmpty(name))
			{
				addImage.obj = name;
			}
			// Price is read only for food images, and for other categories the earlier price stays
			// in addImage; Double.valueOf throws NumberFormatException on text that is not a
			// number.
			if (addImage.classify == FOOD_FLAG && !TextUtils.isEmpty(price))
			{
				addImage.price = Double.valueOf(price);
			}
			Intent intent = new Intent();
			intent.putExtra("tempUrl", tempUrl);
			intent.putExtra("addImage", addImage);
			setResult(RESULT_OK, intent);
			finish();
		}
		else if (flag == 502)
		{
			if (!TextUtils.isEmpty(name))
			{
				addImage.obj = name;
			}
			if (addImage.classify == FOOD_FLAG && !TextUtils.isEmpty(price))
			{
				addImage.price = Double.valueOf(price);
			}

			// For a server image the activity stays open here, and the result is handled by the
			// callback, which receives this activity.
			ActionHelper.taskModifyImg(context, addImage, new EditImageCallback(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		flag = intent.getIntExtra("flag", -1);
		// 商家推荐
		isRecommend = intent.getBooleanExtra("recommend", false);

		isKTV = intent.getBooleanExtra("isKTV", false);

		// Finishing here skips findViews and initData, so no view is ever set up.
		if (flag == -1) {
			finish();
		} else {
			if (intent.hasExtra("tempUrl") && intent.hasExtra("addImage")) {
				tempUrl = intent.getStringExtra("tempUrl");
				addImage = (AddImage) intent.getSerializableExtra("addImage");
			} else if (intent.hasExtra("MyAlbumBean")) {
				MyAlbumBean myAlbumBean = (MyAlbumBean) intent.getSerializableExtra("MyAlbumBean");
				addImage = myAlbumBean.toAddImage();
			}

			findViews();
			initData();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_image_cancel_tv:
			finish();
			break;
		case R.id.edit_image_ok_tv:
			ok();
			break;
		case R.id.edit_image_delete_iv:
			delete();
			break;
		case R.id.edit_image_food_tv:
			clickType(false, FOOD_FLAG);
			break;
		case R.id.edit_image_environment_tv:
			clickType(false, ENVIRONMENT_FLAG);
			break;
		case R.id.edit_image_pic_tv:
			clickType(false, PIC_FLAG);
			break;
		}
	}
}
