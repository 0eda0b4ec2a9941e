/*
 * Checks ActivityImageViewer with a local file path, with a URL served by ApiServer and with a URL
 * that does not exist, then checks ActivityCertMgr's list and buy button. setUp writes a 40×40
 * solid red PNG into a "served" directory under the cache dir and starts the server over that
 * directory. As a result, fileUrl("red.png") downloads that image and missing.png cannot be
 * fetched. Native graphics mode makes views really draw, so the tests read actual pixels from the
 * image view.
 */
package com.p2p.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.psou.pchat.TestSupport.await;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import unnamed.CacheDirectory;
import unnamed.DrawableHelper;
import vip.psou.pchat.R;

/** The image viewer (a local file, a remote url, one that fails) and the feature manager's certificates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerAndFeaturesTest {
    private ApiServer server;
    private File served;

    @Before
    public void setUp() throws Exception {
        served = new File(RuntimeEnvironment.getApplication().getCacheDir(), "served");
        served.mkdirs();
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(served, "red.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The server is handed the directory so its files can be fetched through server.fileUrl.
        server = vip.psou.pchat.TestSupport.startApiServer(served);
    }

    @After
    public void tearDown() throws Exception {
        vip.psou.pchat.TestSupport.resetEventBus();
        server.stop();
    }

    /**
     * Forces the view to 100×100 px with exact measure specs, lays it out and draws it into an
     * offscreen bitmap. It returns the ARGB pixel at (50, 50), so the shown colour can be read
     * without a window.
     */
    private static int centre(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        Bitmap shot = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(50, 50);
    }

    @Test
    public void localImageIsShown() throws Exception {
        ActivityImageViewer viewer = Robolectric.buildActivity(ActivityImageViewer.class,
                new Intent("psou.ppan.imageviewer").putExtra("path", new File(served, "red.png").getAbsolutePath())).setup().get();
        assertEquals(Color.RED, centre(viewer.findViewById(R.id.iv_main)));
        assertEquals("图片浏览", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void remoteImageIsDownloadedSavedAndShown() throws Exception {
        ActivityImageViewer viewer = Robolectric.buildActivity(ActivityImageViewer.class,
                new Intent("psou.ppan.imageviewer").putExtra("url", server.fileUrl("red.png"))).setup().get();
        // The downloaded image is saved under this cache name. Once the file exists, the looper is
        // idled so the decoded bitmap reaches the view.
        File saved = CacheDirectory.getFile("ppan_file_image_v01.jpg");
        await(saved::exists);
        shadowOf(Looper.getMainLooper()).idle();
        // Only a red channel above 200 is required, not exact Color.RED, so small changes from
        // decoding the saved copy still pass.
        assertTrue(Color.red(centre(viewer.findViewById(R.id.iv_main))) > 200);
    }

    @Test
    public void aRemoteImageThatFailsToLoadLeavesNothingToSave() throws Exception {
        // The number of finished loader tasks before the viewer starts is the baseline. A rise
        // above it means the failed load has run.
        ThreadPoolExecutor loads = (ThreadPoolExecutor) DrawableHelper.getInstance().workers;
        long before = loads.getCompletedTaskCount();
        ActivityImageViewer viewer = Robolectric.buildActivity(ActivityImageViewer.class,
                new Intent("psou.ppan.imageviewer").putExtra("url", server.fileUrl("missing.png"))).setup().get();
        await(() -> loads.getCompletedTaskCount() > before);
        shadowOf(Looper.getMainLooper()).idle();
        // With no image loaded, tapping tv_right must only show the 图片还未加载 toast.
        viewer.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片还未加载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void featureManagerListsTheServersCertificatesAndBuyingOpensCheckout() throws Exception {
        PSOUDataManager data = HSApplication.instance.dataManager;
        // Starting the main activity fills dataManager.certItems, and the test waits for that
        // before opening the manager.
        Robolectric.buildActivity(ActivityMain.class).setup();
        await(() -> !data.certItems.isEmpty());
        ActivityCertMgr mgr = Robolectric.buildActivity(ActivityCertMgr.class, new Intent("hs.psou.certmgr")).setup().get();
        ListView list = mgr.findViewById(R.id.lv_certs);
        // The list must show one row per certItem.
        assertEquals(data.certItems.size(), list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("二维码发布", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("未开通", ((TextView) row.findViewById(R.id.tv_expired)).getText().toString());
        row.findViewById(R.id.bt_buy).performClick();
        Intent pay = shadowOf(mgr).getNextStartedActivity();
        assertEquals("psou_certification", pay.getStringExtra("item_type"));
        // pay_param is a JSON string whose cert_id names the certificate being bought.
        assertEquals("psou_qr_publish_7_2", new JSONObject(pay.getStringExtra("pay_param")).getString("cert_id"));
    }
}
