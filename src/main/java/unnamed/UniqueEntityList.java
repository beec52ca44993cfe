/*
 * A raw list used by BaseTableDao.queryBy that rejects any element equal to one it already holds,
 * as judged by ArrayList.contains and the elements' equals.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 唯一实体列表
 *
 */
final class UniqueEntityList extends ArrayList {
    final BaseTableDao dao;

    UniqueEntityList(BaseTableDao dao) {
        this.dao = dao;
    }

    private boolean addIfAbsent(DbEntity entity) {
        if (contains(entity)) {
            return false;
        }
        return super.add(entity);
    }

    @Override
    public final boolean add(Object object) {
        // A non-DbEntity argument fails this cast with ClassCastException.
        DbEntity entity = (DbEntity) object;
        if (this.contains((DbEntity) object)) {
            return false;
        } else {
            return super.add(entity);
        }
    }
}
