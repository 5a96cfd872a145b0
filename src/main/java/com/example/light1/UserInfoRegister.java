/*
 * Registers the installed app with a remote server once per device. register() does nothing if a
 * shared-preferences flag is already 1. Otherwise it gathers device identifiers, manifest metadata
 * and the version code, and posts them as a UTF-8 form from a new thread. uploadData maps the
 * server's reply body to a result code and sends it to registerHandler, which sets the flag for
 * codes 0 to 2. Any other outcome leaves the flag unset, so the next register() call tries again.
 */
package com.example.light1;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class UserInfoRegister {
	
	/**
	 * Built without a Looper argument, this Handler binds to the looper of the thread that
	 * constructs UserInfoRegister, so setRegister runs there rather than on the upload thread.
	 */
	private Handler registerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Codes 0, 1 and 2 are success, app already exists and registration already exists;
			// -1, 3 and 4 leave the flag unset so registration is retried later.
			if (msg.what == 0 || msg.what == 1 || msg.what == 2) {
				setRegister();
			}
		}
	};
	
	
	private Context context;
	PackageManager pm;
	private TelephonyManager tm;

	public UserInfoRegister(Context context) {
		super();
		this.context = context;
		this.tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		pm = context.getPackageManager();
	}
	
	public void register(){
		
		if(check() == false)
		{
			ApplicationInfo appInfo = null;
			try {
				appInfo = pm.getApplicationInfo(context.getPackageName(),
						PackageManager.GET_META_DATA);
			} catch (NameNotFoundException e) {
				e.printStackTrace();
				return;
			}
			// Both values come from meta-data entries in the app manifest and are cast to String.
			final String pdid = (String) appInfo.metaData.get("pdid");
			final String csid = (String) appInfo.metaData.get("csid");
			
			final List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("mei", getIMEI()));
			params.add(new BasicNameValuePair("mac", getMAC()));
			// Spaces are stripped from the model name, so "Nexus 5" is sent as "Nexus5".
			params.add(new BasicNameValuePair("ptid", Build.MODEL.replace(" ", "")));
			params.add(new BasicNameValuePair("pdid", pdid));
			params.add(new BasicNameValuePair("csid", csid));
			params.add(new BasicNameValuePair("vcd", getPFVersionCode()));
			new Thread(){
				@Override
				public void run() {
					// Runs on its own thread because uploadData blocks on network I/O.
					uploadData("http://reg.example:7079/appreg.ashx", params, registerHandler);
				}
			}.start();
			
		}
		
	}
	
	private void setRegister() {
		// Mode 0 is MODE_PRIVATE; commit() writes the flag synchronously.
		SharedPreferences preferences = context.getSharedPreferences("user_register_info", 0);
		preferences.edit().putInt("isRegister", 1).commit();
	}
	
	private boolean check() {
		 SharedPreferences isReg = context.getSharedPreferences("user_register_info", 0);
		 // Returns -1 when the key has never been written, which counts as not registered.
		 int isRegister = isReg.getInt("isRegister", -1);
		 if(isRegister == 1 )
			 return true;
		return false;
	}
	
	
	private String getIMEI() {
		return tm.getDeviceId();
	}
	
	private String getMAC() {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		String macAddress = info.getMacAddress();
		if(macAddress != null)
			macAddress = macAddress.replace(":", "");
		return macAddress;
	}
	
	private String getPFVersionCode() {
		// Stays 0 and is sent as "0" if the package lookup fails.
		int version = 0;
		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			version = info.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return Integer.toString(version);
	}
	
	private void uploadData(String urlStr, List<NameValuePair> params, Handler handler) {
		final int SUCCESS = 0, APP_EXIST = 1, REGISTER_EXIST = 2, NET_ERROR = 3, OTHER = 4;
		// Stays -1 on a non-200 HTTP status or an exception, which the handler ignores.
		int ret = -1;
		HttpPost httpPost = new HttpPost(urlStr);
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			DefaultHttpClient client = new DefaultHttpClient();
			try {
				HttpResponse httpResponse = client.execute(httpPost);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					String result = EntityUtils.toString(httpResponse.getEntity());
					// The body must match exactly, so "200" yields SUCCESS (0) but "200\n" falls
					// through to OTHER.
					if (result.equals("200")) {
						ret = SUCCESS;
					} else if (result.equals("201")) {
						ret = APP_EXIST;
					} else if (result.equals("202")) {
						ret = REGISTER_EXIST;
					} else if (result.equals("204")) {
						ret = NET_ERROR;
					} else {
						Log.d("HttpUtility", "未定义异常--------------->" + result);
						ret = OTHER;
					}
				} else {
					Log.d("HttpUtility", "Error Response: "
							+ httpResponse.getStatusLine().toString());
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Shut down in finally so the client's connections are released whatever the
				// outcome.
				client.getConnectionManager().shutdown();
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// Sent on every path, including failures, so the handler always gets exactly one result.
		handler.sendEmptyMessage(ret);
	}
}
