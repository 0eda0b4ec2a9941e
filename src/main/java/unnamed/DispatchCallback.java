/*
 * One class serves as a cancel, failure, instance-factory and state listener. The kind field
 * selects the branch in onFailure and createInfo, and each branch casts target and payloadChunk to
 * the types it needs. onStateChanged and onCancel ignore kind and always use the same casts. A
 * caller must build each instance with a kind and two objects that match the branch that will run,
 * or a ClassCastException follows.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;
import android.os.Trace;
import android.util.Log;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;

import com.google.firebase.FirebaseCommonRegistrar;

import java.util.concurrent.Executor;

public final class DispatchCallback implements CancelListener, FailureListener, InstanceFactory, StateListener {
    /**
     * Read only by onFailure and createInfo; for example, kind 0 is meaningful for createInfo,
     * while for onFailure it falls into the default branch.
     */
    public final int kind;
    public final Object payloadChunk;
    public final Object target;

    public DispatchCallback(int kind, Object target, Object payloadChunk) {
        this.kind = kind;
        this.target = target;
        this.payloadChunk = payloadChunk;
    }

    @Override
    public final void onStateChanged(int newState, StateItem state) {
        StatePopup handler = (StatePopup) this.target;
        StateListener listener = (StateListener) this.payloadChunk;

        // The wrapped listener hears the change first; only then does the popup record the chosen
        // value and close.
        listener.onStateChanged(newState, state);

        handler.selectedValue = state.value;

        // The popup is dismissed only if the window exists and is currently showing, so a change
        // made while it is hidden just updates selectedValue.
        if (handler.popupWindow != null && handler.popupWindow.isShowing()) {
            handler.popupWindow.dismiss();
        }
    }

    @Override
    public final void onFailure(Exception error) {
        // Kinds 1 to 4 each treat target as a credential controller and payloadChunk as a
        // CancellationSignal, and pass both with the error to that controller's static handler.
        // Every other kind treats target as an Executor and payloadChunk as a callback.
        switch (this.kind) {
            case 1: {
                CredentialProviderBeginSignInController controller = (CredentialProviderBeginSignInController) this.target;
                CancellationSignal signal = (CancellationSignal) this.payloadChunk;
                CredentialProviderBeginSignInController.i(controller, signal, error);
                break;
            }
            case 2: {
                CredentialProviderCreatePasswordController controller = (CredentialProviderCreatePasswordController) this.target;
                CancellationSignal signal = (CancellationSignal) this.payloadChunk;
                CredentialProviderCreatePasswordController.k(controller, signal, error);
                break;
            }
            case 3: {
                CredentialProviderCreatePublicKeyCredentialController controller = (CredentialProviderCreatePublicKeyCredentialController) this.target;
                CancellationSignal signal = (CancellationSignal) this.payloadChunk;
                CredentialProviderCreatePublicKeyCredentialController.v(controller, signal, error);
                break;
            }
            case 4: {
                CredentialProviderGetSignInIntentController controller = (CredentialProviderGetSignInIntentController) this.target;
                CancellationSignal signal = (CancellationSignal) this.payloadChunk;
                CredentialProviderGetSignInIntentController.k(controller, signal, error);
                break;
            }
            default: {
                Executor executor = (Executor) this.target;
                CredentialManagerCallback callback = (CredentialManagerCallback) this.payloadChunk;
                SignalCredentialStateController.h(error, executor, callback);
                break;
            }
        }
    }

    @Override
    public final Object createInfo(ComponentLookup container) {
        // Kind 0 runs a component's factory inside a trace section named by target. Any other kind
        // returns a VersionEntry that uses target as its name and takes a value read from the
        // Context, chosen by info.kind.
        switch (this.kind) {
            case 0: {
                ComponentSpec util = (ComponentSpec) this.payloadChunk;
                String str = (String) this.target;

                try {
                    Trace.beginSection(str);
                    return util.factory.createInfo(container);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                String str = (String) this.target;
                Logger2 info = (Logger2) this.payloadChunk;

                Context ctx = (Context) container.get(Context.class);
                String value;

                // Cases 5 and 6 turn an SDK level into decimal text, for example targetSdkVersion
                // 34 gives "34". A null ApplicationInfo gives an empty string.
                switch (info.kind) {
                    case 5: {
                        ApplicationInfo appInfo = ctx.getApplicationInfo();
                        String version = "";

                        if (appInfo != null) {
                            version = String.valueOf(appInfo.targetSdkVersion);
                        }

                        value = version;

                        break;
                    }
                    case 6: {
                        ApplicationInfo appInfo = ctx.getApplicationInfo();
                        String version = "";

                        if (appInfo != null) {
                            version = String.valueOf(appInfo.minSdkVersion);
                        }

                        value = version;

                        break;
                    }
                    case 7: {
                        PackageManager pm = ctx.getPackageManager();

                        String os = "";

                        // Features are tested in order and the first match wins, so a device
                        // reporting both television and watch yields "tv". A device with none of
                        // the four features yields "".
                        if (pm.hasSystemFeature("android.hardware.type.television")) {
                            os = "tv";
                        } else if (pm.hasSystemFeature("android.hardware.type.watch")) {
                            os = "watch";
                        } else if (pm.hasSystemFeature("android.hardware.type.automotive")) {
                            os = "auto";
                        } else if (pm.hasSystemFeature("android.hardware.type.embedded")) {
                            os = "embedded";
                        }

                        value = os;

                        break;
                    }
                    default: {
                        // getInstallerPackageName returns null when no installer is recorded, and
                        // that case gives an empty string instead of calling
                        // FirebaseCommonRegistrar.a.
                        String installerPackageName = ctx.getPackageManager()
                                .getInstallerPackageName(ctx.getPackageName());
                        if (installerPackageName == null) {
                            value = "";
                        } else {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        break;
                    }
                }

                return new VersionEntry(str, value);
            }
        }
    }

    @Override
    public final void onCancel() {
        Animator animator = (Animator) this.target;
        FragmentOperation operation = (FragmentOperation) this.payloadChunk;

        // The animator is ended at once on cancel. The message is logged only when FragmentLog
        // allows level 2, the value of Log.VERBOSE, which is the level it is written at.
        animator.end();

        if (FragmentLog.isLoggable(2)) {
            Log.v("FragmentManager", "Animator from operation "
                    + operation + " has been canceled.");
        }
    }
}
