/*
 * Turns PartnerBean.D_Status and PartnerBean.Status constants into small case numbers so that code
 * can switch on an int. It does this with int arrays indexed by each constant's ordinal(). Both
 * arrays are filled once, when the class initializes.
 */
package unnamed;

import logic.bean.PartnerBean;

/**
 * PartnerBean 状态枚举到 switch 分支序号的映射
 */
public final class PartnerStatusSwitchMap {
    /**
     * Sized from values(), so every ordinal is a valid index; WAIT maps to 1, IN to 2, OUT to 3,
     * and any other constant to 0.
     */
    public static final int[] $SwitchMap$logic$bean$PartnerBean$D_Status = new int[PartnerBean.D_Status.values().length];
    /**
     * Filled in the static block: ING 1, FULL 2, END 3, FINISH 4, CANCEL 5, any other 0.
     */
    public static final int[] $SwitchMap$logic$bean$PartnerBean$Status;

    static {
        // Each entry has its own try, so a constant missing at run time leaves only its slot at 0
        // instead of failing class initialization.
        try {
            $SwitchMap$logic$bean$PartnerBean$D_Status[PartnerBean.D_Status.WAIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$logic$bean$PartnerBean$D_Status[PartnerBean.D_Status.IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$logic$bean$PartnerBean$D_Status[PartnerBean.D_Status.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$logic$bean$PartnerBean$Status = new int[PartnerBean.Status.values().length];
        try {
            $SwitchMap$logic$bean$PartnerBean$Status[PartnerBean.Status.ING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$logic$bean$PartnerBean$Status[PartnerBean.Status.FULL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$logic$bean$PartnerBean$Status[PartnerBean.Status.END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$logic$bean$PartnerBean$Status[PartnerBean.Status.FINISH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$logic$bean$PartnerBean$Status[PartnerBean.Status.CANCEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
