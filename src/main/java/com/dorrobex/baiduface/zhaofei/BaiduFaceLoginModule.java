/*
 * Exposes JavaScript-callable methods that configure the face SDK from call parameters, show a
 * face detection view, resume detection and close the view. openFaceDetectView writes thresholds
 * into the SDK's FaceConfig, has the FaceDetectService singleton build the view, and registers the
 * calling context as that service's listener. continueFaceDetect and closeFaceDetectView both
 * require the service to already hold a view. The static successPublic and errorPublic helpers
 * build the status JSON replies.
 */
package com.dorrobex.baiduface.zhaofei;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduFaceLoginModule extends UZModule {

    /**
     * The view inserted by the last openFaceDetectView call. It is null before the first open and
     * after onClean.
     */
    private View rootView;
    public BaiduFaceLoginModule(UZWebView webView) {
        super(webView);
    }
    
    /**
     * Each parameter is optional and falls back to the default shown, for example blurnessValue
     * 0.5, brightnessValue 40 and minFaceSize 200. This method sends no reply of its own.
     */
    public void jsmethod_openFaceDetectView(UZModuleContext moduleContext){
    	boolean defaultUI = moduleContext.optBoolean("defaultUI",true);
    	Double blurnessValue = moduleContext.optDouble("blurnessValue", 0.5);
    	Double brightnessValue = moduleContext.optDouble("brightnessValue", 40);
    	int cropFaceValue = moduleContext.optInt("cropFaceValue", 200);
    	int headPitchValue = moduleContext.optInt("headPitchValue", 10);
    	int headRollValue = moduleContext.optInt("headRollValue", 10);
    	int headYawValue = moduleContext.optInt("headYawValue", 10);
    	int minFaceSize = moduleContext.optInt("minFaceSize", 200);
    	Double notFaceValue = moduleContext.optDouble("notFaceValue", 0.6);
    	Double occlusionValue = moduleContext.optDouble("occlusionValue", 0.5);
    	boolean isCheckQuality = moduleContext.optBoolean("isCheckQuality", true);
    	boolean isSound = moduleContext.optBoolean("isSound", true);
    	// soundType is never written to FaceConfig. It only reaches the view, passed to
    	// initFaceLoginView together with defaultUI.
    	int soundType = moduleContext.optInt("soundType", 0);

    	// The setters below change the returned config object. Fields they don't touch keep the
    	// values that object already held.
    	FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // 可根据实际情况设置活体动作及活体动作顺序
        List<LivenessTypeEnum> livenessTypeList = new ArrayList<LivenessTypeEnum>();
        livenessTypeList.add(LivenessTypeEnum.Eye);
        livenessTypeList.add(LivenessTypeEnum.Mouth);
        livenessTypeList.add(LivenessTypeEnum.HeadUp);
        livenessTypeList.add(LivenessTypeEnum.HeadDown);
        livenessTypeList.add(LivenessTypeEnum.HeadLeft);
        livenessTypeList.add(LivenessTypeEnum.HeadRight);
        livenessTypeList.add(LivenessTypeEnum.HeadLeftOrRight);
        // 设置可检测的活体动作
        config.setLivenessTypeList(livenessTypeList);

        // Random mode with a count of 2 draws from the seven actions listed above instead of using
        // the whole list.
        config.setLivenessRandom(true);
        /**
         * 随机活体动作个数
         */
        config.setLivenessRandomCount(2);
        /**
         * 模糊度阈值
         */
        config.setBlurnessValue(blurnessValue.floatValue());
        /**
         * 最小光照阈值
         */
        config.setBrightnessValue(brightnessValue.floatValue());
        /**
         * 裁剪人脸大小
         */
        config.setCropFaceValue(cropFaceValue);
        /**
         * 头部姿态角度阈值
         */
        config.setHeadPitchValue(headPitchValue);
        config.setHeadRollValue(headRollValue);
        config.setHeadYawValue(headYawValue);
        /**
         * 最小人脸检测阈值
         */
        config.setMinFaceSize(minFaceSize);
        /**
         * 人脸检测阈值
         */
        config.setNotFaceValue(notFaceValue.floatValue());
        /**
         * 遮挡阈值
         */
        config.setOcclusionValue(occlusionValue.floatValue());
        /**
         * 是否进行质量检测：true 进行质量检测，false 不进行质量检测
         */
        config.setCheckFaceQuality(isCheckQuality);
        /**
         * 加载特征模型线程数
         */
        config.setFaceDecodeNumberOfThreads(1);
        /**
         * 活体检测成功、失败音效播放
         */
        config.setSound(isSound);
        // The edited config is written back to the SDK before the view is created below.
        FaceSDKManager.getInstance().setFaceConfig(config);
        RelativeLayout.LayoutParams rlp = RectUtils.getRlpByContext(moduleContext);
        String fixedOn = moduleContext.optString("fixedOn");
        boolean fixed = moduleContext.optBoolean("fixed", true);
        // Whether the page is in immersive state is handed to the service before it builds the
        // view.
        FaceDetectService.obtain().setmIsStatusBar(inImmerseState());
        // Opening again first removes the earlier view.
        if (rootView != null) {
        	removeViewFromCurWindow(rootView);
        }
        // The module keeps this reference so a later open or onClean can remove the view it
        // inserted.
        rootView = FaceDetectService.obtain().initFaceLoginView(context(),soundType,defaultUI);
        // The open call's context becomes the service's listener, which is why no success or error
        // reply is sent here.
        FaceDetectService.obtain().setFaceDetectListener(moduleContext);
        // An empty fixedOn inserts the view with the layout params alone. Otherwise fixedOn and
        // fixed (default true) are passed along too.
        if (TextUtils.isEmpty(fixedOn)) {
        	insertViewToCurWindow(rootView, rlp);
        } else {
        	insertViewToCurWindow(rootView, rlp, fixedOn, fixed);
        }
    }
    
    public void jsmethod_closeFaceDetectView(UZModuleContext moduleContext){
    	// The view comes from the service, not from rootView. With no view, the reply is code -1.
    	// Otherwise the view is removed, the service is stopped, and the reply is status true.
    	View view = FaceDetectService.obtain().getLoginDetectedView();
    	if(view == null){
    		errorPublic(moduleContext, -1, "未进行人脸识别接口!");
    	}else{
    		removeViewFromCurWindow(view);
    		FaceDetectService.obtain().onStop();
    		successPublic(moduleContext, true);
    	}
    }

    /**
     * Acts only if an open left a view behind. Clearing rootView afterwards makes a second clean
     * do nothing.
     */
    @Override
    protected void onClean() {
        super.onClean();
        if (rootView != null) {
        	removeViewFromCurWindow(rootView);
        	FaceDetectService.obtain().onStop();
            rootView = null;
        }
    }
    
    public void jsmethod_continueFaceDetect(UZModuleContext moduleContext){
    	// Uses the same view check as close. When a view exists, the service is told to continue
    	// detecting and the reply is status true. Otherwise the reply is code -1.
    	View view = FaceDetectService.obtain().getLoginDetectedView();
    	if(view == null){
    		errorPublic(moduleContext, -1, "未进行人脸识别接口!");
    	}else{
    		FaceDetectService.obtain().setContinueFaceDetect();
    		successPublic(moduleContext, true);
    	}
    }
    
    /**
     * Every helper sends nothing when the context is null. A JSONException is only printed, and
     * the object built so far is still sent.
     */
    public static void successPublic(UZModuleContext moduleContext ,boolean status){
    	 JSONObject ret = new JSONObject();
         try {
             ret.put("status", status);
         } catch (JSONException e) {
             e.printStackTrace();
         }
         if (moduleContext != null) {
             moduleContext.success(ret, false);
         }
    }
    
    /**
     * Adds one string entry next to status true. For example, key "id" and value "x" reply
     * {"status":true,"id":"x"}.
     */
    public static void successPublic(UZModuleContext moduleContext ,String key ,String value){
   	 JSONObject ret = new JSONObject();
        try {
            ret.put("status", true);
            ret.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (moduleContext != null) {
            moduleContext.success(ret, false);
        }
   }
    
    /**
     * Nests the caller's object under "data" beside status true.
     */
    public static void successPublic(UZModuleContext moduleContext ,JSONObject data){
     	 JSONObject ret = new JSONObject();
         try {
             ret.put("status", true);
             ret.put("data", data);
         } catch (JSONException e) {
             e.printStackTrace();
         }
         if (moduleContext != null) {
             moduleContext.success(ret, false);
         }
    }

    /**
     * Errors use two objects passed to error together. errorPublic(ctx, -1, msg) sends
     * {"status":false} and {"code":-1,"msg":msg}.
     */
    public static void errorPublic(UZModuleContext moduleContext ,int code ,String message){
    	JSONObject ret = new JSONObject();
       JSONObject err = new JSONObject();
       try {
           ret.put("status", false);
           err.put("code", code);
           err.put("msg", message);
       } catch (JSONException e) {
           e.printStackTrace();
       }
       if (moduleContext != null) {
           moduleContext.error(ret,err, false);
       }
   }
}
