package unnamed;

/** The base type of the app's data channels. */
public interface ChannelBase {
}
