/*
 * Holds one comment on an eat activity: text, author name, customer id, image URL, creation time,
 * and a parent comment id linking it to another comment. It overrides BaseBean's creation-time,
 * image and time-format methods so that shared code reads this comment's own values.
 */
package logic.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EatCommentBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = 6179588837214054111L;
    private long commentId;

    private long createtime;

    public static long getSerialversionuid() {
	return serialVersionUID;
    }

    @Override
    public String createTimeFormat() {
	return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
		.format(new Date(getCreatetime() * 1000));
    }

    private String content;

    private String username;

    public long getEatId() {
	return eatId;
    }

    public void setEatId(long eatId) {
	this.eatId = eatId;
    }

    private long custId;

    public long getCommentId() {
	return commentId;
    }

    public String getContent() {
	return content;
    }

    @Override
    public long getCreatetime() {
	return createtime;
    }

    public long getCustId() {
	return custId;
    }

    public void setCommentId(long commentId) {
	this.commentId = commentId;
    }

    public void setContent(String content) {
	this.content = content;
    }

    public void setCreatetime(long createtime) {
	this.createtime = createtime;
    }

    public void setCustId(long custId) {
	this.custId = custId;
    }

    /**
     * Stores the id of another comment. It is read and written only through the plain accessor
     * pair below.
     */
    private long parentCommentId;

    private long eatId;

    private String imgUrl;

    @Override
    public String getImgUrl() {
	return imgUrl;
    }

    public long getParentCommentId() {
	return parentCommentId;
    }

    public void setParentCommentId(long parentCommentId) {
	this.parentCommentId = parentCommentId;
    }
}
