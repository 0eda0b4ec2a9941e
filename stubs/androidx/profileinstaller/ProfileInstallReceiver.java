package androidx.profileinstaller;

public class ProfileInstallReceiver extends android.content.BroadcastReceiver {
}
