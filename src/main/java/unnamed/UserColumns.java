package unnamed;

import android.provider.BaseColumns;

/** <p>
 * 用户
 * </p>
 * 
 */

public final class UserColumns implements BaseColumns {

	/**
	 * 所属表
	 */
	final UserProvider provider;

	/**
	 * 私有化构造器
	 */
	private UserColumns(UserProvider provider) {
		// The constructor is private, so instances can only be created from inside this class. The
		// constants are the literal column names used in UserProvider.createTable. Renaming one
		// changes the SQL, and existing tables keep the old name.
		this.provider = provider;
	}

	/** (PK)客户ID 数据类型：BIGINT PRIMARY KEY NOT NULL */
	public static final String CUST_ID = "custId";
	/** 账号 数据类型：VARCHAR(50) NOT NULL */
	public static final String ACCOUNT = "account";
	/** 密码 数据类型：VARCHAR(50) */
	public static final String PASSWORD = "password";
	/** 会员类型 数据类型：INTEGER NOT NULL */
	public static final String TYPE = "type";
	/** 昵称 数据类型：VARCHAR(50) */
	public static final String USERNAME = "username";
	/** 用户头像 数据类型：VARCHAR(200) */
	public static final String IMG_URL = "imgUrl";
	/** 性别 数据类型：INTEGER DEFAULT 0 */
	public static final String SEX = "sex";
	/** 手机号 数据类型：VARCHAR(15) */
	public static final String PHONE = "phone";
	/** 所在城市 数据类型：VARCHAR(50) */
	public static final String ADDRESS_CITY = "addressCity";
	/** 评分数量 数据类型：INTEGER DEFAULT 0 */
	public static final String SCORE_NUM = "scoreNum";
	/** 评论数 数据类型：INTEGER DEFAULT 0 */
	public static final String COMMENT_NUM = "commentNum";
	/** 草稿数 数据类型：INTEGER DEFAULT 0 */
	public static final String DRAFT_NUM = "draftNum";
	/** 图片数量 数据类型：INTEGER DEFAULT 0 */
	public static final String IMGS_NUM = "imgsNum";
	/** 最后时间 数据类型：BIGINT NOT NULL */
	public static final String LAST_TIME = "lasttime";
	/** 创建时间 数据类型：BIGINT NOT NULL */
	public static final String CREATE_TIME = "createtime";

}
