/*
 * Encodes HTTP/2 header lists in HPACK form into a ByteSink and keeps the encoder's dynamic table
 * in step with what it writes. encodeHeaders drives the work. It first flushes any pending
 * table-size update. Then, for each field, it searches the static and dynamic tables, picks an
 * indexed or literal representation, and writes it through encodeInteger and encodeString. Indexed
 * literals go through addEntry, which calls evictEntries to drop the oldest entries and stay
 * within dynamicCapacity. The array fills from its end toward slot 0, so the slot at headIndex+1
 * holds the newest entry and the last slot holds the oldest.
 */
package unnamed;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;

public final class HpackEncoder {
    public final ByteSink output;
    public HeaderField[] dynamicTable;
    public int entryCount;
    public int headIndex;
    /**
     * Sum of the size values of the stored entries; addEntry keeps it at or under dynamicCapacity.
     */
    public int dynamicTableSize;
    /**
     * Compared with dynamicCapacity when a size update is flushed, then reset to
     * Integer.MAX_VALUE.
     */
    public int maxTableSize;
    public int dynamicCapacity;
    public boolean sizeUpdatePending;

    public HpackEncoder(final ByteSink output) {
        this.output = output;
        this.maxTableSize = Integer.MAX_VALUE;
        this.dynamicCapacity = 4096;
        this.dynamicTable = new HeaderField[8];
        // headIndex is the next free slot, so an empty table has nothing between headIndex+1 and
        // the end.
        this.headIndex = this.dynamicTable.length - 1;
    }

    // Drops the oldest entries until at least i bytes have been freed.
    public final void evictEntries(int i) {
        // Zero or a negative value means the table already fits, so nothing is evicted.
        if (i > 0) {
            int evicted = 0;
            int index = this.dynamicTable.length - 1;
            // Removes whole entries from the oldest slot toward the newest, so it can free more
            // than i bytes.
            while (index >= this.headIndex && i > 0) {
                i -= this.dynamicTable[index].size;
                this.dynamicTableSize -= this.dynamicTable[index].size;
                --this.entryCount;
                ++evicted;
                --index;
            }
            // Shifts the surviving entries up against the end, keeping the oldest in the last
            // slot, then clears the vacated front slots.
            System.arraycopy(this.dynamicTable, this.headIndex + 1, this.dynamicTable, this.headIndex + 1 + evicted, this.entryCount);
            Arrays.fill(this.dynamicTable, this.headIndex + 1, this.headIndex + 1 + evicted, null);
            this.headIndex += evicted;
        }
    }

    public final void addEntry(final HeaderField entry) {
        final int c = entry.size;
        // An entry larger than the whole capacity empties the table and is not stored itself.
        if (c > this.dynamicCapacity) {
            Arrays.fill(this.dynamicTable, 0, this.dynamicTable.length, null);
            this.headIndex = this.dynamicTable.length - 1;
            this.entryCount = 0;
            this.dynamicTableSize = 0;
            return;
        }
        // Asks only for the overflow; for example, 4000 bytes used of 4096 plus a 200-byte entry
        // requests 104 bytes.
        this.evictEntries(this.dynamicTableSize + c - this.dynamicCapacity);
        // A full array is doubled, and the old entries are copied into its upper half so
        // newest-to-oldest order still runs toward the end.
        if (this.entryCount + 1 > this.dynamicTable.length) {
            final HeaderField[] doubled = new HeaderField[this.dynamicTable.length * 2];
            System.arraycopy(this.dynamicTable, 0, doubled, this.dynamicTable.length, this.dynamicTable.length);
            this.headIndex = this.dynamicTable.length - 1;
            this.dynamicTable = doubled;
        }
        this.dynamicTable[this.headIndex--] = entry;
        ++this.entryCount;
        this.dynamicTableSize += c;
    }

    // Writes the string Huffman-coded when that is shorter than the raw bytes.
    public final void encodeString(final ByteSeq data) throws EOFException {
        // The first pass sums code lengths in bits to size the Huffman form before writing
        // anything.
        final int[] codes = HuffmanTable.CODES;
        final int size = data.size();
        long accumulator = 0L;
        int i = 0;
        long bitCount = 0L;
        for (int j = 0; j < size; j++) {
            final byte e = data.getByte(j);
            final byte[] empty = ByteArrays.EMPTY;
            bitCount += (long) HuffmanTable.CODE_LENGTHS[e & 0xFF];
        }
        final int literalSize = data.size();
        final ByteSink output = this.output;
        // Rounds bits up to whole bytes; for example, 10 bytes coding to 70 bits need 9 bytes,
        // fewer than 10, so Huffman is used, while a tie keeps the raw bytes.
        if ((int) (bitCount + 7L >> 3) < literalSize) {
            final ByteSink buffer = new ByteSink();
            final int[] huffmanCodes = HuffmanTable.CODES;
            final int count = data.size();
            int pendingBits = 0;
            for (; i < count; i++) {
                final byte e = data.getByte(i);
                final byte[] emptyBytes = ByteArrays.EMPTY;
                final int index = e & 0xFF;
                final int code = HuffmanTable.CODES[index];
                final byte codeLength = HuffmanTable.CODE_LENGTHS[index];
                // Appends each code to the accumulator and emits each complete high byte as soon
                // as eight bits are pending.
                accumulator = accumulator << codeLength | code;
                pendingBits += codeLength;
                while (pendingBits >= 8) {
                    pendingBits -= 8;
                    buffer.writeByte((int) (accumulator >> pendingBits));
                }
            }
            if (pendingBits > 0) {
                // Pads the final partial byte with 1 bits in its low positions.
                buffer.writeByte((int) (accumulator << 8 - pendingBits | 255L >>> pendingBits));
            }
            final ByteSeq huffman = buffer.readBytes(buffer.size);
            // The 0x80 flag on the 7-bit length prefix marks the string as Huffman-coded; the raw
            // branch writes flag 0.
            this.encodeInteger(huffman.size(), 127, 128);
            output.write(huffman);
            return;
        }
        this.encodeInteger(data.size(), 127, 0);
        output.write(data);
    }

    /**
     * Writes an HPACK integer where prefixMask is the largest value the prefix holds and bits are
     * the flag bits above it. A smaller value fits in one byte. Otherwise the prefix is all ones
     * and the rest follows in 7-bit groups, low group first, each carrying the 0x80 continuation
     * bit except the last. For example, 300 with mask 127 and flag 128 gives 0xFF, then 173 as
     * 45|0x80, then 1.
     */
    public final void encodeInteger(final int value, final int prefixMask, final int bits) {
        if (value < prefixMask) {
            this.output.writeByte(value | bits);
            return;
        }
        this.output.writeByte(prefixMask | bits);
        int j = value - prefixMask;
        while (j >= 128) {
            this.output.writeByte((j & 0x7F) | 0x80);
            j >>>= 7;
        }
        this.output.writeByte(j);
    }

    public final void encodeHeaders(final ArrayList list) throws EOFException {
        // A pending update first emits the lower limit when it is below capacity, then the current
        // capacity, each with a 5-bit prefix and flag 0x20.
        if (this.sizeUpdatePending) {
            if (this.maxTableSize < this.dynamicCapacity) {
                this.encodeInteger(this.maxTableSize, 31, 32);
            }
            this.sizeUpdatePending = false;
            this.maxTableSize = Integer.MAX_VALUE;
            this.encodeInteger(this.dynamicCapacity, 31, 32);
        }
        for (int size = list.size(), i = 0; i < size; ++i) {
            final HeaderField field = (HeaderField) list.get(i);
            // Lookups, comparisons and the literal name all use the lower-cased form.
            final ByteSeq name = field.name.toLowerCase();
            final ByteSeq value = field.value;
            // NAME_INDEX yields a zero-based static position; nameIndex is the one-based HPACK
            // index.
            final Integer staticIndex = (Integer) StaticTable.NAME_INDEX.get(name);
            int headerIndex;
            int nameIndex;
            if (staticIndex != null) {
                final int intValue = staticIndex;
                nameIndex = intValue + 1;
                headerIndex = -1;
                // Values are checked only for names at one-based positions 2 to 7, against that
                // entry and the one after it.
                if (2 <= nameIndex && nameIndex < 8) {
                    if (AlgorithmNames.areEqual(StaticTable.ENTRIES[intValue].value, value)) {
                        headerIndex = nameIndex;
                    }
                    else if (AlgorithmNames.areEqual(StaticTable.ENTRIES[nameIndex].value, value)) {
                        headerIndex = intValue + 2;
                    }
                }
            }
            else {
                nameIndex = -1;
                headerIndex = -1;
            }
            if (headerIndex == -1) {
                // Scans newest to oldest; a full match ends the scan, and the first name-only
                // match is kept only when no static name was found.
                for (int j = this.headIndex + 1, length = this.dynamicTable.length; j < length; ++j) {
                    if (AlgorithmNames.areEqual(this.dynamicTable[j].name, name)) {
                        if (AlgorithmNames.areEqual(this.dynamicTable[j].value, value)) {
                            // Dynamic indices follow the static ones, so the newest entry at
                            // headIndex+1 gets the static length plus 1.
                            headerIndex = j - this.headIndex + StaticTable.ENTRIES.length;
                            break;
                        }
                        if (nameIndex == -1) {
                            nameIndex = j - this.headIndex + StaticTable.ENTRIES.length;
                        }
                    }
                }
            }
            if (headerIndex != -1) {
                // Fully indexed field: 7-bit prefix with flag 0x80.
                this.encodeInteger(headerIndex, 127, 128);
            }
            else if (nameIndex == -1) {
                // Literal with a new name: byte 0x40 carries a zero index, then the name and value
                // strings follow, and the field joins the table.
                this.output.writeByte(64);
                this.encodeString(name);
                this.encodeString(value);
                this.addEntry(field);
            }
            else {
                final ByteSeq prefix = HeaderField.PSEUDO_PREFIX;
                if (name.startsWith(prefix, prefix.size()) && !AlgorithmNames.areEqual(HeaderField.INDEXED_PSEUDO_NAME, name)) {
                    // Literal without indexing: 4-bit name index, flag 0, and the table is left
                    // unchanged.
                    this.encodeInteger(nameIndex, 15, 0);
                    this.encodeString(value);
                }
                else {
                    // Literal under an indexed name: 6-bit prefix with flag 0x40, and the field is
                    // added to the table.
                    this.encodeInteger(nameIndex, 63, 64);
                    this.encodeString(value);
                    this.addEntry(field);
                }
            }
        }
    }
}
