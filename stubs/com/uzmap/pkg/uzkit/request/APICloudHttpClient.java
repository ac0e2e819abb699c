// Stand-in for the hybrid-app engine's HTTP client (not the real engine): sends a request off the
// main thread with HttpURLConnection and hands its status and body to the request's callback.
package com.uzmap.pkg.uzkit.request;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class APICloudHttpClient {

    public static APICloudHttpClient createInstance(Context context) {
        return new APICloudHttpClient();
    }

    public void request(final HttpPost post) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpResult result;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(post.url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    for (Map.Entry<String, String> header : post.headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(post.params.body.getBytes(StandardCharsets.UTF_8));
                    }
                    int status = connection.getResponseCode();
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    result = new HttpResult(status, body);
                } catch (Exception e) {
                    result = new HttpResult(-1, e.toString());
                }
                if (post.callback != null) {
                    post.callback.onFinish(result);
                }
            }
        }).start();
    }
}
