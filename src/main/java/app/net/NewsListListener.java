/*
 * Rebuilds the ListResult screen's items from a JSON array of news objects and binds its adapter
 * to the list view. Each element supplies title, content, photo and date for one NewsItem. The
 * list is emptied first and then refilled in the array's order.
 */
package app.net;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.lorbera.dmpschool_app_Syun.ListResult;

import java.io.UnsupportedEncodingException;

import model.NewsItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsListListener implements Response.Listener {
    public final ListResult listResult;

    public NewsListListener(ListResult listResult) {
        this.listResult = listResult;
    }

    @Override
    public void onResponse(Object response) {
        NetworkResponse networkResponse = (NetworkResponse) response;
        try {
            // Convert the response bytes to a string
            String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            //store json string to json array
            JSONArray array = new JSONArray(jsonString);
            // a stale cached answer comes before its refresh, and each holds the whole list
            listResult.items.clear();

            // For an empty array the message is shown and the loop below is skipped, so the
            // setItems and dialog dismissal inside it do not run.
            if (array.length() == 0) {
                listResult.showMessage(0, "لاتوجد بيانات حاليا");
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);

                String title = object.getString("title");
                String content = object.getString("content");
                String photo = object.getString("photo");
                String date = object.getString("date");

                NewsItem messageItem = new NewsItem(title, content, content, photo, date);
                listResult.items.add(messageItem);

                // These run once per element, so with three news items the adapter is given the
                // same list three times and dismiss is called three times.
                listResult.adapter.setItems(listResult.items);
                listResult.progressDialog.dismiss();

            }
            // Runs after the loop even when the array was empty, so every successful parse
            // attaches the adapter to the list view.
            listResult.messageList.setAdapter(listResult.adapter);
        } catch (UnsupportedEncodingException | JSONException e) {
            Log.e("get_news", "JSONException = " + e.getMessage());
            e.printStackTrace();
        }
    }

}
