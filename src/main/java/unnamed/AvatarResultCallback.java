/*
 * Handles both activity results of the avatar-change flow on the user-info screen, chosen by mode.
 * Any mode other than 0 receives the picked image Uri and launches the uCrop screen. The crop is a
 * square of at most 400x400 px, saved as JPEG to avatar_cropped.jpg in the cache directory. Mode 0
 * receives the crop result, checks the output file, decodes it into the activity's avatarBitmap
 * and shows it. It then queues an upload of the JPEG bytes through the activity's NeighborService.
 * Any failed check ends in a toast.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.p2p.ui.ActivityUserInfo;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropMultipleActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public final class AvatarResultCallback implements ActivityResultCallback {
  public final int mode;
  public final ActivityUserInfo activity;

  public AvatarResultCallback(ActivityUserInfo activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  /**
   * mode is fixed at construction, so one instance handles only one kind of result, and result
   * must be of the type that mode casts to.
   */
  @Override public final void onActivityResult(Object result) {
    switch (this.mode) {
      case 0:
        ActivityResult uriResult = (ActivityResult)result;
        // Cancelled crops or a null intent are ignored without a message.
        if(uriResult.code == Activity.RESULT_OK) {
          Intent data = uriResult.intent;
        if(data != null){
          // This key is the same one the default branch uses to pass the cache output file to the
          // crop screen, so on success it names that file.
          Uri resultUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
          if(resultUri == null) {
            activity.toast.showMessage("裁剪失败");
          } else {
            String path = resultUri.getPath();
            if (TextUtils.isEmpty(path)) {
              activity.toast.showMessage("图片路径获取失败");
            } else {
              File file = new File(path);
              if(!file.exists()){
                activity.toast.showMessage("图片文件不存在");
              } else if(file.length() > 2000000L) {
                activity.toast.showMessage("图片文件不能大于2M");
              } else {
                // decodeFile returns null for unreadable images. In that case only a toast is
                // shown, and the previous bitmap stays displayed.
                Bitmap decoded = BitmapFactory.decodeFile(path);
                if(
                  decoded == null) {
                  activity.toast.showMessage("图片读取错误");
                } else {
                  // The old bitmap is recycled only when one exists and is not already recycled.
                  // This frees its pixels before the field is reassigned.
                  if(
                    activity.avatarBitmap == null) {
                  } else if(
                    activity.avatarBitmap.isRecycled()) {
                  } else {
                    activity.avatarBitmap.recycle();
                    activity.avatarBitmap = null;
                  }
                  activity.avatarBitmap = decoded;
                  ((ImageView) activity.views.avatarView).setImageBitmap(activity.avatarBitmap);
                  activity.avatarChanged = false;
                  ByteArrayOutputStream baos = new ByteArrayOutputStream();
                  // The decoded bitmap is re-encoded at quality 100 into memory, and those bytes
                  // become the request body.
                  activity.avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                  NeighborService svc = activity.userManager;
                  EventBus.getDefault().post(new JsonMessage(2));
                  // The request uses the service session's host, port and token. The store's
                  // cookie is added as a parameter before the request is queued.
                  PostRequest req = new PostRequest(svc.session.host, svc.session.port, svc.session.token, "post/avatar.py/upload", 3);
                  req.addParam("cookie", svc.store.cookie);
                  req.body = baos;
                  req.requestType = 1;
                  svc.queue.enqueue(req);
                }
              }
            }
          }
        }
        }
        return;
      default:
        Uri sourceUri = (Uri)result;
        // A null Uri, as from a cancelled pick, launches nothing.
        if(sourceUri != null) {
          File cacheDir = activity.getCacheDir();
          Uri destinationUri = Uri.fromFile(new File(cacheDir, "avatar_cropped.jpg"));
          // These options are merged into the extras below: JPEG at quality 80, a circular dimmed
          // overlay, and a crop frame without grid lines.
          Bundle options = new UCropOptions().bundle;
          options.putInt("com.yalantis.ucrop.CompressionQuality", 80);
          options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
          options.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true);
          options.putBoolean("com.yalantis.ucrop.ShowCropGrid", false);
          options.putBoolean("com.yalantis.ucrop.ShowCropFrame", true);
          Intent intent = new Intent();
          Bundle extras = new Bundle();
          extras.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
          extras.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
          extras.putAll(options);
          // A 1:1 ratio with a 400 px cap on each side yields a square avatar of at most 400x400.
          extras.putFloat("com.yalantis.ucrop.AspectRatioX", 1);
          extras.putFloat("com.yalantis.ucrop.AspectRatioY", 1);
          extras.putInt("com.yalantis.ucrop.MaxSizeX", 400);
          extras.putInt("com.yalantis.ucrop.MaxSizeY", 400);
          ArrayList<String> urls = extras.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource");
          // UCropMultipleActivity is chosen only when the merged bundle carries more than one
          // CropTotalDataSource entry. Otherwise the single-image UCropActivity is used.
          if(urls == null || urls.size() <= 1) intent.setClass(activity, UCropActivity.class); else intent.setClass(activity, UCropMultipleActivity.class);
          intent.putExtras(extras);
          activity.pickImageLauncher.a(intent);
        }
    }
  }
}
