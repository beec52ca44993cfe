/*
 * Fixed app identity strings, channel, server and file upload addresses, a key string and a home
 * path, inherited by DefaultConsts.
 */
package shared.local.data;

public interface NoFormateConsts {
	String packagename = "com.lanvadex.android.tastyfood";
	String appId = "YOUR_APP_ID";
	String channel = "hb";
	
	String server_url="http://api.example/HbServer/http";
	
	String file_server_url = "http://203.0.113.10:8081/fileSystem/upload";
	String des_key = "CHANGEME";

	String wap_server_url = "http://wap.example";
	String homeFilePath = "tastyfood/";
	
	
}
