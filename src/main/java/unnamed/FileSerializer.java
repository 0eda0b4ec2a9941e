/*
 * Declares a serializer that reports the class it handles, writes an object, and reads one back
 * from a given file.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileSerializer {
    public abstract Class getSerializedClass();

    public abstract void write(Object obj) throws IOException;

    public abstract Object read(File file) throws FileNotFoundException;
}
