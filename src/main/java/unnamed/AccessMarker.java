package unnamed;

/**
 * Marker type of the public constructor of HomePageUtil's callbacks (BannerAction, CityAction, ClassifyListAction2, DistrictAction, IndexListAction2, PartnerListAction, ProvinceAction, RecommendActivitiesAction2, RecommendListAction2): callers pass null, it carries nothing.
 */
public final class AccessMarker {
	private AccessMarker() {
	}
}
