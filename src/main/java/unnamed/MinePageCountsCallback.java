/*
 * Receives the user's comment, picture, draft and score counts from a request. It stores them on
 * the session user and writes them into MinePage's count views. The data is applied only when both
 * the result and the session user are present.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.MinePage;

import logic.bean.EtcNumsBean;
import logic.bean.UserBean;

public final class MinePageCountsCallback extends ToastCallback {

    final MinePage page;

    public MinePageCountsCallback(MinePage page) {
        this.page = page;
    }

    /**
     * The data is dropped when nums is null or when no user is logged in. In that case the labels
     * keep their old values.
     */
    private void updateCounts(EtcNumsBean nums) {

        if (nums != null) {
            int commentNum = nums.getCommentNum();
            int imgsNum = nums.getImgsNum();
            int draftNum = nums.getDraftNum();
            int scoreNum = nums.getScoreNum();
            UserBean user = UserSession.getUser();
            if (user != null) {
                user.setCommentNum(commentNum);
                user.setDraftNum(draftNum);
                user.setScoreNum(scoreNum);
                user.setImgsNum(imgsNum);
                // The labels are updated only after the session user has been updated, so the two
                // stay in step.
                page.vCommentNum.setText(String.valueOf(commentNum));
                page.vScoreNum.setText(String.valueOf(scoreNum));
                page.vPictureNum.setText(String.valueOf(imgsNum));
                page.vDraftNum.setText(String.valueOf(draftNum));
            }

        }

    }

    @Override
    public void onSuccess(Object data) {
        // data must be an EtcNumsBean; any other type throws ClassCastException on the cast.
        updateCounts((EtcNumsBean) data);
    }

}
