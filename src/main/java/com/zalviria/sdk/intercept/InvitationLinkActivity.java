/*
 * Turns an invitation deep link into a fresh SDK session and then relaunches the host app. The
 * link string is decoded into JSON whose "dt", "wu" and "vl" entries become the data type, the web
 * URL and the payload. Any earlier study is finalized before ZalviriaSDK.init runs with these
 * values. Two broadcasts are then sent and the package's launcher activity is started. This
 * activity always finishes without showing any UI.
 */
package com.zalviria.sdk.intercept;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.zalviria.sdk.facade.ZalviriaSDK;
import com.zalviria.sdk.utils.JsonPayloadCodec;
import com.zalviria.sdk.utils.LinkParamDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles deep-link invitation links by decoding the encoded payload,
 * initializing the SDK, and relaunching the host application.
 */
public class InvitationLinkActivity extends Activity {
	/**
	 * These defaults reach ZalviriaSDK.init unchanged when there is no link or when its parameters
	 * are not valid JSON.
	 */
	private String webUrl = "";
	private JSONObject payload = null;
	private int dataType = 0;
	private String encodedPayload = "";

	/**
	 * Processes the incoming link intent, decodes parameters, initialises
	 * the SDK, and relaunches the host app.
	 *
	 * @param savedInstanceState the previously saved state, or {@code null}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* Get Intent & set the webUrl and data*/
		Intent intent = getIntent();
		Uri linkUri = null;
		if (intent != null) {
			linkUri = intent.getData();
		}
		String linkParams = "";
		if (linkUri != null) {
			String linkStr = linkUri.toString();
			Log.d("InvitationLink", linkStr);
			linkParams = LinkParamDecoder.decode(linkStr);
		}

		JSONObject json = null;

		try {
			// An empty string, as when the intent carries no link, throws here and leaves json
			// null.
			json = new JSONObject(linkParams);
		} catch (JSONException e) {
			Log.d("InvitationLinkActivity", "Exception: " + e.getMessage());
		}

		if (json != null) {
			// A missing "dt" gives 1 here, unlike the field's 0, which is used only when json is
			// null.
			this.dataType = json.optInt("dt", 1);

			String valuesParam = "";
			try {
				// URL-decoding turns "+" and "%20" into spaces, and a missing key decodes to "".
				this.webUrl = URLDecoder.decode(json.optString("wu", ""), "UTF-8");
				valuesParam = URLDecoder.decode(json.optString("vl", ""), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			this.payload = JsonPayloadCodec.parse(valuesParam);
			// The payload is serialized again, so encodedPayload is in JsonPayloadCodec's own form
			// rather than the raw "vl" text.
			this.encodedPayload = JsonPayloadCodec.serialize(this.payload);
		}


		ZalviriaSDK.finalizeStudy();
		ZalviriaSDK.init(this, encodedPayload, webUrl, dataType, payload);

		Intent broadcast = new Intent("com.zalviria.surveyapp.LOST_DATA");
		getApplicationContext().sendBroadcast(broadcast);

		broadcast = new Intent("com.zalviria.surveyapp.CHECKLIST_DISMISS");
		getApplicationContext().sendBroadcast(broadcast);

		Intent launchIntent =  getPackageManager().getLaunchIntentForPackage(getApplicationInfo().packageName);
		if(launchIntent != null) {
			/* the package may have a launcher for each program: relaunch the one whose "application" meta-data names the running Application */
			Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(getApplicationInfo().packageName);
			// If several launchers match, the last one listed wins; if none match, the default
			// launch intent's class is kept.
			for (ResolveInfo launcher : getPackageManager().queryIntentActivities(main, PackageManager.GET_META_DATA)) {
				Bundle meta = launcher.activityInfo.metaData;
				if (meta != null && getApplication().getClass().getName().equals(meta.getString("application"))) launchIntent.setClassName(this, launcher.activityInfo.name);
			}
			launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			startActivity(launchIntent);//null pointer check in case package name was not found
		} else {
			Log.d("InvitationLinkActivity", "the application launch Intent not found");
		}
		finish();
	}
}
