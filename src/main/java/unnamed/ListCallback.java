/*
 * Receives the list ListLoadCallback gets, before its adapter is updated.
 */
package unnamed;

import java.util.List;

public interface ListCallback <T>
{
    void onListLoaded(List<T> lists);
}
