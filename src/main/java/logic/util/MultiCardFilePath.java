/*
 * Holds a file path together with an int status code, which callers compare against RET_OK or
 * RET_LIMIT_SPACE_WARNNING.
 */
package logic.util;

/**
 * <p/>
 * 多卡文件存放及获取管理工具类
 */
public class MultiCardFilePath {

    public static final int RET_OK = 0;
    public static final int RET_LIMIT_SPACE_WARNNING = 1;

    private String filePath;
    private int code;   //0,获取正常；1,容量低于最低限制值

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String mFilePath) {
        this.filePath = mFilePath;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
