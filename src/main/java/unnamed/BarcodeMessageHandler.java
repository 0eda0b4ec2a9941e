/*
 * Routes decode and camera messages into a BarcodeView, and the mode given at construction picks
 * which of two behaviours applies. In decode mode, a successful result pauses the scanner, cancels
 * its timer and hands the result to the scan controller, while possible result points are
 * collected into the viewfinder. In camera mode, a ready preview size leads to a framing rectangle
 * in view coordinates and a scaled copy in preview coordinates, followed by a layout request.
 * Camera errors and closures are forwarded to the view's CameraStateListener.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.List;

import vip.psou.pchat.R;

public final class BarcodeMessageHandler implements Handler.Callback {
   // 0 handles decode results, any other value handles camera events
   public final int mode;
   public final BarcodeView view;

   public BarcodeMessageHandler(BarcodeView view, int mode) {
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final boolean handleMessage(Message message) {
      // In decode mode every recognised id returns true and any other id returns false; in camera
      // mode only the preview-size message can return true.
      switch (this.mode) {
         case 0: {
            BarcodeView view = this.view;
            int what = message.what;
            if (what == R.id.zxing_decode_succeeded) {
               ResultHolder result = (ResultHolder) message.obj;
               if (result != null) {
                  ImageDisplayHelper callback = view.N;
                  if (callback != null && view.M != 1) {
                     // The scanner is paused, its timer cancelled and the result posted to the
                     // controller's handler as ActionRunnable action 2, so the result is handled
                     // on that handler's thread.
                     ScanCallback scanCallback = (ScanCallback) callback.first;
                     ((ScanController) scanCallback.controller).scannerView.barcodeView.pause();
                     ActivityTimer timer = ((ScanController) scanCallback.controller).timer;
                     // The active check and the cancel run under the timer's own monitor, so they
                     // happen as one step for any code that synchronizes on the same timer.
                     synchronized (timer) {
                        if (timer.active) {
                           timer.cancel();
                        }
                     }
                     ((ScanController) scanCallback.controller).handler.post(new ActionRunnable(2, scanCallback, result));
                     // When M is 2 it becomes 1 and N is cleared, so the guard above rejects
                     // further results until both are set again.
                     if (view.M == 2) {
                        view.M = 1;
                        view.N = null;
                        view.j();
                        return true;
                     }
                  }
               }
            } else if (what != R.id.zxing_decode_failed) {
               if (what != R.id.zxing_possible_result_points) {
                  return false;
               }
               List points = (List) message.obj;
               ImageDisplayHelper callback = view.N;
               if (callback != null && view.M != 1) {
                  for (ScanPoint point : (List<ScanPoint>) points) {
                     ViewfinderView viewfinder = ((DecoratedBarcodeView) callback.second).b;
                     // At most 20 entries are kept in r; with 19 stored and three new points, only
                     // the first is added and the other two are dropped.
                     if (viewfinder.r.size() < 20) {
                        viewfinder.r.add(point);
                     }
                  }
               }
            }
            return true;
         }
         default: {
            BarcodeView view = this.view;
            CameraStateListener listener = view.K;
            int what = message.what;
            if (what == R.id.zxing_prewiew_size_ready) {
               PreviewSize previewSize = (PreviewSize) message.obj;
               view.y = previewSize;
               PreviewSize containerSize = view.x;
               // Without a container size nothing is computed, and the message still counts as
               // handled.
               if (containerSize != null) {
                  if (previewSize != null) {
                     FramingHelper framing = view.v;
                     if (framing != null) {
                        int previewWidth = previewSize.width;
                        int previewHeight = previewSize.height;
                        int containerWidth = containerSize.width;
                        int containerHeight = containerSize.height;
                        // The framing helper's scaling strategy maps the preview size onto its
                        // target size, giving the surface rectangle in view coordinates; an empty
                        // result skips the rectangle updates but still requests layout.
                        Rect surfaceRect = ((ScalingStrategy) framing.strategy).scalePreview(previewSize, (PreviewSize) framing.targetSize);
                        if (surfaceRect.width() > 0 && surfaceRect.height() > 0) {
                           view.z = surfaceRect;
                           Rect containerRect = new Rect(0, 0, containerWidth, containerHeight);
                           Rect surface = view.z;
                           Rect framingRect = new Rect(containerRect);
                           // If the two rectangles do not overlap, intersect leaves framingRect as
                           // the full container.
                           framingRect.intersect(surface);
                           if (view.D != null) {
                              // With D set, the rectangle shrinks evenly around its centre to D's
                              // size and never grows: 1080 wide with D 600 wide insets 240 on each
                              // side, and a D wider than the rectangle gives 0.
                              framingRect.inset(Math.max(0, (framingRect.width() - view.D.width) / 2),
                                    Math.max(0, (framingRect.height() - view.D.height) / 2));
                           } else {
                              // Otherwise each side is inset by E times the shorter dimension, and
                              // a tall result is cut to a centred square: 1080 by 1920 with E of
                              // 0.1 gives a margin of 108, leaving 864 by 1704, then 420 more
                              // comes off top and bottom for 864 by 864.
                              int margin = (int) Math.min(framingRect.width() * view.E, framingRect.height() * view.E);
                              framingRect.inset(margin, margin);
                              if (framingRect.height() > framingRect.width()) {
                                 framingRect.inset(0, (framingRect.height() - framingRect.width()) / 2);
                              }
                           }
                           view.B = framingRect;
                           Rect previewFramingRect = new Rect(view.B);
                           Rect surfaceOffset = view.z;
                           // The rectangle is moved to the surface's origin and scaled by preview
                           // size over surface size with integer division; a surface 1080 wide and
                           // a preview 720 wide turn a left edge of 108 into 72.
                           previewFramingRect.offset(-surfaceOffset.left, -surfaceOffset.top);
                           if ((view.C = new Rect(previewFramingRect.left * previewWidth / view.z.width(),
                                 previewFramingRect.top * previewHeight / view.z.height(),
                                 previewFramingRect.right * previewWidth / view.z.width(),
                                 previewFramingRect.bottom * previewHeight / view.z.height()))
                                 .width() > 0 && view.C.height() > 0) {
                              listener.onPreviewSized();
                           } else {
                              // A rectangle that truncates to zero width or height clears both
                              // framing rectangles instead of notifying the listener.
                              view.C = null;
                              view.B = null;
                              Log.w("wo", "Preview frame is too small");
                           }
                        }
                        view.requestLayout();
                        view.g();
                        return true;
                     }
                  }
                  // Reached when the container size is known but the preview size or framing
                  // helper is missing; all three rectangles are cleared before Checks.illegalState
                  // is called.
                  view.C = null;
                  view.B = null;
                  view.z = null;
                  Checks.illegalState("containerSize or previewSize is not set yet");
                  return false;
               }
               return true;
            }
            if (what == R.id.zxing_camera_error) {
               Exception error = (Exception) message.obj;
               // A camera error reaches the listener only when a is non-null, and c() runs on the
               // view first.
               if (view.a != null) {
                  view.c();
                  listener.onCameraError(error);
               }
            } else if (what == R.id.zxing_camera_closed) {
               listener.onCameraClosed();
            }
            return false;
         }
      }
   }
}
