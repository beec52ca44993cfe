/*
 * Shows a form for posting a new restaurant comment or editing an existing one. Edit mode is
 * chosen when the launching intent carries a CommentBean under "data". onCreate reads the intent
 * extras. findViews then inflates the layout, attaches the seek-bar and text listeners and, in
 * edit mode, prefills the controls from the bean. setListeners routes the title buttons, the food
 * picker and the delete button to one shared click listener. clickTitleOk validates the form and
 * hands the values to addComment, which sends an update or an add request through ActionHelper.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.util.Util;
import com.lanvadex.andriud.ui.widget.CommentDialog;

import java.io.Serializable;
import java.util.List;

import logic.bean.CommentBean;
import logic.bean.RecommendTypeTagBean;

import unnamed.CommentDialogCallback;
import unnamed.CommentClickListener2;
import unnamed.CommentTextWatcher;
import unnamed.EnvironmentSeekListener;
import unnamed.FlavourSeekListener;
import unnamed.PostCommentCallback2;
import unnamed.CommentSuccessCallback;
import unnamed.ServiceSeekListener;
import unnamed.UiUtils;

public class PostCommentActivity extends BaseBusinessActivity {
	/**
	 * These fields are public, and the listeners and callbacks built below all receive this
	 * activity as a reference.
	 */
	public ViewGroup post_comment_rg_flavourV, post_comment_rg_environmentV, post_comment_rg_serviceV;
	public SeekBar seekBar1, seekBar2, seekBar3;
	public EditText vContent;
	public long restaurantId;
	public int businessTypeId;
	public String storeName;
	public View vDeleteComment;
	/**
	 * Non-null only in edit mode, where it supplies both the prefilled values and the ids sent
	 * with the update.
	 */
	public CommentBean bean;
	private EditText vAvgCost;
	private RatingBar rbStar;
	private TextView vSelectFood;
	private View vll;
	/**
	 * The selected recommendation tags. They come from the bean in edit mode or from the food
	 * picker's result. Both the food label and the submitted id array are built from this list.
	 */
	private List<RecommendTypeTagBean> recoList;
	private View vTitleBack, vTitleOk;
	/**
	 * Set to true only when the intent carried a CommentBean; it switches both the prefill in
	 * findViews and the request type in addComment.
	 */
	private boolean isModify;
	private CommentDialog commentDialog;
	private String orderId;

	private void addComment(double flavourV, double environmentV, double serviceV,
			String content, double starLevel, Long recommendTypeIds[], double avgCost) {
		showLoading();

		// Edit mode takes the comment and restaurant ids from the stored bean, so the restaurantId
		// field is not used on this path.
		if (isModify) {
			ActionHelper.taskUpdateComment(context, bean.getCommentId(),
					bean.getRestaurantId(), starLevel, flavourV, environmentV,
					serviceV, content, recommendTypeIds, avgCost,
					new PostCommentCallback2(this, content,avgCost, starLevel));
		} else {
			// A new comment is tied to restaurantId and to orderId, which stays null unless the
			// intent supplied one.
			ActionHelper.taskAddComment(context, restaurantId, starLevel,
					flavourV, environmentV, serviceV, content,
					recommendTypeIds, avgCost,orderId,
					new CommentSuccessCallback(this));
		}
	}

	private void findViews() {
		setContentView(R.layout.activity_post_comment);
		vll = findViewById(R.id.comment_food_ll);
		vTitleBack = findViewById(R.id.title_bar_back);
		vTitleOk = findViewById(R.id.title_bar_ok);

		TextView vTitle = (TextView) findViewById(R.id.title_bar_title);

		vSelectFood = (TextView) findViewById(R.id.comment_et_food);
		rbStar = (RatingBar) findViewById(R.id.comment_rb_star);

		vContent = (EditText) findViewById(R.id.comment_et_content);
		vContent.addTextChangedListener(new CommentTextWatcher(this));
		vAvgCost = (EditText) findViewById(R.id.comment_et_avg_cost);

		seekBar1 = (SeekBar) findViewById(R.id.comment_seekbar_flavour);
		post_comment_rg_flavourV = (ViewGroup) findViewById(R.id.post_comment_rg_flavourV);
		post_comment_rg_environmentV = (ViewGroup) findViewById(R.id.post_comment_rg_environmentV);
		post_comment_rg_serviceV = (ViewGroup) findViewById(R.id.post_comment_rg_serviceV);
		seekBar1.setOnSeekBarChangeListener(new FlavourSeekListener(this, null));
		seekBar2 = (SeekBar) findViewById(R.id.comment_seekbar_environment);
		seekBar2.setOnSeekBarChangeListener(new EnvironmentSeekListener(this, null));
		seekBar3 = (SeekBar) findViewById(R.id.comment_seekbar_service);
		seekBar3.setOnSeekBarChangeListener(new ServiceSeekListener(this, null));

		commentDialog = new CommentDialog(this);
		commentDialog.setBack(new CommentDialogCallback(this));

		vDeleteComment = findViewById(R.id.post_comment_bt_delete);

		// The prefill runs after the seek-bar listeners are attached, so setProgress here also
		// reaches those listeners.
		if (isModify) {
			vTitle.setText("修改评论");
			rbStar.setRating((float) bean.getStarLevel());
			vContent.setText(bean.getContent());
			recoList = bean.getRecommendTypes();
			setFoodText(recoList);
			vAvgCost.setText(bean.getAvgCost() + "");
			vDeleteComment.setVisibility(View.VISIBLE);
			// If a stored score has a fraction, the cast drops it, so 4.5 shows as 4.
			seekBar1.setProgress((int) bean.getFlavourV());
			seekBar2.setProgress((int) bean.getEnvironmentV());
			seekBar3.setProgress((int) bean.getServiceV());

		}
		// A businessTypeId of 3 hides the food picker and its row; clickTitleOk likewise skips the
		// three sub-score checks for that type.
		if (businessTypeId == 3) {
			vSelectFood.setVisibility(View.GONE);
			vll.setVisibility(View.GONE);
		} else {
			vSelectFood.setVisibility(View.VISIBLE);
			vll.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Joins the names with "、" and drops the trailing one, so ["A","B"] gives "A、B". A null or
	 * empty list clears the text.
	 */
	private void setFoodText(List<RecommendTypeTagBean> recoList) {
		StringBuffer sb = new StringBuffer();

		if (recoList != null && !recoList.isEmpty()) {
			for (RecommendTypeTagBean bean : recoList) {
				sb.append(bean.getName()).append("、");
			}
			vSelectFood.setText(sb.substring(0, sb.length() - 1));
		} else {
			vSelectFood.setText("");
		}
	}

	private void setListeners() {
		// A single listener instance serves all four views.
		CommentClickListener2 listener = new CommentClickListener2(this, null);
		vTitleBack.setOnClickListener(listener);
		vTitleOk.setOnClickListener(listener);
		vSelectFood.setOnClickListener(listener);
		vDeleteComment.setOnClickListener(listener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK is ignored, so cancelling the picker keeps the previous
		// selection.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case 201:
			if (data != null && data.hasExtra("selectResult")) {
				// The returned list replaces the whole selection rather than merging with it.
				recoList = (List<RecommendTypeTagBean>) data.getSerializableExtra("selectResult");
				setFoodText(recoList);
			}
			break;
		// A result for request 1007 closes this screen and passes RESULT_OK back to its caller.
		case 1007:
			setResult(RESULT_OK);
			finish();
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void clickSelectFood(){
		Intent it = new Intent(this, SelectFoodActivity.class);
		it.putExtra("restaurantId", restaurantId);
		it.putExtra("storeName", storeName);
		// The current selection is sent along so the picker can start from it; it may be null when
		// nothing has been chosen yet.
		it.putExtra("recoList", (Serializable) recoList);
		it.putExtra("code", 201);
		startActivityForResult(it, 201);
	}
	
	public void clickTitleOk(){
		double flavourV = seekBar1.getProgress();//口味分数
		double environmentV = seekBar2.getProgress();//环境分数
		double serviceV = seekBar3.getProgress();//服务分数
		String content = vContent.getText().toString().trim();//评论内容
		double starLevel = rbStar.getRating();//总评分数
		// With no selection the array has length 0 rather than being null, so the request always
		// gets an array.
		Long[] recommendTypeIds = new Long[(recoList == null || recoList.size() <= 0) ? 0 : recoList.size()];
		if(recoList != null && recoList.size() >0){
			for(int i = 0; i < recoList.size(); i++){
				recommendTypeIds[i] = recoList.get(i).getRecommendTypeId();
			}
		}
		// The checks run in this order and stop at the first failure with a toast: star rating,
		// content length after trim between 10 and 2000, then each sub-score of at least 1 unless
		// the type is 3. For example, "  good food  " trims to 9 characters and is rejected.
		if (starLevel == 0) {
			UiUtils.showToast(this, "请给出总评分");
			return ;
		} else if (content.length() < 10) {
			UiUtils.showToast(this, "请输入至少10个字的评论内容");
			return ;
		}else if (content.length() > 2000) {
			UiUtils.showToast(this, "评论内容不能多于2000个字");
			return ;
		} else if(businessTypeId !=3 && flavourV < 1){
			UiUtils.showToast(this, "请对口味评分");
			return;
		}else if(businessTypeId !=3 && environmentV < 1){
			UiUtils.showToast(this, "请对环境评分");
			return;
		}else if(businessTypeId !=3 && serviceV < 1){
			UiUtils.showToast(this, "请对服务评分");
			return;
		}
		// Average cost is optional. Blank text sends 0, "12.5" sends 12.5, and text that cannot be
		// parsed shows a toast and aborts the submit.
		String avgCostStr = vAvgCost.getText().toString().trim();
		double avgCost = 0;
		if (Util.isNotEmpty(avgCostStr.trim())) {
			try {
				avgCost = Double.parseDouble(avgCostStr);
			} catch (NumberFormatException e) {
				UiUtils.showToast(this, "请输入正确的人均消费");
				return;
			}
		}
		// For type 3 all three sub-scores are sent as 5, whatever the hidden seek bars hold.
		if(businessTypeId == 3){
			serviceV = environmentV = flavourV = 5;
		}
		
		addComment(flavourV, environmentV, serviceV, content, starLevel,
				recommendTypeIds, avgCost);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = getIntent();
		// Both restaurantId and storeName must be present. A missing businessTypeId defaults to
		// -1, which is not 3, so the sub-scores stay required.
		if (data.hasExtra("restaurantId") && data.hasExtra("storeName")) {
			restaurantId = data.getLongExtra("restaurantId", -1);
			businessTypeId = data.getIntExtra("businessTypeId", -1);
			storeName = data.getStringExtra("storeName");
			bean = (CommentBean) data.getSerializableExtra("data");
			if (bean != null)
				isModify = true;
		} else {
			finish();
		}
		if (data.hasExtra("orderId")) {
			orderId = data.getStringExtra("orderId");
		}
		findViews();
		setListeners();
		// The window resizes when the keyboard opens, so the input fields stay reachable.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	public Handler getUIHandler() {
		return null;
	}
}
