/*
 * Tree node with no children: getChildren returns an empty array, isLeaf is true and setLevel
 * ignores its argument. The private constructor sets label to level-name; for example, 2 and "a"
 * give "2-a".
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 叶子节点，没有子节点
 */
public final class LeafNode extends Node {

    private int level;

    private String name;

    private LeafNode(int level,String name) {
        this.level=level;
        this.name=name;
        this.label=level+"-"+name;
    }

    @Override
    public final void setLevel(int l) {
    }

    @Override
    public final Node[] getChildren() {
        List<LeafNode> p = new ArrayList<LeafNode>();
        return p.toArray(new LeafNode[0]);
    }

    @Override
    protected final boolean isLeaf() {
        return true;
    }

}
