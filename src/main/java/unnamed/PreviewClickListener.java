/*
 * When clicked, shows the edit page's current bitmap in a PicViewer. It does nothing if there is
 * no image or the image has been recycled, since a recycled bitmap cannot be drawn.
 */
package unnamed;

import android.view.View;

import cn.sharesdk.onekeyshare.EditPage;
import cn.sharesdk.onekeyshare.PicViewer;

public final class PreviewClickListener implements View.OnClickListener {

	final EditPage editPage;

	public PreviewClickListener(EditPage editPage) {
		this.editPage = editPage;
	}

	@Override
	public final void onClick(View v) {
		if(editPage.image != null && !editPage.image.isRecycled()) {
			PicViewer pv = new PicViewer();
			pv.setImageBitmap(editPage.image);
			pv.show(editPage.activity, null);
		}
	}
}
