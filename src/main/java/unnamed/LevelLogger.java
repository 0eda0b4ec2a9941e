/*
 * Binds a fixed level and two flags to a LogHolder so callers pass only a message and up to three
 * arguments, each call forwarding to emit with unused argument slots as null.
 */
package unnamed;

public final class LevelLogger {
    public final LogHolder holder;
    public final int level;
    public final boolean includeTimestamp;
    public final boolean includeLevelName;

    public LevelLogger(LogHolder holder, int level, boolean includeTimestamp, boolean includeLevelName) {
        this.holder = holder;
        this.level = level;
        this.includeTimestamp = includeTimestamp;
        this.includeLevelName = includeLevelName;
    }

    public final void log(String message) {
        // All three argument slots are null, so emit receives only the message.
        this.holder.emit(this.level, this.includeTimestamp, this.includeLevelName, message, null, null, null);
    }

    /**
     * Unlike the other overloads, the argument comes before the message here.
     */
    public final void logWithArg(Object arg0, String message) {
        this.holder.emit(this.level, this.includeTimestamp, this.includeLevelName, message, arg0, null, null);
    }

    public final void logWithTwoArgs(String message, Object arg1, Object arg2) {
        this.holder.emit(this.level, this.includeTimestamp, this.includeLevelName, message, arg1, arg2, null);
    }

    public final void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        this.holder.emit(this.level, this.includeTimestamp, this.includeLevelName, message, arg1, arg2, arg3);
    }
}
