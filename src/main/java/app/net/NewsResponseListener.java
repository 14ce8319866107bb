/*
 * Decodes a news response with the charset from its headers, parses it as a JSON array and logs
 * the array's length under get_news. It changes no screen and no shared list.
 */
package app.net;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsResponseListener implements Response.Listener {

    // the response from the server will be here
    @Override
    public void onResponse(Object response) {
        NetworkResponse networkResponse = (NetworkResponse) response;
        try {
            // Convert the response bytes to a string
            String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            //store json string to json array
            JSONArray array = new JSONArray(jsonString);
            //simple log
            Log.e("get_news", "array.length() = " + array.length());
            //now iterate in array
            for (int i = 0; i < array.length(); i++) {
                // Each element must carry title, content, photo and date. A missing key throws
                // JSONException, which the catch logs, and the loop stops at that element.
                JSONObject object = array.getJSONObject(i);
                String title = object.getString("title");
                String content = object.getString("content");
                String photo = object.getString("photo");
                String date = object.getString("date");
            }
        } catch (UnsupportedEncodingException | JSONException e) {
            // A bad charset and bad JSON share this handler, so both are logged with the
            // JSONException label.
            Log.e("get_news", "JSONException = " + e.getMessage());
            e.printStackTrace();
        }
    }
}
