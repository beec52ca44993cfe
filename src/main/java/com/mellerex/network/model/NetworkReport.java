/*
 * Builds a form-style batch report string and checks the JSON reply to it. buildBatchReport reads
 * client details from NetStat's static fields and appends one JSON section per record type. Each
 * section comes from a *ToJson helper, which falls back to a fixed literal when the list is empty
 * or building fails. sanitize removes or replaces characters that would break those sections.
 */
package com.mellerex.network.model;

import android.content.Context;
import android.util.Log;

import com.mellerex.network.stat.NetStat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkReport {

	/**
	 * activitiesToJson writes name, value and extra as activity, startTime and endTime.
	 */
	public String name;

	public String value;

	public String extra;

	/**
	 * base64编码
	 * @param s
	 * @return
	 */
	public static String encodeBase64(String s) {
		byte[] bt;
        try {
            // The UTF-8 bytes are encoded; the default charset is used only if that lookup throws.
            bt = s.getBytes("UTF-8");
        } catch (Exception e) {
            bt = s.getBytes();  //取系统默认编码
        }
		final String m_strEncodingChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		String strEncoding = "";
		int dwCurrentBits = 0;
		int dwFirstBit = 0;
		// This many zero bytes pad the input to a multiple of three: lengths 3, 4 and 5 give 0, 2
		// and 1.
		int dwCount = 3 - bt.length % 3;
		dwCount %= 3;

		byte[] newbuf = new byte[bt.length + dwCount];
		System.arraycopy(bt, 0, newbuf, 0, bt.length);
		for (int i = 0; i < newbuf.length; i += 3) {
			// Each group of three bytes forms a 24-bit value that is split into four 6-bit
			// indexes; & 0xff stops negative bytes from sign-extending.
			dwCurrentBits = ((newbuf[i] & 0xff) << 16) + ((newbuf[i + 1] & 0xff) << 8) + (newbuf[i + 2] & 0xff);
			dwFirstBit = (dwCurrentBits >> 18) & (64 - 1);
			strEncoding += m_strEncodingChars.charAt(dwFirstBit);
			dwFirstBit = (dwCurrentBits >> 12) & (64 - 1);
			strEncoding += m_strEncodingChars.charAt(dwFirstBit);
			dwFirstBit = (dwCurrentBits >> 6) & (64 - 1);
			strEncoding += m_strEncodingChars.charAt(dwFirstBit);
			dwFirstBit = (dwCurrentBits) & (64 - 1);
			strEncoding += m_strEncodingChars.charAt(dwFirstBit);
		}
		// Characters that came from padding become '=': a 4-byte input yields 8 characters, and
		// the last 2 are replaced by "==". An empty input gives an empty string.
		strEncoding = strEncoding.substring(0, strEncoding.length() - dwCount) + "==".substring(0, dwCount);
		// trim removes the CRLF that wrapBase64Lines adds after the last line.
		return wrapBase64Lines(strEncoding).trim();
	}

	/**
	 * 通过一种方式格式化时间
	 * @param date
	 * @return
	 */
	public static String formatDate(Date date) {
		// A new formatter is made per call, since a shared SimpleDateFormat is not thread-safe.
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
		String str = f.format(date);
		return str;
	}

	/**
	 * flows对象转json
	 * @param list
	 * @return
	 */
	public static String flowsToJson(List list) {
		// The literal fallback has an unquoted key, unlike the quoted keys that object.toString
		// produces.
		if (list == null || list.size() == 0) {
			return "{flows:[]}";
		}
		JSONObject object = new JSONObject();
		String report = "{flows:[]}";
		try {
			JSONArray array = new JSONArray();
			object.put("flows", array);
			int size = list.size();
			for (int i = 0; i < size; i++) {
				JSONObject tempObject = new JSONObject();
				tempObject.put("flowType", 0);
				tempObject.put("flowSendValue", 0L);
				tempObject.put("flowRecieveValue", 0L);
				// In org.json, putting null removes the key, so createTime and netType never
				// appear.
				tempObject.put("createTime", null);
				tempObject.put("netType", null);
				array.put(tempObject);
			}
			report = object.toString();
		} catch (Exception e) {
		}
		return report;
	}

	/**
	 * 流水记录打包处理
	 * 
	 * @param bases base基列表
	 * @param flows 流量列表
	 * @param activities activity列表
	 * @param events 事件列表
	 * @return 返回打包后json格式的字符串
	 */
	public static String buildBatchReport(List<BaseRecord> bases, List flows, List<NetworkReport> activities, List<EventRecord> events) {
		// NetStat.context and NetStat.clientInfo are dereferenced directly and must be set before
		// this call.
		Context context =  NetStat.context;
		String packageName = NetStat.context.getPackageName();
		StringBuilder sb = new StringBuilder();
		// Values are appended without URL-encoding; record text relies on sanitize having replaced
		// = and & inside it.
		sb.append("method=reportAllBatchNew");
		sb.append("&applicationID=").append(NetStat.applicationId);
		sb.append("&packageName=").append(packageName);
		sb.append("&clientImei=").append(NetStat.clientInfo.imei);
		sb.append("&clientImsi=").append(NetStat.clientInfo.imsi);
		sb.append("&clientType=").append(NetStat.clientInfo.clientType);
		sb.append("&clientOsVersion=").append(NetStat.clientInfo.osVersion);
		sb.append("&userNumber=");
		sb.append("&version=").append(NetStat.clientInfo.version);
		sb.append("&pixel=").append(NetStat.clientInfo.pixel);
		sb.append("&sdkVersion=A2.0.0.5");
		sb.append("&channel=").append(NetStat.channel);
		sb.append("&bases=").append(basesToJson(bases));
		sb.append("&events=").append(eventsToJson(events));
		// Passing null always yields the "{flows:[]}" literal.
		sb.append("&flows=").append(flowsToJson(null));
		sb.append("&activities=").append(activitiesToJson(activities));
		return sb.toString();
	}

	/**
	 * base64编码结果按76字符换行
	 * @param s
	 * @return
	 */
	public static String wrapBase64Lines(String s) {
		int dwWrapLineChars = 76;
		final String m_strLineBreakChars = "\r\n";
		String strResult = "";
		// Every chunk, including the last, is followed by CRLF: 100 characters give 76, CRLF, 24,
		// CRLF.
		for (int dwPos = 0; dwPos < s.length(); dwPos += dwWrapLineChars) {
			strResult += s.substring(dwPos, Math.min(s.length(), dwWrapLineChars + dwPos));
			strResult += m_strLineBreakChars;
		}

		return strResult;
	}

	/**
	 * 事件列表对象转json字符串
	 * @param list
	 * @return
	 */
	public static String eventsToJson(List<EventRecord> list) {
		if (list == null || list.size() == 0) {
			return "{events:[]}";
		}
		JSONObject object = new JSONObject();
		String report = "{events:[]}";
		try {
			JSONArray array = new JSONArray();
			object.put("events", array);
			int size = list.size();
			for (int i = 0; i < size; i++) {
				JSONObject tempObject = new JSONObject();
				// sanitize also turns a null field into an empty string.
				tempObject.put("eventID", sanitize(list.get(i).eventId));
				tempObject.put("otherMsg", sanitize(list.get(i).content));
				tempObject.put("createTime", sanitize(list.get(i).time));
				tempObject.put("subEvent", sanitize(list.get(i).label));
				array.put(tempObject);
			}
			report = object.toString();
		} catch (Exception e) {
		}
		return report;
	}

	/**
	 * base列表转json
	 * @param list
	 * @return
	 */
	public static String basesToJson(List<BaseRecord> list) {
		if (list == null || list.size() == 0) {
			return "{bases:[]}";
		}
		JSONObject object = new JSONObject();
		String report = "{bases:[]}";
		try {
			JSONArray array = new JSONArray();
			object.put("bases", array);
			int size = list.size();
			for (int i = 0; i < size; i++) {
				JSONObject tempObject = new JSONObject();
				tempObject.put("runStartTtime", sanitize(list.get(i).runStartTime));
				tempObject.put("runEndTime", sanitize(list.get(i).runEndTime));
				tempObject.put("internetAsserssType", sanitize(list.get(i).networkType));
				// Numeric fields are written as JSON numbers without sanitizing.
				tempObject.put("upFlow", list.get(i).txBytes);
				tempObject.put("downFlow", list.get(i).rxBytes);
				tempObject.put("runFlag", list.get(i).runFlag);
				tempObject.put("subNetType", list.get(i).subNetType);
				array.put(tempObject);
			}
			report = object.toString();
		} catch (Exception e) {
		}
		return report;
	}

	/**
	 * 流量上报返回结果判断
	 * @param json
	 * @return
	 */
	public static boolean isSuccess(String json) {
		boolean ret = false;
		try {
			JSONObject object = new JSONObject(json);
			// optString returns an empty string for a missing key, so a reply without errorcode
			// counts as failure, as does unparsable input.
			String errorcode = object.optString("errorcode");
			if (errorcode.equals("00")) {
				ret = true;
			}
		} catch (Exception e) {
			Log.e("JsonTool", "isSuccess json parse exception :" + e.getMessage());
		}
		return ret;
	}

	/**
	 * 特殊字符处理
	 * @param value
	 * @return
	 */
	public static String sanitize(String value) {
		if (value == null || "".equals(value)) {
			return "";
		}
		// Removes square brackets, braces and both quote marks; for example "a=b,{c}" becomes
		// "a＝b，c".
		String regEx = "[\\[\\]\\{\\}\"\"'']";
		String aa = value.replaceAll(regEx, "");
		// Comma, equals and ampersand become full-width forms, so = and & can no longer split the
		// fields that buildBatchReport joins.
		aa = aa.replace(',', '，');
		aa = aa.replace('=', '＝');
		aa = aa.replace('&', '＆');
		return aa;
	}

	/**
	 * activitys对象转json
	 * @param list
	 * @return
	 */
	public static String activitiesToJson(List<NetworkReport> list) {
		if (list == null || list.size() == 0) {
			return "{activities:[]}";
		}
		JSONObject object = new JSONObject();
		String report = "{activities:[]}";
		try {
			JSONArray array = new JSONArray();
			object.put("activities", array);
			int size = list.size();
			for (int i = 0; i < size; i++) {
				JSONObject tempObject = new JSONObject();
				tempObject.put("activity", sanitize(list.get(i).name));
				tempObject.put("startTime", sanitize(list.get(i).value));
				tempObject.put("endTime", sanitize(list.get(i).extra));
				array.put(tempObject);
			}
			// Any JSON exception leaves the literal fallback as the result.
			report = object.toString();
		} catch (Exception e) {
		}
		return report;
	}
}
