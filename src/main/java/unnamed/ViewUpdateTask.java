/*
 * Deferred step for one ViewOperation held by an OperationController, with the step chosen by mode
 * at construction.
 */
package unnamed;

public final class ViewUpdateTask implements Runnable {
   public final int mode;
   public final OperationController owner;
   public final ViewOperation item;

   @Override
   public final void run() {
     switch (mode) {
     // Mode 0 applies the operation's final state to its fragment's view, but only while the owner
     // still lists the operation as visible. Any other mode removes it from both the visible and
     // pending collections.
     case 0:
         if (owner.visible.contains(item)) {
           ErrorCodes.applyState(item.fragment.view, item.finalState);
         }
         break;
      default:
         owner.visible.remove(item);
         owner.pending.remove(item);
     }
   }

   public ViewUpdateTask(OperationController owner, ViewOperation item, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.item = item;
   }
}
