package unnamed;

import android.content.Context;

/**
 * Transforms a resource for the requested output size.
 */
public interface ImageTransformation extends Digestible {

  /**
   * Also a Digestible, so implementations must provide that contract too.
   */
  Resource
      transform(Context context, Resource resource, int outWidth, int outHeight);
}
