/*
 * Tests QR code publishing, the QR list and detail screens, checkout through Alipay, its pay QR
 * and the balance, and withdrawal, each logged in through ActivityMain against an ApiServer. A
 * certificate bought at checkout unlocks QR publishing once the server marks the order paid and
 * the app fetches the app list again. Pay QR images are made as real PNG files, so the scanner
 * decodes them through the same pick-image path a user takes. The last test feeds scan results
 * straight to ActivityQRScan to check which payloads it rejects, with which message, and which it
 * forwards.
 */
package com.p2p.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.psou.pchat.TestSupport.await;
import static vip.psou.pchat.TestSupport.fromGrid;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.p2p.main.HSApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.State;
import unnamed.NetworkReadyEvent;
import unnamed.StringCipher;
import vip.psou.pchat.R;

/** QR codes and payments (jobs J9-J14) against the server stand-in, then the scan payload rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrPayJobsTest {
    private ApiServer server;
    private HSApplication app;
    private ActivityMain main;

    @Before
    public void setUp() throws Exception {
        server = vip.psou.pchat.TestSupport.startApiServer(null);
        app = HSApplication.instance;
        // payState is static, so a value left by an earlier test would otherwise leak into this
        // one.
        ActivityPay.payState = 0;
    }

    @After
    public void tearDown() throws Exception {
        // Clears the result queued for the PayTask hook, so later tests get its default unpaid
        // answer again.
        PayTask.setNextResult(null);
        vip.psou.pchat.TestSupport.resetEventBus();
        server.stop();
    }

    /** Starts the app as a user does: the login and the app list with its certificates come in. */
    private State.Device login() throws Exception {
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The certificate list arrives with the app list, after login; tests that open checkout or
        // QR publishing depend on it.
        await(() -> app.dataManager.currentUser != null && !app.dataManager.certItems.isEmpty());
        return server.state.devices.get(app.dataManager.myMid);
    }

    /** A PNG file of the bitmap, scaled up on a white frame, as a camera or a gallery would hold it. */
    private static File png(Bitmap code, int scale, String name) throws Exception {
        // Each module is scaled up to a block of pixels with no smoothing, and a 20-pixel white
        // border is added on every side. A 29-pixel code at scale 4 becomes a 116-pixel square on
        // a 156-pixel frame.
        int w = code.getWidth() * scale, h = code.getHeight() * scale;
        Bitmap framed = Bitmap.createBitmap(w + 40, h + 40, Bitmap.Config.ARGB_8888);
        framed.eraseColor(0xFFFFFFFF);
        new Canvas(framed).drawBitmap(Bitmap.createScaledBitmap(code, w, h, false), 20, 20, null);
        File f = new File(HSApplication.instance.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            framed.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static File qrImage(String text, String name) throws Exception {
        // Asking for a size of 0 by 0 makes the encoder return its smallest matrix, one pixel per
        // module.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        // -1 is the ARGB value for opaque white.
        for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++) b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : -1);
        return png(b, 4, name);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private ActivityPay checkout(Intent intent) throws Exception {
        ActivityPay pay = Robolectric.buildActivity(ActivityPay.class, intent).setup().get();
        // The trade number shows only after the order exists on the server, so checkout waits for
        // it before returning.
        await(() -> !text(pay, R.id.tv_tradeno).isEmpty());
        return pay;
    }

    private static Intent payIntent(String type, String param) {
        // The pay intents in these tests are aimed at ActivityPay, with the item type and its JSON
        // parameters in the extras.
        return new Intent("psou.ppan.pay").setClass(HSApplication.instance, ActivityPay.class)
                .putExtra("item_type", type).putExtra("pay_param", param).putExtra("otherpay", true);
    }

    @Test
    public void publishingStaysBehindTheCertificateUntilItsOrderIsPaid() throws Exception {
        State.Device me = login();
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(qrImage("https://qr.example/a", "a.png")));
        ActivityQR qr = Robolectric.buildActivity(ActivityQR.class, share).setup().get();
        View panel = qr.findViewById(R.id.fl_promotions);
        // Without the publish certificate, the promotion panel covers the QR screen.
        assertEquals(View.VISIBLE, panel.getVisibility());

        qr.findViewById(R.id.bt_buy).performClick();
        Intent buy = shadowOf(qr).getNextStartedActivity();
        // The buy button starts checkout for the certificate item type.
        assertEquals("psou_certification", buy.getStringExtra("item_type"));
        ActivityPay pay = checkout(buy);
        String tradeNo = text(pay, R.id.tv_tradeno);

        // The Alipay stand-in answers unpaid: the screen stays, nothing is granted.
        pay.findViewById(R.id.tv_alipay).performClick();
        await(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(0, ActivityPay.payState);
        assertFalse(me.hasCertificate("psou_qr_publish_7_2"));

        // Paid (the test's own answer, and the server told of the payment): the app list is fetched again.
        PayTask.setNextResult(Map.of("resultStatus", "9000", "result", "", "memo", ""));
        // The server has to know the trade number is paid as well; a payment answer alone does not
        // grant the certificate.
        server.markPaid(tradeNo);
        pay.findViewById(R.id.tv_alipay).performClick();
        // After a successful payment, checkout closes and the app list is fetched again with the
        // new certificate, which hides the panel.
        await(() -> pay.isFinishing() && panel.getVisibility() == View.GONE);
        assertEquals(1, ActivityPay.payState);

        EditText desc = qr.findViewById(R.id.et_desc);
        // A two-character description is refused; the seven-character one below is accepted.
        desc.setText("ab");
        qr.findViewById(R.id.bt_ok).performClick();
        assertEquals("二维码说明太短", ShadowToast.getTextOfLatestToast());
        desc.setText("my link");
        qr.findViewById(R.id.bt_ok).performClick();
        await(() -> me.qrFeed.size() == 1);
        assertEquals("https://qr.example/a", me.qrFeed.get(0).getString("qr_data"));
        // A picked image replaces the shared one (a "data" bitmap: Robolectric's MediaStore.getBitmap is a blank fake).
        qr.findViewById(R.id.iv_qr).performClick();
        Bitmap picked = BitmapFactory.decodeFile(qrImage("WIFI:S:b;;", "b.png").getPath());
        // The picked image comes back as a bitmap in the "data" extra, so the screen decodes it
        // instead of reading a Uri.
        shadowOf(qr).receiveResult(shadowOf(qr).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", picked));
        qr.findViewById(R.id.bt_ok).performClick();
        // The newest QR entry is first, so index 0 holds the code from the picked image.
        await(() -> me.qrFeed.size() == 2 && me.qrFeed.get(0).optString("qr_data").equals("WIFI:S:b;;"));
    }

    @Test
    public void latestQrListOpensTheDetailWhichShowsAndCopiesTheCode() throws Exception {
        login();
        State.Device bob = server.state.addDevice("Bob", true);
        bob.qrFeed.add(new JSONObject().put("qid", "q1").put("mid", bob.mid).put("title", "Bob's wifi").put("qr_data", "WIFI:S:bob;;")
                .put("domain", "").put("qr_url", server.url("qr/q1.jpg")).put("create_time", "2026-12-01 10:00:00"));
        // The server holds the image bytes under q1, which the entry's qr_url points to, so the
        // detail screen can download and decode a real code.
        server.state.qrImages.put("q1", Files.readAllBytes(qrImage("WIFI:S:bob;;", "q1.png").toPath()));
        ActivityQRList list = Robolectric.buildActivity(ActivityQRList.class, fromGrid(main, "最新二维码", ActivityQRList.class)).setup().get();
        ListView rows = list.findViewById(R.id.list_main);
        await(() -> rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        row.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("q1", detail.getStringExtra("qid"));
        list.findViewById(R.id.tv_menu).performClick();
        assertEquals(ActivityQR.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        ActivityQRInfo info = Robolectric.buildActivity(ActivityQRInfo.class, detail).setup().get();
        // The bitmap loads in the background; save, send and copy need it loaded.
        await(() -> info.qrBitmap != null);
        assertEquals("Bob's wifi", text(info, R.id.tv_qrtitle));
        info.findViewById(R.id.bt_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.bt_send).performClick();
        // Send opens a chooser, so the share intent is the chooser's EXTRA_INTENT extra.
        Intent send = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("WIFI:S:bob;;", send.getStringExtra(Intent.EXTRA_TEXT));
        info.findViewById(R.id.bt_copy).performClick();
        assertEquals("WIFI:S:bob;;", ((ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void anotherPhonesPayQrScansBackIntoCheckoutForTheSameOrder() throws Exception {
        State.Device me = login();
        ActivityPay shown = checkout(payIntent("psou_certification", new JSONObject().put("mid", me.mid).put("cert_id", "psou_qr_publish_7_2").toString()));
        String tradeNo = text(shown, R.id.tv_tradeno);
        // The Alipay QR option draws the order's pay code into iv_qr; that bitmap is saved as a
        // PNG for the scanning phone.
        shown.findViewById(R.id.tv_alipay_qr).performClick();
        Bitmap code = ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        Uri image = Uri.fromFile(png(code, 4, "pay.png"));

        // The scan chain runs by hand: the scan screen starts the scanner, the scanner asks for an
        // image, the picked PNG is decoded, and the scanner's result goes back to the scan screen.
        ActivityQRScan scan = Robolectric.buildActivity(ActivityQRScan.class, new Intent("hs.psou.qr.scan")).setup().get();
        Intent toScanner = shadowOf(scan).getNextStartedActivityForResult().intent;
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, toScanner).setup().get();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        shadowOf(scan).receiveResult(toScanner, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());

        Intent payOther = shadowOf(scan).getNextStartedActivity();
        assertEquals("psou_certification_by_tradeno", payOther.getStringExtra("item_type"));
        // The scanned code carries the same trade number, so the second phone pays the existing
        // order instead of making a new one.
        assertEquals(tradeNo, new JSONObject(payOther.getStringExtra("pay_param")).getString("trade_no"));
        ActivityPay other = checkout(payOther.setClass(app, ActivityPay.class));
        assertEquals(tradeNo, text(other, R.id.tv_tradeno));
    }

    @Test
    public void balancePaymentNeedsMoneyOnTheServer() throws Exception {
        State.Device me = login();
        // calculate with a count of 2 costs 200 in balance units, and the new device starts with
        // too little balance for it.
        ActivityPay poor = checkout(payIntent("calculate", "{\"count\":2}"));
        poor.findViewById(R.id.tv_moneypay).performClick();
        await(poor::isFinishing);
        // Even when refused, checkout closes after showing the insufficient-balance toast.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        me.balance = 500;
        ActivityPay pay = checkout(payIntent("calculate", "{\"count\":2}"));
        pay.findViewById(R.id.tv_moneypay).performClick();
        await(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 500 minus the 200 cost leaves 300, and the order under the shown trade number is marked
        // paid.
        assertTrue(me.balance == 300 && server.state.orders.get(text(pay, R.id.tv_tradeno)).paid);
    }

    @Test
    public void withdrawIsCappedByTheTotalAndTakesFromTheBalance() throws Exception {
        State.Device me = login();
        me.balance = 1050;
        // Logged in again, the app fetches the app list again: its withdraw item holds 10 whole yuan.
        EventBus.getDefault().post(new NetworkReadyEvent());
        // A balance of 1050 is offered as a whole total of 10, so the fraction left over is not
        // withdrawable.
        await(() -> main.adapter.items.stream().anyMatch(i -> i.params.toString().contains("\"total\":10")));
        ActivityWithDraw w = Robolectric.buildActivity(ActivityWithDraw.class, fromGrid(main, "余额转出", ActivityWithDraw.class)).setup().get();
        EditText money = w.findViewById(R.id.et_money);
        money.setText("11");
        // Input is capped at the offered total as it is typed: 11 becomes 10.
        assertEquals("10", money.getText().toString());
        assertEquals("可转出: 10  转出: 10", ((TextView) w.findViewById(R.id.tv_money)).getText().toString());
        money.setText("6");
        w.findViewById(R.id.bt_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Amount alone is refused; the Alipay account is required too.
        assertEquals("请输入金额和支付宝账号", ShadowToast.getTextOfLatestToast());
        ((EditText) w.findViewById(R.id.et_zhifubao)).setText("alice@pay.example");
        w.findViewById(R.id.bt_ok).performClick();
        // Withdrawing 6 takes 600 balance units, so 1050 drops to 450.
        await(() -> me.balance == 450);
    }

    private static ActivityQRScan scanned(String format, String text) {
        ActivityQRScan scan = Robolectric.buildActivity(ActivityQRScan.class).setup().get();
        // The scan screen starts the scanner at once; its intent is answered with SCAN_RESULT and
        // SCAN_RESULT_FORMAT extras, the way the scanner returns a decoded code.
        Intent toScanner = shadowOf(scan).getNextStartedActivity();
        shadowOf(scan).receiveResult(toScanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text).putExtra("SCAN_RESULT_FORMAT", format));
        return scan;
    }

    private static String payload(int bc, Integer ver, String action, String data) throws Exception {
        String mid = "m1234567890";
        // The cipher key is the first nine characters of the mid, "m12345678", and it is used for
        // action and data.
        String key = mid.substring(0, 9);
        // The magic number is the mid encoded with the build code repeated: buildcode 1300 gives
        // the key "13001300". Each optional field is omitted when its argument is null.
        JSONObject o = new JSONObject().put("buildcode", bc).put("magic_number", StringCipher.encode(mid, String.valueOf(bc * 10000 + bc)));
        if (ver != null) o.put("ver", ver);
        if (action != null) o.put("action", StringCipher.encode(action, key));
        if (data != null) o.put("data", StringCipher.encode(data, key));
        return o.toString();
    }

    @Test
    public void scanPayloadRulesAndTheirMessages() throws Exception {
        // Each row gives the scan format, the scanned text and the toast expected. Together they
        // cover a non-QR format, a missing magic number, a missing or unsupported version, a
        // missing or unknown action, a build code too low for the action, and a pay action without
        // data.
        String[][] rejected = {
            {"EAN_13", "4006381333931", "当前版本只能识别PSOU二维码"},
            {"QR_CODE", "{\"buildcode\":1300,\"ver\":1}", "数据解析错误1"},
            {"QR_CODE", payload(1300, null, "psou.ppan.pay", "t1"), "数据解析错误2-1"},
            {"QR_CODE", payload(1300, 3, "psou.ppan.pay", "t1"), "数据解析错误2-2"},
            {"QR_CODE", payload(1300, 2, null, "t1"), "数据解析错误3"},
            {"QR_CODE", payload(1300, 1, "psou.other", "t1"), "数据解析错误4"},
            {"QR_CODE", payload(1299, 1, "psou.ppan.pay", "t1"), "数据解析错误0-1"},
            {"QR_CODE", payload(1300, 1, "psou.ppan.pay", null), "数据解析错误5"},
            {"QR_CODE", payload(999, 1, "psou.pcsearch.cshap.register", null), "数据解析错误0-2"},
        };
        for (String[] c : rejected) {
            ActivityQRScan scan = scanned(c[0], c[1]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // A rejected payload keeps the scan screen open and starts nothing, so the user can
            // scan again.
            assertFalse(c[2], scan.isFinishing());
            assertEquals(null, shadowOf(scan).getNextStartedActivity());
        }
        ActivityQRScan broken = scanned("QR_CODE", "not json");
        shadowOf(Looper.getMainLooper()).idle();
        // Text that is not JSON gets the generic parse error and closes the screen, unlike the
        // rejected payloads above.
        assertEquals("数据解析错误 999", ShadowToast.getTextOfLatestToast());
        assertTrue(broken.isFinishing());

        ActivityQRScan cancelled = Robolectric.buildActivity(ActivityQRScan.class).setup().get();
        // Cancelling the scanner closes the scan screen with no toast check.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());

        // Build code 1000 passes for the register action while 999 was refused above. The decoded
        // mid is forwarded in an intent whose action is the scanned action.
        ActivityQRScan register = scanned("QR_CODE", payload(1000, 2, "psou.pcsearch.cshap.register", null));
        Intent pc = shadowOf(register).getNextStartedActivity();
        assertEquals("psou.pcsearch.cshap.register", pc.getAction());
        assertEquals("m1234567890", pc.getStringExtra("mid"));
    }
}
