/*
 * Reads and writes message rows in a content provider table through the query, insert and update
 * helpers inherited from ContentDao, turning rows into MessageBean objects and back. One shared
 * instance is handed out by getInstance, and every method works against the same table URI. The
 * messageId column is the lookup key: addMessage inserts a bean only when exists finds no row with
 * its id. Inserts and updates call notifyChange on the table URI afterwards, so observers
 * registered on it are told the data changed.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import logic.bean.MessageBean;

public final class MessageStore extends ContentDao {

    /**
     * Content URI of the message table, used by every query, insert, update and change
     * notification in this class.
     */
    private Uri messageUri2;
    /**
     * Kept so that the writing methods can reach the ContentResolver and send notifyChange.
     */
    private Context context2;
    private static MessageStore instance;

    private MessageStore(Context context) {
        super(context);
        this.context2 = context;
        messageUri2 = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/"
                                        + "food.message");
    }

    /**
     * Creates the instance lazily on the first call, so the context passed on that first call is
     * the one kept; later calls return the same object and ignore their argument.
     */
    public static MessageStore getInstance(Context context) {
        if (instance == null) instance = new MessageStore(context);
        return instance;
    }


    /**
     * Queries by the bean's messageId and reports true when at least one row matches; a null
     * cursor, zero rows or any exception gives false.
     */
    public final boolean exists(MessageBean bean) {
        Cursor cursor = null;
        boolean result = false;
        try {
            cursor = queryRows(messageUri2, null, " messageId=? ",
                               new String[]{String.valueOf(bean.getMessageId())}, null);

            // Returning from inside the try still runs the finally block, so the cursor is closed
            // on this path too.
            if ((cursor != null) && (cursor.getCount() > 0))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return result;
    }

    /**
     * Inserts only when no row with the same messageId exists, and notifies only after an insert;
     * a duplicate does nothing, and a failure is printed and swallowed, so the caller gets no
     * signal either way.
     */
    public final void addMessage(MessageBean bean) {

        try {
            if (!exists(bean)) {
                DebugLog.debug("QY", "addMessage:" + bean.toString());
                ContentValues values = toContentValues(bean);
                insertRow(messageUri2, values);
                context2.getContentResolver().notifyChange(messageUri2, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Maps the first row whose messageId equals the argument through createFromCursor; returns
     * null when nothing matches or the query throws.
     */
    public final MessageBean getMessageById(String messageId) {
        Cursor cursor = null;
        MessageBean mypage = null;
        try {
            cursor = queryRows(messageUri2, null, " messageId=? ",
                               new String[]{String.valueOf(messageId)}, "");

            if ((cursor != null) && (cursor.getCount() > 0) && (cursor.moveToNext()))
                mypage = createFromCursor(MessageBean.class, cursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return mypage;
    }


    /**
     * Returns the messages of one type, newest pushtime first; no match gives an empty list, but
     * an exception gives null, so callers must handle both.
     */
    public final ArrayList<MessageBean> getMessagesByType(int type) {
        Cursor cursor = null;
        ArrayList<MessageBean> myages = new ArrayList<MessageBean>();
        try {
            cursor = queryRows(messageUri2, null, " type=? ",
                               new String[]{String.valueOf(type)}, " pushtime desc ");

            if ((cursor != null) && (cursor.getCount() > 0)) {
                myages = new ArrayList<MessageBean>();

                while (cursor.moveToNext()) {
                    MessageBean msgbean = createFromCursor(MessageBean.class, cursor);
                    myages.add(msgbean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeCursor(cursor);
        }

        return myages;



    }


    /**
     * Same contract as getMessagesByType but filters on readflag "0" across all types: empty list
     * when none match, null on an exception.
     */
    private ArrayList<MessageBean> getUnreadMessages() {
        Cursor cursor = null;
        ArrayList<MessageBean> myages = new ArrayList<MessageBean>();
        try {
            cursor = queryRows(messageUri2, null, " readflag=? ",
                               new String[]{String.valueOf("0")}, " pushtime desc ");

            if ((cursor != null) && (cursor.getCount() > 0)) {
                myages = new ArrayList<MessageBean>();

                while (cursor.moveToNext()) {
                    MessageBean msgbean = createFromCursor(MessageBean.class, cursor);
                    myages.add(msgbean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeCursor(cursor);
        }

        return myages;
    }


    /**
     * Writes only the readflag value the bean already carries to the row with its messageId, so
     * the caller sets the flag first; returns the updated row count, or -1 on failure, and
     * notifies even when zero rows matched.
     */
    public final int markAsRead(MessageBean bean) {
        int uc = -1;

        try {
            ContentValues values = new ContentValues();
            values.put("readflag", bean.getReadflag());
            uc = updateRows(messageUri2, values, " messageId = ? ",
                            new String[]{String.valueOf(bean.getMessageId())});

            context2.getContentResolver().notifyChange(messageUri2, null);

        } catch (Exception e) {
            e.printStackTrace();
            uc = -1;
        }

        return uc;
    }

    /**
     * Overwrites every column that toContentValues produces for the row with the bean's messageId;
     * returns the row count, or -1 on failure.
     */
    private int updateMessage(MessageBean bean) {
        int uc = -1;

        try {
            ContentValues values = toContentValues(bean);



            uc = updateRows(messageUri2, values, " messageId = ? ",
                            new String[]{String.valueOf(bean.getMessageId())});

            context2.getContentResolver().notifyChange(messageUri2, null);

        } catch (Exception e) {
            e.printStackTrace();
            uc = -1;
        }

        return uc;
    }

    /**
     * Counts the beans that had no stored row. For example, three beans of which one already
     * exists gives 2. Because addMessage swallows its own exceptions, a failed insert is still
     * counted.
     */
    private int addMessages(List<MessageBean> list) {
        int count = 0;

        for (MessageBean bean : list) {
            boolean _b_exist = exists(bean);

            if (!_b_exist) {
                addMessage(bean);
                count++;
            }
        }

        return count;
    }

    /**
     * Counts unread messages of types 1 and 2 only, using the cursor's row count over a one-column
     * projection; returns 0 when there are no rows or the query fails.
     */
    private int countUnread() {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = queryRows(messageUri2, new String[]{"readflag"}, " readflag=0 and type in (?,?) ",
                               new String[]{"1", "2"}, null);

            if ((cursor != null) && (cursor.getCount() > 0)) {
                count = cursor.getCount();
                DebugLog.debug("QY", "查询到未读消息条数：" + count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return count;
    }


}
