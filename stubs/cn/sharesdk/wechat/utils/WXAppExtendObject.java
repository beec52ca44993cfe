/* Stand-in for the ShareSDK WeChat tools (not served by any registry): app-defined content of a
   WeChat message; extInfo is the app's own text. */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {

    public String extInfo;
}
