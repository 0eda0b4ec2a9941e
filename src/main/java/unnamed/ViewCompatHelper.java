package unnamed;

public final class ViewCompatHelper {
    public static android.view.ViewPropertyAnimator animate(android.view.View view) {
        return view.animate();
    }
}
