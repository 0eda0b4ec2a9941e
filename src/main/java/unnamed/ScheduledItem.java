/*
 * Schedulable slot with a fixed index, a value, an order, a schedule entry and active and
 * cancelled flags.
 */
package unnamed;

import java.io.Serializable;

public final class ScheduledItem implements Serializable, Cloneable {
    public final int index;

    public int value;

    public int order;

    public ScheduleEntry entry;

    public boolean active;

    public boolean cancelled;

    public ScheduledItem(int index) {
        this.index = index;
        this.active = false;
        this.cancelled = false;
    }

    @Override
    public final ScheduledItem clone() {
        // Copies every field, but entry is shared rather than cloned.
        ScheduledItem scheduledItem = new ScheduledItem(this.index);
        scheduledItem.entry = this.entry;
        scheduledItem.value = this.value;
        scheduledItem.order = this.order;
        scheduledItem.active = this.active;
        scheduledItem.cancelled = this.cancelled;
        return scheduledItem;
    }

    public final int getPriority() {
        // Inactive or cancelled items report the largest int, so an ascending sort by priority
        // places them after every live item with a smaller value.
        return (this.active && !this.cancelled) ? this.value : 2147483647;
    }
}
