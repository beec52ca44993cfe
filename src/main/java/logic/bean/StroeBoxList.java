/*
 * Serializable holder for a list of StoreBoxbean entries, which is read and replaced whole through
 * its getter and setter.
 */
package logic.bean;

import java.io.Serializable;
import java.util.List;

public class StroeBoxList implements Serializable{

    private static final long serialVersionUID = -7292908909560571678L;
    /**
     * Starts null; the setter stores the list reference it is given.
     */
    private List<StoreBoxbean> boxList;

    public List<StoreBoxbean> getBoxList() {
        return boxList;
    }

    public void setBoxList(List<StoreBoxbean> boxList) {
        this.boxList = boxList;
    }
    
}
