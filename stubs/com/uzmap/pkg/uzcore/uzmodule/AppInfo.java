// Stand-in for the hybrid-app engine (not the real engine): the app's configured feature values.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public class AppInfo {
    /** Feature name to its values, e.g. {"planNotify": {"androidChannelId": "7"}}. */
    private final JSONObject features;

    public AppInfo(JSONObject features) {
        this.features = features;
    }

    /** The configured value, or null when it is not configured. */
    public String getFeatureValue(String feature, String name) {
        JSONObject values = features.optJSONObject(feature);
        return values == null || !values.has(name) ? null : values.optString(name);
    }
}
