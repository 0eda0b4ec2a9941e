/*
 * Builds and shows a grid of launcher entries. loadItems fills the items list with fixed entries,
 * some chosen by whether the application's device id is set, and then appends the data manager's
 * own app items. getCount and getView read only that list, so the grid reflects whatever loadItems
 * last built. Each cell shows an entry's title and icon through imageLoader and hands clicks to an
 * ActionClickListener bound to that entry.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.p2p.main.HSApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import vip.psou.pchat.R;

public class AppGridAdapter extends BaseListAdapter {

    /**
     * Used by getView for every cell but not assigned here, so it must be set before the first
     * cell is drawn.
     */
    public DrawableHelper imageLoader;
    /**
     * Entries in display order; a cell's position indexes straight into this list.
     */
    public final ArrayList<AppItem> items = new ArrayList<>();

    /**
     * Rebuilds items in a fixed order and always returns 0. A non-empty device id gives seven
     * fixed entries, the extra one being the login entry. An empty or null id gives six. The data
     * manager's appItems follow either way, so with three of them the grid holds ten or nine
     * cells.
     */
    public final int loadItems() {
        // Clearing first keeps repeated calls from stacking duplicate entries.
        items.clear();

        HSApplication app = this.dataManager.application;
        String tag = this.dataManager.tag;
        AppItem appUserItem = new AppItem();
        appUserItem.title = "当前设备";
        appUserItem.action = "psou.openhomepage";
        try {
            // org.json's parser accepts the single-quoted keys and values; if parsing still fails,
            // the error is logged and the entry is still added.
            appUserItem.params = new JSONObject("{'extras':{},'intent':{'data':'','type':'','flags':[]}}");
        }catch(JSONException e){
            Logger4.forTag(tag).error(e);
        }
        // The device icon depends on whether a device id is present; the same test later decides
        // whether the login entry is added.
        if(TextUtils.isEmpty(app.deviceInfo.deviceId)){
            appUserItem.imageUri = ImageUris.fromResource(R.drawable.the_device, "drawable://");
        }else {
            appUserItem.imageUri = ImageUris.fromResource(R.drawable.the_device_2, "drawable://");
        }
        items.add(appUserItem);

        AppItem appItem = new AppItem();
        // Each later entry starts with an empty params object, so if parsing its JSON fails the
        // entry keeps those empty params instead of none.
        appItem.params = new JSONObject();
        appItem.title = "功能管理";
        appItem.action = "hs.psou.certmgr";
        appItem.imageUri = ImageUris.fromResource(R.drawable.appmgr, "drawable://");
        items.add(appItem);

        appItem = new AppItem();
        appItem.params = new JSONObject();
        appItem.title = "扫描二维码";
        appItem.action = "hs.psou.qr.scan";
        appItem.imageUri = ImageUris.fromResource(R.drawable.qr, "drawable://");
        items.add(appItem);

        appItem = new AppItem();
        appItem.params = new JSONObject();
        appItem.title = "邮件反馈";
        appItem.action = Intent.ACTION_SENDTO;
        try {
            appItem.params = new JSONObject("{'extras':{},'intent':{'data':'mailto:feedback@mail.example','type':''}}");
        }catch(JSONException e){
            Logger4.forTag(tag).error(e);
        }
        appItem.imageUri = ImageUris.fromResource(R.drawable.ic_mail, "drawable://");
        items.add(appItem);

        appItem = new AppItem();
        appItem.params = new JSONObject();
        appItem.title = "联系客服";
        appItem.action = Intent.ACTION_VIEW;
        try {
            appItem.params = new JSONObject("{'extras':{},'intent':{'data':'https://chat.example/support','type':''}}");
        }catch(JSONException e){
            Logger4.error(e);
        }
        appItem.imageUri = ImageUris.fromResource(R.drawable.icon_telxiaopi, "drawable://");
        items.add(appItem);

        // Built but not added to the list.
        appItem = new AppItem();
        appItem.params = new JSONObject();
        appItem.title = "AI频道";
        appItem.action = Intent.ACTION_VIEW;
        try {
            appItem.params = new JSONObject("{'extras':{},'intent':{'data':'https://channel.example/ai ','type':''}}");
        }catch(JSONException e){
            Logger4.error(e);
        }
        appItem.imageUri = ImageUris.fromResource(R.drawable.icon_waxiaopi, "drawable://");

        appItem = new AppItem();
        appItem.params = new JSONObject();
        appItem.title = "帮助";
        appItem.action = "pchat.v1.play";
        try {
            // Unlike the other entries, these params hold only an extras section carrying the
            // scene, with no intent section.
            appItem.params = new JSONObject("{'extras':{'scene':'help'}}");
        }catch(JSONException e){
            Logger4.error(e);
        }
        appItem.imageUri = ImageUris.fromResource(R.drawable.icon_help, "drawable://");
        items.add(appItem);

        if(!TextUtils.isEmpty(app.deviceInfo.deviceId)){
            appItem = new AppItem();
            appItem.params = new JSONObject();
            appItem.title = "PChat登录";
            appItem.action = "psou.google.login";
            try {
                appItem.params = new JSONObject("{'extras':{},'intent':{'data':'','type':'','flags':[]}}");
            }catch(JSONException e){
                Logger4.forTag(tag).error(e);
            }
            appItem.imageUri = ImageUris.fromResource(R.drawable.icon_google, "drawable://");
            items.add(appItem);
        }

        // Data-manager entries always follow the fixed ones, so their positions shift by one when
        // the login entry is present.
        items.addAll(this.dataManager.appItems);

        return 0;
    }

    @Override
    public final int getCount() {
        // The count comes from items alone, so it is zero until loadItems has run.
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup container) {
        // 1.Init Structure & Data View
        AppItemHolder cacheHolder = null;
        // A new cell has its views looked up once and stored in its tag; a recycled cell reuses
        // the holder from its tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_appitem, null);
            cacheHolder = new AppItemHolder(context);
            cacheHolder.name = (TextView)convertView.findViewById(R.id.tv_name);
            cacheHolder.logo = (ImageView)convertView.findViewById(R.id.iv_logo);
            convertView.setTag(cacheHolder);
        } else {
            cacheHolder = (AppItemHolder)convertView.getTag();
        }

        // Max Position
        if(position >= items.size()){
            // A position past the list gets a fresh cell with no title, icon or click listener, so
            // a grid that asks for more cells than there are items still gets a valid view.
            convertView = View.inflate(context, R.layout.layout_appitem, null);
            cacheHolder = new AppItemHolder(context);
            cacheHolder.name = (TextView)convertView.findViewById(R.id.tv_name);
            cacheHolder.logo = (ImageView)convertView.findViewById(R.id.iv_logo);
            convertView.setTag(cacheHolder);
            return convertView;
        }

        // 2.Init/Get Data by Position
        AppItem item = items.get(position);

        cacheHolder.name.setText(item.title);

        // 4.Use ImageLoader to show bmp
        DisplayOptionsBuilder build = new DisplayOptionsBuilder();
        // The launcher icon is shown while loading, for an empty URI and on error; decoded bitmaps
        // are kept in the memory cache.
        build.loadingImage = R.mipmap.ic_launcher;
        build.targetSize = new ImageSize(20, 6);
        build.emptyUriImage = R.mipmap.ic_launcher;
        build.setBitmapConfig(Bitmap.Config.ARGB_8888);
        build.errorImage = R.mipmap.ic_launcher;
        build.cacheInMemory = true;

        imageLoader.displayImage(item.imageUri, cacheHolder.logo,
                new DisplayOptions(build), new RoundedCorners(4));

        // A new listener is set on every bind, so a recycled cell never keeps the click target of
        // the entry it showed before.
        convertView.setOnClickListener(new ActionClickListener(4,this,item));

        // 5.Return View
        return convertView;
    }
}
