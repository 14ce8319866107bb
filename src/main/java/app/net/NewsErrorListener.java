/*
 * Logs the message of a failed news request under the get_news tag and does nothing else.
 */
package app.net;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class NewsErrorListener implements Response.ErrorListener {
    // the error will be here
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("get_news", "VolleyError = " + error.getMessage());

    }
}
