/*
 * Keeps a local table of business types, reached through a content-provider URI, in step with a
 * list supplied by the caller, and reads its rows back as BusinessTypeBean objects. syncAll first
 * gathers the ids already stored through queryAllIds. It then queues an update for each incoming
 * bean whose id is among them, an insert for each new id and a delete for each stored id left
 * over, and passes all the operations to applyBatch together. The read methods open a cursor
 * through queryRows and release it through closeCursor in a finally block.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import logic.bean.BusinessTypeBean;

public final class BusinessTypeDao extends ContentDao {

	public static BusinessTypeDao instance;

	public BusinessTypeDao(Context context) {
		super(context);
	}

	
	/**
	 * Creates the shared instance on the first call only; later calls return that same object and
	 * ignore the context they pass.
	 */
	private static BusinessTypeDao getInstance(Context paramContext)
    {
      if (instance == null)
        instance = new BusinessTypeDao(paramContext);
      return instance;
    }
	
    private Uri businessTypeUri2 = Uri.parse("content://com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY/food.businesstype");		

	/**
	 * Updates rows whose ids exist locally, inserts new ones and deletes local rows
	 * that are no longer present in the given list, in a single batch.
	 */
	public boolean syncAll(List<BusinessTypeBean> businessTypeBeanList)
	{
		 ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		 
		 // The map serves as a to-do list: each incoming id is removed from it, so the ids still
		 // in it afterwards are stored locally but absent from the new list.
		 HashMap<Integer, Integer> localMap = queryAllIds();
		 try {
			
			for (BusinessTypeBean bsBean : businessTypeBeanList) {
				
				ContentValues localValues = new ContentValues();
				localValues.put("businessTypeName", bsBean.getBusinessTypeName());
				localValues.put("note", bsBean.getNote());
				localValues.put("status", bsBean.getStatus());
				localValues.put("sort", bsBean.getSort());
				
				// remove returns a value only when the id was present, so one call both tests
				// membership and marks the id as seen. Example: stored ids {1,2,3} and incoming
				// ids 2 and 5 give an update for 2, an insert for 5, and leave 1 and 3 to be
				// deleted. If an id appears twice in the list, the second occurrence finds it
				// already removed and is queued as an insert.
				if(localMap.remove(bsBean.getBusinessTypeId())!=null)
				{
					operations.add(createOperationBuilder(
							this.businessTypeUri2,
							DbOperation.UPDATE)
							.withSelection("businessTypeId=?", 
									new String[]{
										String.valueOf(bsBean.getBusinessTypeId())
									}
							)
							.withValues(localValues)
							.build());
				} else {
					// The id is put into the values only for inserts, because updates find their
					// row through the selection instead.
					localValues.put("businessTypeId", bsBean.getBusinessTypeId());
					operations.add(createOperationBuilder(
							this.businessTypeUri2,
							DbOperation.INSERT)
							.withValues(localValues)
							.build());
				}
				
			}
			
			// ids left in the map no longer exist remotely
			Set<Integer> local_sets = localMap.keySet();
			for(Integer local_id : local_sets)
			{
				operations.add(createOperationBuilder(
						this.businessTypeUri2,
						DbOperation.DELETE)
						.withSelection("businessTypeId=?", 
								new String[]{
									String.valueOf(local_id)}
						)
						.build());
			}


			// Any exception while building or applying the operations is caught below, and the
			// method then returns false instead of throwing.
			applyBatch(operations);
			localMap.clear();
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	private HashMap<Integer,Integer> queryAllIds()
	{
		HashMap<Integer,Integer> localIds = new HashMap<Integer,Integer>();
		Cursor localCursor = null;
		try
	    {
		      localCursor = queryRows(businessTypeUri2, new String[] { "businessTypeId" }, null,
					null, null);
		      if ((localCursor != null) && (localCursor.getCount() > 0))
		      {
		        while (localCursor.moveToNext())
		        {
		        	// Column 0 is the only column requested; the id serves as both key and value,
		        	// and syncAll uses only the keys. If the query fails, the map holds whatever
		        	// ids were read before the error, possibly none.
		        	int insertId = localCursor.getInt(0);
		          localIds.put(insertId,insertId);
		        }
		      }

	    } catch (Exception localException) {
	      localException.printStackTrace();
	    } finally {
	      closeCursor(localCursor);
	    }
		return localIds;
	}
	
	private int updateBean(BusinessTypeBean bean)
	{
		ContentValues localValues = new ContentValues();
		localValues.put("businessTypeName", bean.getBusinessTypeName());
		localValues.put("note", bean.getNote());
		localValues.put("status", bean.getStatus());
		localValues.put("sort", bean.getSort());
		// Replaces name, note, status and sort on the row matching the bean's id, which itself is
		// left unchanged, and returns the count from updateRows.
		return updateRows(businessTypeUri2, 
				localValues, 
				"businessTypeId=?",
				new String[]{String.valueOf(bean.getBusinessTypeId())});
	}
	
	public ArrayList<BusinessTypeBean> queryAll()
	{
	      ArrayList<BusinessTypeBean> localList = new ArrayList<BusinessTypeBean>();
	      Cursor localCursor = null;
	      try { 
	    	localCursor = queryRows(businessTypeUri2, null, null,
					null, null);
		      if ((localCursor != null) && (localCursor.getCount() > 0))
		      {
		        while (localCursor.moveToNext())
		        {
		        	// Columns are looked up by name, so the provider's column order does not
		        	// matter.
		        	int businessTypeId = localCursor.getInt(localCursor
		                    .getColumnIndex("businessTypeId"));
		        	String businessTypeName = localCursor.getString(localCursor
	                    .getColumnIndex("businessTypeName"));
		        	int status = localCursor.getInt(localCursor
		                    .getColumnIndex("status"));
		        	String note = localCursor.getString(localCursor
		                    .getColumnIndex("note"));
		        	int sort = localCursor.getInt(localCursor
		                    .getColumnIndex("sort"));
		        	localList.add(new BusinessTypeBean(businessTypeId, businessTypeName, status, note,sort));
		        }
		      }

	    } catch (Exception localException) {
	      localException.printStackTrace();
	    } finally {
	      closeCursor(localCursor);
	    }
	      return localList;
	}
	 
	private BusinessTypeBean queryById(int businessTypeId)
	{
	      BusinessTypeBean bean = null;
	      Cursor localCursor = null;
	      try { 
	    	localCursor = queryRows(businessTypeUri2, null, "businessTypeId=?",
					new String[]{String.valueOf(businessTypeId)}, null);
		      // Only the first row is read, even if several rows share the id; with no row, or on
		      // an error, the method returns null.
		      if ((localCursor != null) && (localCursor.getCount() > 0))
		      {
		    	  localCursor.moveToFirst();
	        	int bsBusinessTypeId = localCursor.getInt(localCursor
	                    .getColumnIndex("businessTypeId"));
	        	String businessTypeName = localCursor.getString(localCursor
                    .getColumnIndex("businessTypeName"));
	        	int status = localCursor.getInt(localCursor
	                    .getColumnIndex("status"));
	        	String note = localCursor.getString(localCursor
	                    .getColumnIndex("note"));
	        	int sort = localCursor.getInt(localCursor
	                    .getColumnIndex("sort"));
	        	bean = new BusinessTypeBean(bsBusinessTypeId, businessTypeName, status, note,sort);
		      }
	      } catch (Exception localException) {
	          localException.printStackTrace();
	      }finally {
	          closeCursor(localCursor);
	      }
	      return bean;
	}
	
	private int deleteById(int businessTypeId)
	{
		// Returns whatever deleteRows reports for the rows matching the id.
		return deleteRows(businessTypeUri2, 
				"businessTypeId=?", 
				new String[]{String.valueOf(businessTypeId)});
	 }
}
