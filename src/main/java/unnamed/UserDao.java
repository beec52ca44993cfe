/*
 * Keeps the app's user records in a user table reached through a content provider URI, using the
 * ContentDao helpers to query, update, insert and close cursors. getCurrentUser returns the row
 * with the newest lasttime, and getByCustId returns the row whose custId matches. updateUser and
 * insertUser both set lasttime to the current time, so the user saved or updated last is the one
 * getCurrentUser returns next. Both read methods build a UserBean from the same columns and
 * decrypt the stored password with DESUtil. Failures are printed and turned into a null bean or a
 * false result rather than thrown.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.food.httpsdk.util.DESUtil;
import com.food.httpsdk.util.Util;

import java.util.Date;

import logic.bean.UserBean;

/**
 * 用户表访问
 *
 */
public final class UserDao extends ContentDao {
    /**
     * The first call creates the instance with the context it is given; later calls return that
     * same instance and ignore their argument.
     */
    public static UserDao getInstance(Context context) {
        if (instance == null) {
            instance = new UserDao(context);
        }
        return instance;
    }

    /**
     * single instance
     */
    private static UserDao instance;
    /**
     * uri for user table
     */
    private Uri userUri2 = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.user");


    /**
     * Private, so the only way to get a UserDao is through getInstance.
     */
    private UserDao(Context context) {
        super(context);
    }


    /**
     * 查询数据库中唯一的用户
     *
     * @return
     */
    public final UserBean getCurrentUser() {

        Cursor cursor = null;
        UserBean userBean = null;
        try {
            // Sorting by lasttime, newest first, makes moveToFirst land on the user saved or
            // updated most recently; an empty table leaves userBean null.
            cursor = queryRows(userUri2, null, null, null, "lasttime desc ");
            //遍历
            if (cursor != null && cursor.moveToFirst()) {
                // Column indexes are looked up by name before any values are read, and the same
                // lookup appears again in getByCustId.
                final int _custId = cursor.getColumnIndex("custId");
                final int _account = cursor.getColumnIndex("account");
                final int _password = cursor.getColumnIndex("password");
                final int _type = cursor.getColumnIndex("type");
                final int _username = cursor.getColumnIndex("username");
                final int _imgUrl = cursor.getColumnIndex("imgUrl");
                final int _sex = cursor.getColumnIndex("sex");
                final int _phone = cursor.getColumnIndex("phone");
                final int _addressCity = cursor.getColumnIndex("addressCity");
                final int _scoreNum = cursor.getColumnIndex("scoreNum");
                final int _commentNum = cursor.getColumnIndex("commentNum");
                final int _draftNum = cursor.getColumnIndex("draftNum");
                final int _imgsNum = cursor.getColumnIndex("imgsNum");
                final int _createTime = cursor.getColumnIndex("createtime");
                userBean = new UserBean();
                userBean.setCustId(cursor.getLong(_custId));
                userBean.setAccount(cursor.getString(_account));
                // A password that fails to decrypt is only printed; the bean keeps no password,
                // and the rest of the row is still copied.
                try {
                    userBean.setPassword(DESUtil.decrypt(cursor.getString(_password), "password"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                userBean.setType(cursor.getInt(_type));
                userBean.setUsername(cursor.getString(_username));
                userBean.setImgUrl(cursor.getString(_imgUrl));
                userBean.setSex(cursor.getInt(_sex));
                userBean.setPhone(cursor.getString(_phone));
                userBean.setAddressCity(cursor.getString(_addressCity));
                userBean.setScoreNum(cursor.getInt(_scoreNum));
                userBean.setCommentNum(cursor.getInt(_commentNum));
                userBean.setDraftNum(cursor.getInt(_draftNum));
                userBean.setImgsNum(cursor.getInt(_imgsNum));
                userBean.setCreatetime(cursor.getLong(_createTime));
            }
        } catch (Exception e) {
            // Any other failure is printed, and whatever userBean holds at that point is returned.
            // That can be null, or a bean that was created but only partly filled.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return of a null bean.
            closeCursor(cursor);
        }
        // 返回一个用户
        return userBean;
    }

    /**
     * 由custId查询用户
     *
     * @param custId
     * @return
     */
    public final UserBean getByCustId(long custId) {

        Cursor cursor = null;
        UserBean userBean = null;
        try {
            String _condition = "custId = ? ";
            String[] selectionArgs = {String.valueOf(custId)};
            // The custId is bound as a string argument, for example 42 becomes "42". When no row
            // matches, the method returns null.
            cursor = queryRows(userUri2, null, _condition, selectionArgs, null);
            //遍历
            if (cursor != null && cursor.moveToFirst()) {
                final int _custId = cursor.getColumnIndex("custId");
                final int _account = cursor.getColumnIndex("account");
                final int _password = cursor.getColumnIndex("password");
                final int _type = cursor.getColumnIndex("type");
                final int _username = cursor.getColumnIndex("username");
                final int _imgUrl = cursor.getColumnIndex("imgUrl");
                final int _sex = cursor.getColumnIndex("sex");
                final int _phone = cursor.getColumnIndex("phone");
                final int _addressCity = cursor.getColumnIndex("addressCity");
                final int _scoreNum = cursor.getColumnIndex("scoreNum");
                final int _commentNum = cursor.getColumnIndex("commentNum");
                final int _draftNum = cursor.getColumnIndex("draftNum");
                final int _imgsNum = cursor.getColumnIndex("imgsNum");
                final int _createTime = cursor.getColumnIndex("createtime");
                userBean = new UserBean();
                userBean.setCustId(cursor.getLong(_custId));
                userBean.setAccount(cursor.getString(_account));
                try {
                    userBean.setPassword(DESUtil.decrypt(cursor.getString(_password), "password"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                userBean.setType(cursor.getInt(_type));
                userBean.setUsername(cursor.getString(_username));
                userBean.setImgUrl(cursor.getString(_imgUrl));
                userBean.setSex(cursor.getInt(_sex));
                userBean.setPhone(cursor.getString(_phone));
                userBean.setAddressCity(cursor.getString(_addressCity));
                userBean.setScoreNum(cursor.getInt(_scoreNum));
                userBean.setCommentNum(cursor.getInt(_commentNum));
                userBean.setDraftNum(cursor.getInt(_draftNum));
                userBean.setImgsNum(cursor.getInt(_imgsNum));
                userBean.setCreatetime(cursor.getLong(_createTime));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        // 返回一个用户
        return userBean;
    }

    /**
     * 保存登录用户信息
     *
     * @param userBean
     * @return
     */
    public final boolean updateUser(UserBean userBean) {
        // Starts as true, but every path below replaces it: it is set from the update count or set
        // to false in the catch.
        boolean result = true;
        try {
            ContentValues values = new ContentValues();
            values.put("account", userBean.getAccount());
            values.put("password", Util.EmptyToNUll(userBean.getPassword()));
            values.put("type", userBean.getType());
            values.put("username", userBean.getUsername());
            values.put("imgUrl", userBean.getImgUrl());
            values.put("sex", userBean.getSex());
            values.put("phone", userBean.getPhone());
            values.put("addressCity", userBean.getAddressCity());
            values.put("scoreNum", userBean.getScoreNum());
            values.put("commentNum", userBean.getCommentNum());
            values.put("draftNum", userBean.getDraftNum());
            values.put("imgsNum", userBean.getImgsNum());
            // Stamping lasttime with the current time makes this user the first row in
            // getCurrentUser's descending sort.
            values.put("lasttime", new Date().getTime());
            String _condition = "custId = ? ";
            String[] selectionArgs = {String.valueOf(userBean.getCustId())};
            // The result is true only when at least one row with this custId was changed. When no
            // row matches, the result is false and nothing is inserted, so a new user needs
            // insertUser.
            result = (updateRows(userUri2, values, _condition, selectionArgs) > 0);
        } catch (Exception ex) {
            ex.printStackTrace();
            // An exception while building the values or updating them is printed and reported as
            // false.
            result = false;
        }

        return result;
    }

    /**
     * 保存登录用户信息
     *
     * @param userBean
     * @return
     */
    public final boolean insertUser(UserBean userBean) {
        // The result stays true whatever insertRow returns; it becomes false only when an
        // exception is thrown.
        boolean result = true;
        try {
            ContentValues values = new ContentValues();
            // custId is written only here, because updateUser uses it as the selection key instead
            // of a value to change.
            values.put("custId", userBean.getCustId());
            values.put("account", userBean.getAccount());
            values.put("password", Util.EmptyToNUll(userBean.getPassword()));
            values.put("type", userBean.getType());
            values.put("username", userBean.getUsername());
            values.put("imgUrl", userBean.getImgUrl());
            values.put("sex", userBean.getSex());
            values.put("phone", userBean.getPhone());
            values.put("addressCity", userBean.getAddressCity());
            values.put("scoreNum", userBean.getScoreNum());
            values.put("commentNum", userBean.getCommentNum());
            values.put("draftNum", userBean.getDraftNum());
            values.put("imgsNum", userBean.getImgsNum());
            values.put("lasttime", new Date().getTime());
            // Both timestamps take the current time, so a user inserted just now becomes the one
            // getCurrentUser returns.
            values.put("createtime", new Date().getTime());
            insertRow(userUri2, values);
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failed insert is printed and reported as false, and no row is added by this call.
            result = false;
        }

        return result;
    }

}
