package app.net;

import android.app.Activity;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

// Here we deal with the Request that is trying to go to the Server
public class CacheRequest extends Request {

    // here is the get method's listener
    public final Response.Listener<NetworkResponse> listener;
    public final Response.ErrorListener errorListener;
    // used to check whether the network is available while parsing the response
    public Activity activity;
    /**
     * Zero takes the plain path in parseNetworkResponse; any other value makes it check the
     * network before reading the date headers.
     */
    public int id_get_Data;

    //constructor of cache request
    public CacheRequest(int method, String url, Activity activity, int id_get_data, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        this.listener = listener;
        this.errorListener = errorListener;
        this.activity = activity;
        this.id_get_Data = id_get_data;
        Log.e("CacheRequestact", "id_get_Data = " + id_get_data);

    }

    // one address answers each student and result, so the posted fields are part of the cache key
    @Override
    public String getCacheKey() {
        // A subclass's getParams may throw AuthFailureError; the key then falls back to the bare
        // URL key.
        try {
            Map<String, String> params = getParams();
            // Example: the URL key plus {student_id=7} gives each student a separate entry; an
            // empty map appends "{}".
            return params == null ? super.getCacheKey() : super.getCacheKey() + params;
        } catch (AuthFailureError e) {
            return super.getCacheKey();
        }
    }

    @Override
    public void deliverResponse(Object response) {
        // The cast holds because parseNetworkResponse always returns the NetworkResponse itself.
        NetworkResponse networkResponse = (NetworkResponse) response;
        // pass the response on to the listener
        listener.onResponse(networkResponse);
    }

    // This is the method that parses the response from the Server
    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Parse the cache headers from the network response
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        // Volley returns null when the headers forbid caching; a new entry still lets the response
        // be stored with the times set below.
        if (cacheEntry == null) {
            cacheEntry = new Cache.Entry();
        }

        long now = System.currentTimeMillis();
        cacheEntry.data = response.data;

        String date = response.headers.get("Date");


        // Offline, only headers that are present are parsed, and Last-Modified is kept as well.
        if (id_get_Data != 0) {
            if (SnackbarHelper.isNetworkAvailable(activity)) {
                cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(date);
            } else {
                if (date != null) {
                    cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(date);
                }
                String lastModified = response.headers.get("Last-Modified");

                if (lastModified != null) {
                    cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(lastModified);
                }

            }

        } else if (id_get_Data == 0) {
            cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(date);
        }


        // Fresh for 3 minutes (180000 ms); after that Volley shows the cached copy and refreshes
        // it in the background.
        cacheEntry.softTtl = now + 3 * 60 * 1000;
        // Hard expiry of 1080000000 ms, which is 12.5 days; until then a stale entry can still be
        // shown.
        cacheEntry.ttl = now + 1080000000L;

        return Response.success(response, cacheEntry);
    }

    @Override
    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }

    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        return volleyError;
    }
}
