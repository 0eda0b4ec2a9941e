/*
 * Message with optional name, timing, memory, CPU and error fields plus a repeated list of
 * ProtoItem events, built on GeneratedMessageBase. Each setter records presence in bitField0,
 * which the has methods test. A shared default instance, registered in the static block, supplies
 * builders, and dynamicMethod answers the base class's numbered requests.
 */
package unnamed;

import java.util.List;

public final class ProfileMessage extends GeneratedMessageBase {
    /**
     * Presence bits: 0x1 name, 0x2 startTime, 0x4 endTime, 0x8 errorCode, 0x10 uptimeMs, 0x20
     * rssBytes, 0x40 cpuTime.
     */
    private int bitField0;
    private long startTime;
    private long endTime;
    private long uptimeMs;
    private long rssBytes;
    private long cpuTime;
    /**
     * Starts as the shared empty list; ensureEventsMutable swaps in a mutable copy before the
     * first change.
     */
    private ProtoList events = EmptyProtoList.EMPTY;
    private String name = "";
    private int errorCode;

    private static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();

    static {
        GeneratedMessageBase.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilderWrapper newBuilder() {
        return (MessageBuilderWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Requests are numbered from 1: 1 gives the byte 1, 3 the field layout, 4 a new instance,
        // 5 a builder, 6 the default instance and 7 the parser. Request 2 and any other number
        // reach throw null, which raises NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", ProtoItem.class, "", "", "", "", "", "", "" });
            case 3:
                return new ProfileMessage();
            case 4:
                return new MessageBuilderWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created once by double-checked locking; because PARSER is
                // volatile, other threads see it fully built.
                MessageParser messageParser1 = PARSER;
                if (messageParser1 == null)
                    synchronized (ProfileMessage.class) {
                        messageParser1 = PARSER;
                        if (messageParser1 == null) {
                            messageParser1 = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = messageParser1;
                        }
                    }
                return messageParser1;
        }
        throw null;
    }

    private static volatile MessageParser PARSER;

    public final String getName() {
        return this.name;
    }

    public final boolean hasErrorCode() {
        return (this.bitField0 & 0x8) != 0;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final boolean hasStartTime() {
        return (this.bitField0 & 0x2) != 0;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final boolean hasEndTime() {
        return (this.bitField0 & 0x4) != 0;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final boolean hasRssBytes() {
        return (this.bitField0 & 0x20) != 0;
    }

    public final long getRssBytes() {
        return this.rssBytes;
    }

    public final boolean hasCpuTime() {
        return (this.bitField0 & 0x40) != 0;
    }

    public final long getCpuTime() {
        return this.cpuTime;
    }

    public final void setEvent(int index, ProtoItem value) {
        ensureEventsMutable();
        this.events.set(index, value);
    }

    public final void addEvent(ProtoItem value) {
        // A null value fails here with NullPointerException before the list is touched.
        value.getClass();
        ensureEventsMutable();
        this.events.add(value);
    }

    public final void addAllEvents(Iterable values) {
        ensureEventsMutable();
        MessageSupport.addAll(values, this.events);
    }

    public final void clearEvents() {
        // Resetting to the shared empty list makes the next change copy again rather than change
        // the shared instance.
        this.events = EmptyProtoList.EMPTY;
    }

    public final void removeEvent(int index) {
        ensureEventsMutable();
        this.events.remove(index);
    }

    // replaces a frozen list with a mutable copy before changes
    public final void ensureEventsMutable() {
        ProtoList protoList = this.events;
        if (!((AbstractProtoList) protoList).mutable)
            this.events = ErrorCodes.mutableCopy(protoList);
    }

    public final List getEventList() {
        // Returns the list object currently held. A list returned while frozen does not show later
        // changes, because the first change replaces it with a copy.
        return (List) this.events;
    }

    public final int getEventCount() {
        return this.events.size();
    }

    public final ProtoItem getEvent(int index) {
        return (ProtoItem) this.events.get(index);
    }

    public final void setName(String value) {
        // A null name fails here, before the presence bit is set.
        value.getClass();
        this.bitField0 |= 0x1;
        this.name = value;
    }

    public final void setStartTime(long value) {
        this.bitField0 |= 0x2;
        this.startTime = value;
    }

    public final void setEndTime(long value) {
        this.bitField0 |= 0x4;
        this.endTime = value;
    }

    public final void setUptimeMs(long value) {
        this.bitField0 |= 0x10;
        this.uptimeMs = value;
    }

    public final void setRssBytes(long value) {
        this.bitField0 |= 0x20;
        this.rssBytes = value;
    }

    public final void setCpuTime(long value) {
        this.bitField0 |= 0x40;
        this.cpuTime = value;
    }
}
