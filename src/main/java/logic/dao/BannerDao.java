/*
 * Reads and writes banner rows through a content provider URI, using the query, update, delete and
 * batch helpers inherited from Dao. Each lookup builds BannerBean objects column by column and
 * closes its cursor in a finally block. addBanners syncs one city's banners with a given list:
 * getBannerIds supplies the bannerIDs already stored, then update, insert and delete operations
 * are queued and applied in one batch. getInstance shares one instance, created on the first call.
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

import logic.bean.BannerBean;
import logic.dao.base.Dao;

public class BannerDao extends Dao {
	
	/**
	 * Every query, update and delete in this class targets this one provider path.
	 */
	private Uri uriBanner=Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.banner");
	
	
	private BannerDao(Context context){
		super(context);
	}
	
	private static BannerDao bannerDao=null;
	public static BannerDao getInstance(Context context){
		if(bannerDao==null){
			bannerDao=new BannerDao(context);
		}
		return bannerDao;
	}
	
	/**
     * 根据BannerID查询Banner信息
     * 
     * @param bannerId
     *            bannerId
     * @return Banner信息
     */
	public BannerBean getBannerById(long bannerId){
		BannerBean bean = null;
        Cursor c = null;
        try {
            c = query(uriBanner, null, "bannerID=?",
                    new String[] { String.valueOf(bannerId) }, null);
            // Only the first matching row is read. When nothing matches, or reading throws before
            // the bean is built, bean stays null and null is returned.
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                long bannerID = c.getLong(c.getColumnIndex("bannerID"));
                long cityId = c.getLong(c.getColumnIndex("cityId"));
                long createtime = c.getLong(c.getColumnIndex("createtime"));
                String imgUrl = c.getString(c.getColumnIndex("imgUrl"));
                String obj= c.getString(c.getColumnIndex("obj"));
                int sort= c.getInt(c.getColumnIndex("sort"));
                bean = new BannerBean(bannerID,cityId,imgUrl,obj,sort,createtime);
            }
        } catch (Exception e) {
            Exception(e);
        } finally {
            CloseCursor(c);
        }
        return bean;
	}
	
	/**
     * 根据城市ID查询所有城市关联的Banner，并排序
     * 
     * @param cityId
     *            cityId
     * @return 返回ArrayList<BannerBean>
     */
	public ArrayList<BannerBean> getBannerByCityId(long cityId){
		ArrayList<BannerBean> beaList=new ArrayList<BannerBean>();
        Cursor c = null;
        try {
            // Rows come back ordered by sort ascending, so a banner with sort 1 comes before one
            // with sort 3. A city with no banners yields an empty, non-null list.
            c = query(uriBanner, null, "cityId=?",
                    new String[] { String.valueOf(cityId) }, "sort asc ");
            if (c != null && c.getCount() > 0) {
            	beaList = new ArrayList<BannerBean>();
                while(c.moveToNext()) {
                    long bannerID = c.getLong(c.getColumnIndex("bannerID"));
                    long cityID = c.getLong(c.getColumnIndex("cityId"));
                    long createtime = c.getLong(c.getColumnIndex("createtime"));
                    String imgUrl = c.getString(c.getColumnIndex("imgUrl"));
                    String obj= c.getString(c.getColumnIndex("obj"));
                    int sort= c.getInt(c.getColumnIndex("sort"));
                    BannerBean bean = new BannerBean(bannerID,cityID,imgUrl,obj,sort,createtime);
                    beaList.add(bean);
                }
            }
        } catch (Exception e) {
            // If reading fails midway, the rows added so far are still returned.
            Exception(e);
        } finally {
            CloseCursor(c);
        }
        return beaList;
	}
	
	/**
     * 更新Banner
     * 
     * @param bean
     * @return 更新条数
     */
	public int updateBanner(BannerBean bean){
		// bannerID is left out of the values and only selects the row, so an update never changes
		// a banner's id. The return is the updated row count, 0 when no row has that id.
		ContentValues values=new ContentValues();
		values.put("cityId", bean.getCityId());
		values.put("createtime", bean.getCreatetime());
		values.put("imgUrl", bean.getImgUrl());
		values.put("obj", bean.getObj());
		values.put("sort", bean.getSort());
		return update(uriBanner, values, "bannerID=?",
                new String[]{String.valueOf(bean.getBannerID())});
	}
	/**
     * 根据cityID删除Banner
     * 
     * @param cityId
     *            cityID
     * @return 删除条数
     */
	public int deleteBanner(long cityId){
		// Removes every banner of the given city, not a single banner, and returns how many rows
		// were deleted.
		return delete(uriBanner, "cityId=?", new String[] { String.valueOf(cityId) });
	}
	
    /**
     * 取数据库中Banner主键
     * 
     * @return HashMap<Long, Long>
     */
    public HashMap<Long, Long> getBannerIds(long cityId) {
        HashMap<Long, Long> ids = new HashMap<Long, Long>();
        Cursor c = null;
        String selection = "cityId = ? ";
        String[] selectionArgs = new String[] { String.valueOf(cityId) };
        try {
            c = query(uriBanner, new String[] { "bannerID" }, selection,
                    selectionArgs, null);
            if (c != null && c.getCount() > 0) {
            	while (c.moveToNext()) {
                    long id = c.getLong(0);
                    // Each id maps to itself, so remove in addBanners returns non-null exactly for
                    // ids stored for this city.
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
     * 批量添加Banner
     * 
     * @param bannerList
     */
	public boolean addBanners(long cityId,List<BannerBean> bannerList) {
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		//保险判断CIT ID 是否正确，以list第一个为基准
		if(bannerList!=null&&!bannerList.isEmpty()){
			if(bannerList.size()>0){
				long listCityId=bannerList.get(0).getCityId();
				if(cityId!=listCityId){
					cityId=listCityId;
				}
			}
		}
        HashMap<Long, Long> bannerIdsInDB = getBannerIds(cityId);
        String where = "bannerID=?";
        String[] selectionArgs = null;
		try {
			for (BannerBean bean : bannerList) {
			    ContentValues values = new ContentValues();
			    values.put("cityId", bean.getCityId());
			    values.put("createtime", bean.getCreatetime());
			    values.put("imgUrl", bean.getImgUrl());
			    values.put("obj", bean.getObj());
			    values.put("sort", bean.getSort());
			    // remove both tests for the id and consumes it. For stored ids {1,2,3} and list
			    // ids 2 and 4, bean 2 becomes an UPDATE, bean 4 becomes an INSERT carrying its
			    // bannerID, and {1,3} is left for deletion.
			    if (bannerIdsInDB.remove(bean.getBannerID()) != null) {
			        selectionArgs = new String[] { String
			                .valueOf(bean.getBannerID()) };
			        ops.add(getBuilder(uriBanner, OpeartionType.UPDATE)
			                .withSelection(where, selectionArgs)
			                .withValues(values).build());
			    } else {
			        values.put("bannerID", bean.getBannerID());
			        ops.add(getBuilder(uriBanner, OpeartionType.INSERT)
			                .withValues(values).build());
			    }
			}
			// Each id the list did not consume is deleted, so an empty list deletes all of the
			// city's banners.
			for (Long id : bannerIdsInDB.keySet()) {
			    selectionArgs = new String[] { String.valueOf(id) };
			    ops.add(getBuilder(uriBanner, OpeartionType.DELETE)
			            .withSelection(where, selectionArgs).build());
			}
			// All operations reach the provider in one applyBatch call. A null list or any failure
			// in the loop or batch goes to Exception and makes the method return false.
			applyBatch(ops);
			bannerIdsInDB.clear();
		    return true;
		} catch (Exception e) {
			Exception(e);
			return false;
		}
	}
}
