/*
 * Payment screen that fetches an order and shows it. onCreate binds the views and reads the intent
 * extras item_type, moneypay, otherpay and pay_param. It then posts one POST request, with an
 * endpoint chosen by item_type, through either the presenter's client or the settings service's
 * client. The reply comes back as an HttpResponseEvent on the main thread. When ret is 0,
 * bindOrder fills in the title, price and trade number and wires the balance, external-payment and
 * QR buttons. Some error replies show the error and close the screen. Progress is signalled with
 * JsonMessage status 2 and 1, the codes ActivityMain uses to show and hide its loading layout.
 */
package com.p2p.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HttpRequest;
import unnamed.InsetsListener;
import unnamed.ActionClickListener;
import unnamed.BackCallback;
import unnamed.ViewInsets;
import com.p2p.main.HSApplication;
import unnamed.PayActionClickListener;
import unnamed.PayViews;
import org.greenrobot.eventbus.EventBus;
import unnamed.PayPresenter;
import unnamed.HttpResponseEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserSession;
import unnamed.BaseService;
import unnamed.PostRequest;
import unnamed.NeighborService;
import unnamed.JsonMessage;
import unnamed.BaseMenuActivity;
import unnamed.InsetsCompat;
import unnamed.Logger3;

import vip.psou.pchat.R;

public class ActivityPay extends BaseMenuActivity {
	public PayPresenter presenter;
	/**
	 * Taken from the required item_type extra. onCreate calls equals on it, so a missing extra
	 * throws.
	 */
	public String itemType;
	public final PayViews views = new PayViews();
	public final BackCallback backCallback = new BackCallback(this, 0);
	public static final int DEFAULT_FLAG = 0;
	/** 1 once the Alipay SDK reported this screen's order paid, else 0. */
	public static int payState = 0;

	/** Shows or hides the QR panel that another phone scans to pay. */
	public final void slidePanel(boolean show){
		this.views.qrLayout.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/** Tells the user the order is being fetched. */
	public final void showWelcomeDialog(){
		this.app.showToast("正在获取订单");
	}


	/**
	 * Every field is read with optString, so a missing key shows as an empty string instead of
	 * throwing. The balance button's listener is given the trade number, the other payment
	 * button's listener is given order_info, and the QR button's listener receives the whole order
	 * object.
	 */
	public final void bindOrder(JSONObject json){
		String price = json.optString("price");
		String trade_title = json.optString("title");
		String trade_desc = json.optString("desc");
		String pay_money = json.optString("money");
		String trade_no = json.optString("trade_no");
		PayViews views = this.views;
		views.titleText.setText(trade_title);
		views.priceText.setText(price);
		views.tradeNoText.setText(trade_no);
		// Label and amount on two lines, the label first.
		views.moneyPayText.setText("余额付款\n" + pay_money);
		String pay_order_info = json.optString("order_info");
		views.moneyPayText.setOnClickListener(new PayActionClickListener(this, trade_no, 1));
		views.alipayText.setOnClickListener(new PayActionClickListener(this, pay_order_info, 0));
		views.alipayQrText.setOnClickListener(new ActionClickListener(0, this, json));
	}


	@Override
	public final void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Inflated with no parent, then set as the content view and kept in the container field of
		// the base class.
		this.container = (ViewGroup)this.getLayoutInflater().inflate(R.layout.activity_pay, null);
		this.setContentView(this.container);
		ViewGroup contentView = this.container;
		InsetsListener saveList = new InsetsListener(10);
		WeakHashMap tagMap = ViewInsets.viewMap;
		// Window insets are handled by a listener attached to the root view.
		InsetsCompat.setOnApplyWindowInsetsListener(contentView, saveList);
		PayViews views = this.views;
		TextView title_view = (TextView)this.findViewById(R.id.tv_tradetitle);
		views.titleText = title_view;
		TextView note_view = (TextView)this.findViewById(R.id.tv_tradeno);
		views.tradeNoText = note_view;
		TextView price_view = (TextView)this.findViewById(R.id.tv_price);
		views.priceText = price_view;
		TextView ia_one = (TextView)this.findViewById(R.id.tv_moneypay);
		views.moneyPayText = ia_one;
		TextView ia_two = (TextView)this.findViewById(R.id.tv_alipay);
		views.alipayText = ia_two;
		RelativeLayout qr_view = (RelativeLayout)this.findViewById(R.id.rl_qr);
		views.qrLayout = qr_view;
		ImageView qr_show = (ImageView)this.findViewById(R.id.iv_qr);
		views.qrImage = qr_show;
		TextView ia_three = (TextView)this.findViewById(R.id.tv_alipay_qr);
		views.alipayQrText = ia_three;
		// The QR panel starts hidden.
		this.slidePanel(false);
		((TextView)this.findViewById(this.titleViewId)).setText("支付");
		this.presenter = this.app.noticeMgr;
		String extra_pay_getExtra = this.getIntent().getStringExtra("item_type");
		this.itemType = extra_pay_getExtra;
		// The defaults, moneypay true and otherpay false, mean that without extras the balance
		// button is shown and the QR button is hidden.
		boolean extra_pay_state = this.getIntent().getBooleanExtra("moneypay", true);
		boolean extra_code_state = this.getIntent().getBooleanExtra("otherpay", false);
		View ia_1_visi =  views.moneyPayText;
		if (extra_pay_state){
			ia_1_visi.setVisibility(View.VISIBLE);
		} else{
			ia_1_visi.setVisibility(View.GONE);
		}
		View ia_3_visi =  views.alipayQrText;
		if (extra_code_state){
			ia_3_visi.setVisibility(View.VISIBLE);
		} else{
			ia_3_visi.setVisibility(View.GONE);
		}
		String pay_param = this.getIntent().getStringExtra("pay_param");
		Logger3.print(pay_param);
		this.showWelcomeDialog();
		// Exactly one request is sent for a known item_type. For any other value, nothing is
		// requested and the fields stay empty. The ppan endpoints all send the account cookie
		// header along with ppan_cookie and ppan_param. Among them, only assign_tax posts no
		// progress message first.
		if (itemType.equals("calculate")){
			PayPresenter payPresenter = this.presenter;
			EventBus.getDefault().post(JsonMessage.newMessage("\u6b63\u5728\u67e5\u8be2"));
			UserSession session = payPresenter.session;
			String host = session.host;
			String basePath = session.basePath;
			int port = session.port;
			HttpRequest request = new PostRequest(host, port, basePath, "ppan_alipay.py/get_order_file_calculate", 23);
			// Same request shape as the other ppan branches; only the endpoint, the trailing
			// request number and the message text differ.
			request.addHeader("cookie", payPresenter.account.cookie);
			String ppanCookie = payPresenter.app.psouData.cookie;
			HashMap params = request.params;
			params.put("ppan_cookie", ppanCookie);
			params.put("ppan_param", pay_param);
			payPresenter.client.send(request);
		}else if(itemType.equals("assign_payment")){
			PayPresenter payPresenter = this.presenter;
			EventBus.getDefault().post(JsonMessage.newMessage("\u751f\u6210\u8ba2\u5355"));
			UserSession session = payPresenter.session;
			String host = session.host;
			String basePath = session.basePath;
			int port = session.port;
			HttpRequest request = new PostRequest(host, port, basePath, "ppan_alipay.py/get_order_assign_payment", 19);
			request.addHeader("cookie", payPresenter.account.cookie);
			String ppanCookie = payPresenter.app.psouData.cookie;
			HashMap params = request.params;
			params.put("ppan_cookie", ppanCookie);
			params.put("ppan_param", pay_param);
			payPresenter.client.send(request);
		}else if(itemType.equals("assign_tax")){
			PayPresenter payPresenter = this.presenter;
			UserSession session = payPresenter.session;
			String host = session.host;
			String basePath = session.basePath;
			int port = session.port;
			HttpRequest request = new PostRequest(host, port, basePath, "ppan_alipay.py/get_order_assign_tax", 20);
			request.addHeader("cookie", payPresenter.account.cookie);
			String ppanCookie = payPresenter.app.psouData.cookie;
			HashMap params = request.params;
			params.put("ppan_cookie", ppanCookie);
			params.put("ppan_param", pay_param);
			payPresenter.client.send(request);
		}else if(itemType.equals("renewal")){
			PayPresenter payPresenter = this.presenter;
			EventBus.getDefault().post(JsonMessage.newMessage("\u751f\u6210\u8ba2\u5355"));
			UserSession session = payPresenter.session;
			String host = session.host;
			String basePath = session.basePath;
			int port = session.port;
			HttpRequest request = new PostRequest(host, port, basePath, "ppan_alipay.py/get_order_renewal", 22);
			request.addHeader("cookie", payPresenter.account.cookie);
			String ppanCookie = payPresenter.app.psouData.cookie;
			HashMap params = request.params;
			params.put("ppan_cookie", ppanCookie);
			params.put("ppan_param", pay_param);
			payPresenter.client.send(request);
		}else if(itemType.equals("recharge")){
			PayPresenter payPresenter = this.presenter;
			EventBus.getDefault().post(JsonMessage.newMessage("\u751f\u6210\u8ba2\u5355"));
			UserSession session = payPresenter.session;
			String host = session.host;
			String basePath = session.basePath;
			int port = session.port;
			HttpRequest request = new PostRequest(host, port, basePath, "ppan_alipay.py/get_order_recharge", 21);
			request.addHeader("cookie", payPresenter.account.cookie);
			String ppanCookie = payPresenter.app.psouData.cookie;
			HashMap params = request.params;
			params.put("ppan_cookie", ppanCookie);
			params.put("ppan_param", pay_param);
			payPresenter.client.send(request);
		}else if(itemType.equals("psou_certification")){
			// The certification branches use the settings service instead of the presenter. They
			// announce progress with status 2, which ActivityMain handles by showing its loading
			// layout.
			NeighborService service = this.settings;
			EventBus.getDefault().post(new JsonMessage(2));
			UserSession session = service.session;
			String host = session.host;
			String basePath = session.basePath;
			int port = session.port;
			HttpRequest request = new PostRequest(host, port, basePath, "app_7_7.py/get_order_certificate_7_7", 1);
			request.addHeader("cookie", service.account.cookie);
			// If no purse id is stored, the request is sent with an empty string.
			String purseId = service.app.statsMgr.getString("purse_id", "");
			HashMap params = request.params;
			params.put("purse_id", purseId);
			params.put("psou_param", pay_param);
			service.client.send(request);
		}else if(itemType.equals("psou_certification_by_tradeno")){
			BaseService service = this.settings;
			EventBus.getDefault().post(new JsonMessage(2));
			UserSession session = service.session;
			String host = session.host;
			String basePath = session.basePath;
			int port = session.port;
			HttpRequest request = new PostRequest(host, port, basePath, "app_7_7.py/get_order_by_tradeno_7_7", 2);
			request.addHeader("cookie", service.account.cookie);
			// This lookup by trade number sends only psou_param, with no purse id.
			request.params.put("psou_param", pay_param);
			service.client.send(request);
		}
	}


	@Subscribe(threadMode=ThreadMode.MAIN)
	public void onEventMainThread(HttpResponseEvent msg)
	{
		String url = msg.url;
		JSONObject json = msg.json;
		// Every ppan_ reply, successful or not, posts status 1 so that the loading layout is
		// hidden again.
		if(url.startsWith("ppan_")){
			EventBus.getDefault().post(new JsonMessage(1));
		}
		// Replies with any other status are not examined further.
		if(msg.status == 1){
			// This prefix also matches the exact ppan_alipay URLs below, so those replies go
			// through both blocks. With ret 0, the toast appears and bindOrder runs. With a
			// nonzero ret, this block already shows the error and finishes the screen. If ret is
			// missing, getInt throws, the exception is only printed and the screen stays open.
			if(url.startsWith("ppan_alipay.py/get_order")){
				try{
					int optRet = json.getInt("ret");
					HSApplication payResult = this.app;
					if(optRet == 0){
						payResult.showToast("已获取订单");
					}else{
						payResult.showError(json);
						this.finish();
					}
				} catch(JSONException e){
					e.printStackTrace();
				}
			}
			// A payment reply closes the screen whether or not the payment succeeded; only the
			// message differs.
			if(url.startsWith("ppan_pay.py/pay_")){
				try{
					int optRet = json.getInt("ret");
					HSApplication payResult = this.app;
					if( optRet == 0){
						payResult.showToast("支付成功");
						this.finish();
					}else{
						payResult.showError(json);
						this.finish();
					}
				} catch(JSONException e){
					e.printStackTrace();
				}
			}
			// For a reply such as {"ret":0,"data":{...}}, bindOrder receives the inner data
			// object. If data is missing, getJSONObject throws and the exception is only printed.
			// The calculate, renewal and recharge branches do nothing on a nonzero ret, because
			// the prefix block above has already handled it.
			if(url.equals("ppan_alipay.py/get_order_file_calculate")){
				try{
					int optRet = json.getInt("ret");
					if(optRet == 0){
						JSONObject data = json.getJSONObject("data");
						this.bindOrder(data);
					}
				}
				catch(JSONException e){
					e.printStackTrace();
				}
			}
			else if(url.equals("ppan_alipay.py/get_order_renewal")){
				try{
					int optRet = json.getInt("ret");
					if(optRet == 0){
						JSONObject data = json.getJSONObject("data");
						this.bindOrder(data);
					}
				}catch(JSONException e){
					e.printStackTrace();
				}
			}
			else if(url.equals("app_7_7.py/get_order_by_tradeno_7_7")){
				// The app_7_7 endpoints are not matched by the prefix block, so these branches
				// show the error and close the screen themselves.
				try{
					int optRet = json.getInt("ret");
					if(optRet == 0){
						JSONObject data = json.getJSONObject("data");
						this.bindOrder(data);
					}
					else{
						this.app.showError(json);
						this.finish();
					}
				}catch(JSONException e){
					e.printStackTrace();
				}
			}
			else if(url.equals("app_7_7.py/get_order_certificate_7_7")){
				try{
					int optRet = json.getInt("ret");
					if(optRet == 0){
						JSONObject data = json.getJSONObject("data");
						this.bindOrder(data);
					}
					else{
						this.app.showError(json);
						this.finish();
					}
				}catch(JSONException e){
					e.printStackTrace();
				}
			}
			else if(url.equals("ppan_alipay.py/get_order_recharge")){
				try{
					int optRet = json.getInt("ret");
					if(optRet == 0){
						JSONObject data = json.getJSONObject("data");
						this.bindOrder(data);
					}
				}catch(JSONException e){
					e.printStackTrace();
				}
			}
			else if(url.equals("ppan_alipay.py/get_order_assign_tax")){
				try{
					int optRet = json.getInt("ret");
					if(optRet == 0){
						JSONObject data = json.getJSONObject("data");
						this.bindOrder(data);
					}
					else{
						this.app.showError(json);
						this.finish();
					}
				}catch(JSONException e){
					e.printStackTrace();
				}
			}
			else if(url.equals("ppan_alipay.py/get_order_assign_payment")){
				try{
					int optRet = json.getInt("ret");
					if(optRet == 0){
						JSONObject data = json.getJSONObject("data");
						this.bindOrder(data);
					}
					else{
						this.app.showError(json);
						this.finish();
					}
				}catch(JSONException e){
					e.printStackTrace();
				}
			}
		}
	}

}
