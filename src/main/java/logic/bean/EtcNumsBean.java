/*
 * Carries four independent counts for comments, images, scores and drafts. Each count is set and
 * read on its own, with no totals or checks between them.
 */
package logic.bean;

import java.io.Serializable;

public class EtcNumsBean implements Serializable {
    private static final long serialVersionUID = 7197323993153204281L;

    private int commentNum;// 评论数量
    private int imgsNum;// 图片数量
    private int scoreNum;// 评分数量
    private int draftNum;// 沟通数量

    /**
     * All four int fields default to 0, so an unset count reads as zero rather than missing.
     */
    public static long getSerialversionuid() {
	return serialVersionUID;
    }

    public int getCommentNum() {
	return commentNum;
    }

    public int getDraftNum() {
	return draftNum;
    }

    public int getImgsNum() {
	return imgsNum;
    }

    public int getScoreNum() {
	return scoreNum;
    }

    public void setCommentNum(int commentNum) {
	this.commentNum = commentNum;
    }

    public void setDraftNum(int draftNum) {
	this.draftNum = draftNum;
    }

    public void setImgsNum(int imgsNum) {
	this.imgsNum = imgsNum;
    }

    public void setScoreNum(int scoreNum) {
	this.scoreNum = scoreNum;
    }
}
