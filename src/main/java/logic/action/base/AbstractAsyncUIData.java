/*
 * Holds a set of integer request codes for asynchronous UI results, built on AbstractResult and
 * declaring no methods of its own. Each code is SerialDomain plus a distinct offset, and the
 * offsets together cover 1 through 58 with no repeats, though they are not declared in numeric
 * order. The constants are protected, so they are visible to subclasses and to classes in this
 * package.
 */
package logic.action.base;

import base.tina.core.task.AbstractResult;

/**
 * Abstract, so it is only used through subclasses that inherit both the AbstractResult behaviour
 * and these codes.
 */
public abstract class AbstractAsyncUIData extends AbstractResult {
	/**
	 * Base value that every code is offset from; 0x20000 is 131072, so GET_ALL_BUS_LINES works out
	 * to 131073. Changing it shifts every code at once while keeping them distinct from each
	 * other.
	 */
	protected static final int SerialDomain = 0x20000;
	protected static final int GET_ALL_BUS_LINES = SerialDomain + 1;//得到所有的市区-公交线路
	protected static final int GET_ALL_BUS_STOPS = SerialDomain + 2;//得到所选公交线路的站点信息
	protected static final int GET_NEAREAST_METROSTATION = SerialDomain + 3;//得到最近的地铁线路
	protected static final int GET_BUSINFORMATION_NEARBY = SerialDomain + 4;//根据当前位置，获得周围的车辆信息	
	protected static final int GET_BUSSTOP_COMING = SerialDomain + 5;//根据公交站ID判断哪些线路有车往该公交站靠近
	protected static final int GET_GETBIKEREMAIN = SerialDomain + 6;//根据自行车站ID获得自行车的ID信息和剩余情况
	protected static final int GET_CGTCW_DATA = SerialDomain + 7;//获取路况数据
	protected static final int GET_NEWS_TAGS = SerialDomain + 8;//接触管家模块的类型信息
	protected static final int GET_NEWS_BY_TIME = SerialDomain + 9;//模块智能管家信息--全部
	protected static final int GET_NEWS_HISTORY_BY_TIME = SerialDomain + 10;//模块智能管家信息--历史
	protected static final int GET_NEWS_FROM_DB_WHEN_FIRST_IN = SerialDomain + 11;//模块智能管家信息
	protected static final int GET_BANNER_NEWS = SerialDomain + 12;//头条信息
	protected static final int GET_NEWS_PICS_BY_TIME = SerialDomain + 13;//咪咕抓拍信息
	/**
	 * Offset 58 is the largest in the set, while offsets 14 and 15 go to the two constants that
	 * follow. A new code needs an offset not already taken, so check the whole list rather than
	 * just the previous line.
	 */
	protected static final int GET_NEWS_TOPIC_BY_TIME = SerialDomain + 58;//明星话题信息
	protected static final int GET_OLD_TOPIC_NEWS_BY_TIME = SerialDomain + 15;//明星话题历史信息
	protected static final int GET_OLD_ATLAS_NEWS_BY_TIME = SerialDomain + 14;//咪咕抓拍
	protected static final int GET_NEW_VOTE_NEWS_BY_TIME = SerialDomain + 16;//全民议事
	protected static final int GET_OLD_VOTE_NEWS_BY_TIME= SerialDomain + 17;//全民议事历史
	protected static final int GET_GENERAL_NEWSINFO = SerialDomain + 18;//获取急报信息
	protected static final int GET_CLOSEINFO = SerialDomain + 19;//获取badge
	protected static final int GET_PUFF_ALLS = SerialDomain + 20;//获取Puff信息
	protected static final int GET_SPECIAL_TIP_NEWS = SerialDomain + 21;//获取特殊新闻信息
	protected static final int GET_SERIALIZE_INFO = SerialDomain + 22;//获取序列化信息
	protected static final int GET_CLIENTAD = SerialDomain + 23;//获取初始信息
	protected static final int GET_COMMENT_BY_NEWS = SerialDomain + 24;//根据newsId获取评论信息
	protected static final int GET_OLD_COMMENT_BY_NEWS = SerialDomain + 25;//根据newsId获取历史评论信息
	/**
	 * Offset 26 is skipped here and used by ADD_COMMENT further down, so the order of declarations
	 * does not match numeric order.
	 */
	protected static final int GET_CHECK_CODE = SerialDomain + 27;//获取注册验证码
	protected static final int CLIENT_REGISTER = SerialDomain + 28;//客户注册
	protected static final int CHECK_CHECKCODE = SerialDomain + 29;//验证验证码
	protected static final int CLIENTLOGIN = SerialDomain + 30;//登录
	protected static final int GET_PWD_FORGET_CODE = SerialDomain + 31;//忘记密码
	protected static final int CHECK_PWDFORGET_CODE = SerialDomain + 32;//忘记密码验证
	protected static final int CONFIRM_PWD_FORGETCODE = SerialDomain + 33;//确认忘记密码
	protected static final int UPDATE_USER_CLIENT = SerialDomain + 34;//更新用户基本信息
	protected static final int UPLOAD_FILE = SerialDomain + 35;//上传文件
	protected static final int GET_ALL_FAVORITE = SerialDomain + 36;//获取我的收藏
	protected static final int GET_USER_CLIENT = SerialDomain + 37;//获取用户信息
	/**
	 * Fills the gap left at offset 26 between GET_OLD_COMMENT_BY_NEWS and GET_CHECK_CODE.
	 */
	protected static final int ADD_COMMENT = SerialDomain + 26;//添加评论
	protected static final int GET_COMMENT_BY_USER = SerialDomain + 38;//查询我的评论
	protected static final int GET_OLD_COMMENT_BY_USER = SerialDomain + 39;//查询我的评论历史
	protected static final int ADD_PUFF = SerialDomain + 40;//添加留言
	protected static final int GET_PUFF_BY_USER = SerialDomain + 41;//查询用户留言
	protected static final int GET_OLD_PUFF_BY_USER = SerialDomain + 42;//查询用户留言历史
	protected static final int DELETE_PUFF_BY_USER=SerialDomain+43;//删除留言
	protected static final int INTEREST_OR_CANCEL =SerialDomain + 44;//是否关注
	protected static final int INTEREST_GET_USER_LIST=SerialDomain + 45;//关注对象
	protected static final int INTEREST_GET_USER_OLD_LIST=SerialDomain + 46;//关注对象历史

	protected static final int UPDATE_VERSION=SerialDomain + 47;//版本更新
	protected static final int UPDATE_VOTE=SerialDomain + 48;//全民议事提交
	protected static final int UPDATE_VOTE_GET_NUM=SerialDomain + 49;//全民议事获取数量
	protected static final int FEEDBACKQUESSTIONADD = SerialDomain + 50;//意见反馈
	protected static final int INIT_PARKING_DATA = SerialDomain + 51;//获取停车场数据
	protected static final int GET_WEATHER_PM25_DATA = SerialDomain + 52;//获取天气PM数据
	protected static final int PUSH_GET_INFO_BYIDTYPE = SerialDomain + 53;//按ID和类型获取推送信息
	
	protected static final int RECORD_CLIENT_TOKEN = SerialDomain + 54;//获取PUSHTOKEN
	protected static final int GET_PROGRAM_BY_USER = SerialDomain + 55;//直播查询节目单
	protected static final int JOIN_PROGRAM = SerialDomain + 56;//直播剧场加入
	/**
	 * Offset 57 is the highest offset below the 58 held by GET_NEWS_TOPIC_BY_TIME, so the next
	 * free offset for a new code is 59.
	 */
	protected static final int GET_ALL_MODULES = SerialDomain + 57;//直播剧场获取所有模块
}
