/*
 * Runs one face-liveness session at a time through a shared singleton. initFaceLoginView stops any
 * earlier session, inflates the preview layout and loads a sound for each tip. It then opens the
 * last front-facing camera (camera 0 if none) and starts liveness, with the camera passing preview
 * frames to the SDK manager. The SDK calls back onLivenessTip and onLivenessResult, which show the
 * tip text, play its sound and pass the text or image to the context from setFaceDetectListener. A
 * result detaches the preview callback, so setContinueFaceDetect must be called to detect again,
 * and the preview starts only once the layout's surface is created.
 */
package com.dorrobex.baiduface.zhaofei;

import android.content.Context;
import android.hardware.Camera;
import android.media.SoundPool;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.IOException;
import java.util.Collections;

import org.json.JSONObject;

public class FaceDetectService implements SurfaceHolder.Callback, FaceSDKManager.LivenessListener {

	// The tips of LivenessTypeEnum's actions, then of success; sounds bear their names (success's: face_good).
	private static final int[] TIPS = {R.string.liveness_eye, R.string.liveness_mouth, R.string.liveness_head_up,
			R.string.liveness_head_down, R.string.liveness_head_left, R.string.liveness_head_right,
			R.string.liveness_head_left_right, R.string.liveness_good};

	private static final FaceDetectService sInstance = new FaceDetectService();

	private boolean mIsStatusBar;
	private View mLoginDetectedView;
	private UZModuleContext mModuleContext;
	SoundPool mSoundPool;
	/**
	 * Parallel to TIPS: index i holds the SoundPool id for TIPS[i]. onLivenessTip indexes both
	 * arrays by an action's ordinal, so TIPS must follow LivenessTypeEnum's declaration order.
	 */
	private int[] mSoundIds = new int[TIPS.length];
	Camera mCamera;

	public static FaceDetectService obtain() {
		return sInstance;
	}

	/**
	 * Applied as fitsSystemWindows to the view inflated by the next initFaceLoginView, so set it
	 * before that call.
	 */
	public void setmIsStatusBar(boolean isStatusBar) {
		mIsStatusBar = isStatusBar;
	}

	public View initFaceLoginView(Context context, int soundType, boolean defaultUI) {
		// Releases any camera and SoundPool from an earlier session first, since Camera.open
		// throws while the camera is still held.
		onStop();
		mLoginDetectedView = LayoutInflater.from(context).inflate(
				defaultUI ? R.layout.baiduface_login_detected : R.layout.baiduface_nouilogin_detected, null);
		mLoginDetectedView.setFitsSystemWindows(mIsStatusBar);
		((SurfaceView) mLoginDetectedView.findViewById(R.id.preview_view)).getHolder().addCallback(this);
		mSoundPool = new SoundPool.Builder().build();
		for (int i = 0; i < TIPS.length; i++) {
			String name = i == TIPS.length - 1 ? "face_good" : context.getResources().getResourceEntryName(TIPS[i]);
			// For example, R.string.liveness_eye with soundType 1 loads raw "liveness_eye_en"; any
			// soundType other than 1 or 2 takes the "_zh" sounds.
			name += soundType == 1 ? "_en" : soundType == 2 ? "_ml" : "_zh";
			mSoundIds[i] = mSoundPool.load(context, context.getResources().getIdentifier(name, "raw", context.getPackageName()), 1);
		}
		int cameraId = 0;
		Camera.CameraInfo info = new Camera.CameraInfo();
		// Keeps the last front-facing camera found; with none, cameraId stays 0, the first camera.
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				cameraId = i;
			}
		}
		mCamera = Camera.open(cameraId);
		// Needs mCamera, so it must follow Camera.open.
		setContinueFaceDetect();
		return mLoginDetectedView;
	}

	public View getLoginDetectedView() {
		return mLoginDetectedView;
	}

	public void setFaceDetectListener(UZModuleContext moduleContext) {
		mModuleContext = moduleContext;
	}

	/**
	 * Resets the SDK's action sequence for this listener and re-attaches the SDK manager as
	 * preview callback, which onLivenessResult removed.
	 */
	public void setContinueFaceDetect() {
		FaceSDKManager.getInstance().startLiveness(this);
		mCamera.setPreviewCallback(FaceSDKManager.getInstance());
	}

	public void onStop() {
		// The SoundPool is released only here because initFaceLoginView creates it together with
		// the camera.
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
			mSoundPool.release();
		}
		mLoginDetectedView = null;
		mModuleContext = null;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// The preview can start only once the surface exists; an IOException is printed and
			// leaves the preview unstarted.
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) { }

	@Override
	public void onLivenessTip(LivenessTypeEnum action) {
		// A null action means poor light: its text goes out with no sound (id 0). Otherwise the
		// ordinal picks tip and sound, e.g. Mouth, ordinal 1, gives liveness_mouth and its sound.
		BaiduFaceLoginModule.successPublic(mModuleContext, "tips", action == null ? show(R.string.detect_low_light, 0)
				: show(TIPS[action.ordinal()], mSoundIds[action.ordinal()]));
	}

	@Override
	public void onLivenessResult(String image, String refusal) {
		// Stops frames reaching the SDK, so no tip or result arrives until setContinueFaceDetect.
		mCamera.setPreviewCallback(null);
		if (refusal != null) {
			// A licence refusal reaches the page as error code 1 with the refusal text.
			BaiduFaceLoginModule.errorPublic(mModuleContext, 1, refusal);
		} else {
			show(R.string.liveness_good, mSoundIds[TIPS.length - 1]);
			BaiduFaceLoginModule.successPublic(mModuleContext, new JSONObject(Collections.singletonMap("image", image)));
		}
	}

	/** Shows the tip in the default UI, plays the sound (0: none) if on. */
	private String show(int tip, int soundId) {
		// Requires mLoginDetectedView, so show works only between initFaceLoginView and onStop.
		String text = mLoginDetectedView.getContext().getString(tip);
		TextView tips = mLoginDetectedView.findViewById(R.id.liveness_face_round);
		// The no-UI layout may lack this TextView; the text is still returned for the page.
		if (tips != null) {
			tips.setText(text);
		}
		if (soundId != 0 && FaceSDKManager.getInstance().getFaceConfig().isSound()) {
			mSoundPool.play(soundId, 1, 1, 1, 0, 1);
		}
		return text;
	}
}
