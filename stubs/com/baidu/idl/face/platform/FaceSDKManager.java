// Stand-in for the face SDK: it refuses every licence but where a test marks it licensed, then judges frames
// by brightness alone, each next good one doing the asked action.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FaceSDKManager implements Camera.PreviewCallback {

	public interface LivenessListener {
		/** The asked action; null: poor light. */
		void onLivenessTip(LivenessTypeEnum action);

		/** The end: the frame as a base64 JPEG, or the licence's refusal. */
		void onLivenessResult(String image, String refusal);
	}

	private static final FaceSDKManager sInstance = new FaceSDKManager();
	private FaceConfig mFaceConfig = new FaceConfig();
	private String mLicenseId;
	private boolean mLicensed;
	private LivenessListener mListener;
	private List<LivenessTypeEnum> mActions;
	private int mAsked;
	private boolean mPoorLight;

	public static FaceSDKManager getInstance() {
		return sInstance;
	}

	public void initialize(Context context, String licenseId, String licenseFileName) {
		mLicenseId = licenseId;
	}

	/** For tests alone. */
	public void setLicensedForTest(boolean licensed) {
		mLicensed = licensed;
	}

	public FaceConfig getFaceConfig() {
		return mFaceConfig;
	}

	public void setFaceConfig(FaceConfig config) {
		mFaceConfig = config;
	}

	public void startLiveness(LivenessListener listener) {
		mListener = listener;
		mActions = new ArrayList<>(mFaceConfig.mLivenessTypeList);
		if (mFaceConfig.mLivenessRandom) {
			Collections.shuffle(mActions);
			mActions = mActions.subList(0, mFaceConfig.mLivenessRandomCount);
		}
		mAsked = 0;
		mPoorLight = false;
	}

	@Override
	public void onPreviewFrame(byte[] nv21, Camera camera) {
		if (!mLicensed) {
			mListener.onLivenessResult(null, mLicenseId == null ? "not initialized" : "license " + mLicenseId + " refused");
			return;
		}
		Camera.Size size = camera.getParameters().getPreviewSize();
		int pixels = size.width * size.height;
		long brightness = 0;
		for (int i = 0; i < pixels; i++) {
			brightness += nv21[i] & 0xff;
		}
		boolean poorLight = brightness < mFaceConfig.mBrightnessValue * pixels;
		if (poorLight) {
			if (!mPoorLight) {
				mListener.onLivenessTip(null);
			}
		} else if (mAsked < mActions.size()) {
			mListener.onLivenessTip(mActions.get(mAsked++));
		} else {
			// The Y plane as a grey image.
			int[] grey = new int[pixels];
			for (int i = 0; i < pixels; i++) {
				grey[i] = 0xff000000 | (nv21[i] & 0xff) * 0x010101;
			}
			ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
			Bitmap.createBitmap(grey, size.width, size.height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
			mListener.onLivenessResult(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP), null);
		}
		// Poor light is told once while it lasts.
		mPoorLight = poorLight;
	}
}
