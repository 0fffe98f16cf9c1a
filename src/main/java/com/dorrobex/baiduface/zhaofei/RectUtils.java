package com.dorrobex.baiduface.zhaofei;

import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

public class RectUtils {

	/** The params' rect {x, y, w, h}: x and y 0, w and h the whole window when absent. */
	public static RelativeLayout.LayoutParams getRlpByContext(UZModuleContext moduleContext) {
		// Without "rect", an empty object lets every default below apply.
		JSONObject rect = moduleContext.has("rect") ? moduleContext.optJSONObject("rect") : new JSONObject();
		int whole = RelativeLayout.LayoutParams.MATCH_PARENT;
		// {w: 300, h: 400} gives 300x400. A missing w or h gives MATCH_PARENT (-1).
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(rect.optInt("w", whole), rect.optInt("h", whole));
		// A missing x or y gives a margin of 0.
		rlp.setMargins(rect.optInt("x"), rect.optInt("y"), 0, 0);
		return rlp;
	}
}
