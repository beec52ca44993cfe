/*
 * HTTP verbs execute2 chooses between; any value other than GET is sent as POST.
 */
package unnamed;

public enum HttpMethod2
{
    POST, GET
}
