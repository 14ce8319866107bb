/*
 * Keeps one Volley request queue per process, created lazily by getInstance. Every request URL's
 * scheme and host are rewritten when the school.server system property is set.
 */
package net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

// the one request queue of the app
public class NetworkManager {

    public static NetworkManager instance;
    private final RequestQueue queue;

    private NetworkManager(Context context) {
        // The application context lets the queue outlive whichever activity first asked for it.
        queue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String originalUrl) {
                // the system property school.server (e.g. http://127.0.0.1:8080) takes the place of the scheme and host
                String server = System.getProperty("school.server");
                // The pattern runs from the start through host and port and stops before the first
                // slash, so path and query survive; a URL without a scheme is left unchanged.
                return server == null ? originalUrl : originalUrl.replaceFirst("^[a-zA-Z]+://[^/]+", server);
            }
        }));
    }

    /**
     * Synchronized so two threads can't each build a queue; later calls ignore their context.
     */
    public static synchronized NetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkManager(context);
        }
        return instance;
    }

    public RequestQueue getQueue() {
        return queue;
    }

    public <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }
}
