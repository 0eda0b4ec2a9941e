// Stand-in for com.journeyapps.barcodescanner.CaptureActivity (zxing-android-embedded is not
// usable here, and the camera is a device): instead of the camera preview it lets the user pick
// an image, reads the barcode in it with com.google.zxing:core and hands back SCAN_RESULT and
// SCAN_RESULT_FORMAT with RESULT_OK, or RESULT_CANCELED when nothing is picked or read.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends Activity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String prompt = getIntent().getStringExtra("PROMPT_MESSAGE");
        if (!TextUtils.isEmpty(prompt)) {
            setTitle(prompt);
            Toast.makeText(this, prompt, Toast.LENGTH_LONG).show();
        }
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) {
            return;
        }
        Result result = resultCode == RESULT_OK && data != null && data.getData() != null ? decode(data.getData()) : null;
        if (result == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent answer = new Intent("com.google.zxing.client.android.SCAN");
            answer.putExtra("SCAN_RESULT", result.getText());
            answer.putExtra("SCAN_RESULT_FORMAT", result.getBarcodeFormat().toString());
            setResult(RESULT_OK, answer);
        }
        finish();
    }

    /** Reads the barcode in the image at uri, or returns null when there is none. */
    public final Result decode(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binary, hints);
        } catch (Exception e) {
            Toast.makeText(this, "No barcode found in the image", Toast.LENGTH_SHORT).show();
            return null;
        }
    }
}
