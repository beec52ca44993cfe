/*
 * Holds global setup in static fields and a lazily created singleton. Building the singleton
 * initializes the cache and network-status utilities. It then reads three int ids from one of the
 * app's generated R inner classes to use as view-tag keys, and it records the screen width and the
 * application context. XParser reads HOLDER_KEY and sContext, so create is called before binding.
 * Each builder method writes into another class's static state and returns this, so the calls can
 * be chained.
 */
package luki.x;

import android.content.Context;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;

import luki.x.base.INetEngine;
import luki.x.base.XLog;
import luki.x.parser.DefaultParser;
import luki.x.parser.IAttachDataListener;
import luki.x.parser.IParser;
import luki.x.task.TaskParams;
import luki.x.util.CacheUtil;
import luki.x.util.NetStatusUtils;
import luki.x.util.NetUtils;

import org.apache.http.Header;

public class Config {

	public static  int 		 					SCREEN_WIDTH ;
	/**
	 * The value -1 means the key has not been read yet; init uses HOLDER_POSITION to detect this.
	 */
	public static  int 		 					HOLDER_KEY				= -1;
	public static  int 		 					HOLDER_POSITION			= -1;
	public static  int 		 					HOLDER_PARSER_KEY		= -1;
	
	private static Config						mIntance ;
	/**
	 * Suffixes that are appended to the package name to form R inner-class names, tried in order
	 * until one yields three readable fields.
	 */
	private static String[] 					TAG_KEY_CLASS    		= { 
																".R$layout",
																".R$id", 
															    ".R$color", 
															    ".R$style", 
															    ".R$drawable",
															    ".R$string", 
															    ".R$raw",
															    ".R$attr", 
															    ".R$array", 
															    ".R$styleable"
															      };
	
	/**
	 * Index of the next suffix to try; both init and the recursive retry advance it.
	 */
	private static int							tagKeyPos				= 0;
	public static Context 						sContext ;  
	
	private void init(Context context){
		if(HOLDER_POSITION == -1){
			initTagKey(context, TAG_KEY_CLASS[ tagKeyPos++ ]); 
		}
	} 

	/**
	 * 从应用的R资源类中读取前三个资源id作为view tag的key，失败时尝试下一个资源类
	 */
	private void initTagKey(Context context , final String name){
		// Any failure moves on to the next suffix, for example a class with fewer than three
		// fields making fields[2] throw. Example: if R$layout fails, R$id is tried next. Once the
		// suffixes run out, indexing past the array end throws, and the inner catch logs the
		// message.
		try{
			Config.sContext = context.getApplicationContext(); 
			final WindowManager wm =(WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
			SCREEN_WIDTH = wm.getDefaultDisplay().getWidth(); 
			final Class<?> clz = Class.forName(sContext.getPackageName() + name) ; 
			// getInt takes an object argument, so an instance is created to pass in.
			final Object obj = clz.newInstance() ; 
			Field[] fields = clz.getDeclaredFields(); 
			HOLDER_KEY = fields[0].getInt(obj) ; 
			HOLDER_POSITION = fields[1].getInt(obj) ; 
			HOLDER_PARSER_KEY = fields[2].getInt(obj) ; 
		}catch(Exception e){
			try {
				initTagKey(sContext, TAG_KEY_CLASS[tagKeyPos++]); 
			} catch (Exception e1) {
				XLog.e("InjectAdapter","you should have at least two same resource type in 'res'.");
			}
		}
	}
	 
	/**
	 * 创建全局配置单例
	 */
	public static Config create(Context context){ 
		// Later calls return the first instance and ignore their context argument.
		return mIntance == null ? mIntance = new Config(context) : mIntance ;
	}
	
	private Config(Context context){  
		// The utilities and init receive the application context rather than the caller's.
		context = context.getApplicationContext(); 
		CacheUtil.init(context);
		NetStatusUtils.init(context);
		init(context);
	}
	
	/**
	 * 配置成发布状态
	 */
	
	public Config resease(boolean isReleaseMode){ 
		if(isReleaseMode){  
			XLog.disableLogging(); 
		} else { 
			XLog.enableLogging(); 
		}     
		return this;
	}  
	
	
	/**
	 * Replaces the statics in TaskParams with the given values, including nulls.
	 */
	public Config configTask(Map<String, String> requestExtras , Type errorType , Header[] requestHeaders){ 
		TaskParams.errorType 		= errorType;  
		TaskParams.requestHeaders 	= requestHeaders; 
		TaskParams.requestExtras    = requestExtras; 
		return this;
	} 
	
	/** 
	 * 使用自定义Parser
	 */
	public Config userParser(IParser parser){
		// Keeps the default parser running alongside the custom one.
		return userParser(parser , true);
	}
	 
	/**
	 * 使用自定义Parser 
	 */
	public Config userParser(IParser parser , boolean enableUsedDefaultParser){
		// XParser.parsed runs the default parser first when it is enabled, then this parser.
		XParser.setParser(parser);
		XParser.setEnableUsedDefaultParser(enableUsedDefaultParser);
		return this;
	}
	
	/**
	 * 给视图添加fake数据时，可以通过attach虚拟数据添加进去
	 */  	
	public Config attachListener(IAttachDataListener listener){
		DefaultParser.setAttachDataListener(listener) ;
		return this;
	}
	
	/**
	 * 定制NetEngine 
	 */
	public Config netEngine(INetEngine engine){
		NetUtils.INTANCE.setNetEngine(engine); 
		return this;
	}
}
