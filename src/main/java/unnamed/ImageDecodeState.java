/*
 * Serves as a holder whose four fields take different types depending on the constructor. One
 * constructor copies display decoding settings into a new BitmapFactory.Options and stores a
 * decoder. One sets only key and mask. One stores a list, an int and a stream as given. The last
 * allocates a table of ContextSlot objects sized by two bit counts. Code that casts data or
 * options must know which constructor built the instance.
 */
package unnamed;

import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.ArrayList;

public final class ImageDecodeState {
    public Object data;
    public int mask;
    public final int key;
    public Object options;

    public ImageDecodeState(String path, String name, X86BcjDecoder decoder,
            int mask, DecoderInfo decoderInfo, DisplayOptions displayOptions) {
        this.data = decoder;
        this.key = displayOptions.key;
        this.mask = mask;

        // Copying field by field gives this instance its own Options object, so reassigning its
        // fields leaves displayOptions untouched. The copy is shallow: inTempStorage and inBitmap
        // still point to the same array and bitmap.
        options = new BitmapFactory.Options();

        // copy the decoding options field by field
        BitmapFactory.Options decodingOptions = displayOptions.decodingOptions;
        ((BitmapFactory.Options) options).inDensity = decodingOptions.inDensity;
        ((BitmapFactory.Options) options).inDither = decodingOptions.inDither;
        ((BitmapFactory.Options) options).inInputShareable = decodingOptions.inInputShareable;
        ((BitmapFactory.Options) options).inJustDecodeBounds = decodingOptions.inJustDecodeBounds;
        ((BitmapFactory.Options) options).inPreferredConfig = decodingOptions.inPreferredConfig;
        ((BitmapFactory.Options) options).inPurgeable = decodingOptions.inPurgeable;
        ((BitmapFactory.Options) options).inSampleSize = decodingOptions.inSampleSize;
        ((BitmapFactory.Options) options).inScaled = decodingOptions.inScaled;
        ((BitmapFactory.Options) options).inScreenDensity = decodingOptions.inScreenDensity;
        ((BitmapFactory.Options) options).inTargetDensity = decodingOptions.inTargetDensity;
        ((BitmapFactory.Options) options).inTempStorage = decodingOptions.inTempStorage;
        ((BitmapFactory.Options) options).inPreferQualityOverSpeed = decodingOptions.inPreferQualityOverSpeed;
        ((BitmapFactory.Options) options).inBitmap = decodingOptions.inBitmap;
        ((BitmapFactory.Options) options).inMutable = decodingOptions.inMutable;

    }

    public ImageDecodeState(int dp) {
        // A mask of -1 has every bit set; data and options stay null.
        this.mask = -1;
        this.key = dp;
    }

    public ImageDecodeState(int offsetBits, ArrayList mCrcTable, int magic,
            InputStream in) {
        key = offsetBits;
        data = mCrcTable;
        mask = magic;
        options = in;
    }

    public ImageDecodeState(InputSource inputStream, int offsetBits, int numBigBits) {

        options = inputStream;
        key = offsetBits;
        // mask keeps the low numBigBits bits, so 3 gives 7. The table has
        // 2^(offsetBits+numBigBits) slots, so offsetBits 2 with numBigBits 3 gives 32.
        mask = (1 << numBigBits) - 1;
        data = new ContextSlot[1 << (offsetBits + numBigBits)];
        // Every slot is filled up front, each with a reference back to this instance, so no entry
        // is ever null.
        for (int i = 0; i < ((ContextSlot[]) data).length; i++) {
            ((ContextSlot[]) data)[i] = new ContextSlot(this);
        }
    }

}
