package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lanvadex.andriud.ui.page.PartnerCreatePage;
import com.lanvadex.android.tastyfood.R;

public final class PartnerCreateClickListener implements View.OnClickListener {
	
	final PartnerCreatePage page;
	
	private PartnerCreateClickListener(final PartnerCreatePage page) {
		super();
		this.page = page;
	}

	/**
	 * The access argument is ignored and only selects this public constructor.
	 */
	public PartnerCreateClickListener(final PartnerCreatePage page, final PartnerCreatePageAccess access) {
		this(page);
	}

	@Override
	public final void onClick(final View v) {
		// Each field and its arrow view open the same picker.
		switch (v.getId()) {
			case R.id.activity_size:
			case R.id.activity_size_arrow_view:
				page.clickNumber();
				break;
			case R.id.activity_sex:
			case R.id.activity_sex_arrow_view:
				page.clickSex();
				break;
			case R.id.activity_type:
			case R.id.activity_type_arrow_view:
				page.clickType();
				break;
			case R.id.activity_time:
			case R.id.activity_time_arrow_view:
				page.clickActivityTime();
				break;
			case R.id.activity_shop:
			case R.id.activity_shop_arrow_view:
				page.clickShop();
				break;
			case R.id.ending_time:
			case R.id.ending_time_arrow_view:
				page.clickEndTime();
				break;
			case R.id.btn_submit:
				// Nothing is submitted when validate() fails.
				if (page.validate()) {
	                // the edited address no longer matches the shop's address, so its coordinates do not apply
	                if (!TextUtils.isEmpty(page.RtAdress)) {
	                    // Adding text after the prefilled address keeps the coordinates. Any other
	                    // edit zeroes both gpsX and gpsY.
	                    if (!page.activityAddress.startsWith(page.RtAdress)) {
	                        page.gpsX = 0;
	                        page.gpsY = 0;
	                    }
	                }
	
	                page.clickSubmit();
	            }
		}
	}
}
