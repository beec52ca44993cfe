/*
 * Holds one order's data and derives from it the prices, point and voucher deductions and status
 * labels a view shows. Prices depend on activeType, totalNum, price and groupPrice. Deductions
 * depend on isUnderline: when it is set, limits come from the public storeLimit list, and the
 * first matching entry is cached on first lookup. Status text comes from useStatus, status and
 * serverTime against endTime, and deleteable() reads that text back. Calling getMaxScore(double)
 * overwrites price, so the price getters depend on whether it ran first.
 */
package logic.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import unnamed.DateUtils2;
import unnamed.MoneyMath;
import unnamed.UserSession;

public class OrderBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = -6566018268552719321L;

    private int num;
    private BigDecimal total;
    private long restaurantId;
    private String orderId;
    private String name;
    private String imgUrl;
    private String gbName;
    private int activeType;
    private double price;
    private int type;
    private int status;
    private long startTime;
    private long endTime;
    private long createtime;
    private double groupPrice;
    private long useTime;
    private int useStatus;
    private int totalNum;
    private String phone;
    private double realPay;
    private boolean isUnderline;
    private int commentId;
    private int isScore;
    private int isVoucher;
    private int voucherNum;
    private int totalScoreNum;
    private long gbId;
    private int isExit;
    private int isAutoExit;
    private int scoreNum;
    private int scoreRate;
    private long serverTime;
    /**
     * First limitType 3 entry of storeLimit, filled lazily by getStoreLimit(); stays null when no
     * entry matches.
     */
    private StoreLimitBean storeLimitCache;
    /**
     * First limitType 1 entry of storeLimit, filled lazily by getVoucherLimit().
     */
    private StoreLimitBean voucherLimitCache;
    private int unUseNum;
    private int signId;

    public int getSignId() {
        return signId;
    }

    /**
     * The double is cast to int, so a fractional part is dropped (2.9 becomes 2); the other
     * double-taking setters behave the same way.
     */
    public void setSignId(double signId) {
        this.signId = (int) signId;
    }

    public double getRealPay() {
        return realPay;
    }

    public void setRealPay(double realPay) {
        this.realPay = realPay;
    }

    /**
     * activeType -1 and 1 both give totalNum times price, and 0 gives totalNum times groupPrice;
     * any other value returns 0.0.
     */
    public double getTotalPrice() {
        double result = 0.0;
        switch (activeType) {
            case -1:
                result = MoneyMath.multiply(totalNum, price);
                break;
            case 0:
                result = MoneyMath.multiply(totalNum, groupPrice);
                break;
            case 1:
                result = MoneyMath.multiply(totalNum, price);
                break;
            default:
                break;
        }
        return result;
    }

    public int getUnUseNum() {
        return unUseNum;
    }

    public void setUnUseNum(int unUseNum) {
        this.unUseNum = unUseNum;
    }

    /**
     * Types 1, 2 and 3 each get their own label, and any other value falls back to the type 1
     * label.
     */
    public String payTypeString() {
        String text = null;
        switch (payType) {
            case 1:
                text = "支付宝";
                break;
            case 2:
                text = "翼支付";
                break;
            case 3:
                text = "翼积分";
                break;
            default:
                text = "支付宝";
                break;
        }
        return text;
    }

    public String getDoublePrice() {
        String str = doubleToString(price);
        return str;
    }

    /**
     * Output has two decimals, or one if the second is zero, or none for whole values: 12.55 gives
     * "￥ 12.55", 12.5 formats as "￥ 12.50" and is redone as "￥ 12.5", and 12.0 gives "￥ 12".
     */
    private String doubleToString(double price) {
        String text = "";
        if ((price - (int) price) > 0) {
            text = String.format(Locale.getDefault(), "￥ %.2f", price);
            // Checks only the last character, so one trailing zero is dropped and the value is
            // reformatted with one decimal.
            if (text.substring(text.length() - 1).equals("0"))
                text = String.format(Locale.getDefault(), "￥ %.1f", price);
        } else {
            text = String.format(Locale.getDefault(), "￥ %.0f", price);
        }
        return text;
    }

    public int getTotalScore() {
        // Truncates total times 30, so a total of 12.5 gives 375. getMaxScore() with no argument
        // computes the same value.
        return (int) (total.floatValue() * 30);
    }

    /**
     * The validity period runs from the creation time to endTime, not from startTime.
     */
    public String getEnableTime() {
        String str = "有效期:" + DateUtils2.formatDate(createtime) + "至"
                + DateUtils2.formatDate(endTime) + " 除外日期：法定假日除外";
        return str;
    }

    public String getVoucherString() {
        String text = "未选择";
        return text;
    }

    /**
     * The point count is getMaxScore(price) when isUnderline is set, otherwise scoreNum. The rate
     * falls back to 100 when scoreRate is 0. The underline branch also rewrites price with its own
     * value.
     */
    public String getScoreString() {
        return isUnderline ? "可用" + getMaxScore(price) + "积分 "
                + String.format("-￥%.2f", MoneyMath.scoreToMoney(0, scoreRate != 0 ? scoreRate : 100))
                : "可用" + scoreNum + "积分 "
                + String.format("-￥%.2f", MoneyMath.scoreToMoney(0, scoreRate != 0 ? scoreRate : 100));
    }

    /**
     * Uses the same fallback of 100 when scoreRate is 0.
     */
    public String getScoreString(int score) {
        return "使用" + score + "积分 "
                + String.format("-￥%.2f", MoneyMath.scoreToMoney(score, scoreRate == 0 ? 100 : scoreRate));
    }

    public String getBalanceString() {
        return "未选择";
    }

    public int getTotalScoreNum() {
        return totalScoreNum;
    }

    public void setTotalScoreNum(int totalScoreNum) {
        this.totalScoreNum = totalScoreNum;
    }

    public void setScoreNum(double scoreNum) {
        this.scoreNum = (int) scoreNum;
    }

    public void setUnderline(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    public void setIsVoucher(double isVoucher) {
        this.isVoucher = (int) isVoucher;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Formats total rather than price, followed by tabs and the ticket count num.
     */
    public String getRealPriceString() {
        return doubleToString(total.doubleValue()) + "\t\t共" + num + "张";
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getCreatetimeString() {
        return DateUtils2.formatDate(createtime);
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * With useStatus 0, the label says either "due by endTime" or "expired", depending on whether
     * serverTime has passed endTime. useStatus 1 shows the use time, and any other value gives an
     * empty string. Both times are scaled by 1000 on each side of the comparison.
     */
    public String getEndTimeString() {
        String time = "";
        if (useStatus == 0 && serverTime * 1000 <= endTime * 1000)
            time = formatTime(endTime) + "到期，请尽快使用";
        else if (useStatus == 0 && serverTime * 1000 > endTime * 1000)
            time = formatTime(endTime) + "已过期";
        else if (useStatus == 1)
            time = formatTime(useTime) + "已使用";
        return time;
    }

    public String getEndTimeOver() {
        return formatTime(endTime) + "过期";

    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns a visibility keyword for view binding: "visible" only for activeType 1.
     */
    public String getGroupMinus() {
        return activeType == 1 ? "visible" : "gone";
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    /**
     * For activeType 1, the group price is subtracted once from the full total. For example,
     * totalNum 2, price 30 and groupPrice 10 give 60 - 10 = 50. The subtraction goes through
     * BigDecimal. Any result below zero, or an unlisted activeType, ends as 0.
     */
    public double getPayPrice() {
        double payPrice = 0;
        switch (activeType) {
            case -1:
                payPrice = MoneyMath.multiply(totalNum, price);
                break;
            case 0:
                payPrice = MoneyMath.multiply(totalNum, groupPrice);
                break;
            case 1:
                // Works in BigDecimal so the subtraction avoids binary floating-point residue.
                Double d1 = MoneyMath.multiply(totalNum, price);
                Double d2;
                d2 = groupPrice;
                payPrice = MoneyMath.toBigDecimal(d1).subtract(MoneyMath.toBigDecimal(d2))
                        .doubleValue();
                break;
        }
        return payPrice < 0 ? 0 : payPrice;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    @Override
    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long usetime) {
        this.useTime = usetime;
    }

    public String getUseTimeFormat() {
        return formatTime(useTime) + "已使用";

    }

    String getOrderTitle() {
        return name;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    int getScoreNum() {
        return scoreNum;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Takes the account from the current UserSession, not from any field of this order.
     */
    public String payAccount() {
        return UserSession.getAccount();
    }

    public int getScoreRate() {
        return scoreRate;
    }

    public void setScoreRate(double scoreRate) {
        this.scoreRate = (int) scoreRate;
    }

    /**
     * When isUnderline is set, the rate comes from the limitType 3 entry, and the result is 0 if
     * that entry is absent. Otherwise the rate is scoreRate. Either rate falls back to 100 when 0,
     * and a negative result is clamped to 0.
     */
    public double getScoreMoney(int scoreNum) {
        double money = 0;
        if (isUnderline) {
            StoreLimitBean storeLimit = getStoreLimit();
            if (storeLimit == null)
                return money;
            money = MoneyMath.scoreToMoney(scoreNum,
                    storeLimit.rate != 0 ? storeLimit.rate : 100);
        } else
            money = MoneyMath.scoreToMoney(scoreNum, scoreRate != 0 ? scoreRate
                    : 100);
        return money < 0 ? 0 : money;

    }

    /**
     * Under a limitType 1 entry, the deduction is the smaller of the voucher balance and the limit
     * amount, so balance 50 with amount 20 gives 20. With no entry or a negative amount, the
     * balance is returned directly without the final clamp.
     */
    public double getVoucherMoney(VoucherBean voucher) {
        double money = 0;
        if (isUnderline) {
            StoreLimitBean voucherLimit = getVoucherLimit();
            if (voucherLimit == null)
                return voucher.balance;
            if (voucherLimit.amount < 0)
                return voucher.balance;
            money = voucher.balance > voucherLimit.amount ? voucherLimit.amount
                    : voucher.balance;
        } else
            money = voucher.balance;

        return money < 0 ? 0 : money;
    }

    /**
     * Stores the argument into the price field before computing, which changes what getPayPrice,
     * getTotalPrice and getDoublePrice return afterwards.
     */
    public int getMaxScore(double price) {
        this.price = price;
        int score = 0;
        // Amount type 1 gives a fixed point count. Amount type 2 gives price times amount times
        // rate over 100, truncated: price 40, amount 10 and rate 100 give 400. Any other type
        // gives 0. The result is then capped at totalScoreNum.
        if (isUnderline) {
            StoreLimitBean storeLimit = getStoreLimit();
            if (storeLimit == null)
                return score;
            if (storeLimit.getAmountType() == 1) {
                score = storeLimit.getAmount();
            } else if (storeLimit.getAmountType() == 2) {
                double sms = price * storeLimit.getAmount();
                score = (int) (sms * storeLimit.rate / 100);
            }
            if (score >= totalScoreNum)
                score = totalScoreNum;
        } else
            score = getScoreNum();

        return score;

    }

    /**
     * Returns the cache if it is set. If storeLimit is null, nothing is cached and null is
     * returned. A cached entry is kept even if storeLimit is later replaced, and a list with no
     * match is rescanned on every call.
     */
    private StoreLimitBean getVoucherLimit() {
        StoreLimitBean store = null;
        if (voucherLimitCache != null)
            return voucherLimitCache;
        else if (storeLimit != null) {

            for (StoreLimitBean storeLimitBean : storeLimit) {
                if (storeLimitBean.limitType == 1) {
                    store = storeLimitBean;
                    break;
                }
            }
            voucherLimitCache = store;
            return store;
        }
        return store;
    }

    /**
     * Same lookup and caching as getVoucherLimit, but it matches limitType 3.
     */
    private StoreLimitBean getStoreLimit() {
        StoreLimitBean store = null;
        if (storeLimitCache != null)
            return storeLimitCache;
        else if (storeLimit != null) {

            for (StoreLimitBean storeLimitBean : storeLimit) {
                if (storeLimitBean.limitType == 3) {
                    store = storeLimitBean;
                    break;
                }
            }
            storeLimitCache = store;
            return store;
        }
        return store;
    }

    public int getNum() {
        return num;
    }

    public void setTotalNum(double totalNum) {
        this.totalNum = (int)totalNum;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public long getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(long restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String getImgUrl() {
        return imgUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGbName() {
        return gbName;
    }

    public void setGbName(String gbName) {
        this.gbName = gbName;
    }

    public int getVoucherNum() {
        return voucherNum;
    }

    public void setVoucherNum(double voucherNum) {
        this.voucherNum = (int) voucherNum;
    }

    public int getIsVoucher() {
        return isVoucher;
    }

    public int getIsScore() {
        return isScore;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(double activeType) {
        this.activeType = (int) activeType;
    }

    public long getGbId() {
        return gbId;
    }

    public void setGbId(long gbId) {
        this.gbId = gbId;
    }

    public int getIsExit() {
        return isExit;
    }

    public void setIsExit(double isExit) {
        this.isExit = (int) isExit;
    }

    public int getIsAutoExit() {
        return isAutoExit;
    }

    public void setIsAutoExit(double isAutoExit) {
        this.isAutoExit = (int) isAutoExit;
    }

    public void setIsScore(double isScore) {
        this.isScore = (int) isScore;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Each matching status word sits inside FONT markup, so indexOf finds it at a position above
     * zero. The plain "waiting for payment" text can never match.
     */
    public boolean deleteable() {
        String visibleStatus = getVisibleStatus();
        return visibleStatus.indexOf("已消费") > 0
                || visibleStatus.indexOf("退款成功") > 0
                || visibleStatus.indexOf("抢购失败") > 0
                || visibleStatus.indexOf("已过期") > 0;
    }

    /**
     * useStatus 1 takes priority over status. Statuses 1, 4 and 5 all show "unconsumed", in
     * different colours. An unlisted status gives an empty string.
     */
    public String getVisibleStatus() {
        String text = "";
        if (useStatus == 1) {
            text = "<FONT COLOR='#154cff'>已消费</FONT>";
        } else {
            if (status == 0) {
                text = "等待付款";
            } else if (status == 1) {
                text = "<FONT COLOR='#05c801'>未消费</FONT>";
            } else if (status == 2) {
                text = "<FONT COLOR='#f37200'>退款中</FONT>";
            } else if (status == 3) {
                text = "<FONT COLOR='#ec3c3c'>退款成功</FONT>";
            } else if (status == 4) {
                text = "<FONT COLOR='#05c801'>未消费</FONT>";
            } else if (status == 5) {
                text = "<FONT COLOR='#ec3c3c'>未消费</FONT>";
            } else if (status == 6) {
                text = "<FONT COLOR='#828282'>抢购失败</FONT>";
            } else if (status == 7) {
                text = "<FONT COLOR='#f37200'>交易中</FONT>";
            }
            // 未使用，但已过期
            if ((text.indexOf("未消费") > 0) && serverTime*1000 > endTime*1000) {
                text = "<FONT COLOR='#ff0000'>已过期</FONT>";
            }

        }
        return text;
    }

    /**
     * Visibility keyword: "visible" only when isVoucher is 1; isScore() follows the same rule for
     * isScore.
     */
    public String isVoucher() {
        return isVoucher == 1 ? "visible" : "gone";
    }

    public String isScore() {
        return isScore == 1 ? "visible" : "gone";
    }

    public int payType;

    public String restaurantName;

    public double totalPay;

    /**
     * The limit entries searched by getStoreLimit and getVoucherLimit; either lookup returns null
     * when the list is null.
     */
    public List<StoreLimitBean> storeLimit;

    /**
     * Returns name, not the restaurantName field.
     */
    public String restaurantName() {
        return name;
    }

    /**
     * The book's total is copied from the unit price, and its name from restaurantName rather than
     * name.
     */
    public BookBean toBookBean() {
        BookBean bookBean = new BookBean();
        bookBean.setRestaurantId(restaurantId);
        bookBean.payType = payType;
        bookBean.total = price;
        bookBean.setName(restaurantName);
        return bookBean;
    }

    public int getMaxScore() {
        int score = (int) (getTotal().floatValue() * 30);
        return score;
    }

}
