/*
 * Listens to one item's move animation in a RecyclerView item animator. On cancel it resets to
 * zero the translation of each axis that moved. On end it detaches itself, reports the move
 * finished, drops the holder from the running moves and asks the animator to check whether all
 * animations are done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
   public final View view;
   public final ViewPropertyAnimator animator;
   public final androidx.recyclerview.widget.d0 viewHolder;
   public final int fromX;
   public final int fromY;
   public final DefaultItemAnimatorImpl adapter;

   @Override
   public final void onAnimationCancel(Animator animation) {
      // fromX and fromY are only tested for nonzero, to pick which axes to reset.
      if (this.fromX != 0) {
         this.view.setTranslationX(0.0F);
      }

      if (this.fromY != 0) {
         this.view.setTranslationY(0.0F);
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Clearing the listener first stops a reused ViewPropertyAnimator from calling this listener
      // again for a later animation.
      this.animator.setListener(null);
      DefaultItemAnimatorImpl adapter = this.adapter;
      adapter.onMoveFinished(this.viewHolder);
      adapter.moveAnimations.remove(this.viewHolder);
      adapter.checkFinished();
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      this.adapter.getClass();
   }

   public ItemAnimatorListener(DefaultItemAnimatorImpl adapter, androidx.recyclerview.widget.d0 viewHolder, int fromX, View view, int fromY, ViewPropertyAnimator viewPropertyAnimator) {
      super();
      this.adapter = adapter;
      this.viewHolder = viewHolder;
      this.fromX = fromX;
      this.view = view;
      this.fromY = fromY;
      this.animator = viewPropertyAnimator;
   }
}
