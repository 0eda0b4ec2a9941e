package unnamed;

import java.io.InputStream;

/** Wraps a coded stream in one that reads it decoded, taking buffers from the pool. */
public abstract class CompressionCodec {
    public abstract InputStream wrapStream(InputStream stream, BufferPool pool);
}
