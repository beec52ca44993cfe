/*
 * Keeps a ClassifyBean list free of repeats by sending every add through a contains check, which
 * relies on ClassifyBean equality.
 */
package unnamed;

import java.util.ArrayList;

import logic.bean.ClassifyBean;

// List that ignores classifies it already contains
final class UniqueClassifyList extends ArrayList<ClassifyBean> {
    final ClassifyDao dao;

    UniqueClassifyList(ClassifyDao dao) {
        super();
        this.dao = dao;
    }

    private boolean addIfAbsent(ClassifyBean classifyBean) {
        // Returns false without adding when an equal bean is present.
        return contains(classifyBean) ? false : super.add(classifyBean);
    }

    @Override
    public final boolean add(ClassifyBean classifyBean) {
        return addIfAbsent(classifyBean);
    }
}
