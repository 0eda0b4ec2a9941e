/*
 * Builder accessors over the ProfileMessage held in the inherited instance field. Getters read the
 * message directly, and every setter calls ensureMutable before writing. The names map onto
 * message fields by the code, not by their wording: items are events, title is name, isEnabled and
 * isReady report whether the rss-bytes and cpu-time fields are present, and getCreatedTime reads
 * cpu time.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class MessageBuilderWrapper extends BaseCallHandler {


    final public List getItems() {
        // The list is wrapped as unmodifiable, so changes must go through addItem or setPriority.
        return Collections.unmodifiableList(((ProfileMessage) instance).getEventList());
    }

    final public int getCount() {
        return (((ProfileMessage) instance).getEventCount());
    }

    final public ProtoItem getItem(int index) {
        return (((ProfileMessage) instance).getEvent(index));
    }

    final public void addItem(ProtoItem value) {
        // ensureMutable comes before the write, as in every mutator here.
        ensureMutable();
        ((ProfileMessage) instance).addEvent(value);
    }

    final public void addItemBuilder(BaseCallHandler builderForValue) {
        // The given builder is built and its result added. A build result that is not a ProtoItem
        // throws ClassCastException.
        ensureMutable();
        ((ProfileMessage) instance).addEvent((ProtoItem) builderForValue.build());
    }

    /**
     * This removes the event at index and sets nothing, so later events shift down by one.
     */
    final public void setPriority(int index) {
        ensureMutable();
        ((ProfileMessage) instance).removeEvent(index);
    }

    final public String getTitle() {
        return (((ProfileMessage) instance).getName());
    }

    final public void setTitle(String value) {
        ensureMutable();
        ((ProfileMessage) instance).setName(value);
    }

    final public long getStartTime() {
        return (((ProfileMessage) instance).getStartTime());
    }

    final public long getEndTime() {
        return (((ProfileMessage) instance).getEndTime());
    }

    final public void setStartTime(long value) {
        // Writes the start time field, which getStartTime reads.
        ensureMutable();
        ((ProfileMessage) instance).setStartTime(value);
    }

    final public boolean isEnabled() {
        // This reports whether the rss bytes field is present, not its value.
        return (((ProfileMessage) instance).hasRssBytes());
    }

    final public void setEndTime(long value) {
        // Writes the end time field, which getEndTime reads.
        ensureMutable();
        ((ProfileMessage) instance).setEndTime(value);
    }

    final public boolean isReady() {
        // This reports whether the cpu time field is set. getCreatedTime reads its value.
        return (((ProfileMessage) instance).hasCpuTime());
    }

    final public long getCreatedTime() {
        return (((ProfileMessage) instance).getCpuTime());
    }

    public MessageBuilderWrapper(GeneratedMessageBase z) {
        // The given message becomes the instance that every accessor casts to ProfileMessage.
        super(z);
    }
}
