/*
 * Serializable description of a sign campaign and its banners: ids, type and status codes, a day
 * start and end time kept as strings, a total, a creation time, a name, share text and a list of
 * GroupSignBannerBean. Every member is a plain getter or setter, and the banners list is stored as
 * given, so it stays null until set and is shared with whoever passed it in.
 */
package logic.bean;

import java.io.Serializable;
import java.util.List;

public class BannerInfo implements Serializable {

    private static final long serialVersionUID = 7535675786005066912L;

    private int signId;
    /**
     * The day start and end times are kept as text; nothing here parses them.
     */
    private String dayendtime;
    private int type;
    private String daystarttime;
    private int total;
    private long createTime;
    private String name;
    private String shareNote;
    private int status;
    /**
     * getBanners returns this same list, so changes made through it show up in the bean.
     */
    private List<GroupSignBannerBean> banners;

    public int getSignId() {
        return signId;
    }

    public String getDayendtime() {
        return dayendtime;
    }

    public int getType() {
        return type;
    }

    public String getDaystarttime() {
        return daystarttime;
    }

    public int getTotal() {
        return total;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getShareNote() {
        return shareNote;
    }

    public int getStatus() {
        return status;
    }

    public List<GroupSignBannerBean> getBanners() {
        return banners;
    }

    public void setSignId(int signId) {
        this.signId = signId;
    }

    public void setDayendtime(String dayendtime) {
        this.dayendtime = dayendtime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDaystarttime(String daystarttime) {
        this.daystarttime = daystarttime;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShareNote(String shareNote) {
        this.shareNote = shareNote;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBanners(List<GroupSignBannerBean> banners) {
        this.banners = banners;
    }

}
