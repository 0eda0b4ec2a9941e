/*
 * Abstract protobuf-style encoder. Subclasses implement the tagged and untagged field writers. The
 * static helpers work out how many bytes a tag, varint, string, message or lazy value takes, so a
 * length can be written before its contents. handleIllFormedUtf16 is the string fallback: it
 * writes a length prefix and the bytes through the subclass methods.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CodedOutput extends AbstractOutput {
    public static final Logger logger = Logger.getLogger(CodedOutput.class.getName());
    /**
     * Copied from ProtoFlags.ENABLED once, when the class initialises.
     */
    public static final boolean unsafeEnabled = ProtoFlags.ENABLED;
    public OutputWriterAdapter buffer;

    public abstract void writeBoolField(int fieldNumber, boolean fieldValue) throws IOException;

    public abstract void writeBytesField(int fieldNumber, byte[] value) throws IOException;

    public abstract void writeEnumNoTag(int value) throws IOException;

    public abstract void writeFixed32Field(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed64Field(int fieldNumber, long value) throws IOException;

    public abstract void writeFixed64NoTag(long value) throws IOException;

    public abstract void writeGroupField(int fieldNumber, ResultProvider value, SchemaHandler registry) throws IOException;

    public abstract void writeGroupNoTag(ResultProvider value) throws IOException;

    public abstract void writeInt32Field(int fieldNumber, int value) throws IOException;

    public abstract void writeInt64Field(int fieldNumber, long value) throws IOException;

    public abstract void writeInt64NoTag(long value) throws IOException;

    public abstract void writeLengthNoTag(int la) throws IOException;

    public abstract void writeMessageField(int fieldNumber, ByteStringValue value) throws IOException;

    public abstract void writeMessageNoTag(ByteStringValue value) throws IOException;

    public abstract void writeMessageSetBytes(int fieldNumber, ByteStringValue entryNumber) throws IOException;

    public abstract void writeMessageSetItem(int fieldNumber, ResultProvider value) throws IOException;

    public abstract void writeRawByte(byte value) throws IOException;

    public abstract void writeRawVarint32(int value) throws IOException;

    public abstract void writeSInt32Field(int fieldNumber, int value) throws IOException;

    public abstract void writeStringField(int fieldNumber, String value) throws IOException;

    public abstract void writeStringNoTag(String value) throws IOException;

    public abstract void writeUInt32Field(int fieldNumber, int value) throws IOException;

    /**
     * Tag bytes, then the length prefix, then the payload. For example, field 1 with a 300-byte
     * value gives 1 + 2 + 300 = 303.
     */
    public static int computeMessageSize(int fieldNumber, ByteStringValue value) {
        int tagSize = computeTagSize(fieldNumber);
        int size = value.size();
        return tagSize + CodedOutput.computeVarint32Size(size) + size;
    }

    /**
     * Counts a length prefix and payload but no tag. A present byteString takes priority over
     * message. With both null the count is 0 and the result is 1, the size of a zero-length
     * prefix.
     */
    public static int computeLazySize(LazyValue lazyValue) {
        int count = 0;
        if (lazyValue.byteString != null) {
            count = lazyValue.byteString.bytes.length;
        } else if (lazyValue.message != null) {
            count = ((ProtoSchema) lazyValue.message).getSerializedSize(null);
        }
        return CodedOutput.computeVarint32Size(count) + count;
    }

    /**
     * When encodedLength throws IllFormedException, the length of the String.getBytes UTF-8
     * encoding is used instead. These are the same bytes handleIllFormedUtf16 writes, so the
     * computed size matches the output.
     */
    public static int computeStringSize(String value) {
        int len;
        try {
            len = Utf8Encoding.encodedLength(value);
        } catch (IllFormedException ignored) {
            byte[] bytes = value.getBytes(ProtoCharsets.UTF_8);
            len = bytes.length;
        }

        return CodedOutput.computeVarint32Size(len) + len;
    }

    /**
     * The three low bits that hold the wire type do not change the byte count, so they are left
     * zero. Field 15 gives 120, which is one byte; field 16 gives 128, which is two bytes.
     */
    public static int computeTagSize(int tag) {
        return computeVarint32Size(tag << 3);
    }

    /**
     * Each varint byte carries 7 bits, and this formula turns the number of significant bits into
     * a byte count without a loop. For example, 0 and 127 give 1, 128 gives 2, and any negative
     * value has no leading zeros, giving 352 >>> 6 = 5.
     */
    public static int computeVarint32Size(int value) {
        int numberOfLeadingZeros = Integer.numberOfLeadingZeros(value);
        return (352 - (numberOfLeadingZeros * 9)) >>> 6;
    }

    /**
     * Same idea for 64 bits: 0 gives 640 - 576 = 64, which shifts to 1, and any negative value
     * gives 640 >>> 6 = 10.
     */
    public static int computeVarint64Size(long value) {
        int numberOfLeadingZeros = Long.numberOfLeadingZeros(value);
        return (640 - (numberOfLeadingZeros * 9)) >>> 6;
    }

    /**
     * String.getBytes with a Charset replaces malformed input rather than throwing. The warning is
     * logged before anything is written. An IndexOutOfBoundsException from either write is
     * rethrown as OutputSpaceException.
     */
    public final void handleIllFormedUtf16(String value, IllFormedException e) throws IOException {
        logger.log(Level.WARNING, "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", e);
        byte[] bytes = value.getBytes(ProtoCharsets.UTF_8);
        try {
            this.writeLengthNoTag(bytes.length);
            this.writeRawBytes(0, bytes, bytes.length);
        } catch (IndexOutOfBoundsException exception) {
            throw new OutputSpaceException(exception);
        }
    }
}
