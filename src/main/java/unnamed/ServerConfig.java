/*
 * Holds server addresses, the app and package identifiers, the success code and file path prefixes
 * as constants shared by implementing classes such as AppConstants.
 */
package unnamed;

public interface ServerConfig {

  final static String SERVER_PREFIX = "hb";

  /**
   * 承载应用代号
   */
  final static String APP_CODE = "APP_CODE_PLACEHOLDER";

  /**
   * 应用包名
   */
  final static String APP_PACKAGE = "com.lanvadex.android.tastyfood";

  /**
   * 服务端返回成功状态代码
   */
  final static String SUCCESS_CODE = "10000";

  /**
   * A path on the same host as SERVER_URL below; SUCCESS_CODE above is the String "10000", while
   * AppConstants.CODE_10000 is the int, so comparisons must use the matching type.
   */
  public final static String API_URL = "http://ms.service.example/HbServer/http";

  /**
   * 系统属性：设置后请求发往该地址（Server.do的完整地址，如后台替身
   * http://127.0.0.1:8080/HbServer/http/Server.do），未设置时使用代码中的地址
   */
  final static String SERVER_URL_PROPERTY = "tastyfood.server.url";

  /**
   * 服务器地址
   */
  final static String SERVER_URL = "http://ms.service.example";

  /**
   * 文件上传地址
   */
  final static String UPLOAD_URL = "http://203.0.113.10:8090/fileSystem/upload";

  /**
   * 文件上传/下载目录前缀
   */
  final static String FILE_DIR_PREFIX = "tastyfood/";
}
