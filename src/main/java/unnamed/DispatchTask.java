/*
 * Runs one of many unrelated jobs, chosen by an integer kind, against a target object whose type
 * depends on that kind, so one Runnable type can be posted to handlers, threads or executors. Kind
 * 0 builds the main screen and starts kind 14 on a new thread, which polls connectivity until an
 * IP is known and then posts an event. Kind 15 serves one socket connection as a local streaming
 * endpoint: it reads an HTTP request, picks an asset by name and sends it back in small pieces as
 * server-sent events. The remaining kinds are short calls into their target or its fields.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import com.journeyapps.barcodescanner.BarcodeView;
import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;
import com.p2p.ui.ActivityMain;
import com.valrinix.ui.StreamingTextView;
import com.valrinix.weilai.google.ActivityPChatLogin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import vip.psou.pchat.R;

public final class DispatchTask implements Runnable {
	/**
	 * Selects the branch of run: values 0 to 18 have their own case, and any other value treats
	 * the target as a network-state detector.
	 */
	public final int kind;
	/**
	 * Cast to a different type in each branch, so it must match the type the chosen kind expects
	 * or run throws ClassCastException.
	 */
	public final Object target;

	public DispatchTask(final Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		int i = kind;
		Object thisObj = target;
		switch (i) {
			case 0:
				final ActivityMain self = (ActivityMain) thisObj;
				final AppGridAdapter adapter = self.adapter;
				// The layout must be set as content before the findViewById calls below, which
				// would otherwise find nothing.
				final View contentView = self.getLayoutInflater().inflate(R.layout.activity_main, null);
				self.setContentView(contentView);
				InsetsListener listener = new InsetsListener(7);
				WeakHashMap tags = ViewTags.TAGS;
				ViewInsetsHelper.setInsetsListener(contentView, listener);
				// Registering the activity with EventBus lets it receive the NetworkReadyEvent
				// posted by the kind 14 watcher started at the end of this branch.
				EventBus.getDefault().register(self);
				DrawableHelper.getInstance();
				MainViews views = self.viewsHolder;
				views.loadingLayout = self.findViewById(R.id.rl_loading);
				views.versionText = self.findViewById(R.id.tv_version);
				TextView newText = self.findViewById(R.id.tv_new);
				ImageView bgImage = self.findViewById(R.id.iv_bk);
				views.msgBox = self.findViewById(R.id.rl_msgbox);
				RelativeLayout msgBoxHost = self.findViewById(R.id.rl_msgbox_host);
				views.myInfo = self.findViewById(R.id.rl_myinfo);
				views.timeLayout = self.findViewById(R.id.rl_time);
				views.bar = self.findViewById(R.id.rl_bar);
				views.statusText = self.findViewById(R.id.tv_status);
				views.hourText = self.findViewById(R.id.tv_time_h);
				views.colonText = self.findViewById(R.id.tv_time_fenhao);
				views.minuteText = self.findViewById(R.id.tv_time_m);
				views.dateText = self.findViewById(R.id.tv_date);
				views.p2pNetwork = self.findViewById(R.id.rl_p2pnetwork);
				views.gridView = self.findViewById(R.id.gv_main);
				views.newLayout = self.findViewById(R.id.rl_new);
				views.noMsgText = self.findViewById(R.id.tv_nomsg);
				views.msgList = self.findViewById(R.id.lv_msg);
				views.debugText = self.findViewById(R.id.tv_debug);
				// The debug text is shown only when the application is built debuggable.
				boolean debuggable = (self.app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
				if (debuggable) {
					views.debugText.setVisibility(View.VISIBLE);
				} else {
					views.debugText.setVisibility(View.GONE);
				}

				((TextView) views.noMsgText).setVisibility(View.VISIBLE);
				((ListView) views.msgList).setVisibility(View.INVISIBLE);
				views.newLayout.setVisibility(View.INVISIBLE);
				self.dataManager = self.app.dataManager;
				self.autoLoginHelper = self.app.relayMgr;
				self.chatMgr = self.app.chatMgr;
				MainClickListener mainClickListener = new MainClickListener(self, 1);
				views.bar.setOnClickListener(mainClickListener);
				views.timeLayout.setOnClickListener(mainClickListener);
				views.p2pNetwork.setOnClickListener(new MainClickListener(self, 2));
				Handler handler = new Handler();
				// Posts a HandlerTask of kind 2 once, one second later, on the looper of the
				// thread running this branch.
				handler.postDelayed(new HandlerTask(handler, 2), 1000L);
				adapter.context = self;
				adapter.imageLoader = DrawableHelper.getInstance();
				adapter.items.clear();
				MessageAdapter messageAdapter = new MessageAdapter();
				self.messageAdapter = messageAdapter;
				messageAdapter.context = self;
				messageAdapter.localData = messageAdapter.dataManager.friendMap;
				messageAdapter.items.clear();
				ListView msgListView = (ListView) views.msgList;
				msgListView.setAdapter(self.messageAdapter);
				GridView gridView = (GridView) views.gridView;
				gridView.setAdapter(adapter);
				// Auto login starts only when the data manager's login stage equals 2.
				if (self.dataManager.loginStage == 2) {
					self.autoLoginHelper.start();
				}
				// Rebuilds the message summary: both the adapter list and the data manager's
				// message list are cleared, then one summary item is made per friendMap key.
				MessageAdapter adapter3 = self.messageAdapter;
				ArrayList data2 = adapter3.items;
				data2.clear();
				PSOUDataManager dataManager = adapter3.dataManager;
				ArrayList data3 = dataManager.messageList;
				data3.clear();
				for (String groupId : dataManager.friendMap.keySet()) {
					ArrayList groupList = (ArrayList) dataManager.friendMap.get(groupId);
					// Each group list is sorted in place, so the element copied as the summary
					// base is the first one in sorted order.
					Collections.sort(groupList);
					MsgItem mainMsg = null;
					try {
						// Get the base message to clone
						MsgItem source = (MsgItem) ((ArrayList) dataManager.friendMap.get(groupId)).get(0);
						mainMsg = source.copy();
					} catch (CloneNotSupportedException e) {
						Logger4.of(dataManager.context).exception(e);
					}
					// The copy keeps the base item's other fields, but its content is rebuilt from
					// the group's messages.
					mainMsg.content = "";
					for (int x = 0; x < ((ArrayList) dataManager.friendMap.get(groupId)).size(); ++x) {
						// Items of type 2 are prefixed with their nickname.
						if (((MsgItem) ((ArrayList) dataManager.friendMap.get(groupId)).get(x)).type == 2) {
							mainMsg.content += (((MsgItem) ((ArrayList) dataManager.friendMap.get(groupId)).get(x)).nickname + "") + (((MsgItem) ((ArrayList) dataManager.friendMap.get(groupId)).get(x)).content + "");
						} else {
							mainMsg.content += ((MsgItem) ((ArrayList) dataManager.friendMap.get(groupId)).get(x)).content + "";
						}
						// The break comes after appending but before the newline, so at most
						// twelve items are joined (indexes 0 to 11) and the twelfth gets no
						// trailing newline. In a group of 3, all three items get a newline.
						if (x > 10) {
							break;
						}
						mainMsg.content =  StringHelper.concat(new StringBuilder(), mainMsg.content, "\n") ;
					}
					data3.add(mainMsg);
				}

				// Sort the result
				Collections.sort(data3);

				// Add all to the output
				data2.addAll(data3);
				// Only a non-empty summary swaps the empty-state text for the list.
				if (data2.size() != 0) {
					((TextView) views.noMsgText).setVisibility(View.INVISIBLE);
					((ListView) views.msgList).setVisibility(View.VISIBLE);
					MessageAdapter adapter2 = self.messageAdapter;
					adapter2.notifyDataSetChanged();
				}
				TextView textView = (TextView) views.versionText;
				String versionName = "";
				Context appContext = (HSApplication) self.app.appComponents.context;
				PackageManager packageManager = appContext.getPackageManager();
				try {
					// The version name stays an empty string if the package lookup fails.
					PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
					versionName = packageInfo.versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				// The first line joins the package version name and the build number with a dot,
				// so version 2.1 and build 57 give 2.1.57.
				String format = String.format(Locale.getDefault(), "Nimbus %s.%d\nFree Software Union\nMassachusetts Avenue（Boston）\nGNU General Public License，GPL\nAll protocols are based on AI-Searching.\nLocal laws should be observed\nAll code is sourced from the open-source community, \nsupplemented, compiled, \nand integrated by Gemini&Claude\nAll images are generated by Seeddance.\n请遵守相关地区的法律条款\n2026", new Object[]{versionName, Integer.valueOf(self.app.appComponents.getBuildNumber())});
				textView.setText(format);
				adapter.loadItems();
				adapter.notifyDataSetChanged();
				// The registered launcher is stored in permissions, and its result is delivered to
				// a CallbackTask of kind 0.
				self.permissions = self.registerForActivityResult(new FilePickContract(), new CallbackTask(self, 0));
				Logger4.ROOT.debug("AcitivtyMain started", new Object[0]);
				HSApplication watcherApp = self.app;
				// The watcher loops with sleeps, so it runs on its own named thread rather than on
				// the thread building the screen.
				Thread thread = new Thread(new DispatchTask(watcherApp, 14));
				thread.setName("network watcher");
				thread.start();
				return;
			case 1:
				ActivityPChatLogin self2 = (ActivityPChatLogin) thisObj;
				int defaultState = ActivityPChatLogin.DEFAULT_STATE;
				// The web view is shown with the loading state on before the page load starts,
				// then the menu text is wired to a MenuClickHandler of kind 1.
				self2.webView.setVisibility(View.VISIBLE);
				self2.setLoading(true);
				self2.webView.loadUrl("https://www.nimbus.example");
				TextView view = self2.findViewById(R.id.tv_menu);
				view.setOnClickListener(new MenuClickHandler(self2,1));
				return;
			case 2:
				RefreshState state = ((StateOwner) thisObj).state;
				state.scheduled = false;
				state.refresh();
				return;
			case 3:
				((BarcodeView) ((PChatCallbackHub) thisObj).target).e();
				return;
			case 4:
				((MenuOwner) thisObj).invalidateMenu();
				return;
			case 5:
				// Runs the stored task at most once per stored value, then clears it, so a repeat
				// dispatch does nothing. Because the field is cleared only after run returns, an
				// exception leaves it set.
				PendingTask pending = (PendingTask) thisObj;
				Runnable target = pending.pending;
				if (target != null) {
					target.run();
					pending.pending = null;
				}
				return;
			case 6:
				CacheCleaner self3 = (CacheCleaner) thisObj;
				CacheCleaner.clean(self3);
				return;
			case 7:
				CreateDigitalCredentialController.p((CreateDigitalCredentialController) thisObj);
				return;
			case 8:
				CredentialProviderBeginSignInController.j((CredentialProviderBeginSignInController) thisObj);
				return;
			case 9:
				CredentialProviderCreatePasswordController.l((CredentialProviderCreatePasswordController) thisObj);
				return;
			case 10:
				CredentialProviderGetSignInIntentController.p((CredentialProviderGetSignInIntentController) thisObj);
				return;
			case 11:
				((ScrollAnimator) thisObj).startLoop();
				return;
			case 12:
				FragmentRef self4 = (FragmentRef) thisObj;
				ViewModelOwnerHelper viewModel = self4.ownerHelper;
				Bundle bundle = self4.savedState;
				viewModel.savedStateController.restoreState(bundle);
				// The reference to the bundle is dropped once it has been handed to the
				// saved-state controller.
				self4.savedState = null;
				return;
			case 13:
				SignInFallback fallback = ((GoogleSignInWrapper) ((PChatCallbackHub) thisObj).target).controller;
				Logger4.of("PCHAT_GOOGLE_FALLBACK").debug("启动旧版 API 登录...");
				// The fallback client is signed out first, and the sign-out result goes to a
				// CallbackTask of kind 20.
				fallback.client.signOut().b(new CallbackTask(fallback, 20));
				return;
			case 14:
				HSApplication app = (HSApplication) thisObj;
				int retry = 0;
				// Polls up to 100 times, two seconds apart, so it gives up after about 200 seconds
				// without an IP and without posting anything.
				while (retry < 100) {
					ConnectivityManager manager = (ConnectivityManager) ((HSApplication) app.appComponents.context).getSystemService("connectivity");
					NetworkInfo networkInfo = manager.getActiveNetworkInfo();
					// If the network is available and an IP is known, it posts NetworkReadyEvent
					// and stops. If the network is available but there is no IP yet,
					// loadDefaultConfig runs and the loop tries again.
					if (networkInfo != null && networkInfo.isAvailable()) {
						String ip = app.userInfo.ipAddress;
						if (!TextUtils.isEmpty(ip)) {
							Object[] args = {ip};
							Logger4.ROOT.debug("Got IP:%s", args);
							EventBus.getDefault().post(new NetworkReadyEvent());
							return;
						}
						app.loadDefaultConfig();
					}
					Object[] args = {Integer.valueOf(retry)};
					Logger4.ROOT.debug("StartApp dns IP, Try:%d", args);
					try {
						Thread.sleep(2000L);
					} catch (InterruptedException e) {
						Logger4.of("KK_NIMBUS").debug("network watcher sleep interrupted.");
					}
					retry++;
				}
				return;
			case 15:
				Socket socket = (Socket) thisObj;
				int contentLength = 0;
				BufferedReader reader = null;
				try {
					reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
					String line;
					// Reads header lines until the blank line that ends the HTTP header block,
					// matching the name case-insensitively and keeping the last Content-Length
					// value. The 15 skips the prefix content-length: itself.
					while ((line = reader.readLine()) != null && !line.isEmpty()) {
						Logger4.of("PCHAT_SSE").verbose("", line);
						if (line.toLowerCase().startsWith("content-length:")) {
							String lengthStr = line.substring(15).trim();
							contentLength = Integer.parseInt(lengthStr);
						}
					}
					String body = "";
					// Without a positive Content-Length the body stays empty, and parsing it as
					// JSON below throws, which the catch logs before the socket is closed.
					if (contentLength > 0) {
						char[] charBuffer = new char[contentLength];
						reader.read(charBuffer, 0, contentLength);
						body = new String(charBuffer);
						Object[] args = {body};
						Logger4.of("PCHAT_SSE").debug("", args);
					}
					// The response headers go out before the request is parsed, so a later failure
					// ends in the catch after the headers with no events written.
					OutputStream outputStream = socket.getOutputStream();
					String response =
							"HTTP/1.1 200 OK\r\n" +
							"Content-Type: text/event-stream; charset=utf-8\r\n" +
							"Cache-Control: no-cache\r\n" +
							"Connection: keep-alive\r\n" +
							"Access-Control-Allow-Origin: *\r\n" +
							"\r\n";
					outputStream.write(response.getBytes(StandardCharsets.UTF_8));
					outputStream.flush();
					Logger4.of("PCHAT_SSE").debug("开始发送SSE流式数据...");
					String id = "pchat-internal-" + System.currentTimeMillis();
					long created = System.currentTimeMillis() / 1000L;
					JSONObject requestJson = new JSONObject(body);
					String fileName = requestJson.optString("");
					// The slow flag selects a random pause of 30 to 99 ms per piece instead of a
					// fixed 10 ms.
					boolean isStream = requestJson.optBoolean("slow",false);
					// Rejects absolute names and any .. segment so the asset path stays under the
					// pchat/ins folder.
					if (!isRelativeChildPath(fileName)) {
						throw new IllegalArgumentException("Invalid asset name: " + fileName);
					}
					String assetPath = "pchat/ins/" + fileName + "";
					String rawContent = FileUtils.readAssetAsString(HSApplication.instance, assetPath);
					String fullBody = CryptoUtil.decode(rawContent);
					// Each line is streamed in pieces of 1 to 5 characters, with the last piece
					// clipped to what remains, so a 7-character line can go out as 5 then 2. The
					// CRLF separators themselves are never sent.
					String[] lines = fullBody.split("\r\n");
					for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
						String currentLine = lines[lineIndex];
						int charIndex = 0;
						int lineLength = currentLine.length();
						while (charIndex < lineLength) {
							int chunkSize = (int) (Math.random() * 5) + 1;
							if (charIndex + chunkSize > lineLength) {
								chunkSize = lineLength - charIndex;
							}
							String deltaContent = currentLine.substring(charIndex, charIndex + chunkSize);
							charIndex = charIndex + chunkSize;

							// Each event is shaped like a chat completion chunk with one choice:
							// its delta carries the piece, and finish_reason is JSON null.
							JSONObject chunk = new JSONObject();
							chunk.put("", id);
							chunk.put("object", "chat.completion.chunk");
							chunk.put("created", created);
							chunk.put("model", "pchat-ins-local");

							JSONObject delta = new JSONObject();
							delta.put("content", deltaContent);

							JSONObject choice = new JSONObject();
							choice.put("index", 0);
							choice.put("delta", delta);
							choice.put("finish_reason", JSONObject.NULL);

							JSONArray choices = new JSONArray();
							choices.put(choice);
							chunk.put("choices", choices);

							// Each event is a data line followed by a blank line, as server-sent
							// events require, and is flushed at once so the client sees it right
							// away.
							String sseData = "data: " + chunk.toString() + "\n\n";
							outputStream.write(sseData.getBytes(StandardCharsets.UTF_8));
							outputStream.flush();

							if (isStream) {
								int randomDelay = (int) (Math.random() * 70) + 30;
								Thread.sleep(randomDelay);
							} else {
								Thread.sleep(10);
							}
						}
						// Adds a one-second pause after every line, including the last.
						Thread.sleep(1000L);
					}
					// The closing chunk has an empty delta, finish_reason stop and fixed usage
					// counts, and the [DONE] marker after it ends the stream.
					JSONObject finalChunk = new JSONObject();
					finalChunk.put("", id);
					finalChunk.put("object", "chat.completion.chunk");
					finalChunk.put("created", created);
					finalChunk.put("model", "pchat-ins-local");

					JSONObject finalDelta = new JSONObject();
					JSONObject finalChoice = new JSONObject();
					finalChoice.put("index", 0);
					finalChoice.put("delta", finalDelta);
					finalChoice.put("finish_reason", "stop");

					JSONArray finalChoices = new JSONArray();
					finalChoices.put(finalChoice);
					finalChunk.put("choices", finalChoices);

					JSONObject usage = new JSONObject();
					usage.put("prompt_tokens", 10);
					usage.put("completion_tokens",0);
					usage.put("total_tokens", 10);
					finalChunk.put("usage", usage);

					String finalSseData = "data: " + finalChunk.toString() + "\n\n";
					outputStream.write(finalSseData.getBytes(StandardCharsets.UTF_8));
					outputStream.flush();
					outputStream.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
					outputStream.flush();
					Logger4.of("PCHAT_SSE").info("SSE流式数据发送完毕");
					socket.close();
				} catch (Exception e) {
					Logger4.of("PCHAT_SSE").error(e, "处理客户端连接时出错");
				} finally {
					// Closes the socket on every failure path that left it open; errors from close
					// are ignored.
					try {
						if (!socket.isClosed()) {
							socket.close();
						}
					} catch (IOException ioe) {}
				}
				return;
			case 16:
				DownloadManager imageCacheStore = (DownloadManager) thisObj;
				// Deletes the whole images cache directory tree.
				DownloadManager.deleteRecursively(imageCacheStore.getImagesCacheDir());
				Logger4.of("PCHAT_DB").debug("Cache cleaned.");
				return;
			case 17:
				ScrollView scrollView = (ScrollView) thisObj;
				Object scrollShared = StreamingTextView.LOCK;
				scrollView.fullScroll(View.FOCUS_DOWN);
				return;
			case 18:
				View anyView = (View) thisObj;
				Object reflectShared = StreamingTextView.LOCK;
				try {
					// Reflection lets this branch scroll any view class with a public
					// fullScroll(int) method. For other views the call throws, the exception is
					// swallowed, and nothing happens.
					anyView.getClass().getMethod("fullScroll", int.class).invoke(anyView, View.FOCUS_DOWN);
				} catch (Exception e) {}
				return;
			default:
				NetworkStateDetector self5 = (NetworkStateDetector) thisObj;
				try {
					String detectedState = self5.detect();
					// A None_Network result leaves the previous networkState unchanged.
					if(!detectedState.equals("None_Network")) {
						self5.networkState = detectedState;
					}
					Log2.debug("[NetworkStateManager.init] - Initial network detected: " + detectedState);
				} catch(Exception e) {
					Log2.error("[NetworkStateManager.init] - Failed to detect initial network", e);
				}
				return;
		}
	}

	/**
	 * Returns false for a name starting with a slash or backslash, and for any segment equal to ..
	 * after splitting on either separator. For example, a/b.txt passes, while a/../b and /x fail.
	 * A null name throws.
	 */
	private static boolean isRelativeChildPath(final String name) {
		if (name.startsWith("/") || name.startsWith("\\")) {
			return false;
		}
		for (String part : name.split("[/\\\\]")) {
			if (part.equals("..")) {
				return false;
			}
		}
		return true;
	}
}
