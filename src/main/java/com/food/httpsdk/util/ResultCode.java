/*
 * Holds the API's result codes as public int constants, each tagged with a ReadText description.
 * getResultText turns a code back into its description by reflection. The lookup goes by field
 * name, not by value: it builds "RC_" plus the number, so a constant is found only if the digits
 * in its name match the code. Renaming a field therefore breaks its lookup without any error.
 * Reading the annotation works because ReadText is kept at runtime.
 */
package com.food.httpsdk.util;

import java.lang.reflect.Field;

/**
 * 接口返回码
 * 
 *<p> 该类中所有public static final int 类型属性都为接口返回结果码
 */
public class ResultCode {
	
	 /** 操作成功 */
	@ReadText(text="操作成功")
	public static final int RC_100 = 100;
	/** 操作失败 */
	@ReadText(text="操作失败")
	public static final int RC_101 = 101;
	/** 数据已存在 */
	@ReadText(text="数据已存在")
	public static final int RC_110 = 110;  
	
	
	/** 安全验证未通过 */
	@ReadText(text="安全验证未通过")
	public static final int RC_200 = 200;
	
	
	/** 接口方法的输入数据违反业务规则 */
	@ReadText(text="接口方法的输入数据违反业务规则")
	public static final int RC_300 = 300;
	/** 必填参数为空 */
	@ReadText(text="必填参数为空")
	public static final int RC_301 = 301;
	/** 参数长度溢出 */
	@ReadText(text="参数长度溢出")
	public static final int RC_302 = 302;
	/** 参数格式错误 */
	@ReadText(text="参数格式错误")
	public static final int RC_303 = 303;
	/** 值不正确 */
	@ReadText(text="值不正确")
	public static final int RC_304 = 304;
	
	
	/** 文件已经删除或者未开放 */
	@ReadText(text="文件已经删除或者未开放")
	public static final int RC_401 = 401;
	
	
	/** 数据不存在 */
	@ReadText(text="数据不存在")
	public static final int RC_404 = 404; 
	
	
	/** 数据格式有误 */
	@ReadText(text="数据格式有误")
	public static final int RC_500 = 500;
	/** 数据解密出错 */
	@ReadText(text="数据解密出错")
	public static final int RC_501 = 501;
	/** 用户id为空 */
	@ReadText(text="用户id为空")
	public static final int RC_502 = 502;
	/** 接口名称为空 */
	@ReadText(text="接口名称为空")
	public static final int RC_503 = 503;
	/** 接口不存在 */
	@ReadText(text="接口不存在")
	public static final int RC_504 = 504;
	/** timestamp不对 */
	@ReadText(text="timestamp不对")
	public static final int RC_505 = 505;
	/** hashcode不对 */
	@ReadText(text="hashcode不对")
	public static final int RC_506 = 506;
	/** 接口数据为空 */
	@ReadText(text="接口数据为空")
	public static final int RC_509 = 509;
	
	
	/** 自定义错误 */
	@ReadText(text="自定义错误")
	public static final int RC_555 = 555;
	
	/** 活动已结束  */
	@ReadText(text="活动已结束")
	public static final int RC_601 = 601;
	/** 每天只有一次抢购机会哦，明天再来吧！ */
	@ReadText(text="每天只有一次抢购机会哦，明天再来吧！")
	public static final int RC_602 = 602;
	/** 活动时间尚未开始  */
	@ReadText(text="活动时间尚未开始")
	public static final int RC_603 = 603;
	/** 活动时间已结束  */
	@ReadText(text="活动时间已结束")
	public static final int RC_604 = 604;
	/** 数据已过期  */
	@ReadText(text="数据已过期")
	public static final int RC_605 = 605;
	/** 下单数量超过上限  */
	@ReadText(text="下单数量超过上限")
	public static final int RC_606 = 606;
	/** 抵用券信息过期  */
	@ReadText(text="抵用券信息过期")
	public static final int RC_607 = 607;
	/** 积分信息过期  */
	@ReadText(text="积分信息过期")
	public static final int RC_608 = 608;
	/** 订单信息过期  */
	@ReadText(text="订单信息过期")
	public static final int RC_609 = 609;
	
	
	/**
	 * 根据返回错误码取得对应的错误说明内容
	 * 
	 * @param rc  错误码
	 * @return  参数不正确时或没有定义错误码说明时返回null
	 */
	public static String getResultText(int rc){
		String text=null;
		try {
			// getField sees only public fields. An undefined code such as 402, or a negative one
			// giving "RC_-1", throws NoSuchFieldException; the catch below swallows it and null is
			// returned.
			Field f= ResultCode.class.getField("RC_"+rc);
			ReadText rst=f.getAnnotation(ReadText.class);
			// A field without ReadText yields null, while one annotated without text yields the
			// empty default rather than null.
			text= (rst==null)?null:rst.text();
			
		} catch (Exception e) {
		}
		return text;
	}
	
	/**
	 * Prints the description for RC_100 as a quick check that the reflection lookup finds the
	 * field and its annotation.
	 */
	public static void main(String []ars){
		System.out.println(ResultCode.getResultText(RC_100));
		
		
	}
}
