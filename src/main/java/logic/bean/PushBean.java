/*
 * Holds one push message: a string id, an integer type code, text content and a long creation
 * time, each with a plain getter and setter. It adds no logic to BaseBean.
 */
package logic.bean;

public class PushBean extends BaseBean{
	private static final long serialVersionUID = -1619511320131900537L;
	private String pushId;/*消息de ID*/
	private int push_type;
	private String content;/*内容*/
	private long create_time;/*时间*/
	public String getContent() {
		return content;
	}
	public long getCreate_time() {
		return create_time;
	}
	public String getPushId() {
		return pushId;
	}
	public int getPush_type() {
		return push_type;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}
	public void setPushId(String pushId) {
		this.pushId = pushId;
	}
	public void setPush_type(int push_type) {
		this.push_type = push_type;
	}
	
}
