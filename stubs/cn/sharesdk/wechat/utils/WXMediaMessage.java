/* Stand-in for the ShareSDK WeChat tools (not served by any registry): a message from WeChat;
   mediaObject is its attached content, such as a WXAppExtendObject. */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public Object mediaObject;
}
