/*
 * Holds one pushed message: its ID, type, linked object string, title, image, content, push time,
 * force flag and read flag. It can be serialized. Besides the getters and setters, two helpers
 * turn its state into the strings "visible", "invisible" or "gone". flagVisible reads the read
 * flag of the copy stored in MessageStore, looked up by messageId, rather than the flag on this
 * instance. imgVisible depends only on whether an image is set.
 */
package logic.bean;

import android.content.Context;

import java.io.Serializable;

import unnamed.FileUtils2;
import unnamed.MessageStore;

public class MessageBean implements Serializable {

    private static final long serialVersionUID = 2413260228008706298L;

    /** 0 为未读 **/
    private int readflag = 0;

    /** msgId **/
    private String messageId;

    /** 类型 **/
    private int type;

    /** 关联对象 **/
    private String obj;

    /** 标题 **/
    private String title;

    /** 图片 **/
    private String image;

    /** 内容 **/
    private String content;

    /** 推送时间 **/
    private long pushtime;

    /** 是否强制 **/
    private int force;

    /**
     * A static accessor for the serialization constant; it takes no part in serialization itself.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * Calling setReadflag on this instance does not affect the result unless the change has
     * reached MessageStore, because the flag is read from the stored copy. If the lookup returns
     * null, the call on it throws and is caught. That case, and any other exception, gives
     * "visible", the same answer as unread. A read flag of 0 gives "visible"; any other value
     * gives "invisible".
     */
    public String flagVisible() {
        String visible = null;
        try {
            MessageBean msg = MessageStore.getInstance((Context) null).getMessageById(messageId);
            if (msg.getReadflag() == 0) {
                visible = "visible";
            } else {
                visible = "invisible";
            }
        } catch (Exception e) {
            e.printStackTrace();
            visible = "visible";
        }
        return visible;
    }

    public String getContent() {
        return content;
    }

    public int getForce() {
        return force;
    }

    public String getImage() {
        return image;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getObj() {
        return obj;
    }

    public long getPushtime() {
        return pushtime;
    }

    public int getReadflag() {
        return readflag;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns "gone" when FileUtils2.isBlank accepts the image string, and "visible" otherwise.
     * Unlike flagVisible it never touches MessageStore.
     */
    public String imgVisible() {
        if (!FileUtils2.isBlank(this.image)) {
            return "visible";
        } else {
            return "gone";
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public void setPushtime(long pushtime) {
        this.pushtime = pushtime;
    }

    public void setReadflag(int readflag) {
        this.readflag = readflag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "MessageBean [messageId=" + messageId + ", type=" + type + ", readflag=" + readflag + ", obj=" + obj
                + ", title=" + title + ", image=" + image + ", content=" + content + ", pushtime=" + pushtime
                + ", force=" + force + "]";
    }

}
