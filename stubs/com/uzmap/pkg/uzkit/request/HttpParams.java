// Stand-in for the hybrid-app engine's HTTP client (not the real engine): a request's body.
package com.uzmap.pkg.uzkit.request;

import org.json.JSONObject;

public class HttpParams {
    String body = "";

    public void setBody(JSONObject body) {
        this.body = body.toString();
    }
}
