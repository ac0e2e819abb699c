// Stand-in for the hybrid-app engine's HTTP client (not the real engine): the answer to a request.
package com.uzmap.pkg.uzkit.request;

public class HttpResult {
    /** The HTTP status, or -1 when no answer came. */
    public final int statusCode;
    /** The response body, or the error when no answer came. */
    public final String data;

    HttpResult(int statusCode, String data) {
        this.statusCode = statusCode;
        this.data = data;
    }

    public boolean success() {
        return statusCode >= 200 && statusCode < 300;
    }
}
