// Stand-in for the APICloud engine's app info: the app config's features, {feature: {param: value}}.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo extends JSONObject {

	public AppInfo(String features) throws JSONException {
		super(features);
	}

	public String getFeatureValue(String feature, String param) {
		JSONObject params = optJSONObject(feature);
		return params == null ? null : params.optString(param, null);
	}
}
