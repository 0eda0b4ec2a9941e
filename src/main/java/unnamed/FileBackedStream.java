/*
 * Keeps the File it opened and returns it from source; the constructor throws
 * FileNotFoundException when the file cannot be opened.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * A file stream that remembers its file.
 */
public class FileBackedStream extends FileInputStream {
    public final File file;

    public FileBackedStream(File file) throws FileNotFoundException {
        super(file);
        this.file = file;
    }

    public final File source() {
        return this.file;
    }
}
