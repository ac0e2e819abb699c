// Stand-in for the hybrid-app engine's HTTP client (not the real engine): a POST to send.
package com.uzmap.pkg.uzkit.request;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpPost {
    final String url;
    final HttpParams params;
    final Map<String, String> headers = new LinkedHashMap<>();
    RequestCallback callback;

    public HttpPost(String url, HttpParams params) {
        this.url = url;
        this.params = params;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }
}
