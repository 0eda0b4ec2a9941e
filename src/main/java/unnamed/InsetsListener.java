/*
 * Groups unrelated helpers in one class whose instance behaviour is chosen by an int kind. Most
 * static methods build a message from a prefix and values with StringBuilder, and every one of
 * them throws, so a caller can raise a specific exception in a single call. onApplyWindowInsets
 * applies the same system-inset padding for each kind. provideInstance builds an ExtensionRegistry
 * from the resolver's Extension set and a lazily created shared PChatCallbackHub.
 */
package unnamed;

import android.view.View;

import com.p2p.ui.ActivityCertMgr;
import com.p2p.ui.ActivityHomePage;
import com.p2p.ui.ActivityMain;
import com.p2p.ui.ActivityPay;
import com.p2p.ui.ActivitySearchHistory;
import com.p2p.ui.ActivitySearchResult;
import com.p2p.ui.ActivityUserInfo;
import com.valrinix.ui.ActivityPChatPlay;
import com.valrinix.weilai.google.ActivityPChatLogin;

import java.io.EOFException;
import java.util.Set;

public final class InsetsListener implements OnApplyInsetsListener, InstanceProvider {
   public final int kind;

   public InsetsListener(int kind) {
      this.kind = kind;
   }

   /**
    * The message reads "DEF length <length> object truncated by <missing>"; for example, 10 and 4
    * give "DEF length 10 object truncated by 4".
    */
   public static void throwEofTruncated(int length, int missing) throws EOFException {
      StringBuilder builder = new StringBuilder("DEF length ");
      builder.append(length);
      builder.append(" object truncated by ");
      builder.append(missing);
      throw new EOFException(builder.toString());
   }

   /**
    * The message is prefix, first, middle and second joined with no separators. For example,
    * "index ", 5, " out of ", 3 give "index 5 out of 3".
    */
   public static void throwIndexOutOfBounds(int first, int second, Object middle, String prefix) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(first);
      builder.append(middle);
      builder.append(second);
      throw new IndexOutOfBoundsException(builder.toString());
   }

   /**
    * The second int is appended as a char, not a number, so value 3 and character 65 give the
    * prefix followed by "3A".
    */
   public static void throwIllegalCharArgument(int value, int character, String prefix) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(value);
      builder.append((char)character);
      throw new IllegalArgumentException(builder.toString());
   }

   /**
    * The message is the prefix, then the fragment's toString, then a fixed sentence.
    */
   public static void throwAlreadyAttached(FragmentRef fragment, String prefix) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(fragment.toString());
      builder.append(" is already attached to a FragmentManager.");
      throw new IllegalStateException(builder.toString());
   }

   /**
    * The WrappedException carries the original cause together with the message prefix plus detail.
    */
   public static void throwWrapped(Exception cause, String prefix, Object detail) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(detail);
      String message = builder.toString();
      throw new WrappedException(cause, message);
   }

   /**
    * toString is called on message, so a null message raises NullPointerException instead of
    * IllegalArgumentException.
    */
   public static void throwIllegalArgument(Object message) {
      throw new IllegalArgumentException(message.toString());
   }

   /**
    * Besides throwEofTruncated, this is the only helper that lists its exception in a throws
    * clause.
    */
   public static void throwChecked(Object detail, String prefix) throws CheckedException {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(detail);
      String message = builder.toString();
      throw new CheckedException(message);
   }

   public static void throwIndexError(String message) {
      throw new IndexOutOfBoundsException(message);
   }

   /**
    * The long is appended in decimal right after the prefix.
    */
   public static void throwIllegalLong(String prefix, long value) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(value);
      throw new IllegalArgumentException(builder.toString());
   }

   public static void throwIllegalPair(String prefix, Object first, Object second) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(first);
      builder.append(second);
      throw new IllegalArgumentException(builder.toString());
   }

   /**
    * The cause is kept on the RuntimeException, so its stack trace stays attached.
    */
   public static void throwRuntime(Throwable cause, Object detail, String prefix) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(detail);
      throw new RuntimeException(builder.toString(), cause);
   }

   /**
    * Builds the same message layout as throwIndexOutOfBounds but throws IllegalArgumentException.
    */
   public static void throwIllegalIndex(int first, int second, Object middle, String prefix) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(first);
      builder.append(middle);
      builder.append(second);
      String message = builder.toString();
      throw new IllegalArgumentException(message);
   }

   /**
    * AssertionError(Object) uses the detail's string form as the message, and also sets it as the
    * cause when detail is a Throwable.
    */
   public static void throwAssertion(Object detail) {
      throw new AssertionError(detail);
   }

   public static void throwNullPointer(String message) {
      throw new NullPointerException(message);
   }

   /**
    * Builds the same message as throwIllegalPair: prefix, first, second.
    */
   public static void throwIllegalPairMessage(String prefix, Object first, Object second) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(first);
      builder.append(second);
      throw new IllegalArgumentException(builder.toString());
   }

   public static void throwIllegalArgumentMessage(String message) {
      throw new IllegalArgumentException(message);
   }

   public static void throwIllegalState(String message) {
      throw new IllegalStateException(message);
   }

   // Pads the view's top and bottom by the insets of type mask 519.
   @Override
   public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
      // Every kind, including any value outside 5 to 12, which takes the default branch, pads the
      // same way. Left and right padding are kept, while top and bottom are replaced by the inset
      // values. The insets object is returned as received.
      switch (this.kind) {
         case 5:
            int certState = ActivityCertMgr.DEFAULT_STATE;
            Insets certInsets = insets.impl.getInsets(519);
            view.setPadding(view.getPaddingLeft(), certInsets.top, view.getPaddingRight(), certInsets.bottom);
            return insets;
         case 6:
            int homeMode = ActivityHomePage.defaultMode;
            Insets homeInsets = insets.impl.getInsets(519);
            view.setPadding(view.getPaddingLeft(), homeInsets.top, view.getPaddingRight(), homeInsets.bottom);
            return insets;
         case 7:
            int mainFlag = ActivityMain.DEFAULT_FLAG;
            Insets mainInsets = insets.impl.getInsets(519);
            view.setPadding(view.getPaddingLeft(), mainInsets.top, view.getPaddingRight(), mainInsets.bottom);
            return insets;
         case 8:
            int loginState = ActivityPChatLogin.DEFAULT_STATE;
            Insets loginInsets = insets.impl.getInsets(519);
            view.setPadding(view.getPaddingLeft(), loginInsets.top, view.getPaddingRight(), loginInsets.bottom);
            return insets;
         case 9:
            boolean localScene = ActivityPChatPlay.isLocalScene;
            Insets playInsets = insets.impl.getInsets(519);
            view.setPadding(view.getPaddingLeft(), playInsets.top, view.getPaddingRight(), playInsets.bottom);
            return insets;
         case 10:
            int payFlag = ActivityPay.DEFAULT_FLAG;
            Insets payInsets = insets.impl.getInsets(519);
            view.setPadding(view.getPaddingLeft(), payInsets.top, view.getPaddingRight(), payInsets.bottom);
            return insets;
         case 11:
            int historyRequest = ActivitySearchHistory.REQUEST_ID;
            Insets historyInsets = insets.impl.getInsets(519);
            view.setPadding(view.getPaddingLeft(), historyInsets.top, view.getPaddingRight(), historyInsets.bottom);
            return insets;
         case 12:
            int resultState = ActivitySearchResult.NONE;
            Insets resultInsets = insets.impl.getInsets(519);
            view.setPadding(view.getPaddingLeft(), resultInsets.top, view.getPaddingRight(), resultInsets.bottom);
            return insets;
         default:
            int userState = ActivityUserInfo.NONE;
            Insets userInsets = insets.impl.getInsets(519);
            view.setPadding(view.getPaddingLeft(), userInsets.top, view.getPaddingRight(), userInsets.bottom);
            return insets;
      }
   }

   @Override
   public Object provideInstance(DependencyResolver resolver) {
      // Collects every Extension registered under the key built from Extension.class.
      Set extensions = resolver.getAll(DependencyKey.of(Extension.class));
      PChatCallbackHub hub = PChatCallbackHub.sInstance;
      // Double-checked lazy creation: the first read skips the lock once the hub exists. The
      // second read, under the class lock, stops two threads from each creating a hub.
      if (hub == null) {
         synchronized (PChatCallbackHub.class) {
            hub = PChatCallbackHub.sInstance;
            if (hub == null) {
               hub = new PChatCallbackHub(0);
               PChatCallbackHub.sInstance = hub;
            }
         }
      }
      // Each call returns a new registry, but all registries share the one hub.
      return new ExtensionRegistry(extensions, hub);
   }
}
