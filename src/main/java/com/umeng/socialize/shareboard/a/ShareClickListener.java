/*
 * Handles a click on one platform entry. It dismisses outer.c, then shows a short toast if the
 * network is unavailable, or else passes the platform and its SHARE_MEDIA value to a.access$5300.
 */
package com.umeng.socialize.shareboard.a;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.DeviceConfig;

//window项点击事件
class ShareClickListener implements OnClickListener {
	final SnsPlatform platform;
	ShareClickListener(a outer, SnsPlatform platform) {
		super();
		this.outer = outer;
		this.platform = platform;
	}

	final a outer;

	@Override
	public void onClick(View v) {

		outer.c.dismiss();
		SHARE_MEDIA platform_name = platform.mPlatform;

		// SMS skips the network check, so it goes ahead even when offline.
		if (!DeviceConfig.isNetworkAvailable(outer.b) && !(platform_name == SHARE_MEDIA.SMS)) {
			Toast.makeText(outer.b, "您的网络不可用,请检查网络连接...", Toast.LENGTH_SHORT).show();
		} else {

			a.access$5300(outer, platform, platform_name);

		}
	}
}
