package unnamed;

public enum InputFilterType {

	/**非负整数*/
	SIGNED,
	
	/**保留两位小数*/
	DECIMAL,
	
	/**任意字符串 */
	STRING
	
}
