/*
 * Stores and reads MessageBean rows through a content provider URI, turning cursor rows into beans
 * with the inherited getObject and beans into values with getContentValues. Writes are keyed by
 * messageId: addMessage first calls has to skip ids that are already stored, and each write method
 * notifies observers of the message URI. The list readers order rows by pushtime, newest first,
 * and return null on a query exception but an empty list when nothing matches.
 */
package logic.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import logic.bean.MessageBean;
import logic.dao.base.Dao;
import logic.util.logutil.LogUtil;

public class MessageDao extends Dao {

	/**
	 * Kept for its ContentResolver, which sends change notifications after writes.
	 */
	private Context context;
	private static MessageDao messageDao;
	private Uri uriMessage;

	private MessageDao(Context context) {
		super(context);
		this.context = context;
		uriMessage = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.message");
	}

	public static MessageDao getInstance(Context context) {
		if (messageDao == null) {
			messageDao = new MessageDao(context);
		}
		return messageDao;
	}

	public ArrayList<MessageBean> getMessage(int messageType) {
		ArrayList<MessageBean> list = new ArrayList<MessageBean>();
		Cursor c = null;
		try {
			// Selects only messages of the given type, newest pushtime first.
			c = query(uriMessage, null, " type=? ", new String[] { String.valueOf(messageType) }, " pushtime desc ");
			if (c != null && c.getCount() > 0) {
				list = new ArrayList<MessageBean>();
				while (c.moveToNext()) {
					MessageBean b = getObject(MessageBean.class, c);
					list.add(b);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			CloseCursor(c);
		}
		return list;
	}
	
	public int getUnreadCount(){
		int count = 0;
		Cursor c = null;
		try {
			// Counts rows with readflag 0 whose type is 1 or 2, using the cursor's row count and
			// projecting only readflag; the result is 0 when there are no rows or the query
			// throws.
			c = query(uriMessage, new String[]{"readflag"}, " readflag=0 and type in (?,?) ", new String[] { String.valueOf(1),String.valueOf(2) }, null);
			if (c != null && c.getCount() > 0) {
				count = c.getCount();
				LogUtil.d("QY", "查询到未读消息条数：" + count);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CloseCursor(c);
		}
		return count;
	}
	
	public ArrayList<MessageBean> getUnReadMessage(){
		ArrayList<MessageBean> list = new ArrayList<MessageBean>();
		Cursor c = null;
		try {
			// Unlike getUnreadCount, this takes unread messages of every type.
			c = query(uriMessage, null, " readflag=? ", new String[]{String.valueOf(0)}, " pushtime desc ");
			if (c != null && c.getCount() > 0) {
				list = new ArrayList<MessageBean>();
				while (c.moveToNext()) {
					MessageBean b = getObject(MessageBean.class, c);
					list.add(b);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			CloseCursor(c);
		}
		return list;
	}
	
	/**
	 * Exceptions are printed and swallowed, so callers cannot tell whether the insert happened.
	 */
	public void addMessage(MessageBean msg){
		try {
			/**先验证消息是否已存在*/
			if(!has(msg)){
				LogUtil.d("QY", "addMessage:"+msg.toString());
				ContentValues values = getContentValues(msg);
				insert(uriMessage, values);
				context.getContentResolver().notifyChange(uriMessage, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the row count the update reports, or -1 if it throws; all columns from
	 * getContentValues are written.
	 */
	public int updateMessage(MessageBean msg) {
		int res = -1;
		try {
			ContentValues values = getContentValues(msg);
			res = update(uriMessage, values, " messageId = ? ", new String[]{String.valueOf(msg.getMessageId())});
			context.getContentResolver().notifyChange(uriMessage, null);
		} catch (Exception e) {
			e.printStackTrace();
			res = -1;
		}
		return res;
	}
	
	/**
	 * Writes only readflag and leaves the message's other columns as stored.
	 */
	public int updateReadStatus(MessageBean msg) {
		int res = -1;
		try {
			ContentValues values = new ContentValues();
			values.put("readflag", msg.getReadflag());
			res = update(uriMessage, values, " messageId = ? ", new String[]{String.valueOf(msg.getMessageId())});
			context.getContentResolver().notifyChange(uriMessage, null);
		} catch (Exception e) {
			e.printStackTrace();
			res = -1;
		}
		return res;
	}
	
	/**
	 * Counts each bean whose messageId has not found; addMessage runs the same check again before
	 * inserting, and an insert that fails inside addMessage is still counted.
	 */
	public int insertWithoutSameData(List<MessageBean> list){
		int count = 0;
		for (MessageBean messageBean : list) {
			if(!has(messageBean)){
				addMessage(messageBean);
				count++;
			}
		}
		return count;
	}
	
	/**
	 * A query exception yields false, so a caller such as addMessage treats the message as new.
	 */
	public boolean has(MessageBean bean){
		boolean has = false;
		Cursor c = null;
		try {
			c = query(uriMessage, null, " messageId=? ", new String[]{String.valueOf(bean.getMessageId())}, null);
			if(c!=null&&c.getCount()>0){
				has = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}finally{
			CloseCursor(c);
		}
		return has;
	}
	
	/**
	 * Returns the first matching row as a bean, or null when no row matches or the query throws.
	 */
	public MessageBean getMessageBean(String messageId){
		MessageBean bean = null;
		Cursor c = null;
		try {
			c = query(uriMessage, null, " messageId=? ", new String[]{String.valueOf(messageId)}, "");
			if(c!=null&&c.getCount()>0){
				if(c.moveToNext()){
					bean = getObject(MessageBean.class, c);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			CloseCursor(c);
		}
		return bean;
	}
}
