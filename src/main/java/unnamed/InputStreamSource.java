/*
 * Input-stream source whose stream is the object held by its origin. openStream casts that object
 * and returns it without opening anything new.
 */
package unnamed;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.OpenOption;

public abstract class InputStreamSource extends OriginHolder {
   public static final int DEFAULT_SIZE;
   public final int maxLength;

   public final InputStream openStream() {
      StreamOrigin origin = this.origin;
      if (origin != null) {
         return (InputStream)origin.source;
      } else {
         // A missing origin is handed to InsetsListener.throwIllegalState. The null return is
         // reached only if that call returns normally.
         InsetsListener.throwIllegalState("origin == null");
         return null;
      }
   }

   public InputStreamSource() {
      super();

      this.maxLength = Integer.MAX_VALUE;
      Charset.defaultCharset();
      Charset.defaultCharset();
      new SourceCallback(this);
   }

   static {
      OpenOption[] openOptions = PathHelper.OPEN_OPTIONS;
      DEFAULT_SIZE = 0;
   }
}
