package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import java.util.Map;

/**
 * Turns a BinaryBitmap source into a Result or fails with one of three checked exceptions.
 */
public interface RequestHandler {
    Result resolve(BinaryBitmap source, Map hints) throws ChecksumException, FormatException, NotFoundException;

    void reset();
}
