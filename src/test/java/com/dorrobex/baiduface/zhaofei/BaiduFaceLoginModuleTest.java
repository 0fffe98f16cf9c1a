/*
 * Robolectric tests that drive the module through ExampleHost's reflective calls and fake camera
 * frames. Each check reads the callbacks a call's context received, with double quotes turned to
 * single for short expected strings. The service singleton and the stubbed SDK manager persist
 * across tests, so tearDown sets the licence back to refused.
 */
package com.dorrobex.baiduface.zhaofei;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaiduFaceLoginModuleTest {

	private static final String OK = "[{'status':true}]";
	/**
	 * Expected when closing or continuing with no view open.
	 */
	private static final String NO_VIEW = "[[{'status':false}, {'code':-1,'msg':'未进行人脸识别接口!'}]]";

	private final ExampleHost host = new ExampleHost();
	private final FaceDetectService service = FaceDetectService.obtain();
	private UZModuleContext open;

	@After
	public void tearDown() {
		FaceSDKManager.getInstance().setLicensedForTest(false);
	}

	/** What open's callback received after the frames. */
	private String open(String params, int... frames) throws Exception {
		// Kept in a field so frames sent after later calls still add to open's callbacks.
		open = host.call("openFaceDetectView", params);
		for (int brightness : frames) {
			host.frame(brightness);
		}
		return open.callbacks.toString().replace('"', '\'');
	}

	private String call(String method) throws Exception {
		return host.call(method, "{}").callbacks.toString().replace('"', '\'');
	}

	@Test
	public void appStartInitializesTheSdkOnlyWithBothLicenceValues() throws Exception {
		new BaiduFaceLoginDelegate().onApplicationCreate(host.activity,
				new AppInfo("{baiduFaceLive: {LicenseID_Android: 'both', LicenseFileName_Android: 'a.lic'}}"));
		new BaiduFaceLoginDelegate().onApplicationCreate(host.activity, new AppInfo("{baiduFaceLive: {LicenseID_Android: 'one'}}"));
		// The second delegate lacks a licence file name, so the SDK keeps the id "both", and the
		// frame at 200 gets it refused as code 1.
		assertEquals("[[{'status':false}, {'code':1,'msg':'license both refused'}]]", open("{}", 200));
	}

	@Test
	public void openPutsTheViewAtRectAndDetectsToTheImage() throws Exception {
		FaceSDKManager.getInstance().setLicensedForTest(true);
		// The frame at 50 is under brightnessValue 100 and gives the low-light tip; the brighter
		// frames then give action tips and the image.
		String page = open("{rect: {x: 10, y: 20, w: 300, h: 400}, brightnessValue: 100, soundType: 1}", 50, 200, 200, 200);
		View view = service.getLoginDetectedView();
		assertEquals("window at 10,20 300x400", ExampleHost.where(view));
		assertTrue(page.startsWith("[{'status':true,'tips':'光线太暗'}, {'status':true,'tips':'"));
		assertEquals("非常好", ((TextView) view.findViewById(R.id.liveness_face_round)).getText());
		// A JPEG's base64 starts "/9j/", and JSONObject escapes each slash.
		assertTrue(page.contains("{'status':true,'data':{'image':'\\/9j\\/"));
		// soundType 1 selects the _en sounds, so success plays face_good_en.
		assertTrue(shadowOf(service.mSoundPool).wasResourcePlayed(R.raw.face_good_en));
	}

	@Test
	public void closeRemovesTheViewFromTheFixedOnFrameAndStopsDetection() throws Exception {
		FaceSDKManager.getInstance().setLicensedForTest(true);
		assertTrue(open("{fixedOn: 'main', defaultUI: false}", 200).startsWith("[{'status':true,'tips':'"));
		View view = service.getLoginDetectedView();
		// Without a rect the view sits at 0,0 in the frame tagged main, with width and height
		// MATCH_PARENT, which is -1.
		assertEquals("main at 0,0 -1x-1", ExampleHost.where(view));
		assertEquals(OK, call("closeFaceDetectView"));
		assertNull(view.getParent());
		assertNull(service.mCamera);
		assertEquals(NO_VIEW, call("closeFaceDetectView"));
	}

	@Test
	public void continueStartsDetectionAgainAfterAResult() throws Exception {
		// Unlicensed here, the first frame's refusal detaches the preview callback, so the second
		// frame adds nothing; after continue one more frame adds a second refusal.
		open("{}", 200, 200);
		assertEquals(OK, call("continueFaceDetect"));
		host.frame(200);
		assertEquals(2, open.callbacks.size());
	}

	@Test
	public void windowCleanRemovesTheInsertedViewAndStopsDetection() throws Exception {
		open("{}");
		open("{}");
		host.module.onClean();
		// After two opens and a clean, no view from either open stays inserted.
		assertEquals("only the frame main is left", 1, host.window.getChildCount());
		assertEquals(NO_VIEW, call("continueFaceDetect"));
	}
}
