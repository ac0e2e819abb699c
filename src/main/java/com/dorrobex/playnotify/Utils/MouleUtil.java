/*
 * Builds the JSON reply to a JS call from a status flag plus optional extra entries, and hands it
 * to the call's context.
 */
package com.dorrobex.playnotify.Utils;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Replies to a JS call's callback.
 */
public class MouleUtil {

    /**
     * Replies {"status":true}.
     */
    public static void succes(UZModuleContext uzModuleContext) {
        // An empty map gives a reply holding only status, set to true.
        succes(uzModuleContext, new HashMap<String, Object>(), true);
    }

    /**
     * Replies {"status":status} with the entries of par beside it.
     */
    public static void succes(UZModuleContext uzModuleContext, HashMap<String, Object> par, boolean status) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", status);
            for (Map.Entry<String, Object> entry : par.entrySet()) {
                // An entry named status in par replaces the flag put just above, since put
                // overwrites an existing key.
                ret.put(entry.getKey(), JSONObject.wrap(entry.getValue()));
            }
        } catch (JSONException e) {
            // A failed put is only printed, and the reply is still sent with whatever entries went
            // in before the failure.
            e.printStackTrace();
        }
        uzModuleContext.success(ret);
    }
}
