/*
 * Plays the APICloud engine and the camera for tests. It builds a window holding a RelativeLayout
 * frame tagged "main" and invokes the module's jsmethod_ methods reflectively with JSON params. It
 * also pushes frames of uniform brightness to the preview callback of the service's camera. Its
 * run test walks open, frame, continue, frame and close, then prints where the view sat and each
 * call's callbacks; the "params" system property can replace the open params.
 */
package com.dorrobex.baiduface.zhaofei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The example host: the engine's part and the camera's; it prints what the page receives. */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

	final Activity activity = Robolectric.setupActivity(Activity.class);
	final UZWebView window = new UZWebView(activity);
	/**
	 * Built on this window, so views the module inserts land in it or in its tagged frames.
	 */
	final BaiduFaceLoginModule module = new BaiduFaceLoginModule(window);

	{
		RelativeLayout frame = new RelativeLayout(activity);
		frame.setTag("main");
		window.addView(frame);
		window.setTag("window");
	}

	UZModuleContext call(String method, String params) throws Exception {
		UZModuleContext context = new UZModuleContext(params);
		// The target must be a public jsmethod_<name>(UZModuleContext); otherwise getMethod throws
		// NoSuchMethodException, and the method's own exceptions arrive wrapped in
		// InvocationTargetException.
		BaiduFaceLoginModule.class.getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module, context);
		return context;
	}

	/** The camera's part. */
	void frame(int brightness) {
		// An NV21 frame of 640 * 480 * 3 / 2 = 460800 bytes: 307200 luma bytes, then 153600 chroma
		// bytes.
		byte[] nv21 = new byte[640 * 480 * 3 / 2];
		// Every byte is equal, so the mean luma equals brightness, e.g. 160.
		Arrays.fill(nv21, (byte) brightness);
		// Needs an open camera; after onStop mCamera is null.
		shadowOf(FaceDetectService.obtain().mCamera).invokePreviewCallback(nv21);
	}

	static String where(View view) {
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) view.getLayoutParams();
		// For example "window at 10,20 300x400"; a size of -1 is MATCH_PARENT.
		return ((View) view.getParent()).getTag() + " at " + rlp.leftMargin + "," + rlp.topMargin + " " + rlp.width + "x" + rlp.height;
	}

	@Test
	public void run() throws Exception {
		new BaiduFaceLoginDelegate().onApplicationCreate(activity,
				new AppInfo("{baiduFaceLive: {LicenseID_Android: 'example', LicenseFileName_Android: 'example.lic'}}"));
		UZModuleContext open = call("openFaceDetectView", System.getProperty("params", "{rect: {x: 20, y: 40, w: 320, h: 480}}"));
		View view = FaceDetectService.obtain().getLoginDetectedView();
		System.out.println("view in " + where(view));
		frame(160);
		UZModuleContext resume = call("continueFaceDetect", "{}");
		frame(160);
		UZModuleContext close = call("closeFaceDetectView", "{}");
		System.out.printf("after close, in: %s%nopen: %s%ncontinue: %s%nclose: %s%n", view.getParent(), open.callbacks,
				resume.callbacks, close.callbacks);
	}
}
