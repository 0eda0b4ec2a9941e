/*
 * Gathers many unrelated callback roles into one class. Where a method switches on it, the type
 * code picks the branch, and every method casts target to the one class its role needs, so a
 * method meant for another role throws once it uses target. Constructors leave target null, fill
 * it with a byte buffer or a map, take it as given, or wrap an input stream in a marked
 * ReaderState. Roles include a lazily loaded sign-in button creator, big-endian writes, stream
 * reads and skips, a camera launcher, activity-result and HTTP handlers, and profile installer
 * logging.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.IInterface;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.alipay.sdk.app.AuthTask;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.luck.picture.lib.service.ForegroundService;
import com.p2p.ui.ActivityFileManager;
import com.p2p.ui.ActivityQRInfo;
import com.p2p.ui.ActivityUserInfo;
import com.valrinix.ui.ActivityPChatPlay;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;

import vip.psou.pchat.R;

/**
 * Multi-purpose adapter: {@code type} selects the behaviour and {@code target} holds the object it acts on.
 */
public final class DispatchAdapter implements MenuListener, Reader16, Sink, Task, StreamSource, Flow, Closer, ValueSupplier, Installer, Opener, HttpCallback, Refresher, Resetter, Loader, BitmapCallback {
    /**
     * Both are built with the flag constructor, so their target starts null; getSignInButton uses
     * TWO, whose target then keeps the loaded creator for all later calls in the process.
     */
    public static final DispatchAdapter ONE = new DispatchAdapter(1, false);
    public static final DispatchAdapter TWO = new DispatchAdapter(2, false);
    /**
     * Picks the branch in methods that switch on it; the values handled here include 4, 5, 6, 17,
     * 21 and 22.
     */
    public final int type;
    /**
     * Object the active role works on; getCreator replaces it with the loaded creator.
     */
    public Object target;

    /**
     * Type 22 gets a HashMap target and every other type gets a ByteArrayOutputStream, the buffer
     * that writeInt, writeBytes and writeEncoded append to.
     */
    public DispatchAdapter(int type) {
        this.type = type;
        switch (type) {
            case 22:
                this.target = new HashMap<>();
                new HashMap<>();
                return;
            default:
                this.target = new ByteArrayOutputStream();
                return;
        }
    }

    /**
     * Leaves target null; the boolean only selects this overload and is not stored.
     */
    public DispatchAdapter(int type, boolean flag) {
        this.type = type;
    }

    public DispatchAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type is always 21; the stream is wrapped in a ReaderState and marked before any read, giving
     * flushStream and resetReader the reader they cast target to.
     */
    public DispatchAdapter(InputStream c, ByteSource c2) {
        this.type = 21;
        ReaderState bufferedInputStream = new ReaderState(c, c2);
        this.target = bufferedInputStream;
        // 5 MB mark limit
        bufferedInputStream.mark(5242880);
    }

    private void noOpFirst() {}
    private void noOpSecond() {}
    private void noOpThird() {}
    private void noOpFourth() {}
    private void noOpFifth() {}
    private void noOpSixth() {}

    /**
     * Returns the object already in this process when the binder has a local implementation for
     * the sign-in button creator descriptor, and otherwise a ButtonCreator proxy over the remote
     * binder; a null binder gives null.
     */
    public static ButtonCreator asCreator(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
        if (queryLocalInterface instanceof ButtonCreator) {
            return (ButtonCreator) queryLocalInterface;
        }
        return new ButtonCreator(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator", 0);
    }

    /**
     * Builds a button of size i and color i2 through the shared TWO instance: the context is
     * wrapped for the creator, and the returned object is unwrapped to a View. Any exception,
     * including a ButtonException from getCreator, is rethrown as a new ButtonException naming the
     * size and color.
     */
    public static View getSignInButton(Context context, int i, int i2) throws ButtonException {
        DispatchAdapter dispatchAdapter = TWO;
        try {
            ButtonParams params = new ButtonParams(1, i, i2, null);
            ObjectWrapper wrapper = new ObjectWrapper(context);
            return (View) ObjectWrapper.unwrap(((ButtonCreator) dispatchAdapter.getCreator(context)).newButton(wrapper, params));
        } catch (Exception e) {
            throw new ButtonException(TextJoin.join("Could not get button with size ", i, " and color ", i2), e);
        }
    }

    /**
     * Loads the creator once. With target null it opens the Google Play services package context,
     * loads SignInButtonCreatorImpl through that context's class loader, creates it as an IBinder,
     * converts it with asCreator and stores the result in target; later calls return the stored
     * object without loading.
     */
    public Object getCreator(Context context) throws ButtonException {
        ButtonCreator creator = (ButtonCreator) this.target;
        if (creator == null) {
            NullChecks.checkNotNull(context);
            int versionCode = VersionInfo.versionCode;
            Context remoteContext = null;
            try {
                remoteContext = context.createPackageContext("com.google.android.gms", 3);
            } catch (PackageManager.NameNotFoundException ignored) {
                // reported below as a missing remote context
            }
            if (remoteContext == null) {
                throw new ButtonException("Could not get remote context.");
            }
            ClassLoader classLoader = remoteContext.getClassLoader();
            try {
                return this.target = asCreator((IBinder) classLoader.loadClass("com.google.android.gms.common.ui.SignInButtonCreatorImpl")
                        .newInstance());
            } catch (ClassNotFoundException e) {
                throw new ButtonException("Could not load creator class.", e);
            } catch (InstantiationException e) {
                throw new ButtonException("Could not instantiate creator.", e);
            } catch (IllegalAccessException e) {
                throw new ButtonException("Could not access creator.", e);
            }
        }
        return creator;
    }

    /**
     * Acts only when the current scale is below minScale or the factor shrinks (below 1.0).
     * Whatever their names, the second and third arguments are the pivot x and y for postScale,
     * and the last two are the translation offsets; for example, a factor of 0.5 about (100, 200)
     * moves a point at (300, 200) to (200, 200) before the shift.
     */
    public void applyMatrixTransform(float effectiveScale, float postScale, float surfaceSize, float surfaceSize1, float surfaceSize2) {
        ZoomHelper zoomImageView = (ZoomHelper) this.target;
        Matrix matrix = zoomImageView.matrix;
        if (zoomImageView.getScale() < zoomImageView.minScale || effectiveScale < 1.0f) {
            matrix.postScale(
                    effectiveScale,
                    effectiveScale,
                    postScale,
                    surfaceSize);
            Matrix matrix2 = matrix;
            matrix2.postTranslate(surfaceSize1, surfaceSize2);
            zoomImageView.updateMatrix();
        }
    }

    /**
     * Appends the int big-endian, high byte first: 0x01020304 becomes the bytes 01, 02, 03, 04.
     * The stream's write keeps only the low 8 bits of each shifted value.
     */
    public void writeInt(int i) {
        ((ByteArrayOutputStream) this.target).write((byte) (i >>> 24));
        ((ByteArrayOutputStream) this.target).write((byte) (i >>> 16));
        ((ByteArrayOutputStream) this.target).write((byte) (i >>> 8));
        ((ByteArrayOutputStream) this.target).write((byte) i);
    }

    /**
     * Shows a confirm dialog on the Activity target that back or an outside touch can dismiss.
     * Confirming is handled by a DeleteConfirm given this adapter, the dialog and str, and the
     * negative button gets a DismissListener on the dialog.
     */
    public void showDeleteDialog(String str) {
        ConfirmDialog dialog = new ConfirmDialog((Activity) this.target);
        dialog.title = "是否确定删除?";
        dialog.iconRes = R.drawable.avatar_xp;
        dialog.message = "正在进行删除操作，请确认。\n注意：删除后不可恢复。";
        dialog.positive = "";
        dialog.negative = "";
        dialog.positiveListener = new DeleteConfirm(2, this, dialog, str);
        dialog.negativeListener = new DismissListener(dialog, 5);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Does nothing when the host activity is destroyed or no app resolves the image capture
     * intent. Without a configured output directory it inserts a MediaStore image row and uses
     * that content URI; with one it creates a file there and shares it through the app's
     * FileProvider. Either way config.cameraPath is set before the camera starts with request code
     * 909.
     */
    @Override
    public void launchCamera() {
        PictureSelectorFragment fragment = (PictureSelectorFragment) this.target;
        if (!ActivityState.isDestroyed(fragment.getHostActivity())) {
            fragment.prepareCamera();
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (intent.resolveActivity(fragment.getHostActivity().getPackageManager()) != null) {
                fragment.requireHostContext();
                String serviceTag = ForegroundService.a;
                Context context = fragment.requireHostContext();
                SelectorConfig config = fragment.config;
                // A configured name is made unique with a millisecond prefix, so photo.jpg at
                // clock 123 becomes 123_photo.jpg; with no name, fileName stays empty.
                boolean empty = TextUtils.isEmpty(config.outputFileName);
                String fallback = "";
                String fileName;
                if (empty) {
                    fileName = "";
                } else {
                    fileName = System.currentTimeMillis() + "_" + config.outputFileName;
                }
                Uri uri;
                if (TextUtils.isEmpty(config.outputDir)) {
                    String mimeType = config.mimeType;
                    Context applicationContext = context.getApplicationContext();
                    Uri[] uris = {null};
                    String externalStorageState = Environment.getExternalStorageState();
                    String takenAt = TimeFormat.toSecondsString(System.currentTimeMillis());
                    ContentValues values = new ContentValues(3);
                    // The display name is a timestamped IMG_ name when fileName is empty or has no
                    // dot; otherwise the extension is removed, so 123_photo.jpg becomes 123_photo.
                    if (TextUtils.isEmpty(fileName)) {
                        values.put("_display_name", FileNames.withTimestamp("IMG_"));
                    } else if (fileName.lastIndexOf(".") == -1) {
                        values.put("_display_name", FileNames.withTimestamp("IMG_"));
                    } else {
                        values.put("_display_name", fileName.replaceAll(fileName.substring(fileName.lastIndexOf(".")), ""));
                    }
                    // Video or missing MIME types fall back to image/jpeg, since the row goes into
                    // the images collection.
                    values.put("mime_type", TextUtils.isEmpty(mimeType) || mimeType.startsWith("video") ? "image/jpeg" : mimeType);
                    values.put("datetaken", takenAt);
                    values.put("relative_path", "DCIM/Camera");
                    if (externalStorageState.equals("mounted")) {
                        uris[0] = applicationContext.getContentResolver()
                                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } else {
                        uris[0] = applicationContext.getContentResolver()
                                .insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
                    }
                    uri = uris[0];
                    // A failed insert yields a null URI, which stores an empty cameraPath and
                    // makes the check below skip launching the camera.
                    config.cameraPath = uri != null ? uri.toString() : fallback;
                } else {
                    File file = MediaFiles.createCameraFile(context, 1, fileName, config.imageFormat, config.outputDir);
                    config.cameraPath = file.getAbsolutePath();
                    // The authority is the package name plus .luckProvider and must match a
                    // declared FileProvider, or getUriForFile throws.
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".luckProvider", file);
                }
                if (uri != null) {
                    // output is the MediaStore.EXTRA_OUTPUT key, which tells the camera app where
                    // to write the full-size image.
                    intent.putExtra("output", uri);
                    fragment.startForResult(intent, 909, null);
                }
            }
        }
    }

    /**
     * Hides the item's controller when the closed menu is a MenuItemData, then forwards the close
     * to the holder's listener if one is set.
     */
    @Override
    public void onMenuClosed(Result fragment, boolean v) {
        if (fragment instanceof MenuItemData) {
            ((MenuItemData) fragment).menuState.getController().setVisible(false);
        }
        MenuListener listener = ((MenuHolder) this.target).listener;
        if (listener != null) {
            listener.onMenuClosed(fragment, v);
        }
    }

    @Override
    public void flushStream() {
        ((ReaderState) this.target).fixMarkLimit();
    }

    /**
     * Type 17 delivers an IntentSender result to the fragment that launched it; every other type
     * treats the result as a legacy Google sign-in outcome for the GoogleCredentialLogin target.
     */
    @Override
    public void onResult(Object obj) {
        switch (this.type) {
            case 17:
                {
                    ActivityResult result = (ActivityResult) obj;
                    FragmentController fragmentManager = (FragmentController) this.target;
                    // pollFirst removes the oldest pending launch, so results are matched to
                    // launches in start order and each result uses up one entry; with none
                    // pending, the result is only logged.
                    LaunchedFragmentInfo pendingIntent = fragmentManager.pendingIntentSenders.pollFirst();
                    if (pendingIntent == null) {
                        Log.w("FragmentManager", "No IntentSenders were started for " + this);
                    } else {
                        String fragmentWho = pendingIntent.who;
                        int requestCode = pendingIntent.requestCode;
                        FragmentRef w = fragmentManager.fragmentStore.findFragmentByWho(fragmentWho);
                        if (w == null) {
                            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + fragmentWho);
                        } else {
                            // The stored request code lets the fragment tell which of its requests
                            // this result answers; if no fragment is found by the who id, only a
                            // warning is logged.
                            w.dispatchResult(requestCode, result.resultCode, result.data);
                        }
                    }
                    return;
                }
            default:
                {
                    ActivityResult result = (ActivityResult) obj;
                    GoogleCredentialLogin callback = (GoogleCredentialLogin) this.target;
                    // A result code of 0 is handled as a user cancel: the failure is reported if a
                    // callback is set, and the message goes to an ActionRunnable run on the UI
                    // thread.
                    if (result.resultCode == 0) {
                        Logger4.tag("PCHAT_GOOGLE_FALLBACK").warn("旧版 API: 用户取消了登录");
                        if (callback.callback != null) {
                            PChatCallbackHub.logLoginFailure(new Exception("用户取消了登录"));
                        }
                        callback.activity.runOnUiThread(new ActionRunnable(22, callback, "用户取消了登录"));
                    } else {
                        TaskOutcome signInResultFromIntent = GoogleSignIn.getSignedInAccountFromIntent(result.data);
                        try {
                            if (false) {
                                throw (StatusException) null;
                            }
                            // A StatusException from this block is logged with its message and
                            // status code, reported as a failure when a callback is set, and its
                            // message passed to an ActionRunnable on the UI thread.
                            String idToken = ((GoogleSignInAccount) signInResultFromIntent.requireResult()).getIdToken();
                            Logger4.tag("PCHAT_GOOGLE_FALLBACK").debug("旧版 API 登录成功! Token获取成功");
                            // An empty token is neither saved nor delivered; it is only reported
                            // as a failure when a callback is set, with no UI message.
                            if (!TextUtils.isEmpty(idToken)) {
                                // The token is saved before the hub is notified.
                                TokenStore.save(callback.activity, idToken);
                                PChatCallbackHub hub = callback.callback;
                                if (hub != null) {
                                    hub.onTokenReady(idToken);
                                }
                            } else if (callback.callback != null) {
                                PChatCallbackHub.logLoginFailure(new Exception("旧版 API 获取的 Token 为空"));
                            }
                        } catch (StatusException gve) {
                            Object[] args = new Object[2];
                            Logger2 logger = Logger4.tag("PCHAT_GOOGLE_FALLBACK");
                            args[0] = gve.getMessage();
                            args[1] = gve.getStatusCode();
                            logger.error("", args);
                            if (callback.callback != null) {
                                PChatCallbackHub.logLoginFailure(gve);
                            }
                            String valueOf = "" + gve.getMessage();
                            callback.activity.runOnUiThread(new ActionRunnable(22, callback, valueOf));
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void onCleared() {
        PopupController listPopupWindow = ((ViewCoordinator) this.target).popup;
        if (listPopupWindow != null) {
            listPopupWindow.dismiss();
        }
    }

    /**
     * Reads two bytes as a big-endian unsigned 16-bit value. Java evaluates the left call first,
     * so the bytes 0x12 then 0x34 give 0x1234. End of stream in either read throws EndOfStream.
     */
    @Override
    public int readInt16() throws IOException {
        return readByte() << 8 | readByte();
    }

    /**
     * Types 4 and 6 do nothing; any other type clears the image prompt text on its
     * ActivityUserInfo target. blankLabel and clearLabel behave the same way.
     */
    @Override
    public void resetLabel() {
        switch (this.type) {
            case 4:
            case 6:
                break;
            default:
                ((TextView) ((ActivityUserInfo) this.target).views.imagePromptView).setText("");
                break;
        }
    }

    /**
     * Each call builds a new RequestHolder from the builder's four sources, two factories and
     * settings, each cast to its expected type.
     */
    @Override
    public Object get() {
        MediaBuilder mediaBuilder = (MediaBuilder) this.target;
        return new RequestHolder((ComponentProvider) mediaBuilder.firstSource, (ComponentProvider) mediaBuilder.secondSource,
                (ComponentProvider) mediaBuilder.thirdSource, (ComponentProvider) mediaBuilder.fourthSource,
                (ComponentFactory) mediaBuilder.firstFactory, (ComponentFactory) mediaBuilder.secondFactory,
                (ComponentConfig) mediaBuilder.settings);
    }

    /** An image loaded for kinds 6 (ActivityQRInfo) and 7 (ActivityUserInfo) goes to setAvatar. */
    @Override
    public void onBitmapLoaded(ImageRequest request, Bitmap bitmap) {
        setAvatar(bitmap);
    }

    @Override
    public void onStarted() {
    }

    /**
     * Type 4 ignores the bitmap and sets a click listener on the file manager preview; type 6
     * keeps the bitmap on the QR activity; every other type drops the bitmap and clears the user
     * info prompt text.
     */
    @Override
    public void setAvatar(Bitmap bitmap) {
        switch (this.type) {
            case 4:
                ((ImageView) ((ActivityFileManager) this.target).binding.preview).setOnClickListener(new ClickListener(this, 4));
                return;
            case 6:
                ((ActivityQRInfo) this.target).qrBitmap = bitmap;
                return;
            default:
                ((TextView) ((ActivityUserInfo) this.target).views.imagePromptView).setText("");
                return;
        }
    }

    /**
     * Calls reset on the wrapped reader and returns that same reader object.
     */
    @Override
    public Object resetReader() {
        ReaderState goodCachedReader = (ReaderState) this.target;
        goodCachedReader.reset();
        return goodCachedReader;
    }

    @Override
    public void blankLabel() {
        switch (this.type) {
            case 4:
            case 6:
                break;
            default:
                ((TextView) ((ActivityUserInfo) this.target).views.imagePromptView).setText("");
                break;
        }
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Maps the installer result code to its name and logs it: at error level with errMsg as the
     * Throwable for codes 6, 7 and 8, and at debug level otherwise. It then sets the code as the
     * receiver's result. A code with no case, such as 9, logs an empty string.
     */
    @Override
    public void onInstallResult(int cacheCode, Object errMsg) {
        String str;
        switch (cacheCode) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        if (cacheCode != 6 && cacheCode != 7 && cacheCode != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) errMsg);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(cacheCode);
    }

    /**
     * Opens through the wrapped opener first, then wraps the stream in a WrappedStream only when
     * the scheme parsed from str has ordinal 0 or 1; any other scheme gets the stream as opened.
     */
    @Override
    public InputStream openWrappedStream(String str) {
        InputStream inputStream = ((Opener) this.target).openWrappedStream(str);
        int ordinal = UriScheme.of(str).ordinal();
        if (ordinal != 0 && ordinal != 1) {
            return inputStream;
        }
        return new WrappedStream(inputStream);
    }

    /**
     * Type 5 logs every response header. On success it passes the body to handleSceneResponse; on
     * failure it logs the code and shows a loading message; the response is closed on every path.
     * Other types hand a 200 response to the stream client and, for any other code, log the body
     * and post a ChatRunnable to the bottom layout.
     */
    @Override
    public void onResponse(HttpCall httpCall, HttpResponse httpResponse) {
        int type = this.type;
        int h = 0;
        switch (type) {
            case 5:
                {
                    ActivityPChatPlay activityPChatPlay = (ActivityPChatPlay) this.target;
                    try {
                        HttpHeaders headers = httpResponse.headers;
                        for (; h < headers.size(); h++) {
                            boolean active = ActivityPChatPlay.isLocalScene;
                            Logger4.tag("PCHAT").debug("[LoadScene]Resp Header: %s: %s", HeaderUtil.name(headers, h), HeaderUtil.value(headers, h));
                        }
                        if (!httpResponse.successful) {
                            boolean active = ActivityPChatPlay.isLocalScene;
                            Logger4.tag("PCHAT").error("", httpResponse.code);
                            activityPChatPlay.showLoadingMessage("");
                        } else {
                            Object[] args = new Object[1];
                            // body.string() consumes the body, so it is read once and the same
                            // string is both logged and handled.
                            String str = httpResponse.body.string();
                            args[0] = str;
                            boolean active = ActivityPChatPlay.isLocalScene;
                            Logger4.tag("PCHAT").debug("", args);
                            activityPChatPlay.handleSceneResponse(str);
                        }
                    } catch (Throwable p1Throwable) {
                        // Works like try-with-resources: an error while closing is attached as
                        // suppressed to the original throwable, which is then rethrown.
                        try {
                            httpResponse.close();
                        } catch (Throwable r) {
                            p1Throwable.addSuppressed(r);
                        }
                        throw p1Throwable;
                    }
                    httpResponse.close();
                    return;
                }
            default:
                {
                    ChatStreamClient chatStreamClient = (ChatStreamClient) this.target;
                    int code = httpResponse.code;
                    // Only 200 counts as success; 204 or any other code takes the error branch.
                    if (code == 200) {
                        Logger4.tag("PCHAT_WEILAI").info("StreamInsStoryCard 收到响应，状态码: %d", code);
                        chatStreamClient.onStreamResponse(httpResponse);
                    } else {
                        Logger4.tag("PCHAT_WEILAI").warn("StreamInsStoryCard 错误： %d, %s", code, httpResponse.body.string());
                        String message = String.format(Locale.getDefault(), "", Integer.valueOf(code));
                        chatStreamClient.bottomLayout.post(new ChatRunnable(chatStreamClient, message, 0));
                    }
                    return;
                }
        }
    }

    @Override
    public void onReload() {
        ((PictureSelectorFragment) this.target).reload(PickerState.DEFAULT);
    }

    /**
     * Type 5 logs the failure and shows a loading message on the play activity; other types log
     * the exception and run a ChatRunnable on the UI thread with a message that offers to skip.
     */
    @Override
    public void onFailure(IOException iOException) {
        switch (this.type) {
            case 5:
                {
                    boolean active = ActivityPChatPlay.isLocalScene;
                    Logger4.tag("PCHAT").error(iOException.getLocalizedMessage());
                    ((ActivityPChatPlay) this.target).showLoadingMessage("");
                    return;
                }
            default:
                {
                    Logger4.tag("PCHAT_WEILAI").logException(iOException, "");
                    ChatStreamClient chatManager = (ChatStreamClient) this.target;
                    chatManager.activity.runOnUiThread(new ChatRunnable(chatManager, "对话请求失败，点击跳过", 1));
                    return;
                }
        }
    }

    /**
     * Skips up to j bytes, looping because one skip call may skip fewer. When skip makes no
     * progress, a single read tells the end of the stream, which stops the loop, from a stall,
     * where that byte counts as skipped. Returns the count actually skipped: j = 10 on a stream
     * with 4 bytes left gives 4, and a negative j gives 0.
     */
    @Override
    public long skip(long j) throws IOException {
        InputStream stream = (InputStream) this.target;
        if (j < 0L) {
            return 0L;
        }
        long j2;
        long j3;
        for (j2 = j; j2 > 0L; j2 -= j3) {
            j3 = stream.skip(j2);
            if (j3 <= 0L) {
                if (stream.read() == -1) {
                    break;
                }
                j3 = 1L;
            }
        }
        return j - j2;
    }

    /**
     * Returns the next byte as 0 to 255 and throws EndOfStream at the end instead of returning -1.
     */
    @Override
    public short readByte() throws IOException {
        int i = ((InputStream) this.target).read();
        if (i != -1) {
            return (short) i;
        } else {
            throw new EndOfStream();
        }
    }

    @Override
    public void clearLabel() {
        switch (this.type) {
            case 4:
            case 6:
                break;
            default:
                ((TextView) ((ActivityUserInfo) this.target).views.imagePromptView).setText("");
                break;
        }
    }

    /**
     * Reads into bArr from offset 0 until i bytes arrive or the stream ends, and returns the
     * count; a count below i means the end came early. EndOfStream is thrown only when the stream
     * ends before any byte. For example, i = 8 with 5 bytes left returns 5, and i = 0 returns 0
     * without reading.
     */
    @Override
    public int readFully(int i, byte[] bArr) throws IOException {
        int i2 = 0;
        int i3 = 0;
        while (i2 < i) {
            i3 = ((InputStream) this.target).read(bArr, i2, i - i2);
            if (i3 == -1) break;
            i2 += i3;
        }
        if (i2 != 0 || i3 != -1) {
            return i2;
        }
        throw new EndOfStream();
    }

    /**
     * Forwards opens of any menu other than the holder's own to the holder's listener and returns
     * its answer; the holder's own menu, or no listener, gives false. Any other menu must be a
     * MenuItemData, or the cast fails.
     */
    @Override
    public boolean onMenuOpened(Result fragment) {
        MenuHolderBase menuHolder = (MenuHolder) this.target;
        if (fragment != menuHolder.menu) {
            ItemView view = ((MenuItemData) fragment).view;
            MenuListener listener = menuHolder.listener;
            if (listener != null) {
                return listener.onMenuOpened(fragment);
            }
        }
        return false;
    }

    /**
     * Collects the wrapped flow through a TransformWrapper. A suspended result is passed up
     * unchanged so the caller suspends too, and any completed result becomes Unit.
     */
    @Override
    public Object apply(Transformer collector, BaseContinuation continuation) {
        Object apply = ((Flow) this.target).apply(new TransformWrapper(collector, 0), continuation);
        if (apply == CoroutineUtils.COROUTINE_SUSPENDED) {
            return apply;
        }
        return UnitValue.UNIT;
    }

    /**
     * Appends the key's encoded bytes; any exception, such as one from a null encoding, is
     * reported to ErrorLog and swallowed, so the caller never sees it.
     */
    public void writeEncoded(EncodedKey key) {
        try {
            ((ByteArrayOutputStream) this.target).write(key.getEncoded());
            return;
        } catch (Exception e) {
            ErrorLog.report(e.getMessage(), e);
            return;
        }
    }

    public void writeBytes(byte[] bytes) {
        try {
            ((ByteArrayOutputStream) this.target).write(bytes);
            return;
        } catch (Exception e) {
            ErrorLog.report(e.getMessage(), e);
            return;
        }
    }

    @Override
    public void onCancel() { AuthTask.a((AuthTask) this.target); }
}
