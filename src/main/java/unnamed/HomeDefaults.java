/*
 * Loads home-screen data for a city from the given stores and substitutes a fallback whenever a
 * query returns no rows. Banners fall back to one built-in banner, and categories fall back to six
 * built-in entries whose actions are serialized to JSON with the shared Gson. Indexes, partners
 * and recommends fall back to a new empty list. Every fallback is built fresh per call, so callers
 * may change it without affecting later calls.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import logic.bean.BannerBean;
import logic.bean.ClassifyBean;
import logic.bean.IndexBean;
import logic.bean.Obj;
import logic.bean.PartnerBean;
import logic.bean.RecommendBean;

public final class HomeDefaults {

  private static Gson gson = new Gson();

  private static List<BannerBean> defaultBanners() {
    BannerBean bannerBean = new BannerBean();
    Obj obj = new Obj();
    obj.setAction(5);
    obj.setUrl("http://ms.service.example");
    // The banner's Obj is turned into text with its own ToString rather than Gson, unlike the
    // category entries.
    bannerBean.setObj(obj.ToString());
    List<BannerBean> list = new ArrayList<BannerBean>();
    list.add(bannerBean);
    return list;
  }

  public static List<BannerBean> loadBanners(BannerDao store, long cityId) {
    List<BannerBean> items = store.getBannersByCity(cityId);
    if (items.isEmpty()) {
      items = defaultBanners();
    }
    return items;
  }

  public static List<ClassifyBean> loadClassifies(ClassifyDao classifyDao, long cityId) {
    List<ClassifyBean> list = classifyDao.listClassifiesByCity(cityId);
    if (list.isEmpty()) {
      return defaultClassifies();
    }
    return list;
  }

  public static List<IndexBean> loadIndexes(IndexStore store, long cityId) {
    // The city id is bound to the "?" placeholder as a string; cityId 12 becomes the argument
    // "12".
    List<IndexBean> items = store.queryBy(new DbSelection("cityId=?", new String[] {
      String.valueOf(cityId)
    }));
    if (items.isEmpty()) {
      return new ArrayList<IndexBean>();
    }
    return items;
  }

  public static List<PartnerBean> loadPartners(PartnerStore store, long cityId) {
    List<PartnerBean> items = store.queryBy(new DbSelection("cityId=?", new String[] {
      String.valueOf(cityId)
    }));
    if (items.isEmpty()) {
      return new ArrayList<PartnerBean>();
    }
    return items;
  }

  public static List<RecommendBean> loadRecommends(RecommendStore store, long id) {
    List<RecommendBean> items = store.getRecommendsByCity(id);
    if (items.isEmpty()) {
      return emptyRecommends();
    }
    return items;
  }

  private static Obj buildObj(int action, int businessType, int classifyId, boolean needLogin, String url) {
    Obj obj = new Obj();
    obj.setAction(action);
    obj.setBusinessTypeId(businessType);
    obj.setClassifyId(classifyId);
    // A login requirement maps to opFlag 1 and no requirement maps to -1; only the first category
    // entry passes true.
    obj.setOpFlag(needLogin ? 1 : -1);
    obj.setUrl(null);
    return obj;
  }

  private static List<ClassifyBean> defaultClassifies() {
    List<ClassifyBean> classifies = new ArrayList<ClassifyBean>();
    // Each entry has id 0, a label, an icon resource name and the JSON of its Obj; this first one
    // has action 11, business type 0, classify id 0 and opFlag 1.
    classifies.add(new ClassifyBean(0, "订座", "home_icon_1", gson.toJson(buildObj(11, 0, 0, true,
        null))));
    classifies.add(new ClassifyBean(0, "团购", "home_icon_4", gson.toJson(buildObj(2, 0, 0, false, null))));
    classifies.add(new ClassifyBean(0, "美食", "home_icon_2", gson.toJson(buildObj(11, 1, 0, false,
        null))));
    classifies.add(new ClassifyBean(0, "小吃快餐", "home_icon_3",
        gson.toJson(buildObj(11, 1, 12, false, null))));
    classifies.add(new ClassifyBean(0, "娱乐", "home_icon_5", gson
        .toJson(buildObj(11, 3, 0, false, null))));
    classifies.add(new ClassifyBean(0, "更多", "home_icon_6", gson.toJson(buildObj(0, 0, 0, false,
        null))));
    return classifies;
  }

  public static List<RecommendBean> loadRecommendItems(RecommendStore store, long cityId) {
    List<RecommendBean> items = store.getCityRecommends(cityId);
    if (items.isEmpty()) {
      return emptyRecommends();
    }
    return items;
  }

  private static List<RecommendBean> emptyRecommends() {
    return new ArrayList<RecommendBean>();
  }

}
