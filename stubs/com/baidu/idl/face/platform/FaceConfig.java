// Stand-in for the face SDK's settings.
package com.baidu.idl.face.platform;

import java.util.List;

public class FaceConfig {

	List<LivenessTypeEnum> mLivenessTypeList;
	boolean mLivenessRandom;
	int mLivenessRandomCount;
	float mBrightnessValue;
	private boolean mSound;

	public void setLivenessTypeList(List<LivenessTypeEnum> list) { mLivenessTypeList = list; }
	public void setLivenessRandom(boolean random) { mLivenessRandom = random; }
	public void setLivenessRandomCount(int count) { mLivenessRandomCount = count; }
	public void setBrightnessValue(float value) { mBrightnessValue = value; }
	public void setSound(boolean sound) { mSound = sound; }
	public boolean isSound() { return mSound; }
	/**
	 * These setters drop their value in this stub, while the SDK's FaceConfig stores each setting.
	 */
	public void setBlurnessValue(float value) { }
	public void setNotFaceValue(float value) { }
	public void setOcclusionValue(float value) { }
	public void setCropFaceValue(int value) { }
	public void setHeadPitchValue(int value) { }
	public void setHeadRollValue(int value) { }
	public void setHeadYawValue(int value) { }
	public void setMinFaceSize(int value) { }
	public void setFaceDecodeNumberOfThreads(int value) { }
	public void setCheckFaceQuality(boolean check) { }
}
