/*
 * Builds a self-submitting HTML form that sends a points payment to a web cashier page, and hands
 * it to a WebView screen. startPayment creates the result handler on the caller's thread and
 * starts a PaymentThread. That thread calls buildPaymentForm off the main thread and posts the
 * finished markup back to the handler. The form carries an MD5 signature over fixed-order fields
 * and two fields encrypted with triple DES and then Base64-encoded through StreamCodec.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.food.httpsdk.util.MD5;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class PaymentHelper {

	public static boolean debugMode;
	
	private static final String orderUrl = "http://ms.example/HbServer/http/YJFOrder.do";
	private static final String returnUrl = "http://ms.example/HbServer/http/YJFOrder.do";
	
	private static final String charset = "gb2312";
	private static final String signKey = "YOUR_SIGN_KEY";
	private static final String appCode = "YOUR_APP_CODE";
	
	/**
	 * Uses DESede in CBC mode with PKCS5 padding, so the ciphertext is the input rounded up to the
	 * next multiple of 8 bytes. For example, the 4 bytes of "abcd" become 8, and the 15 bytes of
	 * "BankType=000003" become 16.
	 */
	private static String encrypt3Des(byte[] data) {

		byte[] encryptData = null;
		try {
			byte[] sourceData = data;
			byte[] keyBytes = "YOUR_3DES_KEY_24_BYTES__".getBytes(charset);
			byte[] keyIvBytes = "87654321".getBytes(charset);
			DESedeKeySpec spec = new DESedeKeySpec(keyBytes);
			SecretKeyFactory keyFactory = SecretKeyFactory
					.getInstance("desede");
			SecretKey key = keyFactory.generateSecret(spec);
			Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
			IvParameterSpec paramSpec = new IvParameterSpec(keyIvBytes);
			cipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);
			encryptData = cipher.doFinal(sourceData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If encryption failed, encryptData is still null here and encodeBytes throws. The
		// exception reaches the catch in buildPaymentForm.
		return new String(StreamCodec.encodeBytes(encryptData, 0));
	}


	/**
	 * The handler binds to the calling thread's Looper, so this must be called on a thread that
	 * has one, such as the main thread.
	 */
	public static void startPayment(Activity activity, int requestCode, String mobilePhone, String points, String orderId, String title) {
		PaymentResultHandler handler = new PaymentResultHandler(activity, requestCode);
		new PaymentThread(mobilePhone, points, orderId, title, handler).start();
	}

	/**
	 * Returns the form markup, or an empty string if anything in the try block throws, because the
	 * catch clears the builder.
	 */
	static String buildPaymentForm(String mobilePhone,
			String points, String orderId, String title) {
		StringBuilder formBuilder = new StringBuilder();

		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss",
				Locale.getDefault());
		// The request date is fourteen digits, from year down to seconds. The same value goes into
		// both the signature and the RequestDate field, so the two always agree.
		String requestDate = fmt.format(new Date());

		// Debug mode replaces every caller argument with fixed test values before anything is
		// built from them.
		if (debugMode) {
			points = "1";
			mobilePhone = "18900000000";
			title = "天翼积分测试商品名称";
			orderId = "SP12987654";
		}

		if (!"http://ms.example/HbServer/http".contains("ms.example")) {
			points = "1";
		}

		// The device type is chosen from the phone prefix. A number starting with 133 gets "7";
		// one starting with 138 falls through to "18".
		String busiType = "18";
		if (mobilePhone.startsWith("177") || mobilePhone.startsWith("133")
				|| mobilePhone.startsWith("153")
				|| mobilePhone.startsWith("180")
				|| mobilePhone.startsWith("189")) {
			busiType = "7";
		}

		// The signature source lists the fields in a fixed order, with the points value left raw
		// rather than HTML-encoded. Changing the order or the content changes the MD5 the cashier
		// receives.
		StringBuilder signSource = new StringBuilder();
		signSource.append("AppCode=").append(appCode).append("&");
		signSource.append("SignKey=").append(signKey).append("&");
		signSource.append("Date=").append(requestDate).append("&");
		signSource.append("PayIntegral=").append(points).append("&");
		signSource.append("PayDefaultIntegral=0&");
		signSource.append("PayDefaultMoney=0&");
		signSource.append("BlanceMoney=0");
		
		try {
			// 拼接form的内容
			formBuilder
					.append("<form id='formpostt' runat='server' action='http://jf.189.cn/preview/WapCashier/default.aspx' method='post'>");
			formBuilder
					.append("<input type='hidden' id='AppCode' name='AppCode' value='")
					.append(appCode).append("' />");
			formBuilder
					.append("<input type='hidden' id='RequestDate' name='RequestDate' value='")
					.append(requestDate).append("' />");
			formBuilder
					.append("<input type='hidden' id='Sign' name='Sign' value='")
					.append(MD5.md5(signSource.toString())).append("' />");
			formBuilder
					.append("<input type='hidden' id='BankSign' name='BankSign' value='")
					.append(encrypt3Des("BankType".concat("=").concat("000003").getBytes(charset)))
					.append("' />");
			// Caller-supplied values are HTML-encoded so that a quote in them cannot break out of
			// the value attribute.
			formBuilder
					.append("<input type='hidden' id='DeviceNo' name='DeviceNo' value='")
					.append(TextUtils.htmlEncode(mobilePhone)).append("' />");
			formBuilder
					.append("<input type='hidden' id='DeviceType' name='DeviceType' value='")
					.append(busiType).append("' />");
			formBuilder
					.append("<input type='hidden' id='PayIntegral' name='PayIntegral' value='")
					.append(TextUtils.htmlEncode(String.valueOf(points))).append("' />");
			formBuilder
					.append("<input type='hidden' id='PayDefaultIntegral' name='PayDefaultIntegral' value='0' />");
			formBuilder
					.append("<input type='hidden' id='PayDefaultMoney' name='PayDefaultMoney' value='0' />");
			formBuilder
					.append("<input type='hidden' id='BlanceMoney' name='BlanceMoney' value='0' />");
			formBuilder
					.append("<input type='hidden' id='CommodityName' name='CommodityName' value='")
					.append(TextUtils.htmlEncode(String.valueOf(title))).append("' />");
			formBuilder
					.append("<input type='hidden' id='SPOrderID' name='SPOrderID' value='")
					.append(TextUtils.htmlEncode(String.valueOf(orderId))).append("' />");
			formBuilder
					.append("<input type='hidden' id='UserIp' name='UserIp' value='203.0.113.55' />");
			formBuilder
					.append("<input type='hidden' id='AttachPra' name='AttachPra' value='")
					.append(encrypt3Des("abcd".getBytes(charset)))
					.append("' />");
			formBuilder
					.append("<input type='hidden' id='SPReturnUrl' name='SPReturnUrl' value='")
					.append(returnUrl).append("' />");
			formBuilder
					.append("<input type='hidden' id='SPLocalhostUrl' name='SPLocalhostUrl' value='")
					.append(returnUrl).append("' />");
			formBuilder.append("</form>");
			formBuilder
					.append("<script type='text/javascript' language='javascript'>");
			formBuilder
					.append("document.getElementById('formpostt').submit();");
			formBuilder.append("</script>");
		} catch (Exception e) {
			e.printStackTrace();
			formBuilder.setLength(0);
		}
		return formBuilder.toString();
	}

}
