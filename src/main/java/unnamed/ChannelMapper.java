/*
 * Function that builds a ChannelContext from the stored config and session and returns a new
 * ChannelWrapper around it. Each call also sets the shared converter's compressed flag to true.
 */
package unnamed;

import java.util.function.Function;

public final class ChannelMapper implements Function {
    public final ChannelConfig config;
    public final ChannelSession session;
    public final BufferedStreamConverter flags;

    public ChannelMapper(ChannelConfig config, ChannelSession session, BufferedStreamConverter flags) {
        this.config = config;
        this.session = session;
        this.flags = flags;
    }

    @Override
    public final Object apply(Object input) {
        // The input must be a String, or this cast throws ClassCastException.
        String key = (String)input;
        ChannelContext context = new ChannelContext(config, session);
        ChannelWrapper wrapper = new ChannelWrapper(context);
        flags.compressed = true;
        return wrapper;
    }
}
