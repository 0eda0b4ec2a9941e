/*
 * A Runnable that carries a kind, an integer code and two objects whose meaning depends on the
 * kind. run() casts the objects to the types that kind expects and passes the code on, so a caller
 * must pair each kind with matching objects or the cast fails.
 */
package unnamed;

import com.valrinix.ui.ActivityPChatPlay;

public final class ProgressUpdateTask implements Runnable {
   public final int kind;
   public final Object first, second;
   public final int code;

   @Override
   public final void run() {
      // Kind 0 sets the progress view's label and progress. Kind 1 forwards to the messenger's
      // target. Others pass progress to the activity.
      int kind = this.kind;
      int code = this.code;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
         case 0:
         // Kind 0 expects the activity as first and the label as second; the code becomes the
         // progress value, set against the view's current max.
         ActivityPChatPlay p = (ActivityPChatPlay) first;
         String s = (String)second;
         boolean wasVerbose = ActivityPChatPlay.isLocalScene;
         ProgressView f = p.loadingView;
         // The view is shown before the label and progress change, so it is already visible when
         // the new values arrive.
         f.show();
         f.label = s;
         f.setProgress(code, f.max);
         break;
      case 1:
         Messenger messenger = (Messenger) first;
         // Kind 1 expects a Messenger; its target receives the code and the second object
         // unchanged.
         messenger.target.deliver(code, second);
         break;
      default:
         // Any kind other than 0 or 1 expects a WrapperDispatcher whose target is an
         // ActivityPChatPlay; showLoadingStep receives every code, whether or not it was logged.
         WrapperDispatcher l = (WrapperDispatcher) first;
         String s_1 = (String)second;
         // Logs only multiples of 10: 30 is logged, 35 is not.
         if (code % 10 == 0) {
            boolean verbose = ActivityPChatPlay.isLocalScene;
            Log2.tag("PCHAT").log("onProgress1 progress=%d", code);
         }

         ((ActivityPChatPlay)l.target).showLoadingStep(code, s_1);
      }
   }

   /**
    * This constructor always produces kind 1.
    */
   public ProgressUpdateTask(Messenger messenger, int code, Object second) {
      this.kind = 1;
      this.first = messenger;
      this.code = code;
      this.second = second;
   }

   /**
    * The code comes first and the kind second; every kind except 1 reads second as a String.
    */
   public ProgressUpdateTask(int code, int kind, Object first, String second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.code = code;
   }
}
