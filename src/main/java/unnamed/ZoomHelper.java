/*
 * Reads the current scale from the matrix's horizontal scale entry. updateMatrix pushes the matrix
 * to the ImageView when one is set and does nothing otherwise.
 */
package unnamed;

/** A zoomable image's matrix and scale limits. */
public class ZoomHelper {
    public final android.graphics.Matrix matrix = new android.graphics.Matrix();
    public float minScale = 1f;
    public android.widget.ImageView view;

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[android.graphics.Matrix.MSCALE_X];
    }

    public void updateMatrix() {
        if (view != null) view.setImageMatrix(matrix);
    }
}
