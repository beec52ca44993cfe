/*
 * Reads and writes business-type rows through a content provider URI with the query, update,
 * delete and batch helpers inherited from Dao. Each lookup builds BusinessTypeBean objects column
 * by column and closes its cursor in a finally block. addBusinessTypes syncs the whole table with
 * a given list: getBusinessTypeIds supplies the ids already stored, then update, insert and delete
 * operations are queued and applied in one batch. getInstance shares one instance, created on the
 * first call.
 */
package logic.dao;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logic.bean.BusinessTypeBean;
import logic.dao.base.Dao;

public class BusinessTypeDao extends Dao {

    /**
     * Every operation here targets this provider path, whose rows are selected by the integer
     * column businessTypeId.
     */
    private Uri uriBusinessType = Uri
            .parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.businesstype");

    private BusinessTypeDao(Context context) {
        super(context);
    }

    private static BusinessTypeDao dao = null;

    public static BusinessTypeDao getInstance(Context context) {
        // Later calls return the first instance and ignore the context they pass.
        if (dao == null) {
            dao = new BusinessTypeDao(context);
        }
        return dao;
    }

    /**
     * 根据BusinessTypeId查询餐厅类型信息
     * 
     * @param index
     *            BusinessTypeId
     * @return 餐厅类型信息
     */
    public BusinessTypeBean getBusinessTypeById(int index) {
        BusinessTypeBean bean = null;
        Cursor c = null;
        try {
            c = query(uriBusinessType, null, "businessTypeId=?",
                    new String[] { String.valueOf(index) }, null);
            // Reads only the first matching row. With no match, or an exception before the bean is
            // built, null is returned.
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                int businessTypeId = c.getInt(c
                        .getColumnIndex("businessTypeId"));
                String businessTypeName = c.getString(c
                        .getColumnIndex("businessTypeName"));
                int status = c.getInt(c.getColumnIndex("status"));
                String note = c.getString(c.getColumnIndex("note"));
                int sort = c.getInt(c.getColumnIndex("sort"));
                bean = new BusinessTypeBean(businessTypeId, businessTypeName,
                        status, note, sort);
            }
        } catch (Exception e) {
            Exception(e);
        } finally {
            CloseCursor(c);
        }
        return bean;
    }

    /**
     * 查询所有餐厅类型
     * 
     * @return BusinessType数组
     */
    public ArrayList<BusinessTypeBean> getAllBusinessType() {
        ArrayList<BusinessTypeBean> list = new ArrayList<BusinessTypeBean>();
        Cursor c = null;
        try {
            // No selection and no sort order are passed, so every row is returned in whatever
            // order the provider gives. An empty table yields an empty list.
            c = query(uriBusinessType, null, null, null, null);
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    int businessTypeId = c.getInt(c
                            .getColumnIndex("businessTypeId"));
                    String businessTypeName = c.getString(c
                            .getColumnIndex("businessTypeName"));
                    int status = c.getInt(c.getColumnIndex("status"));
                    String note = c.getString(c.getColumnIndex("note"));
                    int sort = c.getInt(c.getColumnIndex("sort"));
                    BusinessTypeBean bean = new BusinessTypeBean(businessTypeId,
                            businessTypeName, status, note, sort);
                    list.add(bean);
                }
            }
        } catch (Exception e) {
            Exception(e);
        } finally {
            CloseCursor(c);
        }
        return list;
    }

    /**
     * 根据BusinessTypeId删除餐厅类型
     * 
     * @param index
     *            BusinessTypeId
     * @return 删除条数
     */
    public int deleteBusinessType(int index) {
        // Returns the number of deleted rows, 0 when no row has that id.
        return delete(uriBusinessType, "businessTypeId=?",
                new String[] { String.valueOf(index) });
    }

    /**
     * 根据BusinessTypeId更新餐厅类型
     * 
     * @param bean
     * @return 更新条数
     */
    public int updateBusinessType(BusinessTypeBean bean) {
        // businessTypeId is left out of the values and only selects the row, so an update never
        // changes a type's id. The return is the updated row count.
        ContentValues values = new ContentValues();
        values.put("businessTypeName", bean.getBusinessTypeName());
        values.put("note", bean.getNote());
        values.put("status", bean.getStatus());
        values.put("sort", bean.getSort());
        return update(uriBusinessType, values, "businessTypeId=?",
                new String[] { String.valueOf(bean.getBusinessTypeId()) });
    }

    /**
     * 取数据库中餐厅类型主键
     * 
     * @return HashMap<Integer, Integer>
     */
    public HashMap<Integer, Integer> getBusinessTypeIds() {
        HashMap<Integer, Integer> ids = new HashMap<Integer, Integer>();
        Cursor c = null;
        try {
            // Only businessTypeId is projected, hence column 0 below. Each id maps to itself, so
            // remove in addBusinessTypes returns non-null exactly for stored ids.
            c = query(uriBusinessType, new String[] { "businessTypeId" },
                    null, null, null);
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    int id = c.getInt(0);
                    ids.put(id, id);
                }
            }
        } catch (Exception e) {
            Exception(e);
        } finally {
            CloseCursor(c);
        }
        return ids;
    }

    /**
     * 批量添加类型
     * 
     * @param list
     */
    public boolean addBusinessTypes(List<BusinessTypeBean> list) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        // The ids cover the whole table with no filter, so any stored type missing from the list
        // gets deleted below.
        HashMap<Integer, Integer> businessTypeIdsInDB = getBusinessTypeIds();
        try {
            String where = "businessTypeId=?";
            String[] selectionArgs = null;
            for (BusinessTypeBean bean : list) {
                ContentValues values = new ContentValues();
                values.put("businessTypeName", bean.getBusinessTypeName());
                values.put("note", bean.getNote());
                values.put("status", bean.getStatus());
                values.put("sort", bean.getSort());
                // For stored ids {1,2,3} and list ids 3 and 5, type 3 is removed from the map and
                // queued as an UPDATE. Type 5 is queued as an INSERT with its id, and {1,2} is
                // left.
                if (businessTypeIdsInDB.remove(bean.getBusinessTypeId()) != null) {
                    selectionArgs = new String[] { String.valueOf(bean
                            .getBusinessTypeId()) };
                    ops.add(getBuilder(uriBusinessType, OpeartionType.UPDATE)
                            .withSelection(where, selectionArgs)
                            .withValues(values).build());
                } else {
                    values.put("businessTypeId", bean.getBusinessTypeId());
                    ops.add(getBuilder(uriBusinessType, OpeartionType.INSERT)
                            .withValues(values).build());
                }
            }
            // Each id the list did not consume is deleted, so an empty list deletes every type.
            for (Integer id : businessTypeIdsInDB.keySet()) {
                selectionArgs = new String[] { String.valueOf(id) };
                ops.add(getBuilder(uriBusinessType, OpeartionType.DELETE)
                        .withSelection(where, selectionArgs).build());
            }
            // All operations reach the provider in a single applyBatch call. A null list or any
            // failure in the loop or batch goes to Exception and yields false.
            applyBatch(ops);
            businessTypeIdsInDB.clear();
            return true;
        } catch (Exception e) {
            Exception(e);
            return false;
        }
    }

}
