/*
 * Combines ChannelBase with a writable byte channel and adds a string append.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface AppendableChannel extends ChannelBase, WritableByteChannel {

    AppendableChannel append(String arg1);
}
