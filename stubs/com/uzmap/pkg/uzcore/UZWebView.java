// Stand-in for the APICloud engine's page window, its frames child layouts tagged with their names.
package com.uzmap.pkg.uzcore;

import android.app.Activity;
import android.widget.RelativeLayout;

public class UZWebView extends RelativeLayout {

	public boolean immerse; // the immersive status-bar state

	public UZWebView(Activity activity) {
		super(activity);
	}
}
