/*
 * Implements many callback interfaces in one class: the constructor sets kind and an untyped
 * target, and each instance method casts target to the type it needs, so calling a method on a hub
 * built for another type throws ClassCastException. One group writes ASN.1-style tag-length-value
 * bytes into a ByteArrayOutputStream target, and static helpers compute the same sizes ahead of
 * writing. Another group decodes Reed-Solomon codewords over a GaloisField target. The rest
 * forward credential, HTTP, crop, picker, fragment and dialog callbacks to the target object.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;

import com.alipay.sdk.app.PayTask;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.valrinix.ui.ActivityPChatPlay;
import com.valrinix.weilai.google.ActivityPChatLogin;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared callback implementation; {@link #kind} selects the behaviour and {@link #target} holds the object it works on.
 */
public class PChatCallbackHub implements ChangeObserver, LoaderFactory, AssetFetcherProvider, TaskCallback, ValueSupplier, ActivityResultCallback, CredentialManagerCallback, StreamOpener, ThumbnailQuery, HttpCallback, StateStore, ObjectFactory, LifecycleListener, LoadingDismisser {

    public static volatile PChatCallbackHub sInstance;
    /**
     * This is the single projection column requested by queryThumbnail.
     */
    public static final String[] dataColumns = { "_data" };
    /**
     * Besides choosing the initial target in the int constructor, only onActivityResult reads this
     * field: 13 selects the fragment-result branch, and every other value selects the
     * picture-selector branch.
     */
    public final int kind;
    public Object target;

    public PChatCallbackHub(int kind) {
        this.kind = kind;
        // Kind 3 leaves target null, kind 7 starts an AtomicInteger at zero, and any other kind
        // gets an empty HashSet.
        switch (kind) {
            case 3:
                break;
            case 7:
                this.target = new AtomicInteger(0);
                break;
            default:
                this.target = new HashSet<>();
                break;
        }
    }

    /** Number of bytes taken by a length field for the given length. */
    public static int lengthOfLength(int length) {
        // Lengths 0 to 127 fit in one byte. Larger lengths take one leading byte plus one byte per
        // significant byte. For example, 300 (0x012C) shifts twice before reaching zero, so the
        // method returns 3.
        if (length < 128) {
            return 1;
        }
        int size = 2;
        while (true) {
            length >>>= 8;
            if (length == 0) {
                return size;
            }
            size++;
        }
    }

    public static int encodedLength(int length, boolean withTag) {
        // Gives the full item size. For example, 300 content bytes with a tag give 3 + 1 + 300 =
        // 304. Only a one-byte tag is counted, matching writeTagIfNeeded.
        return lengthOfLength(length) + (withTag ? 1 : 0) + length;
    }

    /** Number of bytes taken by the given tag number. */
    public static int tagLength(int tagNo) {
        // Tag numbers up to 30 fit in the identifier byte. Larger ones add one byte per 7 bits,
        // the same split writeTag uses. For example, 200 shifts to 1 and then to 0, so the method
        // returns 3 (identifier, 0x81, 0x48).
        if (tagNo < 31) {
            return 1;
        }
        int size = 2;
        while (true) {
            tagNo >>>= 7;
            if (tagNo == 0) {
                return size;
            }
            size++;
        }
    }

    /**
     * Every caller in this class invokes this only when the credential helper has a callback set.
     */
    public static void logLoginFailure(Exception e) {
        Log2.tag("PCHAT_GOOGLE").error("\u6700\u7ec8\u767b\u5f55\u5f7b\u5e95\u5931\u8d25: %s", e.getMessage());
    }

    public void writeElements(EncodableValue[] values) throws IOException {
        for (EncodableValue value : values) {
            // Each value is converted to its primitive form and encoded with this hub as the
            // output and withTag set to true.
            value.toPrimitive().encode(this, true);
        }
    }

    public void writeEncoded(int tag, boolean withTag, byte[] contents) throws IOException {
        // This does the same steps as writeBytesField: an optional one-byte tag, the length from
        // writeLength, then the whole array.
        writeTagIfNeeded(tag, withTag);
        writeLength(contents.length);
        writeBytes(contents, 0, contents.length);
    }

    /** Writes the values with an indefinite length, closed by two zero bytes. */
    public void writeIndefiniteEncoded(boolean withTag, int tag, EncodableValue[] values) throws IOException {
        writeTagIfNeeded(tag, withTag);
        // A length byte of 0x80 marks the indefinite form, so no byte count is written before the
        // elements.
        writeByte(128);
        writeElements(values);
        writeByte(0);
        writeByte(0);
    }

    /** Writes a message as a group, between a start tag (3) and an end tag (4). */
    public void writeGroup(int fieldNumber, Object value, MessageSchema schema) throws IOException {
        // Target must be the ProtoOutput set by the ProtoOutput constructor. That constructor also
        // pointed output.wrapper back at this hub, so the schema writes nested fields through the
        // same output.
        ProtoOutput output = (ProtoOutput) this.target;
        ProtoMessage message = (ProtoMessage) value;
        // Both tags carry the same fieldNumber, so a reader can match the end marker to its start.
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    /** Writes the identifier; tag numbers of 31 and above use base-128 continuation bytes. */
    public void writeTag(int flags, int tagNo) throws IOException {
        // Small tag numbers share one byte with the flags, in its low five bits.
        if (tagNo < 31) {
            writeByte(flags | tagNo);
            return;
        }
        // Six bytes hold the identifier plus up to five 7-bit groups, which is enough for any
        // non-negative int. The groups are filled from the end, so the most significant group
        // comes out first.
        byte[] stack = new byte[6];
        int pos = 5;
        // The last group has its high bit clear to end the number, and earlier groups get 0x80 as
        // a continuation flag. For 200: stack[5]=0x48, stack[4]=0x81, stack[3]=flags|0x1F, and
        // three bytes are written from index 3.
        stack[5] = (byte) (tagNo & 0x7f);
        while (tagNo > 127) {
            tagNo >>>= 7;
            pos--;
            stack[pos] = (byte) (tagNo & 0x7f | 0x80);
        }
        pos--;
        // All five low bits set say that the tag number follows in the next bytes.
        stack[pos] = (byte) (flags | 0x1f);
        writeBytes(stack, pos, 6 - pos);
    }

    public void writeTagIfNeeded(int tag, boolean withTag) throws IOException {
        // ByteArrayOutputStream keeps only the low 8 bits, so tag must already be the complete
        // identifier byte.
        if (withTag) {
            writeByte(tag);
        }
    }

    public void writePrimitive(PrimitiveValue value) throws IOException {
        value.encode(this, true);
    }

    public void writePrimitives(PrimitiveValue[] values) throws IOException {
        for (PrimitiveValue value : values) {
            value.encode(this, true);
        }
    }

    /** Reed-Solomon decoding; corrects {@code received} in place and returns the number of corrected errors. */
    public int correctErrors(int[] received, int twoS) throws ReedSolomonException {
        // The target must be the GaloisField. Codeword arrays hold the highest-degree coefficient
        // at index 0.
        GaloisField field = (GaloisField) target;
        if (received.length != 0) {
            int length = received.length;
            int[] coefficients;
            // Leading zero coefficients are stripped so the first entry is the leading term, and
            // an all-zero input becomes the single coefficient 0. received itself is not trimmed,
            // so later error positions are still counted from its end.
            if (length > 1 && received[0] == 0) {
                int firstNonZero;
                for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {
                }
                if (firstNonZero == length) {
                    coefficients = new int[]{0};
                } else {
                    int remaining = length - firstNonZero;
                    coefficients = new int[remaining];
                    System.arraycopy(received, firstNonZero, coefficients, 0, remaining);
                }
            } else {
                coefficients = received;
            }
            // One syndrome is computed per check symbol: the codeword evaluated at
            // field.expTable[generatorBase + i]. If all syndromes are zero, the method returns 0
            // without touching received.
            int[] syndromes = new int[twoS];
            boolean noError = true;
            for (int i = 0; i < twoS; i++) {
                int point = field.expTable[field.generatorBase + i];
                int value;
                // Evaluating at 0 gives the constant term, the last entry. Evaluating at 1 gives
                // the XOR of all coefficients, because field addition is XOR. Other points use
                // Horner's rule.
                if (point == 0) {
                    value = coefficients[coefficients.length - 1];
                } else if (point == 1) {
                    int count = coefficients.length;
                    value = 0;
                    for (int j = 0; j < count; j++) {
                        int coefficient = coefficients[j];
                        GaloisField defaultField = GaloisField.DEFAULT;
                        value ^= coefficient;
                    }
                } else {
                    value = coefficients[0];
                    int count = coefficients.length;
                    for (int j = 1; j < count; j++) {
                        value = field.multiply(point, value) ^ coefficients[j];
                    }
                }
                // Syndromes are stored in reverse, so the syndrome polynomial also has its
                // highest-degree term first.
                syndromes[(twoS - 1) - i] = value;
                if (value != 0) {
                    noError = false;
                }
            }
            if (noError) {
                return 0;
            }
            GaloisPolynomial dividend = new GaloisPolynomial(field, syndromes);
            // This runs the extended Euclidean algorithm on x^twoS and the syndrome polynomial.
            // The swap makes dividend the polynomial of larger degree.
            GaloisPolynomial divisor = field.buildMonomial(twoS, 1);
            GaloisPolynomial zero = field.zero;
            if (divisor.degree() >= dividend.degree()) {
                GaloisPolynomial swap = divisor;
                divisor = dividend;
                dividend = swap;
            }
            GaloisPolynomial t = field.one;
            GaloisPolynomial tLast = zero;
            // The loop stops once the remainder's degree falls below twoS/2; for example, with
            // twoS = 4 it continues while the degree is at least 2. t tracks the multiplier that
            // becomes the error locator.
            while (divisor.degree() * 2 >= twoS) {
                // A zero remainder before the stop condition means the syndromes cannot be
                // reduced, so decoding fails.
                if (divisor.isZero()) {
                    throw new ReedSolomonException("r_{i-1} was zero");
                }
                int leadingInverse = field.inverse(divisor.coefficient(divisor.degree()));
                GaloisPolynomial quotient = zero;
                int degreeDiff;
                int scale;
                // This is polynomial long division: each pass cancels the dividend's leading term
                // with a scaled, shifted divisor and adds that monomial to the quotient.
                for (; dividend.degree() >= divisor.degree() && !dividend.isZero(); dividend = dividend.addOrSubtract(divisor.multiplyByMonomial(degreeDiff, scale))) {
                    degreeDiff = dividend.degree() - divisor.degree();
                    scale = field.multiply(dividend.coefficient(dividend.degree()), leadingInverse);
                    quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                }
                // This is the Euclidean update t_i = q·t_(i-1) + t_(i-2). In characteristic 2,
                // subtraction equals addition, so addOrSubtract serves both.
                GaloisPolynomial nextT = quotient.multiply(t).addOrSubtract(tLast);
                if (dividend.degree() >= divisor.degree()) {
                    throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + dividend + ", rLast: " + divisor);
                }
                GaloisPolynomial remainder = dividend;
                dividend = divisor;
                divisor = remainder;
                tLast = t;
                t = nextT;
            }
            // Both polynomials are scaled by the inverse of t(0) so that sigma has constant term
            // 1. A zero value cannot be inverted, so decoding fails.
            int sigmaTildeAtZero = t.coefficient(0);
            if (sigmaTildeAtZero == 0) {
                throw new ReedSolomonException("sigmaTilde(0) was zero");
            }
            GaloisPolynomial[] sigmaOmega = new GaloisPolynomial[2];
            int inverse = field.inverse(sigmaTildeAtZero);
            sigmaOmega[0] = t.multiplyScalar(inverse);
            sigmaOmega[1] = divisor.multiplyScalar(inverse);
            GaloisPolynomial sigma = sigmaOmega[0];
            GaloisPolynomial omega = sigmaOmega[1];
            // The locator's degree is the number of errors to correct.
            int numErrors = sigma.degree();
            int[] locations;
            // With one error, sigma = 1 + X·x, so the location X is the x coefficient itself and
            // no root search is needed.
            if (numErrors == 1) {
                locations = new int[]{sigma.coefficient(1)};
            } else {
                locations = new int[numErrors];
                int found = 0;
                // Every nonzero field element is tested as a root of sigma, and each root's
                // inverse is an error location. Finding fewer roots than the degree means the
                // errors cannot be located.
                for (int i = 1; i < field.size && found < numErrors; i++) {
                    if (sigma.evaluateAt(i) == 0) {
                        locations[found] = field.inverse(i);
                        found++;
                    }
                }
                if (found != numErrors) {
                    throw new ReedSolomonException("Error locator degree does not match number of roots");
                }
            }
            int count = locations.length;
            int[] magnitudes = new int[count];
            // Each magnitude is omega evaluated at the location's inverse, divided by a product
            // over the other locations (Forney's method). When generatorBase is nonzero, the
            // result is also multiplied by that inverse.
            for (int i = 0; i < count; i++) {
                int xiInverse = field.inverse(locations[i]);
                int denominator = 1;
                for (int j = 0; j < count; j++) {
                    if (i != j) {
                        int term = field.multiply(locations[j], xiInverse);
                        denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                    }
                }
                int magnitude = magnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
                if (field.generatorBase != 0) {
                    magnitudes[i] = field.multiply(magnitude, xiInverse);
                }
            }
            for (int i = 0; i < locations.length; i++) {
                int last = received.length - 1;
                int location = locations[i];
                if (location != 0) {
                    // A location X maps to index last minus log(X), counted from the end of
                    // received. For example, with 10 entries and log(X) = 3, the XOR goes into
                    // received[6]. A negative index lies outside the codeword.
                    int position = last - field.logTable[location];
                    if (position < 0) {
                        throw new ReedSolomonException("Bad error location");
                    }
                    received[position] ^= magnitudes[i];
                } else {
                    // A zero location has no logarithm. The method then reports through
                    // ChecksumFailure and returns 0 at once, keeping any corrections already
                    // applied in earlier iterations.
                    ChecksumFailure.report();
                    return 0;
                }
            }
            // On success, the method returns how many positions were corrected.
            return locations.length;
        }
        // An empty received array also reports through ChecksumFailure and returns 0.
        ChecksumFailure.report();
        return 0;
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // The last path segment of the URI is used as the video id. The ContentResolver target is
        // asked for the _data column of thumbnails whose kind is 1.
        String[] selectionArgs = {uri.getLastPathSegment()};
        return ((ContentResolver) target).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, dataColumns, "kind = 1 AND video_id = ?", selectionArgs, null);
    }

    @Override
    public DataFetcher createBackgroundHandler(AssetManager assetManager, String str) {
        return new AssetStreamFetcher(assetManager, str, 1);
    }

    public DerWriter createBasicHandler() {
        // This writer and the one in createBasicMessage wrap the same ByteArrayOutputStream
        // target, with the same second argument 2.
        return new DerWriter((ByteArrayOutputStream) target, 2);
    }

    public DlWriter createBasicMessage() {
        return new DlWriter((ByteArrayOutputStream) target, 2);
    }

    @Override
    public ResourceLoader buildLoader(LoaderRegistry registry) {
        // The AssetManager target and this hub are passed to the new loader.
        return new AssetLoader(0, (AssetManager) target, this);
    }

    @Override
    public void stopCurrentTask() {
        // The owner's current task is read at call time; nothing happens when it is null.
        OwnedTask task = ((TaskOwner) target).currentTask;
        if (task != null) {
            task.stop();
        }
    }

    @Override
    public void onStart() {
        ((UCropActivity) target).B.setImageToWrapCropBounds(true);
    }

    @Override
    public Object createNotifyHandler() {
        // holder.first and holder.second are cast to the key and the registry for the binding.
        ValueHolder holder = (ValueHolder) target;
        return new RegistryBinding((BindingKey) holder.first, (LoaderRegistry) holder.second);
    }

    @Override
    public void onActivityResult(Object result) {
        switch (this.kind) {
            default:
                List list = (List) result;
                PictureSelectorFragment selector = (PictureSelectorFragment) target;
                // A null or empty list goes to onNothingSelected. Otherwise each Uri becomes a
                // MediaItem in the selector's config, followed by a single onItemsAdded call.
                if (list == null || list.size() == 0) {
                    selector.onNothingSelected();
                    return;
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        String uri = ((Uri) list.get(i)).toString();
                        MediaItem item = selector.createItem(uri);
                        item.selected = item.selected;
                        selector.config.selectedItems.add(item);
                    }
                    selector.onItemsAdded();
                    return;
                }
            case 13:
                ActivityResult outcome = (ActivityResult) result;
                FragmentController controller = (FragmentController) target;
                // pollLast takes the most recently launched entry, so results are matched last-in,
                // first-out. A null entry means nothing was launched, and the result is only
                // logged.
                LaunchedFragmentInfo info = controller.launchedFragments.pollLast();
                if (info == null) {
                    Log.w("FragmentManager", "No Activities were started for result for " + this);
                    return;
                }
                String who = info.who;
                int requestCode = info.requestCode;
                // The fragment is found by its who string. It receives the request code recorded
                // at launch together with the activity's result code and data.
                FragmentRef fragment = controller.fragmentStore.findFragmentByWho(who);
                if (fragment != null) {
                    fragment.dispatchResult(requestCode, outcome.resultCode, outcome.data);
                    return;
                } else {
                    Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
                    return;
                }
        }
    }

    @Override
    public void dismiss() {
        ((PayTask) target).dismissLoading();
    }

    @Override
    public Flow getData() {
        return ((StateStore) target).getData();
    }

    @Override
    public void toString(Object value) {
        LifecycleOwner owner = (LifecycleOwner) value;
        BaseDialogFragment dialogFragment = (BaseDialogFragment) target;
        // Nothing happens when the owner is null or the fragment does not show a dialog. If the
        // view already has a parent, Preconditions.fail is called. If the dialog is null, the view
        // is left as it is.
        if (owner != null && dialogFragment.showsDialog) {
            View view = dialogFragment.requireView();
            if (view.getParent() == null) {
                if (dialogFragment.dialog != null) {
                    if (FragmentController.isLoggingEnabled(3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.dialog);
                    }
                    dialogFragment.dialog.setContentView(view);
                    return;
                }
                return;
            }
            Preconditions.fail("DialogFragment can not be attached to a container view");
        }
    }

    /** Zooms the crop image by the scroll delta of the scale wheel. */
    @Override
    public void onUpdate(float delta) {
        UCropActivity screen = (UCropActivity) target;
        GestureCropImageView imageView = screen.B;
        // The step is the scale range divided by 15000, times delta. For example, min 1, max 4 and
        // delta 50 give 3/15000·50 = 0.01 added to the current scale. A positive delta passes the
        // new absolute scale to l, centred on the crop rectangle.
        if (delta > 0.0F) {
            float currentScale = imageView.getCurrentScale();
            float scale = (screen.B.getMaxScale() - screen.B.getMinScale()) / 15000.0F * delta + currentScale;
            RectF cropRect = imageView.E;
            imageView.l(scale, cropRect.centerX(), cropRect.centerY());
            return;
        }
        float currentScale = imageView.getCurrentScale();
        float scale = (screen.B.getMaxScale() - screen.B.getMinScale()) / 15000.0F * delta + currentScale;
        RectF cropRect = imageView.E;
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        // A non-positive delta is applied only while the new scale stays at or above the minimum,
        // and k receives the ratio of new to current scale rather than the scale itself.
        if (scale >= imageView.getMinScale()) {
            imageView.k(scale / imageView.getCurrentScale(), centerX, centerY);
        }
    }

    @Override
    public InputStream openStream(String str) {
        // UriScheme ordinals 0 and 1 are refused with IllegalStateException. Any other scheme is
        // opened by the StreamOpener target.
        int ordinal = UriScheme.of(str).ordinal();
        if (ordinal == 0 || ordinal == 1) {
            throw new IllegalStateException();
        }
        return ((StreamOpener) target).openStream(str);
    }

    @Override
    public void onError(Object error) {
        Object[] args = new Object[2];
        GetCredentialException e = (GetCredentialException) error;
        GoogleCredentialLogin helper = (GoogleCredentialLogin) target;
        Logger2 logger = Log2.tag("PCHAT_GOOGLE");
        // The error's class name and message are logged first.
        args[0] = e.getClass().getSimpleName();
        args[1] = e.getMessage();
        logger.warn("\u65b0\u7248 API \u5931\u8d25 (%s): %s", args);
        // A cancellation logs the failure when a callback is set, then posts an ActionRunnable
        // with a fixed message to the UI thread. Any other error posts a DispatchTask for this hub
        // with 13 to the UI thread.
        if (e instanceof GetCredentialCancellationException) {
            if (helper.callback != null) {
                logLoginFailure(e);
            }
            helper.activity.runOnUiThread(new ActionRunnable(22, helper, "\u7528\u6237\u53d6\u6d88\u4e86\u767b\u5f55"));
            return;
        }
        Log2.tag("PCHAT_GOOGLE").info("---> \u89e6\u53d1\u964d\u7ea7\u7b56\u7565\uff0c\u542f\u52a8\u65e7\u7248 API <---");
        helper.activity.runOnUiThread(new DispatchTask(this, 13));
    }

    @Override
    public void onResult(Object result) {
        GetCredentialResponse response = (GetCredentialResponse) result;
        GoogleCredentialLogin helper = (GoogleCredentialLogin) target;
        Log2.tag("PCHAT_GOOGLE").debug("\u65b0\u7248 API \u767b\u5f55\u6210\u529f");
        try {
            // The ID token is parsed from the credential's data, and any exception during parsing
            // goes to the catch below.
            String idToken = GoogleIdTokenCredential.createFrom(response.getCredential().getData()).getIdToken();
            // An empty token is logged as a failure only when a callback exists, and no token is
            // saved.
            if (TextUtils.isEmpty(idToken)) {
                if (helper.callback != null) {
                    logLoginFailure(new Exception("\u83b7\u53d6 Token \u5931\u8d25"));
                    return;
                }
            } else {
                // The token is saved before the callback check, so it is stored even when no
                // callback is set.
                TokenStore.save(helper.activity, idToken);
                PChatCallbackHub callback = helper.callback;
                if (callback != null) {
                    callback.onTokenReady(idToken);
                    return;
                }
            }
        } catch (Exception e) {
            Log2.tag("PCHAT_GOOGLE").error("\u89e3\u6790\u65b0\u7248 Credential \u5931\u8d25: %s", e.getLocalizedMessage());
            if (helper.callback != null) {
                logLoginFailure(e);
            }
        }
    }

    @Override
    public Object load(FoldOperation operator, SuspendStep call) {
        // operator is wrapped in a SuspendStep with a null second value and 6 before the call is
        // delegated to the StateStore target.
        return ((StateStore) target).load(new SuspendStep(operator, null, 6), call);
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        ChatStreamClient chatStreamClient = (ChatStreamClient) target;
        int i = response.code;
        // Only status 200 goes to onStreamResponse. Any other code formats a message with that
        // code and posts a ChatRunnable through bottomLayout, which runs on the view's thread. The
        // code and the body text are then logged.
        if (i == 200) {
            Log2.tag("PCHAT_WEILAI").info("StreamPChatDoJob \u6536\u5230\u54cd\u5e94\uff0c\u72b6\u6001\u7801: %d", i);
            chatStreamClient.onStreamResponse(response);
            return;
        }
        String format = String.format(Locale.getDefault(), "[2][%d]\u7f51\u7edc\u9519\u8bef\uff0c\u70b9\u51fb\u5173\u95ed\u3002", Integer.valueOf(i));
        chatStreamClient.bottomLayout.post(new ChatRunnable(chatStreamClient, format, 0));
        Log2.tag("PCHAT_WEILAI").warn("StreamPChatDoJob \u9519\u8bef\uff1a %d, %s", i, response.body.string());
    }

    @Override
    public void onFailure(IOException e) {
        // The failure is only logged; this method shows nothing to the user.
        Log2.tag("PCHAT_WEILAI").exception(e, "\u3010Option\u3011\u8bf7\u6c42\u5931\u8d25");
    }

    @Override
    public void onStop() {
        ((UCropActivity) target).B.g();
    }

    public void onLoadProgress(int loaded, int total) {
        // The method acts only when loaded equals total, for example (3, 3), and then starts
        // loadResources on the activity target. Partial progress is ignored.
        if (loaded == total) {
            boolean playing = ActivityPChatPlay.isLocalScene;
            Log2.tag("PCHAT").debug("\u52a0\u8f7d\u5b8c\u6210(1/2)");
            ((ActivityPChatPlay) target).loadResources();
        }
    }

    public void onTokenReady(String token) {
        // A toast is shown, then the token and the activity are handed to
        // loginController.loginWithToken.
        Log2.tag("PCHAT_GOOGLE").debug("\u6700\u7ec8\u62ff\u5230\u53ef\u7528 Token");
        ActivityPChatLogin activity = (ActivityPChatLogin) target;
        ToastHelper.show(activity, "\u767b\u5f55\u6210\u529f");
        activity.loginController.loginWithToken(token, activity);
    }

    /**
     * ByteArrayOutputStream keeps only the low 8 bits of b.
     */
    public void writeByte(int b) throws IOException {
        ((ByteArrayOutputStream) target).write(b);
    }

    public void writeBytes(byte[] bytes, int offset, int length) throws IOException {
        ((ByteArrayOutputStream) target).write(bytes, offset, length);
    }

    /** Writes a length in short form below 128, otherwise as 0x80 | byte count followed by the big-endian bytes. */
    public void writeLength(int length) throws IOException {
        // Long-form bytes are filled from stack[4] backwards. For example, 300 stores 0x2C and
        // then 0x01, reaches zero with next = 3, puts 0x82 (meaning two bytes follow) at stack[2],
        // and writes three bytes from there.
        if (length < 128) {
            writeByte(length);
            return;
        }
        int pos = 5;
        byte[] stack = new byte[5];
        while (true) {
            int next = pos - 1;
            stack[next] = (byte) length;
            length >>>= 8;
            if (length == 0) {
                pos -= 2;
                stack[pos] = (byte) (5 - next | 0x80);
                writeBytes(stack, pos, 6 - next);
                return;
            }
            pos = next;
        }
    }

    public PChatCallbackHub(AttributeBuilder builder) {
        this.kind = 14;
        // builder.values is copied into a new HashMap before being wrapped read-only, so later
        // changes to the builder's map do not show through.
        this.target = Collections.unmodifiableMap(new HashMap<>(builder.values));
    }

    public PChatCallbackHub(Context context) {
        this.kind = 18;
        ContextResource resource = new ContextResource(context, 1);
        this.target = resource;
    }

    public PChatCallbackHub(ProtoOutput output) {
        this.kind = 9;
        Charset charset = ProtoInternal.UTF_8;
        this.target = output;
        // This links the output back to this hub. Building another hub on the same output would
        // replace the link.
        output.wrapper = this;
    }

    /** Supplies the object this hub works on. */
    @Override
    public Object get() {
        return target;
    }

    public PChatCallbackHub(Object target, int kind) {
        // This general form stores any target with any kind and skips the defaults set by the
        // int-only constructor.
        this.kind = kind;
        this.target = target;
    }

    /** A primitive field: its tag (when withTag), the length, then the bytes. */
    public void writeBytesField(int tag, boolean withTag, byte[] bytes) throws IOException {
        writeTagIfNeeded(tag, withTag);
        writeLength(bytes.length);
        writeBytes(bytes, 0, bytes.length);
    }

    /** The size writeBytesField takes for that many bytes. */
    public static int computeFieldSize(int length, boolean withTag) {
        // Length bytes are counted the same way as in lengthOfLength, so the result equals
        // encodedLength. For example, 300 with a tag gives 1 + 3 + 300 = 304.
        int lengthSize = 1;
        if (length >= 128) {
            for (int v = length; v != 0; v >>>= 8) lengthSize++;
        }
        return (withTag ? 1 : 0) + lengthSize + length;
    }
}
