package vip.psou.pchat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.p2p.main.HSApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.ApiServer;
import standin.ChatServer;
import unnamed.ClientInterceptor;

/**
 * Starts the app in its host, Robolectric: `mvn test -Dtest=AppRunner` opens the launcher screen;
 * `-Daction=ACTION` opens the screen that action reaches, `-Dscreen=CLASS` a screen that no action
 * reaches, each with `-Dextra.NAME=VALUE` extras. It runs
 * the main looper for `-Dseconds=N` (default 5: the startup sync against the stand-in servers
 * takes a few seconds), prints the visible views with their ids and texts
 * and writes target/screenshot.png. The name matches none of surefire's test patterns, so a plain
 * `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        String action = System.getProperty("action", Intent.ACTION_MAIN);
        Intent intent = new Intent(action);
        if (Intent.ACTION_MAIN.equals(action)) {
            // The launcher category makes a plain run land on the app's launcher screen.
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        // Limits resolution to this app's own activities.
        intent.setPackage(context.getPackageName());
        for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
            String key = e.getKey().toString();
            if (key.startsWith("extra.")) {
                intent.putExtra(key.substring(6), e.getValue().toString());
            }
        }
        String name = System.getProperty("screen");
        // -Dscreen wins and skips resolution, but the screen still receives the built intent with
        // its action and extras.
        if (name == null) {
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalArgumentException("No screen for action " + action);
            }
            name = info.activityInfo.name;
        }
        // Class.forName fails for an unknown name and asSubclass for a class that is not an
        // Activity, both before any server starts.
        Class<? extends Activity> screen = Class.forName(name).asSubclass(Activity.class);
        // The app's servers, stand-ins on loopback: settings point the app at them before it syncs.
        ApiServer api = ApiServer.start(0);
        ChatServer chat = ChatServer.start(0);
        System.setProperty(ClientInterceptor.BASE_URL_SETTING, chat.baseUrl());
        ((HSApplication) context).statsMgr.config.put("config_host", "127.0.0.1").put("config_port", String.valueOf(api.port()));
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Seconds become milliseconds: the default 5 sets a deadline 5000 ms from now. A
        // non-numeric value throws NumberFormatException.
        long end = System.currentTimeMillis() + 1000L * Long.parseLong(System.getProperty("seconds", "5"));
        while (System.currentTimeMillis() < end) {
            // The looper's clock keeps pace, so delayed tasks (the main screen's clock) run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Runs whatever the last slice posted before the tree is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getName());
        print(root, "");
        // The size is at least 1×1 because createBitmap throws for a zero size, which a decor view
        // that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // Ids with no resource entry, such as generated ones, print as their number.
                id = " #" + view.getId();
            }
        }
        // Buttons and edit fields extend TextView, so their text shows too.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
