/*
 * Main screen that reacts to two kinds of EventBus events on the main thread. A JsonMessage
 * carries a status code that slides the message panel, ticks a date and clock display with a
 * blinking colon, shows or hides a loading layout, sets status text, reloads the app grid or runs
 * the first-use check. A DeviceStateEvent reruns that first-use check, validates the stored token,
 * logs in or posts a failure message, and then refreshes the neighbor helper. The panelHidden and
 * paused flags gate the animations and clock updates. One dialog instance is shared by the
 * first-use prompt, the permission result and onDestroy.
 */
package com.p2p.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringUtils;
import unnamed.ConfirmDialog;
import unnamed.ChatManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.ConfigStore;
import unnamed.ImageClickListener;
import unnamed.ClientSetup;
import unnamed.DispatchTask;
import unnamed.JsonMessage;
import unnamed.Logger3;
import unnamed.Logger4;
import unnamed.BackPressedCallback;
import unnamed.DialogClickListener;
import unnamed.ActivityResultLauncher;
import unnamed.AnimationEndListener;
import unnamed.ComponentActivityRef;
import unnamed.AppGridAdapter;
import unnamed.NeighborService;
import unnamed.MessageAdapter;
import unnamed.MainViews;
import unnamed.DeviceStateEvent;
import unnamed.SessionStore;
import unnamed.JwtValidator;
import org.greenrobot.eventbus.Subscribe;

public class ActivityMain extends ComponentActivityRef {

	/**
	 * Grid adapter that is reloaded and redrawn when a status 7 message arrives.
	 */
	public final AppGridAdapter adapter;
	public ClientSetup account;
	public NeighborService autoLoginHelper;
	/**
	 * Records the last requested panel direction so that slidePanel ignores a repeated request in
	 * the same direction.
	 */
	public boolean panelHidden;
	/**
	 * Incremented on every status 32 message, even while paused. Its parity sets the colon's
	 * visibility: 0 shows it, 1 hides it, 2 shows it again.
	 */
	public int blinkCounter;
	public PSOUDataManager dataManager;
	public HSApplication app;
	public ActivityResultLauncher permissions;
	/**
	 * The order matters, because onRequestPermissionsResult compares the returned arrays against
	 * this one index by index.
	 */
	public final String[] permissions_list;
	public final MainViews viewsHolder;
	public long lastTime;
	public ChatManager chatMgr;
	public MessageAdapter messageAdapter;
	/**
	 * When true, slidePanel does nothing and the clock text is not updated.
	 */
	public boolean paused;
	/**
	 * Created lazily and reused, then dismissed and cleared in onDestroy or once both permissions
	 * are granted.
	 */
	public ConfirmDialog dialog;
	public static final int DEFAULT_FLAG = 0;

	public ActivityMain() {
		this.permissions_list = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
		this.viewsHolder = new MainViews();
		this.panelHidden = false;
		this.lastTime = 0L;
		this.blinkCounter = 0;
		this.paused = false;
		this.adapter = new AppGridAdapter();
	}

	/**
	 * Shows a prompt that cannot be cancelled when the nickname is null or empty
	 * (TextUtils.isEmpty covers both) or no avatar is set. When the profile is complete, it
	 * instead dismisses the dialog if one is still showing.
	 */
	public final void showWelcomeDialog()
	{
		if(TextUtils.isEmpty(dataManager.nickname) || !dataManager.avatarSet)
		{
			if(this.dialog == null)
			{
				this.dialog = new ConfirmDialog(this);
			}
			this.dialog.cancelable = false;
			this.dialog.title = "\u63d0\u793a\u60a8";
			String message = StringUtils.concat("hi，欢迎使用“PChat”", HSApplication.instance.getVersionName(), "版本。\n这是您首次使用，需要先设置昵称和头像。");
			this.dialog.message = message;
			this.dialog.cancelListener = new ImageClickListener(1);
			this.dialog.confirmListener = new DialogClickListener(this, 11);
			this.dialog.show();
			this.dialog.setCancelableFlag(false);
			this.dialog.setButtonsVisible(true);
		}
		else if(this.dialog != null && this.dialog.isShowing())
		{
			this.dialog.dismiss();
			ConfigStore statsMgr = this.app.statsMgr;
		}
	}

	/**
	 * Animates msgBox vertically by the difference between its height and the myInfo height. For
	 * example, with myInfo at 200 px and msgBox at 800 px, hiding (p1 true) moves it by -600 px
	 * and showing moves it by +600 px. With fillAfter false, the translation is dropped when the
	 * animation ends, so any lasting layout change is left to the AnimationEndListener, which
	 * receives p1 and imageTop.
	 */
	public final void slidePanel(final boolean p1)
	{
		if(!this.paused)
		{
			if(this.panelHidden != p1)
			{
				// The flag changes before the animation starts, so a call for the same direction
				// while the animation is running is ignored.
				this.panelHidden = p1;
				MainViews views = this.viewsHolder;
				final int imageTop = views.myInfo.getHeight();
				TranslateAnimation anim = null;
				if(!p1)
				{
					anim = new TranslateAnimation(0.0F, 0.0F, 0.0F, views.msgBox.getHeight() - imageTop);
				}
				else
				{
					anim = new TranslateAnimation(0.0F, 0.0F, 0.0F, imageTop - views.msgBox.getHeight());
					// When hiding, newLayout is made invisible before the slide begins.
					views.newLayout.setVisibility(View.INVISIBLE);
				}
				anim.setDuration(500L);
				anim.setFillBefore(false);
				anim.setFillAfter(false);
				anim.setAnimationListener(new AnimationEndListener(this, p1, imageTop));
				views.msgBox.startAnimation(anim);
			}
		}
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		HSApplication app = HSApplication.instance;
		this.app = app;
		// Not a debuggable build: block screenshots
		if((app.getApplicationInfo().flags & 2) == 0)
		{
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}
		Logger3.log("psou", "ActivityMain::OnCreate");
		// Account singleton that the DeviceStateEvent handler later uses to log in.
		this.account = ClientSetup.getInstance();
		BackPressedCallback callback = new BackPressedCallback(this, 0);
		// Registered with this activity as the lifecycle owner, so the callback is removed when
		// the activity is destroyed.
		this.getOnBackPressedDispatcher().addCallback(this, callback);
		// onCreate already runs on the UI thread, so runOnUiThread runs this task at once, before
		// onCreate returns.
		this.runOnUiThread(new DispatchTask(this, 0));
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		if(this.dialog != null)
		{
			// Dismissing here keeps a showing dialog from outliving the activity window.
			this.dialog.dismiss();
			this.dialog = null;
		}
	}

	@Subscribe(threadMode=ThreadMode.MAIN)
	public void onEventMainThread(JsonMessage msg)
	{
		int status;
		AppGridAdapter adapter;
		MainViews views;
		Logger4.tag("PSOU_UI").log("onEventMainThread, HSEventUI");
		// Status 29 shows the panel and 30 hides it. 32 is a clock tick, 2 shows and 1 hides the
		// loading layout, 25 sets the status text, 7 reloads the grid and 10 runs the first-use
		// check. Every other code, 31 and 6 included, does nothing.
		status = msg.status;
		if(status == 29)
		{
			this.slidePanel(false);
		}
		else
		{
			views = this.viewsHolder;
			if(status == 30)
			{
				this.slidePanel(true);
			}
			else
			{
				if(status != 31)
				{
					if(status == 32)
					{
						if(!this.paused)
						{
							// Each field is formatted in the default locale and time zone: the
							// date as yyyy-MM-dd, the hour in 24-hour form and the minute as two
							// digits.
							String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
							((TextView)views.dateText).setText(format);
							String format2 = new SimpleDateFormat("HH").format(new Date());
							((TextView)views.hourText).setText(format2);
							String format3 = new SimpleDateFormat("mm").format(new Date());
							views.minuteText.setText(format3);
							if(this.blinkCounter % 2 == 0)
							{
								((TextView)views.colonText).setVisibility(View.VISIBLE);
							}
							else
							{
								((TextView)views.colonText).setVisibility(View.INVISIBLE);
							}
						}
						// The counter advances even while paused, so the blink phase keeps moving
						// while the display is frozen.
						this.blinkCounter++;
					}
					else if(status == 2)
					{
						views.loadingLayout.setVisibility(View.VISIBLE);
					}
					else if(status == 1)
					{
						views.loadingLayout.setVisibility(View.GONE);
					}
					else if(status == 25)
					{
						// optString returns an empty string when the "msg" key is absent, which
						// clears the text.
						views.statusText.setText(msg.json.optString("msg"));
					}
					else if(status != 6 && status == 7)
					{
						adapter = this.adapter;
						adapter.loadItems();
						adapter.notifyDataSetChanged();
					}
					else if(status == 10)
					{
						this.showWelcomeDialog();
					}
				}
			}
		}
	}

	@Override
	public final void onPause()
	{
		super.onPause();
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, 
		String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Precondition: the result arrays hold at least as many entries as permissions_list, in
		// the same order. A name mismatch returns silently and keeps the dialog open. A denial
		// copies an error text to the clipboard and returns. Only when both are granted is the
		// dialog dismissed.
		if(requestCode == 1)
		{
			int i = 0;
			while(i < this.permissions_list.length)
			{
				if(!permissions[i].equals(this.permissions_list[i]))
				{
					return;
				}
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
				{
					this.app.copyToClipboard("授权错误");
					return;
				}
				i++;
			}
			this.dialog.dismiss();
			this.dialog = null;
		}
	}

	@Override
	public final void onResume()
	{
		super.onResume();
	}

	@Subscribe(threadMode=ThreadMode.MAIN)
	public void onEventMainThread(DeviceStateEvent ev)
	{
		Logger4.tag("PSOU_UI").log("HSEventDeviceState, HSEventUI");
		this.showWelcomeDialog();
		ClientSetup setup = this.account;
		Logger4.tag("PCHAT_ACCOUNT").log("PChatAccount::AutoLogin");
		// Only a token that JwtValidator accepts leads to login; otherwise a failure message is
		// posted on the bus. The neighbor refresh at the end runs in both cases.
		String s = SessionStore.getToken();
		if(!JwtValidator.isValid(s))
		{
			Logger4.tag("PCHAT_ACCOUNT").log("jwt is not valid");
			EventBus.getDefault().post(JsonMessage.newMessage("\u767b\u5f55\u5931\u6548"));
		}
		else
		{
			setup.login("", null);
		}
		NeighborService helper = this.autoLoginHelper;
		helper.refresh();
	}

}
