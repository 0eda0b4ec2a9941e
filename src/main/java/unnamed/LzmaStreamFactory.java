/*
 * Each call wraps the input stream in a DecoderInputStream driven by a new X86BcjDecoder set to
 * height 0 and width 5.
 */
package unnamed;

import java.io.InputStream;

public final class LzmaStreamFactory extends CompressionCodec {
    @Override
    public final InputStream wrapStream(InputStream stream, BufferPool pool) {
        X86BcjDecoder x86BcjDecoder = new X86BcjDecoder((byte) 0, 0);
        x86BcjDecoder.height = 0;
        x86BcjDecoder.width = 5;
        return new DecoderInputStream(stream, x86BcjDecoder);
    }
}
