// Stand-in for the hybrid-app engine's HTTP client (not the real engine): told when a request ends.
package com.uzmap.pkg.uzkit.request;

public interface RequestCallback {
    void onFinish(HttpResult result);
}
