/*
 * Holds search results of one type and overrides contains so that a bean counts as present when
 * its key equals a stored key ignoring case and its own type equals the list's type; the stored
 * element's type is not compared.
 */
package unnamed;

import java.util.ArrayList;

import logic.bean.SearchResultBean;

/**
 * 关键字列表，包含type判断
 *
 */
final class SearchResultList extends ArrayList<SearchResultBean> {

    private static final long serialVersionUID = 453929444835953322L;
    final SearchResultStore owner;
    final int type;

    SearchResultList(SearchResultStore owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof SearchResultBean) {
            for (int i = 0; i < size(); i++) {
                if (((SearchResultBean) object).getKey().equalsIgnoreCase(get(i).getKey())
                        && ((SearchResultBean) object).getType() == this.type) {
                    return true;
                }
            }
        }
        return false;
    }
}
