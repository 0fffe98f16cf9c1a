// Stand-in for the APICloud engine's JavaScript call: its params and the page's callback.
package com.uzmap.pkg.uzcore.uzmodule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UZModuleContext extends JSONObject {

	/** What the callback received, in order: ret, or [ret, err] on an error. */
	public final List<Object> callbacks = new ArrayList<>();

	public UZModuleContext(String params) throws JSONException {
		super(params);
	}

	public void success(JSONObject ret, boolean delete) {
		callbacks.add(ret);
	}

	public void error(JSONObject ret, JSONObject err, boolean delete) {
		callbacks.add(Arrays.asList(ret, err));
	}
}
