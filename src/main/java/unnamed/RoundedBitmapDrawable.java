/*
 * Draws a bitmap inside a rounded rectangle that fills the drawable's bounds. The constructor
 * wraps the bitmap in a clamped BitmapShader on an anti-aliased, filtered paint. onBoundsChange
 * resizes destRect and sets a shader matrix that maps the bitmap onto it, and draw paints destRect
 * with that paint. Until bounds are set, destRect is empty and nothing shows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class RoundedBitmapDrawable extends Drawable {
   public final Paint paint;
   public final float radius;
   public final BitmapShader shader;
   public final RectF bitmapRect;
   public final RectF destRect = new RectF();

   public RoundedBitmapDrawable(Bitmap bitmap, int cornerRadius) {
      this.radius = (float)cornerRadius;
      // CLAMP repeats the edge pixels wherever the shader samples outside the bitmap.
      Shader.TileMode tileMode = Shader.TileMode.CLAMP;
      this.shader = new BitmapShader(bitmap, tileMode, tileMode);
      this.bitmapRect = new RectF(0.0F, 0.0F, (float)bitmap.getWidth(), (float)bitmap.getHeight());
      Paint newPaint = new Paint();
      this.paint = newPaint;
      newPaint.setAntiAlias(true);
      newPaint.setShader(this.shader);
      this.paint.setFilterBitmap(true);
      this.paint.setDither(true);
   }

   @Override
   public final void draw(Canvas canvas) {
      float cornerRadius = this.radius;
      canvas.drawRoundRect(this.destRect, cornerRadius, cornerRadius, this.paint);
   }

   @Override
   public final int getOpacity() {
      // -3 is PixelFormat.TRANSLUCENT, because the rounded corners leave transparent pixels.
      return -3;
   }

   @Override
   public final void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      float width = (float)bounds.width();
      float height = (float)bounds.height();
      // destRect takes only the bounds' size and sits at the origin, not at bounds.left and
      // bounds.top.
      this.destRect.set(0.0F, 0.0F, width, height);
      // Stretch the bitmap over the new bounds.
      Matrix matrix = new Matrix();
      // FILL scales each axis on its own, so the aspect ratio is not kept; a 100x50 bitmap in
      // 200x200 bounds is scaled by 2 and 4.
      matrix.setRectToRect(this.bitmapRect, this.destRect, Matrix.ScaleToFit.FILL);
      this.shader.setLocalMatrix(matrix);
   }

   @Override
   public final void setAlpha(int alpha) {
      // Alpha and the color filter are set on the shared paint and take effect on the next draw.
      this.paint.setAlpha(alpha);
   }

   @Override
   public final void setColorFilter(ColorFilter filter) {
      this.paint.setColorFilter(filter);
   }
}
