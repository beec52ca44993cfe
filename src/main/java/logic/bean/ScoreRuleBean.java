/*
 * Holds a score rule's id, name and note.
 */
package logic.bean;

import java.io.Serializable;

public class ScoreRuleBean implements Serializable {

	/**
	 * 积分规则
	 */
	private static final long serialVersionUID = 4970641928863452178L;
	private int ruleId;
	private String ruleName;
	/**
	 * 描述
	 */
	private String ruleNote="";

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getRuleId() {
		return ruleId;
	}

	public String getRuleName() {
		return ruleName;
	}

	public String getRuleNote() {
		return ruleNote;
	}

	public void setRuleId(int ruleId) {
		this.ruleId = ruleId;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public void setRuleNote(String ruleNote) {
		this.ruleNote = ruleNote;
	}
}
