/*
 * On application creation, reads a license ID and a license file name from the app's baiduFaceLive
 * feature settings and initializes the face SDK singleton with them. The activity pause, resume
 * and finish hooks do nothing.
 */
package com.dorrobex.baiduface.zhaofei;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;

public class BaiduFaceLoginDelegate  extends ApplicationDelegate{

	@Override
	public void onApplicationCreate(Context context, AppInfo appInfo) {
		 String LicenseID = appInfo.getFeatureValue("baiduFaceLive", "LicenseID_Android");
		 String LicenseFileName = appInfo.getFeatureValue("baiduFaceLive", "LicenseFileName_Android");
		 // Both settings must be non-empty. If either is missing or blank, initialize is never
		 // called and the SDK stays uninitialized.
		 if(!TextUtils.isEmpty(LicenseID) && !TextUtils.isEmpty(LicenseFileName)){
			 FaceSDKManager.getInstance().initialize(context, LicenseID, LicenseFileName);
		 }
	}

	@Override
	public void onActivityPause(Activity activity, AppInfo info) {
		
	}

	@Override
	public void onActivityResume(Activity activity, AppInfo info) {
		
	}

	@Override
	public void onActivityFinish(Activity activity, AppInfo info) {
		
	}

	@Override
	public boolean supportMulti() {
		return true;
	}

}
