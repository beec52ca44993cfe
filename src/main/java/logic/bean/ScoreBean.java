/*
 * Holds one score record and renders its signed score as colored HTML font markup.
 */
package logic.bean;

import java.io.Serializable;

public class ScoreBean extends BaseBean implements Serializable{

	/**
	 * 积分bean
	 */
	private static final long serialVersionUID = -1679978584999786524L;
	private long createTime;
	private String note;
	private String ruleName;
	private int score;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public long getCreateTime() {
		return createTime;
	}

	@Override
	public long getCreatetime() {
		return createTime;
	}

	public String getNote() {
		return note;
	}

	public String getRuleName() {
		return ruleName;
	}
	/**
	 * 设置积分显示的颜色
	 * @return
	 */
	public String getScore() {
		// Zero and positive scores get a "+" and one color, while negatives keep their minus and
		// get the other. For example, 5 gives "<FONT COLOR='#ee5f50'>+5</FONT>" and -3 gives
		// "<FONT COLOR='#94d14c'>-3</FONT>".
		return score >= 0 ? "<FONT COLOR='#ee5f50'>" + "+" + score + "</FONT>"
				: "<FONT COLOR='#94d14c'>" + score + "</FONT>";
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public void setScore(int score) {
		this.score = score;
	}

	@Override
	public String toString() {
		return "ScoreBean [ruleNote=" + note + ", score="
				+ score + ", ruleName=" + ruleName + ", createTime="
				+ createTime + "]";
	}
}
