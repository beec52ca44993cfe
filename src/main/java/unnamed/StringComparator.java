/*
 * Comparator that casts both arguments to String and orders them by String.compareTo, so null or
 * non-String arguments throw.
 */
package unnamed;

import java.util.Comparator;

/** 对字符串的比较 */
public final class StringComparator implements Comparator
{
    private static int compareStrings(String o1, String o2)
    {
        return o1.compareTo(o2);
    }

    @Override
    public final int compare(Object o1, Object o2)
    {
        return compareStrings((String) o1, (String) o2);
    }

}
