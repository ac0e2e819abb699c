// Stand-in for the hybrid-app engine (not the real engine): one JS call, its parameters and its callback.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public class UZModuleContext {
    /** The JS callback of the call: every reply reaches it. */
    public interface Callback {
        void onReply(JSONObject ret);
    }

    private final JSONObject params;
    private final Callback callback;

    public UZModuleContext(JSONObject params, Callback callback) {
        this.params = params;
        this.callback = callback;
    }

    public int optInt(String name, int defaultValue) {
        return params.optInt(name, defaultValue);
    }

    public String optString(String name) {
        return params.optString(name);
    }

    public void success(JSONObject ret) {
        callback.onReply(ret);
    }
}
