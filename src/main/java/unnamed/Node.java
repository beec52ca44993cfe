/*
 * Base for tree nodes that records its creation time and carries a public label and start and end
 * times. Subclasses supply children, leaf status and level. run clears TaskRegistry and then
 * registers this node's children, so a leaf registers an empty array.
 */
package unnamed;

public abstract class Node implements Runnable {

    public String label;
    private long createdTime = 0;
    public long startTime = 0;
    public long endTime = 0;

    public Node() {
        createdTime = System.currentTimeMillis();
    }

    private void setLabel(String label) {
        this.label = label;
    }

    private long getCreatedTime() {
        return this.createdTime;
    }

    private long getStartTime() {
        return this.startTime;
    }

    private void setStartTime() {
        this.startTime = System.currentTimeMillis();
    }

    private long getEndTime() {
        return this.endTime;
    }

    private void setEndTime() {
        this.endTime = System.currentTimeMillis();
    }

    public abstract void setLevel(int l);

    public abstract Node[] getChildren();

    protected abstract boolean isLeaf();

    public final String getLabel() {
        return this.label;
    }

    /**
     * 将子节点交给任务登记处理
     */
    public void run() {
        // Reset comes first, so registration starts from a cleared registry.
        TaskRegistry.reset();
        
        TaskRegistry.register(getChildren());
    }
}
