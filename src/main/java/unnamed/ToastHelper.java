/*
 * Makes and shows a short-duration Toast of the text in the given context.
 */
package unnamed;

public final class ToastHelper {
    public static void show(android.content.Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }
}
