/*
 * Opens a barcode scanner and acts on a scanned QR code. onCreate builds the scan intent from the
 * ScanIntegrator's extras and starts it for a result. onActivityResult checks the format and
 * parses the scan text as JSON. It then decodes the payload with StringCipher and, for the two
 * known actions, starts a matching activity and closes this one. A cancelled scan or a JSON error
 * closes the screen; every other error only shows a toast and leaves it open.
 */
package com.p2p.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.journeyapps.barcodescanner.CaptureActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogUtil;
import unnamed.ScanIntegrator;
import unnamed.StringCipher;

import vip.psou.pchat.R;

public class ActivityQRScan extends SACActivitySingleTask {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscan);
        ScanIntegrator integrator = new ScanIntegrator(this);
        HashMap m = integrator.moreExtras;
        // The loop below copies these extras into the scan intent: camera id 0 and an unlocked
        // orientation.
        m.put("PROMPT_MESSAGE", "请扫描付款码\n横竖均可识别");
        m.put("SCAN_CAMERA_ID", Integer.valueOf(0));
        m.put("SCAN_ORIENTATION_LOCKED", false);
        Class customClass = integrator.captureActivity;
        // Falls back to the library's CaptureActivity when the integrator names none, and stores
        // it back so the integrator holds the class actually used.
        if (customClass == null) {
            customClass = CaptureActivity.class;
            integrator.captureActivity = CaptureActivity.class;

        }
        Activity cact = integrator.activity;
        Intent idntent = new Intent(cact, customClass);
        idntent.setAction("com.google.zxing.client.android.SCAN");
        // CLEAR_TOP removes activities above an existing scanner instance, and
        // CLEAR_WHEN_TASK_RESET drops the scanner when the task is reset from the launcher.
        idntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        idntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        Set<Map.Entry> set = m.entrySet();
        // Each extra uses the putExtra overload for its type so the scanner can read it with the
        // matching getter; a type not listed falls through to its toString form.
        for (Map.Entry is : set) {
            String j1 = (String) is.getKey();
            Object val = is.getValue();
            if (val instanceof Integer) {
                idntent.putExtra(j1, (Integer) val);
            } else if (val instanceof Long) {
                idntent.putExtra(j1, (Long) val);
            } else if (val instanceof Boolean) {
                idntent.putExtra(j1, (Boolean) val);
            } else if (val instanceof Double) {
                idntent.putExtra(j1, (Double) val);
            } else if (val instanceof Float) {
                idntent.putExtra(j1, (Float) val);
            } else if (val instanceof Bundle) {
                idntent.putExtra(j1, (Bundle) val);
            } else if (val instanceof int[]) {
                idntent.putExtra(j1, (int[]) val);
            } else if (val instanceof long[]) {
                idntent.putExtra(j1, (long[]) val);
            } else if (val instanceof boolean[]) {
                idntent.putExtra(j1, (boolean[]) val);
            } else if (val instanceof double[]) {
                idntent.putExtra(j1, (double[]) val);
            } else if (val instanceof float[]) {
                idntent.putExtra(j1, (float[]) val);
            }else if (val instanceof String[]) {
                idntent.putExtra(j1, (String[]) val);
            } else {
                idntent.putExtra(j1, val.toString());
            }
        }
        // onActivityResult handles whatever result arrives without checking this request code.
        cact.startActivityForResult(idntent, 49374);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // RESULT_OK and RESULT_CANCELED are handled; any other result code leaves this activity
        // open.
        if (resultCode == RESULT_OK) {
            String result = intent.getStringExtra("SCAN_RESULT");
            String scanType = intent.getStringExtra("SCAN_RESULT_FORMAT");
            LogUtil.debug(result + ", " + scanType);
            // Only the QR_CODE format is accepted; other barcode types show a toast and keep this
            // screen open.
            if (!scanType.equals("QR_CODE")) {
                helper.showToast("当前版本只能识别PSOU二维码");
                return;
            }
            helper.showToast("识别扫描成功");
            try {
                JSONObject resJsonObj = new JSONObject(result);
                // buildcode defaults to -1 when absent; it both forms the cipher key and sets a
                // minimum for each action.
                int bc = resJsonObj.optInt("buildcode", -1);

                String magicNumber = resJsonObj.optString("magic_number");
                if (TextUtils.isEmpty(magicNumber)) {
                    helper.showToast("数据解析错误1");
                    return;
                }
                // the first nine characters of the decoded magic number are the key for action and data
                String decodedMagic = StringCipher.decode(magicNumber, String.format("%d", bc*10000+bc));
                // The key is bc*10000+bc in decimal, so bc 1300 gives "13001300" and a missing
                // buildcode gives "-10001". Fewer than nine decoded characters cannot supply the
                // nine-character dataKey, so substring is never reached in that case.
                if (decodedMagic.length() < 9) {
                    helper.showToast("数据解析错误1");
                    return;
                }
                String dataKey = decodedMagic.substring(0, 9);

                int ver = resJsonObj.optInt("ver");

                // Only ver 1 and 2 pass; a missing ver reads as 0 and fails the first check.
                if (ver<1) {
                    helper.showToast("数据解析错误2-1");
                    return;
                }
                if (ver>2) {
                    helper.showToast("数据解析错误2-2");
                    return;
                }

                String action = resJsonObj.optString("action");
                if (TextUtils.isEmpty(action)) {
                    helper.showToast("数据解析错误3");
                    return;
                }
                // The action is decoded with the first nine characters of the decoded magic
                // number, and the result picks one of two branches.
                String act_action = StringCipher.decode(action, dataKey);
                if (act_action.equals("psou.ppan.pay")) {
                    // Payment needs buildcode 1300 or more, so a missing buildcode (-1) always
                    // fails here.
                    if(bc < 1300){
                        helper.showToast("数据解析错误0-1");
                        return;
                    }
                    String encodedData = resJsonObj.optString("data");
                    if (TextUtils.isEmpty(encodedData)) {
                        helper.showToast("数据解析错误5");
                        return;
                    }
                    // The decoded data becomes trade_no inside a JSON pay_param; setPackage limits
                    // the implicit intent to activities in this app's own package.
                    String s = StringCipher.decode(encodedData, dataKey);
                    Intent intent0 = new Intent(act_action);
                    intent0.putExtra("moneypay", false);
                    intent0.putExtra("otherpay", false);
                    intent0.putExtra("item_type","psou_certification_by_tradeno");
                    JSONObject j01 = new JSONObject();
                    j01.put("trade_no", s);
                    intent0.putExtra("pay_param", j01.toString());
                    intent0.setPackage(getApplication().getPackageName());
                    startActivity(intent0);
                    finish();
                } else if (act_action.equals("psou.pcsearch.cshap.register")) {
                    // Registration needs buildcode 1000 or more and passes the whole decoded magic
                    // number as mid, not just its first nine characters.
                    if (bc < 1000) {
                        helper.showToast("数据解析错误0-2");
                        return;
                    }
                    Intent intent0 = new Intent(act_action);
                    intent0.putExtra("mid", decodedMagic);
                    startActivity(intent0);
                    finish();
                } else {
                    helper.showToast("数据解析错误4");
                }
            } catch (JSONException e) {
                helper.showToast("数据解析错误 999");
                finish();
            }
        }else if(resultCode == RESULT_CANCELED){
            finish();
        }
    }
}
