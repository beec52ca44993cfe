/*
 * Keeps the signed-in user, the chosen city, business filters, the main page and the latest
 * location fix in static fields for the whole process. AMap fixes are persisted through
 * LocationStore and read back lazily. The address text falls back to the stored description until
 * a fix that has one arrives. The selected city falls back to the provider's current city, read
 * once at class load, and class initialization reads FoodApp.sContext, so that must be set before
 * UserSession is first touched.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.lanvadex.andriud.ui.page.MainPage;
import com.lanvadex.android.tastyfood.FoodApp;
import com.lanvadex.android.tastyfood.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import logic.bean.BusinessAreaBean;
import logic.bean.BusinessTypeBean;
import logic.bean.CityBean;
import logic.bean.LocationBean;
import logic.bean.SearchBean;
import logic.bean.UserBean;

public final class UserSession {

  private static AMapLocation lastLocation;
  private static BusinessAreaBean businessArea;
  private static BusinessTypeBean businessType;
  private static boolean cityUpdated;
  private static CityBean selectedCity;
  private static MainPage mainPage;

  private static final LocationStore locationDao = LocationStore.getInstance(FoodApp.sContext);
  private static UserBean user = null;
  /**
   * Must stay below locationDao: static initializers run in textual order, and this one calls
   * locationDao, which would still be null if it were declared after this line.
   */
  private static String addressDesc = locationDao.getLastLocation() == null ? "" : locationDao
      .getLastLocation().getDesc();
  private static boolean needRefresh = false;
  private static boolean lastGpsSuccess = false;

  private static List<SearchBean> searchHistory = new ArrayList<SearchBean>();
  private static CityBean defaultCity = CityProvider.getInstance(FoodApp.sContext).getCurrentCity();
  public static boolean showLocation = true;
  public static boolean showBanner = true;

  public static void updateLocation(AMapLocation location) {
    // A null fix is ignored, leaving both the stored record and lastLocation unchanged.
    if (location != null) {
      LocationBean oldLoc = locationDao.getLastLocation();
      // With no stored record, a blank bean supplies the kept ids, so they take that bean's
      // defaults.
      if(oldLoc == null){
        oldLoc = new LocationBean();
      }
      Bundle extras = location.getExtras();
      String description = null;
      if (extras != null) {
        description = extras.getString("desc");
        if (TextUtils.isEmpty(description)) {
          description = null;
        }
      }
      // Keeps the stored city, district and province ids
      oldLoc = new LocationBean(
          location.getCity(),
          location.getCityCode(),
          oldLoc.getCityId(),
          location.getDistrict(),
          oldLoc.getDistrictId(),
          location.getProvince(),
          oldLoc.getProvinceId(),
          location.getLatitude(),
          location.getLongitude(),
          Double.valueOf(location.getAccuracy()),
          description,
          location.getTime(),
          location.getProvider(),
          TextUtils.isEmpty(location.getPoiId()) ? "" : location.getPoiId(),
          location.getAdCode(),
          location.getAltitude(),
          Double.valueOf(location.getBearing())
      );

      locationDao.saveLastLocation(oldLoc);
      lastLocation = location;
    }
  }

  public static void setMainPage(MainPage mainPage) {
    if (null != mainPage) {
      UserSession.mainPage = mainPage;
    }
  }

  private static List<SearchBean> getSearchHistory() {
    return searchHistory;
  }

  private static void setSearchHistory(List<SearchBean> searchHistory) {
    UserSession.searchHistory = searchHistory;
  }

  public static void setBusinessArea(BusinessAreaBean businessArea) {
    UserSession.businessArea = businessArea;
  }

  public static void setBusinessType(BusinessTypeBean businessType) {
    UserSession.businessType = businessType;
  }

  public static void setSelectedCity(CityBean selectedCity) {
    UserSession.selectedCity = selectedCity;
  }

  public static void setUser(UserBean user) {
    UserSession.user = user;
  }

  public static void setLastGpsSuccess(boolean lastGpsSuccess) {
    UserSession.lastGpsSuccess = lastGpsSuccess;
  }

  public static boolean isLogin() {
    // A user with custId 0 or below counts as logged out, which matches getCustId's -1 when no
    // user is set.
    return user != null && user.getCustId() > 0;
  }

  public static long getCustId() {
    return user != null ? user.getCustId() : -1;
  }

  public static void setNeedRefresh(boolean needRefresh) {
    UserSession.needRefresh = needRefresh;
    // Any call, with true or false, also hides the banner by clearing showBanner.
    showBanner = false;
  }

  public static String getAccount() {
    return user != null ? user.getAccount() : null;
  }

  public static void setCityUpdated(boolean updated) {
    UserSession.cityUpdated = updated;
  }

  public static String getKey() {
    if (user == null) {
      // With no user, this opens the login screen and then throws, so callers must check isLogin
      // first or catch IllegalArgumentException.
      FoodApp.sContext.startActivity(new Intent(FoodApp.sContext, LoginActivity.class).setFlags(
          Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
      throw new IllegalArgumentException("没有登录");
    }
    return user.getKey();
  }

  public static UserBean getUser() {
    return user;
  }

  public static boolean isLastGpsSuccess() {
    return lastGpsSuccess;
  }

  public static void clearUser() {
    if (user != null) {
      user = null;
    }
  }

  public static AMapLocation getLastLocation() {
    if (lastLocation == null) {
      LocationBean bean = locationDao.getLastLocation();
      if (bean != null) {
        // The converted record is cached; if nothing is stored, lastLocation stays null and the
        // store is asked again on the next call.
        lastLocation = bean.toAMapLocation();
      }
    }
    return lastLocation;
  }

  public static String getAddressDesc() {
    // Reads the field directly, so before any fix or lazy load it returns the description loaded
    // at class initialization.
    if (lastLocation != null && lastLocation.getExtras() != null) {
      String desc = lastLocation.getExtras().getString("desc");
      if (!TextUtils.isEmpty(desc)) {
        String[] vals = desc.split("[ ]");
        if (vals.length > 1) {
          // Splitting on single spaces and joining the last two parts without a space turns "A B
          // C" into "BC", while a desc with no space is kept whole; either result replaces the
          // cached addressDesc.
          addressDesc = vals[vals.length - 2] + vals[vals.length - 1];
        } else {
          addressDesc = desc;
        }
      }
    }
    return addressDesc;
  }

  public static boolean isNeedRefresh() {
    return needRefresh;
  }

  public static CityBean getSelectedCity() {
    // With no chosen city, this returns the provider's city captured at class load, which is not
    // refreshed afterwards.
    return selectedCity == null ? defaultCity : selectedCity;
  }

  public static BusinessAreaBean getBusinessArea() {
    return businessArea;
  }

  public static BusinessTypeBean getBusinessType() {
    return businessType;
  }

  public static MainPage getMainPage() {
    return mainPage;
  }

  public static boolean isCityMatched() {
    try {
      // Names are compared exactly; a missing location or city name throws inside the try and
      // yields false.
      return getSelectedCity().getCityName().equals(getLastLocation().getCity());
    }
    catch (Exception e) {
      return false;
    }
  }

  public static boolean isCityUpdated() {
    return cityUpdated;
  }

}
