/*
 * Holds one ChannelContext, set once in the constructor and never replaced.
 */
package unnamed;

public final class ChannelWrapper {
    public final ChannelContext context;

    public ChannelWrapper(ChannelContext context) {
        this.context = context;
    }
}
