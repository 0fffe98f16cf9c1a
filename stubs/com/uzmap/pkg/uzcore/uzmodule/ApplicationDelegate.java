// Stand-in for the APICloud engine's application delegate.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;

public abstract class ApplicationDelegate {

	public abstract void onApplicationCreate(Context context, AppInfo appInfo);

	public abstract void onActivityPause(Activity activity, AppInfo info);

	public abstract void onActivityResume(Activity activity, AppInfo info);

	public abstract void onActivityFinish(Activity activity, AppInfo info);

	public abstract boolean supportMulti();
}
