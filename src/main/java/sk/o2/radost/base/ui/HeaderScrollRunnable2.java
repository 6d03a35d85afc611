/*
 * Posted work that moves a header to match a RecyclerView's current vertical scroll offset,
 * passing the stored offset, negated, as a third argument.
 */
package sk.o2.radost.base.ui;

public final class HeaderScrollRunnable2 implements Runnable {
    public final RecyclerViewHeaderScrollHelper helper;

    public final float offset;

    public HeaderScrollRunnable2(RecyclerViewHeaderScrollHelper recyclerViewHeaderScrollHelper, float offset) {
        this.helper = recyclerViewHeaderScrollHelper;
        this.offset = offset;
    }

    @Override // java.lang.Runnable
    public void run() {
        RecyclerViewHeaderScrollHelper recyclerViewHeaderScrollHelper = this.helper;
        int scrollOffset = recyclerViewHeaderScrollHelper.recyclerView.computeVerticalScrollOffset();
        // The float offset is truncated toward zero before negation, so 12.7 becomes -12 and -3.5
        // becomes 3.
        recyclerViewHeaderScrollHelper.scrollHeader(recyclerViewHeaderScrollHelper.header, scrollOffset, -((int) this.offset));
    }
}
