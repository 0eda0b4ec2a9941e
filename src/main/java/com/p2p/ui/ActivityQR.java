/*
 * Screen for choosing an image and a description, with an optional promotions panel. onCreate
 * binds the image, the description field, the OK button and the panel views, then fills the panel
 * from the app's pending items. A share intent carrying an image can prefill the picture. A picked
 * image returns through onActivityResult with request code 10001. The panel is refreshed again
 * whenever a JsonMessage with status 7 arrives.
 */
package com.p2p.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.QrClickListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.JsScope;
import unnamed.AvatarViews;
import unnamed.AnimationEndListenerQr;
import unnamed.PromoService;
import unnamed.CacheDirectory;
import unnamed.DrawableHelper;
import unnamed.JsonMessage;
import unnamed.TimestampRecord;
import unnamed.RequestParams;
import unnamed.ImageClickListener;

import vip.psou.pchat.R;

public class ActivityQR extends SACActivitySingleTask {

	public PromoService dataService2;

	public final AvatarViews views = new AvatarViews((byte) 0, 3);

	/**
	 * The bitmap currently shown, replaced and recycled in onActivityResult.
	 */
	public Bitmap avatarBitmap = null;

	public JsScope promotionsViews;

	public final void refreshPromotions()
	{
		// Works from a copy of app.pendingItems instead of iterating the shared list itself.
		ArrayList items = new ArrayList();
		items.addAll(this.app.pendingItems);
		int count = items.size();
		for(int i = 0;i < count;i++)
		{
			RequestParams params = (RequestParams)items.get(i);
			// Only the first entry with this certificate id is used. With no match, the panel's visibility is
			// left unchanged.
			if(!params.certId.equals("psou_qr_publish_7_2"))
			{
				continue;
			}
			// A non-positive expired value fades the panel in from alpha 0 to 1 over 1000 ms. A
			// positive value hides the panel.
			if(params.expired <= 0)
			{
				JsScope views = this.promotionsViews;
				((TextView)views.helpView).setText(Html.fromHtml(params.help));
				((FrameLayout)this.promotionsViews.promoLayout).setVisibility(View.VISIBLE);
				JsScope tt = this.promotionsViews;
				((FrameLayout)tt.promoLayout).setAlpha(0.0F);
				((FrameLayout)tt.promoLayout).setVisibility(View.VISIBLE);
				((FrameLayout)tt.promoLayout).animate().alpha(1.0F).setDuration((long)1000).setListener(new AnimationEndListenerQr(tt));
			}
			else
			{
				((FrameLayout)this.promotionsViews.promoLayout).setVisibility(View.GONE);
			}

			break;
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		AvatarViews views = this.views;
		// Any other request code, or a cancelled result, is ignored.
		if(resultCode == RESULT_OK && requestCode == 10001)
		{
			Bitmap bitmap_new_0;
			try
			{
				Uri dataUri = data.getData();
				((ImageView)views.avatar).setImageResource(R.drawable.avatar);
				// The previous bitmap is recycled before it is replaced, to release its memory.
				if(this.avatarBitmap != null)
				{
					if(!this.avatarBitmap.isRecycled())
					{
						this.avatarBitmap.recycle();
						this.avatarBitmap = null;
					}
				}
				// Sources are tried in order: the returned content URI, a bitmap in the "data"
				// extra, then the cached avatar.jpg file. If all three yield nothing, a toast is
				// shown and the method returns.
				if(dataUri != null)
				{
					// If the URI cannot be read, getBitmap throws and the outer catch prints the
					// error. A null data intent also ends in that catch.
					this.avatarBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), dataUri);
				}
				bitmap_new_0 = this.avatarBitmap;
				if(bitmap_new_0 == null)
				{
					if(data.hasExtra("data"))
					{
						this.avatarBitmap = (Bitmap)data.getParcelableExtra("data");
					}
					bitmap_new_0 = this.avatarBitmap;
					if(bitmap_new_0 == null)
					{
						Uri fileUri = Uri.fromFile(CacheDirectory.getFile("avatar.jpg"));
						try
						{
							bitmap_new_0 = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(fileUri));
						}
						catch (FileNotFoundException e)
						{
							e.printStackTrace();
							bitmap_new_0 = null;
						}
						this.avatarBitmap = bitmap_new_0;
						if(bitmap_new_0 == null)
						{
							Toast.makeText(this, "图片获取失败", Toast.LENGTH_SHORT).show();
							return;
						}
					}
				}
				((ImageView)views.avatar).setImageBitmap(bitmap_new_0);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		DrawableHelper.init();
		setContentView(R.layout.activity_qr);
		initTitleBar(false);
		ImageView avatar = (ImageView)this.findViewById(R.id.iv_qr);
		AvatarViews views = this.views;
		views.avatar = avatar;
		EditText editText = (EditText)this.findViewById(R.id.et_desc);
		views.descEdit = editText;
		Button okButton = (Button)this.findViewById(R.id.bt_ok);
		views.okButton = okButton;
		JsScope iv = new JsScope(17, false);
		this.promotionsViews = iv;
		FrameLayout frame = (FrameLayout)this.findViewById(R.id.fl_promotions);
		QrClickListener listener1 = new QrClickListener(this, 0);
		QrClickListener listener2 = new QrClickListener(this, 1);
		iv.promoLayout = frame;
		iv.closeView = (TextView)frame.findViewById(R.id.tv_close);
		iv.buyButton = (Button)((FrameLayout)iv.promoLayout).findViewById(R.id.bt_buy);
		iv.helpView = (TextView)((FrameLayout)iv.promoLayout).findViewById(R.id.tv_help);
		((TextView)iv.closeView).setOnClickListener(listener1);
		((Button)iv.buyButton).setOnClickListener(listener2);
		// Must run after the panel views above are bound, because refreshPromotions reads them.
		this.refreshPromotions();
		this.dataService2 = this.dataManager.promoService;
		Intent imgIntent = this.getIntent();
		String action = imgIntent.getAction();
		String type = imgIntent.getType();
		// Only shared content whose type starts with "image" is loaded. If it cannot be opened or
		// decoded, the bitmap is null and the image view is cleared.
		if("android.intent.action.SEND".equals(action) || "android.intent.action.SENDTO".equals(action))
		{
			Uri imageUri;
			if(type != null && type.startsWith("image"))
			{
				imageUri = (Uri)imgIntent.getParcelableExtra("android.intent.extra.STREAM");
				Bitmap img = null;
				try
				{
					img = imageUri == null ? null : BitmapFactory.decodeStream(this.getContentResolver().openInputStream(imageUri));
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
				}
				this.avatarBitmap = img;
				((ImageView)views.avatar).setImageBitmap(img);
			}
		}
		((ImageView)views.avatar).setOnClickListener(new ImageClickListener(2));
		((Button)views.okButton).setOnClickListener(new QrClickListener(this, 2));
		this.onViewsReady();
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(JsonMessage msg)
	{
		// Status 7 here refreshes the promotions panel; ActivityMain reloads its grid on the same
		// code.
		if(msg.status == 7)
		{
			this.refreshPromotions();
		}
	}

}
