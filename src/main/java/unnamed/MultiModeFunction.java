/*
 * A function object with two modes chosen at construction: mode 0 turns a File into a FilePath of
 * its canonical absolute path, and any other mode renders a Map.Entry keyed by PreferenceKey as an
 * indented name-equals-value line. The two shared instances cover each mode.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public final class MultiModeFunction extends BaseLambda implements ValueFormatter {
    public static final MultiModeFunction CANONICAL_PATH = new MultiModeFunction(1, 0);
    public static final MultiModeFunction ENTRY_FORMATTER = new MultiModeFunction(1, 1);
    public final int mode;

    public MultiModeFunction(int parameter, int mode) {
        super(parameter);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object object) {
        // getCanonicalFile can throw IOException, which is passed on unchanged through rethrow
        // rather than wrapped.
        try {
            switch (this.mode) {
                case 0:
                    File file = (File)object;
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    return new FilePath(absolutePath);
                default:
                    Map.Entry entry = (Map.Entry)object;
                    object = entry.getValue();
                    // The builder starts with two spaces to indent the line.
                    StringBuilder builder = new StringBuilder("  ");
                    String name = ((PreferenceKey)entry.getKey()).name;
                    String text;
                    // Byte arrays are joined element by element with commas, since String.valueOf
                    // on an array would not show its contents.
                    if (object instanceof byte[]) {
                        byte[] byteArray = (byte[]) object;
                        text = ArrayText.joinToText(byteArray, ", ", null, 56);
                    } else {
                        text = String.valueOf(entry.getValue());
                    }

                    return TextHelper.appendThree(builder, name, " = ", text);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
