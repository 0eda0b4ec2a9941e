/*
 * Holds the app's in-memory state built from server replies and keeps a small part of it in db.xml
 * in the cache directory. The constructor restores the mid, the token and the friend messages from
 * db.xml, then registers on the default EventBus. Each HttpEvent of type 1 is then dispatched on
 * the main thread by its action string: the reply's fields are parsed into the public lists and
 * maps, and a JsonMessage with a per-action code or a ListUpdatedEvent is posted as a signal to
 * listeners. Login moves loginStage from 1 to 2. Handlers that change the mid, the token,
 * sidResults or friendMap call flushToDb, which writes db.xml through writeFriends; loadDb reads
 * it back through readFriends.
 */
package com.p2p.db;

import android.text.TextUtils;

import com.p2p.db.Search.SearchMgr;
import com.p2p.ui.ActivityPay;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import unnamed.AppItem;
import unnamed.BaseManager;
import unnamed.CacheDirectory;
import unnamed.CertificationEvent;
import unnamed.DispatchTask;
import org.greenrobot.eventbus.EventBus;
import unnamed.ApkItem;
import unnamed.Base64Decoder;
import unnamed.FileTypeConfig;
import unnamed.Group;
import unnamed.HttpEvent;
import unnamed.ImageCacheLoader;
import unnamed.ItemData;
import unnamed.JsonMessage;
import unnamed.ListItem;
import unnamed.ListUpdatedEvent;
import unnamed.LoginEvent;
import unnamed.LoginHelper;
import unnamed.Logger;
import unnamed.MsgItem;
import unnamed.NeighborGroup;
import unnamed.NeighborUser;
import unnamed.PackageItem;
import unnamed.PromoService;
import unnamed.RequestParams;
import unnamed.SidResult;
import unnamed.Slot;
import unnamed.SlotFile;
import unnamed.SourceInfo;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TemplateHolder;
import unnamed.ThrowHelper;
import unnamed.TimestampRecord;
import unnamed.TorrentItem;
import unnamed.UserInfo;
import unnamed.UserSession;
import unnamed.XmlWriter;

/**
 * The inherited app field is used throughout. The final collections below are cleared and refilled
 * in place by the reply handlers rather than replaced, so a reference taken earlier still sees the
 * newest contents.
 */
public class PSOUDataManager extends BaseManager {
    /**
     * Logger tag for the errors caught here; flushToDb's success line logs under "PSOU_DB"
     * instead.
     */
    public final String tag = "PCHAT_DB";
    /**
     * Null until the first u.py/get_info reply that carries the own mid; each such reply replaces
     * it with a new UserInfo.
     */
    public UserInfo currentUser;

    /**
     * Stays null if the factory throws in the constructor; loadDb and flushToDb then fail on it,
     * and they only log the error.
     */
    public DocumentBuilder docBuilder;

    /**
     * Rebuilt by every flushToDb call. writeFriends creates its elements on this document, so the
     * field must be set before writeFriends runs.
     */
    public Document doc;

    public XmlWriter xmlWriter;

    public SearchMgr searchMgr;

    public ImageCacheLoader imageCache;

    public LoginHelper loginHelper;

    /**
     * 1 until a login reply is accepted, then 2. The HttpEvent handler compares it with 2 to start
     * the network reset only once per lost login.
     */
    public int loginStage = 1;

    /**
     * Set by a successful m.py/get_mid reply and by loadDb from the mid attribute of db.xml.
     * u.py/get_info compares against it to tell the own profile from other users' profiles.
     */
    public String myMid = "";

    /**
     * Set by every accepted login reply. It is never written to db.xml, so it lasts only for the
     * running process.
     */
    public String cookie = "";

    /**
     * Restored from db.xml and replaced when a login reply returns ret 1 or 2. With ret 0 the
     * stored token is kept.
     */
    public String token = "";

    /**
     * Keyed by the sid of an s.py/s3 reply, so a repeated sid reuses its entry. Emptied by
     * m.py/clear and by a login reply with ret 2.
     */
    public final HashMap<String, SidResult> sidResults=new HashMap<>();

    /**
     * Profiles of users other than the own mid, keyed by mid. A newer reply for the same mid
     * replaces the entry.
     */
    public final HashMap<String, UserInfo> userInfos=new HashMap<>();

    /**
     * Results of the latest s.py/s3 reply. The list is emptied as soon as such a reply arrives,
     * even when it reports a failure.
     */
    public final ArrayList<TorrentItem> torrentItems=new ArrayList<>();

    /**
     * Filled by op.py/get_apk. Like torrentItems, it is emptied before the ret check.
     */
    public final ArrayList<ApkItem> apkItems=new ArrayList<>();

    /**
     * Certificates from app_7_7.py/applist, refilled together with appItems.
     */
    public final ArrayList<RequestParams> certItems=new ArrayList<>();

    /**
     * Shared list filled by the resource and web feed replies that carry no mid. Replies for a
     * single user's feed empty it as well.
     */
    public final ArrayList<ListItem> userFeeds=new ArrayList<>();

    public final ArrayList extraItems=new ArrayList<>();

    /**
     * Global QR feed, filled only by get_qr_feed replies without a mid.
     */
    public final ArrayList<ItemData> qrFeeds=new ArrayList<>();

    /**
     * Latest shares from feed_7_2.py/get_share_feed, replaced on each successful reply.
     */
    public final ArrayList<ListItem> shareFeeds=new ArrayList<>();

    /**
     * Neighbor groups from neighbor.py/get_7_1, each holding its users.
     */
    public final ArrayList<NeighborGroup> neighborGroups=new ArrayList<>();

    /**
     * Friend list from neighbor.py/get_friends, including each friend's online flag.
     */
    public final ArrayList<NeighborUser> neighborFriends=new ArrayList<>();

    /**
     * Per-user feed lists keyed by mid. When a new reply for a mid arrives, that mid's list is
     * cleared and reused, not replaced.
     */
    public final HashMap<String,ArrayList<ListItem>> userFeedMap=new HashMap<>();

    /**
     * Per-user QR feeds keyed by mid, reused in the same way as userFeedMap.
     */
    public final HashMap<String,ArrayList<ItemData>> qrFeedMap=new HashMap<>();

    /**
     * App entries from the applist reply. Each entry holds its action and its parsed params.
     */
    public final ArrayList<AppItem> appItems=new ArrayList<>();

    /**
     * The s3 handler reads its query.
     */
    public SourceInfo sourceInfo;

    /**
     * Friend messages keyed by friend mid, each list in arrival order. It is not final because
     * readFriends replaces the whole map, so a reference taken before loadDb does not see the
     * restored messages.
     */
    public HashMap<String, ArrayList<MsgItem>> friendMap=new HashMap<>();
    /** One digest line per friend, built by the home screen. */
    public final ArrayList<MsgItem> messageList = new ArrayList<>();

    /**
     * Maps a slot id to the ordered file ids from the latest get_slotfiles reply for that slot.
     */
    public final HashMap<String,ArrayList<String>> slotFiles=new HashMap<>();

    /**
     * Maps a file id to its SlotFile across all slots. This class overwrites entries but never
     * removes them.
     */
    public final HashMap<String,SlotFile> slotFileById=new HashMap<>();

    /**
     * Groups from psou_group.py/get_mine, rebuilt on each successful reply.
     */
    public final ArrayList<Group> groups=new ArrayList<>();

    /**
     * Set from the login reply and from the own get_info profile, whichever arrived last.
     */
    public String nickname="";

    /** The share feed type the latest-shares list asks for ("" = all). */
    public String category = "";

    /**
     * From the login reply's "avatar" flag (false when absent) or from the own profile's
     * hasAvatar, whichever arrived last.
     */
    public boolean avatarSet =false;

    /**
     * get_slots and get_slot_matched both fill this list, so the reply handled last decides its
     * contents.
     */
    public final ArrayList<Slot> slots = new ArrayList<>();

    /**
     * Requirement entries, each built with parseFileTypes from one object of the reply.
     */
    public final ArrayList<FileTypeConfig> requirements = new ArrayList<>();

    /**
     * Final and refilled through parse on each successful requirement list reply, before the
     * requirements themselves.
     */
    public final TemplateHolder templateHolder = new TemplateHolder();

    /** Uploads the QR codes ActivityQR publishes; HSApplication creates it once the data manager exists. */
    public PromoService promoService;

    /**
     * Packages decoded from money.py/get_package. The list is cleared only once the data array has
     * been read.
     */
    public final ArrayList<PackageItem> packages = new ArrayList<>();

    /**
     * The order of steps matters: the XML parser must exist before loadDb uses it, and
     * registration comes last.
     */
    public PSOUDataManager() {
        try {
            docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (Exception e) {
            Logger.tag(tag).error(e);
        }
        xmlWriter = new XmlWriter();
        searchMgr = new SearchMgr();
        imageCache = new ImageCacheLoader();
        loginHelper = new LoginHelper(this);
        sourceInfo = new SourceInfo();
        // Restores mid, token and friend messages; any failure is logged and leaves the initial
        // values.
        loadDb();
        // Registering after loadDb means no HttpEvent or CertificationEvent reaches this object
        // before the stored state is back in place.
        EventBus.getDefault().register(this);
    }

    /** Reads back what flushToDb wrote: the mid, the token and the friend messages. */
    public final void loadDb() {
        try {
            File f = CacheDirectory.getFile("db.xml");
            // Without the file, myMid, token and friendMap keep their initial values.
            if (!f.exists()) return;
            Element main_el = docBuilder.parse(f).getDocumentElement();
            // DOM getAttribute returns an empty string for a missing attribute, so a file without
            // mid or token yields empty values rather than null.
            myMid = main_el.getAttribute("mid");
            token = main_el.getAttribute("token");
            // A file with no FriendList element makes readFriends throw before any friend is read.
            // The catch below logs it, after mid and token have already been set.
            readFriends(main_el);
        } catch (Exception e) {
            Logger.tag(tag).error(e);
        }
    }

    /**
     * Main entry for server replies. It runs on the main thread, so every state change here
     * happens on that one thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HttpEvent event) {
        // Posted for every HttpEvent, whatever its type or action, before anything is parsed.
        EventBus.getDefault().post(new JsonMessage(1));
        String action = event.action;
        JSONObject json = event.json;
        // Only type 1 events are handled. Other types get only the message posted above.
        if (event.type == 1) {
            try {
                switch (action) {
                    case "x":
                    case "y": {
                        UserSession s = app.session;
                        // Server settings go into the session first. The http client then takes
                        // host and ip from the session, and the node manager refreshes afterwards,
                        // so this order matters.
                        s.setServer(json.optInt("port"), json.optInt("timeout_get"), json.optInt("timeout_post"), json.optString("host"), json.optString("ip"));
                        app.httpClient.setServer(s.host, s.ip);
                        app.nodeMgr.refresh();
                        break;
                    }
                    // GetFile replies skip the ret check and all handling below.
                    case "GetFile":
                        break;
                    default: {
                        // getInt throws JSONException when ret is missing or is not a number. The
                        // catch at the end only logs it, so nothing after this line runs.
                        int ret = json.getInt("ret");
                        // ret == -1 while logged in resets the network (loginStage back to 1) and
                        // starts one watcher thread, so the other replies of the same dead login
                        // start none. It does not return: the action switch below still runs with
                        // ret -1, so most cases then show the server's msg.
                        if (ret == -1 && loginStage == 2) {
                            app.resetNetwork();
                            Thread t1 = new Thread(new DispatchTask(app, 14));
                            t1.setName("network watcher");
                            t1.start();
                        }
                        switch (action) {
                        case "m.py/get_mid": {
                            // The mid is flushed to db.xml before loginHelper.start, so it is
                            // already stored whatever the login reply turns out to be.
                            if (ret == 0) {
                                myMid = json.getString("mid");
                                json.getBoolean("showapk");
                                flushToDb();
                                loginHelper.start();
                            } else {
                                app.showToast(json.getString("msg"));
                            }
                            break;
                        }
                        case "m.py/login": {
                            JSONObject cfg = null;
                            // ret 0 means the stored token was accepted. The nickname and the mid
                            // are saved to the profile.
                            if (ret == 0) {
                                cookie = json.getString("cookie");
                                cfg = json.optJSONObject("cfg");
                                nickname = json.getString("nickname");
                                avatarSet = json.optBoolean("avatar", false);
                                app.profile.setNickname(nickname);
                                app.profile.setMid(myMid);
                                app.profile.save();
                            } else if (ret == 1) {
                                cfg = json.optJSONObject("cfg");
                                token = json.getString("token");
                                cookie = json.getString("cookie");
                                flushToDb();
                            } else if (ret == 2) {
                                cfg = json.optJSONObject("cfg");
                                token = json.getString("token");
                                cookie = json.getString("cookie");
                                sidResults.clear();
                                flushToDb();
                            } else {
                                app.showToast(json.getString("msg"));
                                System.exit(0);
                            }
                            // A reply without a cfg object ends the process, even when ret was 0.
                            if (cfg == null) System.exit(0);
                            // loginStage becomes 2 before the notifier and the LoginEvent run, so
                            // listeners already see the logged-in state.
                            loginStage = 2;
                            app.loginNotifier.notifyLogin();
                            EventBus.getDefault().post(new LoginEvent());
                            break;
                        }
                        case "neighbor.py/get_7_1": {
                            if (ret == 0) {
                                // Rebuilt from scratch. Each object in neighbor_group becomes one
                                // NeighborGroup holding the users of its "list".
                                neighborGroups.clear();
                                JSONArray groupsArray = json.getJSONArray("neighbor_group");
                                for (int i = 0; i < groupsArray.length(); i++) {
                                    NeighborGroup docItem = new NeighborGroup();
                                    JSONObject groupObj = groupsArray.getJSONObject(i);
                                    groupObj.optString("name");
                                    JSONArray itemsArray = groupObj.optJSONArray("list");
                                    for (int j = 0; j < itemsArray.length(); j++) {
                                        JSONObject itemObj = itemsArray.getJSONObject(j);
                                        NeighborUser item = new NeighborUser();
                                        item.nickname = itemObj.optString("nickname");
                                        item.mid = itemObj.optString("mid");
                                        item.desc = itemObj.optString("desc");
                                        item.location = itemObj.optString("location");
                                        item.avatar = itemObj.optString("avatar");
                                        item.brand = itemObj.optString("brand");
                                        item.deviceName = itemObj.optString("device_name");
                                        docItem.users.add(item);
                                        // Registers each user's avatar url under their mid, so the
                                        // image cache can look it up by mid.
                                        imageCache.urlMap.put(item.mid, item.avatar);
                                    }
                                    neighborGroups.add(docItem);
                                }
                                EventBus.getDefault().post(new JsonMessage(8));
                            } else app.showToast(json.getString("msg"));
                            break;
                        }
                        // Friend avatars come from "avatar_url" here, not "avatar", and are not
                        // added to the image cache. online defaults to false.
                        case "neighbor.py/get_friends": {
                            if (ret == 0) {
                                neighborFriends.clear();
                                JSONArray list = json.getJSONArray("friends");
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject jo = list.getJSONObject(i);
                                    NeighborUser item = new NeighborUser();
                                    item.nickname = jo.optString("nickname");
                                    item.mid = jo.optString("mid");
                                    item.avatar = jo.optString("avatar_url");
                                    item.desc = jo.optString("desc");
                                    item.brand = jo.optString("brand");
                                    item.deviceName = jo.optString("device_name");
                                    item.location = jo.optString("location");
                                    item.online = jo.optBoolean("online", false);
                                    neighborFriends.add(item);
                                }
                                EventBus.getDefault().post(new JsonMessage(11));
                            } else app.showToast(json.getString("msg"));
                            break;
                        }
                        case "app_7_7.py/applist": {
                            if (ret == 0) {
                                // Both lists are cleared only on success. On failure they keep
                                // their old contents, yet message 7 below is still posted.
                                appItems.clear();
                                certItems.clear();
                                JSONArray apps = json.getJSONArray("list");
                                for (int i = 0; i < apps.length(); i++) {
                                    JSONObject appObj = apps.getJSONObject(i);
                                    // This local AppItem named app hides the inherited app field
                                    // for the rest of the loop body.
                                    AppItem app = new AppItem();
                                    appObj.optString("aid");
                                    app.imageUri = appObj.optString("appicon");
                                    app.title = appObj.optString("appname");
                                    app.action = appObj.optString("action");
                                    // "param" holds a JSON string that is parsed into its own
                                    // object. A missing or malformed value throws JSONException,
                                    // which leaves appItems with only the entries parsed so far
                                    // and posts no message.
                                    app.params = new JSONObject(appObj.getString("param"));
                                    appItems.add(app);
                                }
                                // Certificates are optional, so a reply without them leaves
                                // certItems empty.
                                JSONArray certArray = json.optJSONArray("certificates");
                                if (certArray != null) {
                                    for (int i = 0; i < certArray.length(); i++) {
                                        JSONObject certObj = certArray.getJSONObject(i);
                                        RequestParams item = new RequestParams();
                                        item.name = certObj.optString("name");
                                        item.certId = certObj.optString("cert_id");
                                        item.desc = certObj.optString("desc");
                                        // expired is -1 when the field is absent.
                                        item.expired = certObj.optInt("expired", -1);
                                        item.icon = certObj.optString("icon");
                                        item.help = certObj.optString("help");
                                        certItems.add(item);
                                    }
                                }
                            }
                            EventBus.getDefault().post(new JsonMessage(7));
                            break;
                        }
                        case "s.py/s3": {
                            // Cleared before the ret check, so a failed search leaves an empty
                            // list and shows a toast.
                            torrentItems.clear();
                            if (ret == 0) {
                                JSONArray list = json.getJSONArray("list");
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject obj = list.getJSONObject(i);
                                    TorrentItem docItem = new TorrentItem();
                                    try {
                                        String titleUtf8 = obj.optString("title");
                                        // Titles arrive URL-encoded. Every Java platform supports
                                        // UTF-8, so the fixed fallback title in the catch below
                                        // applies only to the checked exception.
                                        docItem.title = URLDecoder.decode(titleUtf8, "utf-8");
                                        docItem.size = obj.optLong("size");
                                        docItem.count = obj.optInt("count");
                                        // A missing "ot" is read as "br" and then converted by
                                        // StringUtils.toFileType.
                                        String ot = obj.optString("ot", "br");
                                        docItem.fileType = StringUtils.toFileType(ot);
                                    } catch (UnsupportedEncodingException e) {
                                        docItem.title = "标题编码错误";
                                    }
                                    // infoHash is read outside the try block, so it is set even
                                    // when the title fell back.
                                    docItem.infoHash = obj.optString("btih");
                                    torrentItems.add(docItem);
                                }
                                // An existing SidResult for this sid is reused, otherwise a new
                                // one is created. It is stored, state is flushed, and message 4 is
                                // posted.
                                String sid = json.getString("sid");
                                SidResult sidObject = sidResults.get(sid);
                                if (sidObject == null) sidObject = new SidResult();
                                json.getInt("btih");
                                String keyword = sourceInfo.query;
                                sidResults.put(sid, sidObject);
                                flushToDb();
                                EventBus.getDefault().post(new JsonMessage(4));
                            } else app.showToast(json.getString("msg"));
                            break;
                        }
                        case "op.py/get_apk": {
                            // Cleared before the ret check. A failed reply posts nothing and shows
                            // no toast.
                            apkItems.clear();
                            if (ret == 0) {
                                String mailto = json.getString("mailto");
                                JSONArray apkArray = json.getJSONArray("list");
                                for (int i = 0; i < apkArray.length(); i++) {
                                    JSONObject apkObj = apkArray.getJSONObject(i);
                                    ApkItem apk = new ApkItem();
                                    apk.downloadUrl = apkObj.optString("download_url");
                                    apk.name = apkObj.optString("name");
                                    apk.desc = apkObj.optString("desc");
                                    apk.fileSize = apkObj.optString("filesize");
                                    apk.icon = apkObj.optString("icon");
                                    apkItems.add(apk);
                                }
                                EventBus.getDefault().post(new JsonMessage(5));
                            }
                            break;
                        }
                        // Runs whatever ret is: search results are emptied, db.xml is rewritten,
                        // and message 3 is posted.
                        case "m.py/clear": {
                            sidResults.clear();
                            flushToDb();
                            EventBus.getDefault().post(new JsonMessage(3));
                            break;
                        }
                        case "u.py/get_info": {
                            if (ret == 0) {
                                JSONObject obj = json.getJSONObject("info");
                                String mid = obj.optString("mid");
                                // The own profile replaces currentUser and syncs nickname and
                                // avatarSet, then posts 10. Any other mid is cached in userInfos
                                // and posts 9.
                                if (mid.equals(myMid)) {
                                    currentUser = new UserInfo();
                                    currentUser.parse(obj);
                                    // Both branches register the avatar url under the user's mid
                                    // in the image cache.
                                    imageCache.urlMap.put(currentUser.mid, currentUser.avatarUrl);
                                    nickname = currentUser.nickname;
                                    avatarSet = currentUser.hasAvatar;
                                    EventBus.getDefault().post(new JsonMessage(10));
                                } else {
                                    UserInfo user = new UserInfo();
                                    user.parse(obj);
                                    imageCache.urlMap.put(user.mid, user.avatarUrl);
                                    userInfos.put(mid, user);
                                    EventBus.getDefault().post(new JsonMessage(9));
                                }
                            } else {
                                // Failure reaches three outlets in turn: a toast with a fallback
                                // text, the userInfoFailure callback, and message 21.
                                app.showToast(json.optString("msg", "获取用户信息发生未知错误"));
                                app.userInfoFailure.onFailure();
                                EventBus.getDefault().post(new JsonMessage(21));
                            }
                            break;
                        }
                        case "u.py/update_info": {
                            break;
                        }
                        case "op.py/get_msg": {
                            if (ret == 0) {
                                // Messages are appended without deduplication, so a message
                                // delivered twice is stored twice.
                                JSONArray list = json.getJSONArray("list");
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject obj = list.getJSONObject(i);
                                    MsgItem msg = new MsgItem();
                                    msg.mid = obj.optString("mid");
                                    msg.createTime.setStartTime(obj.optString("create_time"));
                                    msg.content = obj.optString("content");
                                    msg.avatar = obj.optString("avatar");
                                    msg.nickname = obj.optString("nickname");
                                    // Type 2 is the value that writeFriends stores as "recv".
                                    msg.type = 2;
                                    friendMap.computeIfAbsent(msg.mid, k -> new ArrayList<>()).add(msg);
                                }
                                // Flushed once after the whole list. writeFriends keeps at most 21
                                // messages per friend in the file.
                                flushToDb();
                            }
                            break;
                        }
                        case "feed.py/get_qr_feed": {
                            if (ret == 0) {
                                String mid = json.optString("mid");
                                // A missing or empty mid selects the global feed. Otherwise the
                                // reply belongs to that user and goes to qrFeedMap.
                                if (TextUtils.isEmpty(mid)) {
                                    qrFeeds.clear();
                                    JSONArray feeds = json.getJSONArray("feed");
                                    for (int i = 0; i < feeds.length(); i++) {
                                        JSONObject obj = feeds.getJSONObject(i);
                                        ItemData item = new ItemData();
                                        item.qid = obj.getString("qid");
                                        item.mid = obj.getString("mid");
                                        item.title = obj.getString("title");
                                        item.qrData = obj.optString("qr_data");
                                        obj.getString("domain");
                                        item.qrUrl = obj.getString("qr_url");
                                        // Only the global entries carry a nickname. The per-user
                                        // branch below leaves it unset.
                                        item.nickname = obj.getString("nickname");
                                        item.createTime.setStartTime(obj.getString("create_time"));
                                        qrFeeds.add(item);
                                    }
                                    EventBus.getDefault().post(new JsonMessage(15));
                                } else {
                                    ArrayList<ItemData> qrFeed;
                                    // The existing list for this mid is cleared and reused, so
                                    // earlier references to it see the new items.
                                    if (qrFeedMap.containsKey(mid)) {
                                        qrFeed = qrFeedMap.get(mid);
                                        qrFeed.clear();
                                    } else qrFeed = new ArrayList<>();
                                    JSONArray feeds = json.getJSONArray("feed");
                                    for (int i = 0; i < feeds.length(); i++) {
                                        JSONObject obj = feeds.getJSONObject(i);
                                        ItemData item = new ItemData();
                                        item.qid = obj.getString("qid");
                                        item.mid = obj.getString("mid");
                                        item.title = obj.getString("title");
                                        item.qrData = obj.optString("qr_data");
                                        obj.getString("domain");
                                        item.qrUrl = obj.getString("qr_url");
                                        item.createTime.setStartTime(obj.getString("create_time"));
                                        qrFeed.add(item);
                                    }
                                    // The put matters only for the first reply of a mid. Later it
                                    // stores the same list again.
                                    qrFeedMap.put(mid, qrFeed);
                                    EventBus.getDefault().post(new JsonMessage(16));
                                }
                            } else app.showToast(json.optString("msg", "未知错误"));
                            break;
                        }
                        case "feed_7_2.py/get_share_feed": {
                            if (ret == 0) {
                                shareFeeds.clear();
                                JSONArray feeds = json.getJSONArray("list");
                                for (int i = 0; i < feeds.length(); i++) {
                                    JSONObject obj = feeds.getJSONObject(i);
                                    ListItem item = new ListItem();
                                    item.cid = obj.getString("cid");
                                    item.mid = obj.getString("mid");
                                    item.domain = new StringBuffer(obj.getString("domain")).toString();
                                    item.title = new StringBuffer(obj.getString("title")).toString();
                                    item.desc = new StringBuffer(obj.getString("desc")).toString();
                                    item.createTime.setStartTime(obj.getString("create_time"));
                                    // The poster's avatar_url becomes imageUrl and is registered
                                    // in the image cache under the poster's mid.
                                    item.imageUrl = obj.getString("avatar_url");
                                    item.nickname = obj.getString("nickname");
                                    shareFeeds.add(item);
                                    imageCache.urlMap.put(item.mid, item.imageUrl);
                                }
                                EventBus.getDefault().post(new JsonMessage(12));
                            } else app.showToast(json.optString("msg", "未知错误"));
                            break;
                        }
                        case "feed_7_2.py/get_user_feed": {
                            if (ret == 0) {
                                // The shared userFeeds list is emptied here, although this reply's
                                // items go only into the per-mid list.
                                userFeeds.clear();
                                String mid = json.optString("mid");
                                ArrayList<ListItem> userFeed;
                                if (userFeedMap.containsKey(mid)) {
                                    userFeed = userFeedMap.get(mid);
                                    userFeed.clear();
                                } else userFeed = new ArrayList<>();
                                JSONArray feeds = json.getJSONArray("feed");
                                for (int i = 0; i < feeds.length(); i++) {
                                    JSONObject obj = feeds.getJSONObject(i);
                                    ListItem item = new ListItem();
                                    item.cid = obj.getString("cid");
                                    item.mid = obj.getString("mid");
                                    item.title = new StringBuffer(obj.getString("title")).toString();
                                    item.desc = new StringBuffer(obj.getString("desc")).toString();
                                    // The icon becomes imageUrl and is registered in fileMap under
                                    // the item's cid, not under a mid.
                                    item.imageUrl = new StringBuffer(obj.getString("icon")).toString();
                                    // The home page's rows open and share this url.
                                    item.url = obj.optString("url");
                                    item.createTime.setStartTime(obj.getString("create_time"));
                                    userFeed.add(item);
                                    imageCache.fileMap.put(item.cid, item.imageUrl);
                                }
                                userFeedMap.put(mid, userFeed);
                                EventBus.getDefault().post(new JsonMessage(13));
                            } else {
                                app.showToast(json.optString("msg", "未知错误"));
                            }
                            break;
                        }
                        // Both actions parse the same reply shape. They differ only in the message
                        // posted for a single user's feed.
                        case "feed.py/get_resource_feed":
                        case "feed_7_2.py/get_web_feed": {
                            if (ret == 0) {
                                // userFeeds is emptied on every successful reply, whichever branch
                                // then runs.
                                userFeeds.clear();
                                String mid = json.optString("mid");
                                // Without a mid the items go into userFeeds and message 12 is
                                // posted, the same code the share feed uses.
                                if (TextUtils.isEmpty(mid)) {
                                    JSONArray feeds = json.getJSONArray("feed");
                                    for (int i = 0; i < feeds.length(); i++) {
                                        JSONObject obj = feeds.getJSONObject(i);
                                        ListItem item = new ListItem();
                                        item.cid = obj.getString("cid");
                                        item.mid = obj.getString("mid");
                                        item.domain = obj.getString("domain");
                                        item.title = obj.getString("title");
                                        item.desc = obj.getString("desc");
                                        item.createTime.setStartTime(obj.getString("create_time"));
                                        userFeeds.add(item);
                                        imageCache.fileMap.put(item.cid, item.imageUrl);
                                    }
                                    EventBus.getDefault().post(new JsonMessage(12));
                                } else {
                                    ArrayList<ListItem> userFeed;
                                    if (userFeedMap.containsKey(mid)) {
                                        userFeed = userFeedMap.get(mid);
                                        userFeed.clear();
                                    } else userFeed = new ArrayList<>();
                                    JSONArray feeds = json.getJSONArray("feed");
                                    for (int i = 0; i < feeds.length(); i++) {
                                        JSONObject obj = feeds.getJSONObject(i);
                                        ListItem item = new ListItem();
                                        item.cid = obj.getString("cid");
                                        item.mid = obj.getString("mid");
                                        item.domain = obj.getString("domain");
                                        item.title = obj.getString("title");
                                        item.desc = obj.getString("desc");
                                        // url is required here (getString), unlike in
                                        // get_user_feed. A missing url aborts the whole reply.
                                        item.url = obj.getString("url");
                                        item.createTime.setStartTime(obj.getString("create_time"));
                                        userFeed.add(item);
                                    }
                                    userFeedMap.put(mid, userFeed);
                                    // A single user's resource feed posts 14; their web feed posts
                                    // 13.
                                    if (action.equals("feed.py/get_resource_feed")) {
                                        EventBus.getDefault().post(new JsonMessage(14));
                                    } else {
                                        EventBus.getDefault().post(new JsonMessage(13));
                                    }
                                }
                            } else app.showToast(json.optString("msg", "未知错误"));
                            break;
                        }
                        // Handled only by the shared ret check above; nothing else changes.
                        case "ppan_login.py/login": {
                            break;
                        }
                        case "register.py/register_ppan": {
                            break;
                        }
                        // Example: slot_id "s1" with files a and b gives slotFiles {"s1": [a, b]}
                        // and puts a and b into slotFileById, each tagged with slotId "s1".
                        case "ppan_slot.py/get_slotfiles": {
                            if (ret == 0) {
                                String slotId = json.optString("slot_id");
                                JSONArray array = json.getJSONArray("files");
                                ArrayList<String> files = new ArrayList<>();
                                for (int i = 0; i < array.length(); ++i) {
                                    JSONObject obj = array.getJSONObject(i);
                                    SlotFile item = new SlotFile();
                                    item.parse(obj);
                                    // The slot id is taken from the reply and set after parse,
                                    // before putSlotFile indexes the item.
                                    item.slotId = slotId;
                                    files.add(item.fileId);
                                    putSlotFile(item);
                                }
                                // Replaces the id list for this slot. Ids missing from the new
                                // reply remain in slotFileById.
                                slotFiles.put(slotId,files);
                                EventBus.getDefault().post(new ListUpdatedEvent());
                            }
                            break;
                        }
                        case "ppan_slot.py/get_slots":
                        case "ppan_market.py/get_slot_matched": {
                            if (ret == 0) {
                                // Cleared only on success, so a failed reply keeps the previous
                                // slots and posts no event.
                                slots.clear();
                                JSONArray array = json.getJSONArray("slots");
                                for (int i = 0; i < array.length(); ++i) {
                                    JSONObject obj = array.getJSONObject(i);
                                    Slot item = new Slot();
                                    item.parse(obj);
                                    slots.add(item);
                                }
                                EventBus.getDefault().post(new ListUpdatedEvent());
                            }
                            break;
                        }
                        case "ppan_market.py/get_requirement_list": {
                            if (ret == 0) {
                                // The template is parsed before the requirement list is rebuilt.
                                templateHolder.parse(json.optJSONObject("template"));
                                requirements.clear();
                                JSONArray array = json.getJSONArray("requirements");
                                for (int i = 0; i < array.length(); ++i) {
                                    JSONObject obj = array.getJSONObject(i);
                                    FileTypeConfig item = new FileTypeConfig();
                                    item.parseFileTypes(obj);
                                    requirements.add(item);
                                }
                                EventBus.getDefault().post(new ListUpdatedEvent());
                            } else {
                                // On failure the whole reply goes to app.showError rather than a
                                // toast.
                                app.showError(json);
                            }
                            break;
                        }
                        case "money.py/get_package": {
                            if (ret == 0) {
                                // Each entry of "data" is itself an array. Index 1 holds a base64
                                // string whose decoded bytes are a JSON object describing one
                                // package.
                                JSONArray array = json.getJSONArray("data");
                                packages.clear();
                                for (int i = 0; i < array.length(); ++i) {
                                    JSONArray msg = array.optJSONArray(i);
                                    String base64 = msg.optString(1);
                                    // new String(byte[]) uses the platform default charset, which
                                    // is UTF-8 on Android.
                                    String content = new String(Base64Decoder.decode(base64));
                                    JSONObject jsonObject = new JSONObject(content);
                                    PackageItem item = new PackageItem();
                                    item.parse(jsonObject);
                                    PackageItem.parseTime(msg.optString(2));
                                    msg.optString(0);
                                    packages.add(item);
                                }
                                EventBus.getDefault().post(new JsonMessage(20));
                            }
                            break;
                        }
                        case "psou_group.py/get_mine": {
                            if (ret == 0) {
                                // Groups sit under data.group. The list is cleared only after that
                                // path is found, and no message is posted once it is refilled.
                                JSONArray array = json.getJSONObject("data").getJSONArray("group");
                                groups.clear();
                                for (int i = 0; i < array.length(); ++i) {
                                    JSONObject obj = array.getJSONObject(i);
                                    Group group = new Group();
                                    group.gid = obj.getString("gid");
                                    group.maxNodes = obj.getInt("max_nodes");
                                    group.ownerMid = obj.getString("owner_mid");
                                    group.avatar = obj.getString("avatar");
                                    group.nickname = obj.getString("nickname");
                                    group.expired = new TimestampRecord();
                                    // The expiry time goes through setExpireTime on a fresh
                                    // TimestampRecord for each group.
                                    group.expired.setExpireTime(obj.getString("expired"));
                                    groups.add(group);
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    // Leaves the outer default case after the inner action switch.
                    break;
                    }
                }
            } catch (JSONException e) {
                // A missing required key stops the handler at that point. Lists cleared earlier
                // stay empty or only partly filled, and that action's message is not posted.
                Logger.tag(tag).error(e);
            }
        }
    }

    /**
     * Rebuilds db.xml from scratch under a lock on app and always returns 0; any failure is only
     * logged. The old file is deleted before the new one is written, so a failure after the delete
     * leaves no db.xml at all. The document holds the mid and the token plus the FriendList built
     * from friendMap.
     */
    public final int flushToDb() {
        try {
            synchronized (app) {
                File f = CacheDirectory.getFile("db.xml");
                if (f.exists()) {
                    f.delete();
                }
                // A fresh document is made on each call. The doc field must be set here because
                // writeFriends creates its elements on it.
                doc = docBuilder.newDocument();
                Element main_el = doc.createElement("main");
                main_el.setAttribute("ver", "1.0");
                // buildcode and last_update are written, but loadDb reads neither.
                main_el.setAttribute("buildcode", String.valueOf(app.appComponents.getBuildCode()));
                main_el.setAttribute("last_update", new TimestampRecord().formatStartTime());
                main_el.setAttribute("mid", myMid);
                main_el.setAttribute("token", token);
                // xmlWriter receives the root element before it is attached to the document and
                // before the friends are added.
                xmlWriter.write(main_el);
                doc.appendChild(main_el);
                // Appends the FriendList under the root only after the root is in the document.
                writeFriends(main_el);
                Transformer transformer = TransformerFactory.newInstance().newTransformer();
                DOMSource source = new DOMSource(doc);
                // Serializes the whole document into the file deleted above, with default
                // transformer settings.
                transformer.transform(source, new StreamResult(f));
                Logger.tag("PSOU_DB").info("FlushToDB Done");
            }
        } catch (Exception e) {
            Logger.tag(tag).error(e);
        }
        return 0;
    }

    /**
     * Rebuilds friendMap from the Friend elements of the first FriendList, grouping messages by
     * their mid attribute in file order.
     */
    public final void readFriends(Element main_el) {
        // The map is replaced up front, so messages held before the call are gone even when
        // nothing can be parsed.
        friendMap = new HashMap<>();
        // With no FriendList element, item(0) is null and the next call throws, which reaches the
        // caller's catch.
        Element friend_list_el = (Element) main_el.getElementsByTagName("FriendList").item(0);
        NodeList friend_list = friend_list_el.getElementsByTagName("Friend");
        for (int i = 0; i < friend_list.getLength(); i++) {
            try {
                Element friend_el = (Element) friend_list.item(i);
                MsgItem msg = new MsgItem();
                msg.mid = friend_el.getAttribute("mid");
                msg.createTime.setStartTime(friend_el.getAttribute("create_time"));
                // Content is URL-decoded as UTF-8, matching the URLEncoder call in writeFriends.
                msg.content = URLDecoder.decode(friend_el.getAttribute("content"), "utf-8");
                msg.avatar = friend_el.getAttribute("avatar");
                msg.nickname = friend_el.getAttribute("nickname");
                // stored type name: "send" -> 1, "recv" -> 2
                String type = friend_el.getAttribute("type");
                int msgType;
                // A missing attribute reads as an empty string, not null, so it takes the
                // unknown-name branch.
                if (type != null) {
                    if (type.equals("send")) {
                        msgType = 1;
                    } else if (type.equals("recv")) {
                        msgType = 2;
                    } else {
                        // An unknown name goes to ThrowHelper. If that throws, the per-friend
                        // catch below skips only this message.
                        ThrowHelper.throwIllegalArgument("No enum constant com.p2p.db.MsgItem.EnumMsgType.".concat(type));
                        msgType = 0;
                    }
                } else {
                    ThrowHelper.throwNullPointer("Name is null");
                    msgType = 0;
                }
                msg.type = msgType;
                // The first message for a mid creates its list; later ones are appended in file
                // order.
                ArrayList<MsgItem> msgTemp = friendMap.get(msg.mid);
                if (msgTemp == null) {
                    msgTemp = new ArrayList<>();
                    friendMap.put(msg.mid, msgTemp);
                }
                msgTemp.add(msg);
            } catch (Exception e) {
                // Each element has its own catch, so one bad element does not stop the others from
                // loading.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes one Friend element per stored message, all under a single FriendList, with the
     * friend's mid repeated on each element.
     */
    public final void writeFriends(Element main_el) {
        Element friend_list_el = doc.createElement("FriendList");
        friend_list_el.setAttribute("ver", String.valueOf(app.appComponents.getBuildCode()));
        main_el.appendChild(friend_list_el);
        // HashMap order is unspecified, but readFriends regroups by mid, so the order between
        // friends does not matter.
        for (String mid : friendMap.keySet()) {
            try {
                int k = 0;
                ArrayList<MsgItem> friendLists = friendMap.get(mid);
                for (MsgItem item : friendLists) {
                    // k counts written elements and the loop stops once k exceeds 20. Example: a
                    // friend with 30 messages gets the first 21 written; the other 9 stay in
                    // memory but not in the file.
                    if (k > 20) break;
                    Element friend_el = doc.createElement("Friend");
                    friend_el.setAttribute("mid", mid);
                    friend_el.setAttribute("create_time", item.createTime.formatStartTime());
                    // Encoded so the content round-trips through URLDecoder in readFriends. A null
                    // content throws, and the catch below then skips that friend's remaining
                    // messages.
                    String content = URLEncoder.encode(item.content, "utf-8");
                    friend_el.setAttribute("content", content);
                    friend_el.setAttribute("avatar", item.avatar);
                    friend_el.setAttribute("nickname", item.nickname);
                    String type;
                    if (item.type == 1) {
                        type = "send";
                    } else if (item.type == 2) {
                        type = "recv";
                    } else {
                        // A type other than 1 or 2 throws. Elements already appended for this
                        // friend stay, and the rest of that friend's messages are skipped.
                        throw new NullPointerException();
                    }
                    friend_el.setAttribute("type", type);
                    friend_list_el.appendChild(friend_el);
                    k++;
                }
            } catch (Exception e) {
                // The catch covers one friend at a time, so the other friends are still written.
                e.printStackTrace();
            }
        }
    }
    /**
     * Reacts to certification events on the main thread. Only "psou_certification" does anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CertificationEvent event) {
        String action = event.action;
        int payState = ActivityPay.payState;
        switch (action) {
            case "psou_certification":
                // Tells the relay manager that certification is done. Other actions are ignored.
                app.relayMgr.onCertified();
                break;
            default:
                break;
        }
    }

    /**
     * Indexes one slot file by its file id; a later file with the same id replaces the entry. The
     * per-slot id list is stored separately by the caller.
     */
    public final void putSlotFile(SlotFile item) {
        ArrayList<String> ids = slotFiles.get(item.slotId);
        new TimestampRecord(0);
        // Keyed only by fileId, so the same id under two slots keeps only the last SlotFile.
        slotFileById.put(item.fileId,item);
    }
}
