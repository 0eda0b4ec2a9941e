/*
 * Adapts many callback interfaces onto one object: kind records the role, and target holds the
 * object each callback works on. Each callback casts target to the type it needs, so an instance
 * must be built with the target that matches the interface it is handed to, or the cast throws
 * ClassCastException. Only the constructors, buildLoader and toString look at kind. The callbacks
 * cover saving streams and bitmaps to files, loader building, menu and submenu events, permission
 * results, a remote connection result, crop zoom, a thumbnail query and response delivery.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.p2p.ui.ActivityImageViewer;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import vip.psou.pchat.R;

public final class WrapperDispatcher implements ChildViewCallback, HoverListener, BitmapCallback, MenuListener, LoaderFactory, AssetFetcherProvider, ConnectionReportCallback, MenuModeCallback, ResultSink, DataEncoder, ThumbnailQuery, TypeFactory, MenuItemClickListener, LifecycleListener {
    /**
     * The single column read by queryThumbnail.
     */
    public static final String[] projection = {"_data"};
    public static volatile WrapperDispatcher instance;
    public final int kind;
    public final Object target;

    /**
     * Kind 16 gets an empty HashMap as its target and every other kind an empty
     * CopyOnWriteArrayList.
     */
    public WrapperDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16: {
                this.target = new HashMap();
                break;
            }
            default: {
                this.target = new CopyOnWriteArrayList();
                break;
            }
        }
    }

    /**
     * Takes the target as given, without checks; the caller picks the kind that matches it.
     */
    public WrapperDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 14 wraps the handler in a PostingExecutor, which is the executor that enqueue posts
     * deliveries to.
     */
    public WrapperDispatcher(Handler handler) {
        this.kind = 14;
        this.target = new PostingExecutor(handler, 0);
    }

    public WrapperDispatcher(boolean isStart) {
        this.kind = 7;
        this.target = new AtomicBoolean(isStart);
    }

    /**
     * A null contentInfo throws NullPointerException at once through the getClass call.
     */
    public WrapperDispatcher(ContentInfo contentInfo) {
        this.kind = 10;
        contentInfo.getClass();
        this.target = contentInfo;
    }

    public WrapperDispatcher(RemoteServiceClient presenter) {
        this.kind = 8;
        Objects.requireNonNull(presenter);
        this.target = presenter;
    }

    /**
     * Removes every callback and message posted with the presenter as token, which is how
     * schedulePost tags its delayed runnable.
     */
    @Override
    public void cancelPending(Result iconMenuPresenter, MenuItem iconMenuItemView) {
        ((SubMenuPopup) this.target).handler.removeCallbacksAndMessages(iconMenuPresenter);
    }

    @Override
    public DataFetcher createBackgroundHandler(AssetManager assetManager, String name) {
        return new AssetStreamFetcher(assetManager, name, 0);
    }

    @Override
    public ResourceLoader buildLoader(LoaderRegistry registry) {
        // Kind 6 needs an AssetManager target and passes this instance as the loader's third
        // argument. Every other kind needs a Resources target and gets a Uri to
        // AssetFileDescriptor loader from the registry.
        int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 6:
                return new AssetLoader(0, (AssetManager) target, this);
            default:
                return new AssetLoader((Resources) target, registry.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    @Override
    public boolean encodeStream(Object obj, File file, EncodeOptions options) {
        // Copies the stream into the file through a 64 KiB buffer borrowed from the pool, and the
        // buffer is returned on every path. An IOException is logged at debug level when that tag
        // is loggable and gives false; other throwables are rethrown after the file is closed. The
        // input stream is left open for the caller.
        InputStream inputStream = (InputStream) obj;
        BufferPool bufferPool = (BufferPool) this.target;
        byte[] bytes = bufferPool.getBuffer(65536);
        FileOutputStream fileOutputStream = null;
        boolean z = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bytes);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bytes, 0, read);
            }
            fileOutputStream.close();
        } catch (IOException e2) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e2);
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
            bufferPool.putBuffer(bytes);
            return z;
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused2) {
                }
            }
            bufferPool.putBuffer(bytes);
            throw th;
        }
        try {
            fileOutputStream.close();
        } catch (IOException unused3) {
        }
        bufferPool.putBuffer(bytes);
        return true;
    }

    @Override
    public void dispatchMenuOpen(Result iconMenuPresenter) {
        // Forwards the presenter to onModeChange of the listener held in G, when that field is
        // set.
        MenuModeListener listener = ((ActionMenuView) this.target).G;
        if (listener != null) {
            listener.onModeChange(iconMenuPresenter);
        }
    }

    @Override
    public void onFinish() {
        // Nothing happens when the host has no controller.
        PopupController controller = ((PopupHost) this.target).controller;
        if (controller != null) {
            controller.finish();
        }
    }

    @Override
    public void onMenuClosed(Result iconMenuPresenter, boolean z) {
        ((MenuPanelDelegate) this.target).closeMenuPanel(iconMenuPresenter);
    }

    @Override
    public boolean onMenuItemSelected(Result iconMenuPresenter, MenuItem iconMenuItemView) {
        // L, when set, must be a WrapperDispatcher whose target is a Toolbar. The item reaches the
        // window callback's onMenuItemSelected with feature id 0 only when every link through the
        // toolbar's R is set; a missing link or an unhandled item gives false.
        MenuItemClickListener listener = ((ActionMenuView) this.target).L;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((WrapperDispatcher) listener).target;
            MenuItemClickHandler clickHandler = toolbar.R;
            boolean handled = clickHandler != null ? ((ToolbarDelegate) ((PChatCallbackHub) clickHandler).target).decor.windowCallback.onMenuItemSelected(0, iconMenuItemView) : false;
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onMenuOpened(Result iconMenuPresenter) {
        // Returns true even when the window has no callback to notify.
        Window.Callback callback = ((MenuPanelDelegate) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, (android.view.Menu) iconMenuPresenter);
        }
        return true;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onPermissionsResult(Object result) {
        // Builds parallel arrays from the map's keys and values, with true becoming 0 and false
        // becoming -1. Example: {camera: true, audio: false} gives grant results [0, -1].
        Map map = (Map) result;
        FragmentController registry = (FragmentController) this.target;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] grantResults = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            grantResults[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        // Results are matched to the oldest pending request, which is removed even when its
        // fragment can no longer be found.
        LaunchedFragmentInfo request = registry.permissionRequests.pollFirst();
        if (request == null) {

            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = request.who;
        int requestCode = request.requestCode;
        FragmentRef fragment = registry.fragmentStore.findFragmentByWho(who);
        if (fragment == null) {

            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onPreviewFailed() {
        // The started flag is read under the holder's lock, so the failure message is sent only
        // while the holder is started.
        synchronized (((WorkerHolder) this.target).lock) {
            WorkerHolder holder = (WorkerHolder) this.target;
            if (holder.started) {
                holder.handler.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
            }
        }
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onResult(ConnectionStatus connectionResult) {
        // On success the remote service is requested with the client's scopes; on failure the
        // result goes to the listener from zzl, if there is one.
        boolean success = connectionResult.isSuccess();
        RemoteServiceClient client = (RemoteServiceClient) this.target;
        if (success) {
            client.getRemoteService(null, client.getScopes());
            return;
        }
        if (client.zzl() != null) {
            client.zzl().onConnectionFailed(connectionResult);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
        ((UCropActivity) this.target).B.setImageToWrapCropBounds(true);
    }

    @Override
    public void onStop() {
        ((UCropActivity) this.target).B.g();
    }

    @Override
    public void onUpdate(float rate) {
        // Turns a rate into a scale step of (max - min) / 15000 per unit, applied about the center
        // of rectangle E. Example: min 1, max 10, current 2 and rate 1500 give a step of 0.9 and a
        // target scale of 2.9.
        UCropActivity cropActivity = (UCropActivity) this.target;
        GestureCropImageView cropImageView = cropActivity.B;
        if (rate > 0.0f) {
            float currentScale = cropImageView.getCurrentScale();
            float scale = (cropActivity.B.getMaxScale() - cropActivity.B.getMinScale()) / 15000.0f * rate + currentScale;
            RectF rectF = cropImageView.E;
            cropImageView.l(scale, rectF.centerX(), rectF.centerY());
            return;
        }
        // For zero or negative rates, the new scale is applied only if it stays at or above the
        // minimum, and it is passed to k as a ratio of the current scale. Example: rate -1500 from
        // scale 2 gives 1.1, a ratio of 0.55.
        float currentScale2 = cropImageView.getCurrentScale();
        float scale2 = (cropActivity.B.getMaxScale() - cropActivity.B.getMinScale()) / 15000.0f * rate + currentScale2;
        RectF rectF2 = cropImageView.E;
        float centerX = rectF2.centerX();
        float centerY = rectF2.centerY();
        if (scale2 >= cropImageView.getMinScale()) {
            cropImageView.k(scale2 / cropImageView.getCurrentScale(), centerX, centerY);
        }
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // Looks up mini thumbnails (kind 1) of the image whose id is the uri's last path segment.
        // The caller owns and must close the returned cursor, which may be null.
        return ((ContentResolver) this.target).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    public void enqueue(QueuedRequest request, ParsedResponse networkTask, CompletionTask responseListener) {
        // The request is marked delivered under its own lock before the delivery task is posted to
        // the executor.
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        ((PostingExecutor) this.target).execute(new DeliveryTask(request, networkTask, responseListener, 0));
    }

    /** An image loaded for the viewer is saved and shown from the local file. */
    @Override
    public void onBitmapLoaded(ImageRequest request, Bitmap bitmap) {
        saveBitmap(bitmap);
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void saveBitmap(Bitmap bitmap) {
        // Any earlier file with the fixed cache name is replaced, so each load overwrites the last
        // one. The JPEG is written at quality 100, and the viewer is pointed at the file only
        // after the stream is closed. An IOException is printed, and the viewer is then not
        // updated.
        File file = CacheDirectory.getFile("ppan_file_image_v01.jpg");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            ActivityImageViewer viewer = (ActivityImageViewer) this.target;
            viewer.showLocalImage(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void schedulePost(Result iconMenuPresenter, MenuEvent iconMenuBuilder) {
        // Clears every pending message on the handler, then finds the menu entry whose menu is the
        // presenter by identity; an unknown presenter stops here.
        SubMenuPopup decorPopupMenuHelper = (SubMenuPopup) this.target;
        Handler handler = decorPopupMenuHelper.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = decorPopupMenuHelper.menuEntries;
        int size = arrayList.size();
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                i2 = -1;
                break;
            } else if (iconMenuPresenter == ((MenuEntry) arrayList.get(i2)).menu) {
                break;
            } else {
                i2++;
            }
        }
        if (i2 == -1) {
            return;
        }
        // Posts a SubMenuRunnable 200 ms ahead, carrying the next entry or null for the last one,
        // and tagged with the presenter so cancelPending can remove it. Example: with entries [A,
        // B], presenter A passes B and presenter B passes null.
        int i3 = i2 + 1;
        handler.postAtTime(new SubMenuRunnable(this, i3 < arrayList.size() ? (MenuEntry) arrayList.get(i3) : null, iconMenuBuilder, iconMenuPresenter, 0), iconMenuPresenter, SystemClock.uptimeMillis() + 200);
    }

    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // A present child is passed to m and has its animation cleared before removal;
        // removeViewAt runs even when no child exists at that index.
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            recyclerView.m(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    @Override
    public String toString() {
        // Only kind 10 has its own text, wrapping the ContentInfo's text; other kinds use the
        // default Object form.
        switch (this.kind) {
            case 10:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }
}
