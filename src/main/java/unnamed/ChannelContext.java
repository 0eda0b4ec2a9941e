/*
 * Pairs one ChannelConfig with one ChannelSession; both references are fixed once built.
 */
package unnamed;

public final class ChannelContext {
    public final ChannelConfig config;
    public final ChannelSession session;

    public ChannelContext(ChannelConfig config, ChannelSession session) {
        this.config = config;
        this.session = session;
    }
}
