/*
 * Loads per-city lists from the DAOs and falls back to built-in defaults when a query returns
 * nothing. Banner and classify lists get hard-coded entries whose action data is built as Obj
 * values and serialized to strings. Recommend lists fall back to an empty list, and index and
 * partner lists to a fresh empty ArrayList.
 */
package shared.local.data;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import logic.bean.BannerBean;
import logic.bean.ClassifyBean;
import logic.bean.IndexBean;
import logic.bean.Obj;
import logic.bean.PartnerBean;
import logic.bean.RecommendBean;
import logic.dao.BannerDao;
import logic.dao.ClassifyDao;
import logic.dao.IndexBeanDao;
import logic.dao.PartnerDao;
import logic.dao.RecommendDao;
import logic.dao.base.IDBBean;

public class DefaultDataUtil {
	/**
	 * One Gson instance is reused for every default classify entry.
	 */
	private static Gson g = new Gson();

	public static List<BannerBean> getBanner(BannerDao bannerDao, long cityId) {
		List<BannerBean> beans = bannerDao.getBannerByCityId(cityId);
		if (beans.isEmpty()) {
			beans = defBanner();
		}
		return beans;
	}

	public static List<ClassifyBean> getClassify(ClassifyDao classifyDao,
			long cityId) {
		List<ClassifyBean> beans = classifyDao.getClassifyByCityId(cityId);
		if (beans.isEmpty()) {
			beans = defClassify();
		}
		return beans;
	}

	public static List<RecommendBean> getRecommend(RecommendDao recommendDao,
			long cityId) {
		List<RecommendBean> beans = recommendDao.getRecommendByCityId(cityId);
		if (beans.isEmpty()) {
			beans = defRecommend();
		}
		return beans;
	}

	public static List<IndexBean> getIndexs(IndexBeanDao indexDao, long cityId) {
		// The cityId is bound as a string argument to the "cityId=?" selection, so 571 becomes
		// "571".
		IDBBean.DBSelection selection = new IDBBean.DBSelection("cityId=?", new String[] { cityId + "" });
		List<IndexBean> beans = indexDao.getDataBySelection(selection);
		if (beans.isEmpty()) {
			// Swaps the DAO's empty result for a new ArrayList.
			beans = new ArrayList<IndexBean>();
		}
		return beans;
	}

	public static List<PartnerBean> getPartner(PartnerDao dao, long cityId) {
		IDBBean.DBSelection selection = new IDBBean.DBSelection("cityId=?", new String[] { cityId + "" });
		List<PartnerBean> beans = dao.getDataBySelection(selection);
		if (beans.isEmpty()) {
			beans = new ArrayList<PartnerBean>();
		}
		return beans;
	}
	
	public static List<RecommendBean> getRecommendActivities(RecommendDao recommendDao, long cityId){
		List<RecommendBean> beans = recommendDao.getRecommendActivitiesByCityId(cityId);
		if(beans.isEmpty()) { beans = defRecommend(); }
		return beans;
	}
	
	private static Obj Obj(int action, int businessTypeId, int classifyId,
			boolean opFlag, String url) {
		Obj obj = new Obj();
		obj.setAction(action);
		obj.setBusinessTypeId(businessTypeId);
		obj.setClassifyId(classifyId);
		// opFlag true is stored as 1 and false as -1, never 0.
		obj.setOpFlag(opFlag ? 1 : -1);
		obj.setUrl(url);
		return obj;
	}

	private static List<BannerBean> defBanner() {
		List<BannerBean> banner = new ArrayList<BannerBean>();
		Obj obj = new Obj();
		obj.setAction(5);
		obj.setUrl("http://wap.example");
		BannerBean bannerBean = new BannerBean();
		// The Obj is stored as a string through its own ToString method, not through Gson.
		bannerBean.setObj(obj.ToString());
		banner.add(bannerBean);
		return banner;
	}

	private static List<ClassifyBean> defClassify() {
		List<ClassifyBean> classifys = new ArrayList<ClassifyBean>();
		// Six fixed entries with id 0. Each Obj is JSON-encoded, and since Gson skips null fields
		// by default, the null url is left out.
		classifys.add(new ClassifyBean(0, "订座", "home_icon_1", g.toJson(Obj(11, 0, 0, true, null))));
		classifys.add(new ClassifyBean(0, "团购", "home_icon_4", g.toJson(Obj(2, 0, 0, false, null))));
		classifys.add(new ClassifyBean(0, "美食", "home_icon_2", g.toJson(Obj(11, 1, 0, false, null))));
		classifys.add(new ClassifyBean(0, "小吃快餐", "home_icon_3", g.toJson(Obj(11, 1, 12, false, null))));
		classifys.add(new ClassifyBean(0, "娱乐", "home_icon_5", g.toJson(Obj(11, 3, 0, false, null))));
		classifys.add(new ClassifyBean(0, "更多", "home_icon_6", g.toJson(Obj(0, 0, 0, false, null))));
		return classifys;
	}

	private static List<RecommendBean> defRecommend() {
		// Returns an empty list, so both recommend fallbacks yield no entries.
		List<RecommendBean> recommend = new ArrayList<RecommendBean>();
		return recommend;
	}

	
}
