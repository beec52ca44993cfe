package com.lanvadex.android.tastyfood;

import java.io.Serializable;

/**
 * 页面传入参数
 */
public class ModifyNickActivity$ParamInFliter implements Serializable {
    /**
     * Passed as the Serializable "param" extra, so every field must stay serializable; the fixed
     * serialVersionUID keeps instances readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 传入的值
     */
    public String value;
    /**
     * 显示在界面上的名称
     */
    public String name = "昵　　称";
    /**
     * 是否允许为空，默认不允许为空值
     */
    public boolean isAllowEmpty = false;
    /**
     * 不允许为空时的提示信息，默认传值为：昵称不能为空
     */
    public String toastEmpty = "昵称不能为空";
    /**
     * 输入过短时的提示信息
     */
    public String toastLess;
    /**
     * 输入过长时的提示信息
     */
    public String toastMore;
    /**
     * 最多输入长度
     */
    public int maxLength;
    /**
     * 最小输入行，0 或 1为输入框是单行，大于等于2是会多行
     */
    public int minLines;
    /**
     * 输入类型，大于0时生效
     */
    public int inputType;
}
