/*
 * Item contract: an index to get and set, plus check and accept tests over a response state and a
 * scheduler.
 */
package unnamed;

public interface ItemCallback {
    public int getIndex();

    public void setIndex(int index);

    public boolean check(ResponseState state, TaskScheduler scheduler);

    public boolean accept(ResponseState state, TaskScheduler scheduler);
    
    public boolean isChecked();
}
