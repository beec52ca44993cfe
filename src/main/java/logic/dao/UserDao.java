/*
 * Reads and writes user rows in the user_table provider URI, mapping each UserBean property to a
 * named column by hand. addUser inserts a full row and sets both lasttime and createtime to the
 * current epoch milliseconds. updateUser rewrites every column except custId and createtime,
 * matching the row by custId, and refreshes lasttime. getUser and getLastLoginUser build the bean
 * from the first row of their query. The four data methods catch their own exceptions and report
 * failure as false or null.
 */
package logic.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.food.httpsdk.util.DESUtil;
import com.food.httpsdk.util.Util;

import java.util.Date;

import logic.bean.UserBean;
import logic.dao.base.Dao;

public class UserDao extends Dao {

    /**
     * Private, so instances come only from getInstance.
     */
    private UserDao(Context context) {
        super(context);
    }

    /**
     * Lazily created shared instance. The Context from the first getInstance call supplies its
     * ContentResolver, and Context arguments on later calls are ignored.
     */
    private static UserDao instance = null;

    public static UserDao getInstance(Context context) {
        if (instance == null) {
            instance = new UserDao(context);
        }
        return instance;
    }

    /**
     * Parsed once per instance from the user_table string that Dao defines.
     */
    private Uri uriUser = Uri.parse(user_table);

    /**
     * A true result means only that insert did not throw, because the Uri that insert returns is
     * discarded.
     */
    public boolean addUser(UserBean userBean) {
        boolean result = false;
        try {
            ContentValues newValue = new ContentValues();

            newValue.put("custId", userBean.getCustId());
            newValue.put("account", userBean.getAccount());
            newValue.put("password", Util.EmptyToNUll(userBean.getPassword()));
            newValue.put("type", userBean.getType());
            newValue.put("username", userBean.getUsername());
            newValue.put("imgUrl", userBean.getImgUrl());
            newValue.put("sex", userBean.getSex());
            newValue.put("phone", userBean.getPhone());
            newValue.put("addressCity", userBean.getAddressCity());
            newValue.put("scoreNum", userBean.getScoreNum());
            newValue.put("commentNum", userBean.getCommentNum());
            newValue.put("draftNum", userBean.getDraftNum());
            newValue.put("imgsNum", userBean.getImgsNum());
            // The two timestamps come from separate Date objects, so they can differ by a
            // millisecond. lasttime is the value that getLastLoginUser sorts on.
            newValue.put("lasttime", new Date().getTime());
            newValue.put("createtime", new Date().getTime());
            insert(uriUser, newValue);
            result = true;
        } catch (Exception e) {
            Exception(e);
        }
        return result;
    }

    /**
     * custId appears only in the where clause and is never written, and createtime keeps its
     * stored value. Returns true only when at least one row matched.
     */
    public boolean updateUser(UserBean userBean) {
        boolean result = false;
        try {
            ContentValues newValue = new ContentValues();

            newValue.put("account", userBean.getAccount());
            newValue.put("password", Util.EmptyToNUll(userBean.getPassword()));
            newValue.put("type", userBean.getType());
            newValue.put("username", userBean.getUsername());
            newValue.put("imgUrl", userBean.getImgUrl());
            newValue.put("sex", userBean.getSex());
            newValue.put("phone", userBean.getPhone());
            newValue.put("addressCity", userBean.getAddressCity());
            newValue.put("scoreNum", userBean.getScoreNum());
            newValue.put("commentNum", userBean.getCommentNum());
            newValue.put("draftNum", userBean.getDraftNum());
            newValue.put("imgsNum", userBean.getImgsNum());
            // Refreshing lasttime here makes this user the one that getLastLoginUser returns next.
            newValue.put("lasttime", new Date().getTime());

            String where = "custId = ? ";
            // custId is bound as an argument, not concatenated into the SQL. For example, custId
            // 42 is matched as the string "42".
            String whereArgs[] = {String.valueOf(userBean.getCustId())};
            result = (update(uriUser, newValue, where, whereArgs) > 0);
        } catch (Exception e) {
            Exception(e);
        }
        return result;
    }

    /**
     * Returns null when no row matches, when the cursor is null, or when mapping throws. Only the
     * first matching row is used.
     */
    public UserBean getUser(long custId) {
        UserBean result = null;
        Cursor cursor = null;
        try {

            String where = "custId = ? ";
            String whereArgs[] = {String.valueOf(custId)};
            cursor = query(uriUser, null, where, whereArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Columns are found by name, so their order in the provider does not matter.
                    // lasttime is never read, so the returned bean does not carry it.
                    int CustIdIndex = cursor.getColumnIndex("custId");
                    int AccountIndex = cursor.getColumnIndex("account");
                    int PasswordIndex = cursor.getColumnIndex("password");
                    int TypeIndex = cursor.getColumnIndex("type");
                    int UsernameIndex = cursor.getColumnIndex("username");
                    int ImgUrlIndex = cursor.getColumnIndex("imgUrl");
                    int SexIndex = cursor.getColumnIndex("sex");
                    int PhoneIndex = cursor.getColumnIndex("phone");
                    int AddressCityIndex = cursor.getColumnIndex("addressCity");
                    int ScoreNumIndex = cursor.getColumnIndex("scoreNum");
                    int CommentNumIndex = cursor.getColumnIndex("commentNum");
                    int DraftNumIndex = cursor.getColumnIndex("draftNum");
                    int ImgsNumIndex = cursor.getColumnIndex("imgsNum");
                    int CreatetimeIndex = cursor.getColumnIndex("createtime");

                    result = new UserBean();
                    result.setCustId(cursor.getLong(CustIdIndex));
                    result.setAccount(cursor.getString(AccountIndex));
                    // A decryption failure is caught here, so the rest of the bean still loads and
                    // only the password stays unset.
                    try {
                        result.setPassword(DESUtil.decrypt(cursor.getString(PasswordIndex), "password"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    result.setType(cursor.getInt(TypeIndex));
                    result.setUsername(cursor.getString(UsernameIndex));
                    result.setImgUrl(cursor.getString(ImgUrlIndex));
                    result.setSex(cursor.getInt(SexIndex));
                    result.setPhone(cursor.getString(PhoneIndex));
                    result.setAddressCity(cursor.getString(AddressCityIndex));
                    result.setScoreNum(cursor.getInt(ScoreNumIndex));
                    result.setCommentNum(cursor.getInt(CommentNumIndex));
                    result.setDraftNum(cursor.getInt(DraftNumIndex));
                    result.setImgsNum(cursor.getInt(ImgsNumIndex));
                    result.setCreatetime(cursor.getLong(CreatetimeIndex));
                }
            }
        } catch (Exception e) {
            Exception(e);
        } finally {
            // Runs on every path, including when mapping throws, so the cursor is always released.
            CloseCursor(cursor);
        }
        return result;
    }

    /**
     * Queries with no selection, ordered newest lasttime first, and moveToFirst takes that row.
     * For example, rows with lasttime 1000 and 2000 yield the row with 2000. Returns null on an
     * empty table.
     */
    public UserBean getLastLoginUser() {
        UserBean result = null;
        Cursor cursor = null;
        try {
            cursor = query(uriUser, null, null, null, "lasttime desc ");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int CustIdIndex = cursor.getColumnIndex("custId");
                    int AccountIndex = cursor.getColumnIndex("account");
                    int PasswordIndex = cursor.getColumnIndex("password");
                    int TypeIndex = cursor.getColumnIndex("type");
                    int UsernameIndex = cursor.getColumnIndex("username");
                    int ImgUrlIndex = cursor.getColumnIndex("imgUrl");
                    int SexIndex = cursor.getColumnIndex("sex");
                    int PhoneIndex = cursor.getColumnIndex("phone");
                    int AddressCityIndex = cursor.getColumnIndex("addressCity");
                    int ScoreNumIndex = cursor.getColumnIndex("scoreNum");
                    int CommentNumIndex = cursor.getColumnIndex("commentNum");
                    int DraftNumIndex = cursor.getColumnIndex("draftNum");
                    int ImgsNumIndex = cursor.getColumnIndex("imgsNum");
                    int CreatetimeIndex = cursor.getColumnIndex("createtime");

                    // This mapping repeats getUser column for column, so a column change must be
                    // made in both places.
                    result = new UserBean();
                    result.setCustId(cursor.getLong(CustIdIndex));
                    result.setAccount(cursor.getString(AccountIndex));
                    try {
                        // Same local catch as in getUser: a stored password that fails to decrypt
                        // does not drop the user.
                        result.setPassword(DESUtil.decrypt(cursor.getString(PasswordIndex), "password"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    result.setType(cursor.getInt(TypeIndex));
                    result.setUsername(cursor.getString(UsernameIndex));
                    result.setImgUrl(cursor.getString(ImgUrlIndex));
                    result.setSex(cursor.getInt(SexIndex));
                    result.setPhone(cursor.getString(PhoneIndex));
                    result.setAddressCity(cursor.getString(AddressCityIndex));
                    result.setScoreNum(cursor.getInt(ScoreNumIndex));
                    result.setCommentNum(cursor.getInt(CommentNumIndex));
                    result.setDraftNum(cursor.getInt(DraftNumIndex));
                    result.setImgsNum(cursor.getInt(ImgsNumIndex));
                    result.setCreatetime(cursor.getLong(CreatetimeIndex));
                }
            }
        } catch (Exception e) {
            Exception(e);
        } finally {
            CloseCursor(cursor);
        }
        return result;
    }
}
