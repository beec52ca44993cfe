/*
 * Holds integer event codes as protected constants. The values run from 131072 to 131129 in steps
 * of one, 58 distinct numbers declared in two runs, plus one alias that repeats a value. Each name
 * carries only its own number.
 */
package unnamed;

import base.tina.core.task.AbstractResult;

/**
 * The class is abstract and extends AbstractResult, so subclasses inherit the codes and can use
 * them unqualified. Being protected, the codes can also be read by classes in this package.
 */
public abstract class EventCodes extends AbstractResult
{
	/**
	 * First run: 131094 through 131129, each constant named after its own value.
	 */
	protected static final int EventCode131094 = 131094;
	protected static final int EventCode131095 = 131095;
	protected static final int EventCode131096 = 131096;
	protected static final int EventCode131097 = 131097;
	protected static final int EventCode131098 = 131098;
	protected static final int EventCode131099 = 131099;
	protected static final int EventCode131100 = 131100;
	protected static final int EventCode131101 = 131101;
	protected static final int EventCode131102 = 131102;
	protected static final int EventCode131103 = 131103;
	protected static final int EventCode131104 = 131104;
	protected static final int EventCode131105 = 131105;
	protected static final int EventCode131106 = 131106;
	protected static final int EventCode131107 = 131107;
	protected static final int EventCode131108 = 131108;
	protected static final int EventCode131109 = 131109;
	protected static final int EventCode131110 = 131110;
	protected static final int EventCode131111 = 131111;
	protected static final int EventCode131112 = 131112;
	protected static final int EventCode131113 = 131113;
	protected static final int EventCode131114 = 131114;
	protected static final int EventCode131115 = 131115;
	protected static final int EventCode131116 = 131116;
	protected static final int EventCode131117 = 131117;
	protected static final int EventCode131118 = 131118;
	protected static final int EventCode131119 = 131119;
	protected static final int EventCode131120 = 131120;
	protected static final int EventCode131121 = 131121;
	protected static final int EventCode131122 = 131122;
	protected static final int EventCode131123 = 131123;
	protected static final int EventCode131124 = 131124;
	protected static final int EventCode131125 = 131125;
	protected static final int EventCode131126 = 131126;
	protected static final int EventCode131127 = 131127;
	protected static final int EventCode131128 = 131128;
	protected static final int EventCode131129 = 131129;
	/**
	 * Second run: 131072 through 131093. It sits numerically below the first run, so together the
	 * two runs cover 131072 to 131129 with no gaps.
	 */
	protected static final int EventCode131072 = 131072;
	protected static final int EventCode131073 = 131073;
	protected static final int EventCode131074 = 131074;
	protected static final int EventCode131075 = 131075;
	protected static final int EventCode131076 = 131076;
	protected static final int EventCode131077 = 131077;
	protected static final int EventCode131078 = 131078;
	protected static final int EventCode131079 = 131079;
	protected static final int EventCode131080 = 131080;
	protected static final int EventCode131081 = 131081;
	protected static final int EventCode131082 = 131082;
	protected static final int EventCode131083 = 131083;
	protected static final int EventCode131084 = 131084;
	protected static final int EventCode131085 = 131085;
	protected static final int EventCode131086 = 131086;
	/**
	 * Has the same value as EventCode131085. A switch that uses both as case labels fails to
	 * compile as a duplicate case, and a comparison against either one matches the same events.
	 */
	protected static final int EventCode131085Alias = 131085;
	protected static final int EventCode131087 = 131087;
	protected static final int EventCode131088 = 131088;
	protected static final int EventCode131089 = 131089;
	protected static final int EventCode131090 = 131090;
	protected static final int EventCode131091 = 131091;
	protected static final int EventCode131092 = 131092;
	protected static final int EventCode131093 = 131093;
}
