/*
 * Starts a payment by building a self-submitting HTML form for a cashier page off the UI thread,
 * then opening it in a WebView screen that returns a result. pay starts a worker thread that calls
 * SPCreateGoYJFsyt. The finished markup comes back through a Handler, which wraps it in an Obj and
 * launches WebViewActivity with the caller's request code. The form carries an MD5 signature over
 * fixed fields plus the request time, two Triple-DES CBC values encoded as Base64, and caller
 * values escaped for single-quoted attributes.
 */
package com.renvonix;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.food.httpsdk.util.MD5;
import com.lanvadex.android.tastyfood.WebViewActivity;

import it.sauronsoftware.base64.Base64;

import java.security.Key;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import logic.bean.Obj;

public class YJFHelper {
	
	private final static String APPCODE = "YOUR_APP_CODE";
	
	private static final String CHARSET = "gb2312";// 使用gb2312
	
	private final static String SIGNKEY = "YOUR_SIGN_KEY";
	
	private final static String SPLOCALHOSTURL = "http://ms.order.example/HbServer/http/YJFOrder.do";
	
	private final static String SPRETURNURL = "http://ms.order.example/HbServer/http/YJFOrder.do";
	
	/**
	 * When true, SPCreateGoYJFsyt replaces the device number, amount, product name and order id
	 * with fixed sample values before anything is derived from them.
	 */
	public static boolean test = false;// 正式环境还是测试环境
	
	/**
	 * Call this on a thread with a Looper, normally the UI thread, because the Handler below binds
	 * to the calling thread's looper; the outcome arrives later in onActivityResult under
	 * requestCode.
	 */
	public static void pay(final Activity context, final int requestCode, final String deviceNo, final String payIntegral, final String orderID, final String commodityName) {
		
		final Handler handler = new Handler() {
			
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// This runs on the thread that called pay. msg.obj is the form markup, not an
				// address, and it is stored as the Obj url with the cashier directory as base URL.
				// The message code 5 is never checked.
				Intent i = new Intent(context, WebViewActivity.class);
				Obj obj = new Obj();
				obj.setUrl(msg.obj.toString());
				obj.setBaseUrl("http://jf.189.cn/preview/WapCashier/");
				i.putExtra("ObjData", obj);
				i.putExtra("changeTitle", true);
				context.startActivityForResult(i, requestCode);
			}
		};
		
		new Thread() {
			
			@Override
			public void run() {
				// Building the form runs on this worker thread, and its result is posted back to
				// the handler, which may be an empty string if building failed.
				String html = SPCreateGoYJFsyt(deviceNo, payIntegral, orderID, commodityName);
				Message message = handler.obtainMessage(5);
				message.obj = html;
				message.sendToTarget();
			}
		}.start();
	}
	
	private static String SPCreateGoYJFsyt(String DeviceNo, String PayIntegral, String SPOrderID, String CommodityName) {
		
		// Gives fourteen digits from year to second. The same value goes into both the signature
		// and RequestDate, so the two always agree.
		String date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
		
		final String SpPostUrl = "http://jf.189.cn/preview/WapCashier/default.aspx";// 充值入口
		
		String form = "";
		
		final String AppCode = APPCODE;
		final String PayDefaultIntegral = "0";
		final String PayDefaultMoney = "0";
		final String BlanceMoney = "0";
		final String SignKey = SIGNKEY;
		
		// These overrides come before DeviceType and the signature are derived, so both reflect
		// the sample values.
		if (test) {
			PayIntegral = "1";
			DeviceNo = "18900000000";
			CommodityName = "天翼积分测试商品名称";
			SPOrderID = "SP12987654";
		}
		
		// 判断是测试环境 还是 正式环境
		if (SPLOCALHOSTURL.indexOf("ms.order.example") < 0) {
			PayIntegral = "1";
		}
		
		// 判断是手机还是座机 7是手机 18是座机
		String DeviceType = "18";
		// Only these five prefixes give type 7: a number starting 189 gives 7, while one starting
		// 138 keeps 18.
		if (DeviceNo.startsWith("177") || DeviceNo.startsWith("133") || DeviceNo.startsWith("153") || DeviceNo.startsWith("180") || DeviceNo.startsWith("189")) {
			DeviceType = "7";
		}
		
		final String UserHostAddress = "203.0.113.55";// 固定用户IP地址
		final String AttachPra = "abcd";// 附加信息,DES加密
		
		final String SPReturnUrl = SPRETURNURL;
		final String SPLocalhostUrl = SPLOCALHOSTURL;
		
		// The signature plaintext uses a fixed field order. SignKey is signed but never placed in
		// the form, and any change of order or value changes the MD5 sent as Sign.
		String sign = "AppCode=" + AppCode + "&SignKey=" + SignKey + "&Date=" + date + "&PayIntegral=" + PayIntegral + "&PayDefaultIntegral=" + PayDefaultIntegral + "&PayDefaultMoney=" + PayDefaultMoney + "&BlanceMoney=" + BlanceMoney;
		try {
			// Caller values go through escapeHtml because they sit inside single-quoted
			// attributes, while constants go in as they are. The trailing script submits the form
			// once the markup is parsed.
			form += "<form id='formpostt' runat='server' action='" + SpPostUrl + "' method='post'>"// 用于转换的表单数据
			+ "<input type='hidden' id='AppCode' name='AppCode' value='" + AppCode + "' />"
			+ "<input type='hidden' id='RequestDate' name='RequestDate' value='" + date + "' />" // 时间格式yyyymmddhhmmss
			+ "<input type='hidden' id='Sign' name='Sign' value='" + MD5.md5(sign) + "' />" + "<input type='hidden' id='BankSign' name='BankSign' value='" + des3EncodeCBC(("BankType=000003").getBytes(CHARSET)) + "' />"// des加密
			+ "<input type='hidden' id='DeviceNo' name='DeviceNo' value='" + escapeHtml(DeviceNo) + "' />" + "<input type='hidden' id='DeviceType' name='DeviceType' value='" + DeviceType + "' />" + "<input type='hidden' id='PayIntegral' name='PayIntegral' value='" + escapeHtml(PayIntegral) + "' />" + "<input type='hidden' id='PayDefaultIntegral' name='PayDefaultIntegral' value='" + PayDefaultIntegral + "' />"
			+ "<input type='hidden' id='PayDefaultMoney' name='PayDefaultMoney' value='" + PayDefaultMoney + "' />"
			+ "<input type='hidden' id='BlanceMoney' name='BlanceMoney' value='" + BlanceMoney + "' />"
			+ "<input type='hidden' id='CommodityName' name='CommodityName' value='" + escapeHtml(CommodityName) + "' />" + "<input type='hidden' id='SPOrderID' name='SPOrderID' value='" + escapeHtml(SPOrderID) + "' />"
			+ "<input type='hidden' id='UserIp' name='UserIp' value='" + UserHostAddress + "' />" + "<input type='hidden' id='AttachPra' name='AttachPra' value='" + des3EncodeCBC(AttachPra.getBytes(CHARSET)) + "' />"// des加密
			+ "<input type='hidden' id='SPReturnUrl' name='SPReturnUrl' value='" + SPReturnUrl + "' />"
			+ "<input type='hidden' id='SPLocalhostUrl' name='SPLocalhostUrl' value='" + SPLocalhostUrl + "' />" + "</form>" + "<script type='text/javascript' language='javascript'>document.getElementById('formpostt').submit();</script>";
		} catch (Exception e) {
			// If anything above throws, such as a charset lookup, form was never assigned and the
			// empty string is returned.
			e.printStackTrace();
		}
		return form;
	}
	
	/** 转义HTML属性值，null原样返回 */
	private static String escapeHtml(String value) {
		if (value == null) {
			// A null value stays null, and the caller's concatenation then writes the text null.
			return null;
		}
		// Ampersands are replaced first so the entities added by later replacements are not
		// escaped again; for example, a<b'c becomes a&lt;b&#39;c.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
	}
	
	/** des加密 */
	private static String des3EncodeCBC(byte[] source) {
		byte[] bytes = null;
		try {
			// DESedeKeySpec takes the first 24 bytes of the key, and the eight-byte IV matches the
			// DESede block size.
			byte[] key = "YOUR_DES3_KEY_24_BYTES__".getBytes(CHARSET);// key
			byte[] keyiv = ("87654321").getBytes(CHARSET);// 偏移量
			DESedeKeySpec dks = new DESedeKeySpec(key);
			SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
			Key deskey = keyfactory.generateSecret(dks);
			
			// CBC with PKCS5 padding rounds output up to whole 8-byte blocks. The 4-byte AttachPra
			// value gives 8 bytes, or 12 Base64 characters. The 15-byte bank string gives 16
			// bytes, or 24 characters.
			Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
			IvParameterSpec iv = new IvParameterSpec(keyiv);
			cipher.init(Cipher.ENCRYPT_MODE, deskey, iv);
			
			bytes = cipher.doFinal(source);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new String(Base64.encode(bytes));
	}
	
}
