/*
 * Lists the mobile operating systems, each with a fixed integer code.
 */
package logic.bean;

/**
 * 移动端的操作系统
 */
public enum OsType {
    android(1), ios(2), android_pad(3), ios_ipad(4);
    private int value;

    OsType(int v) {
        value = v;
    }

    public final int getValue() {
        return value;
    }
}
