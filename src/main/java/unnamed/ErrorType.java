/*
 * Error categories with display text; the text is mutable, and setText changes it for every user
 * of the shared constant.
 */
package unnamed;

public enum ErrorType
{

    NETWORK("请检查网络连接"), ERROR("JSON 解析出错"),
    CODE("");

    private ErrorType(String text)
    {
        this.text = text;
    }

    private String text;

    public final String getText()
    {
        return text;
    }

    public final void setText(String text)
    {
        this.text = text;
    }
}
