/*
 * Fills the shared static Home.sliderImages list from a JSON array of title and photo objects,
 * then points the Home screen's slider adapter at that list. The body is decoded with the charset
 * named in the response headers. Each array element becomes one SliderItem. The adapter is told to
 * redraw once the loop ends.
 */
package app.net;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.lorbera.dmpschool_app_Syun.Home;

import java.io.UnsupportedEncodingException;

import model.SliderItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeSliderListener implements Response.Listener {
    public final Home home;

    public HomeSliderListener(Home home) {
        this.home = home;
    }

    @Override
    public void onResponse(Object response) {
        NetworkResponse networkResponse = (NetworkResponse) response;
        try {
            // Convert the response bytes to a string
            String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            //store json string to json array object
            JSONArray array = new JSONArray(jsonString);
            // a stale cached answer comes before its refresh, and each holds all the pictures
            Home.sliderImages.clear();
            //now iterate in array
            for (int i = 0; i < array.length(); i++) {
                // getString throws JSONException if an element lacks title or photo. The catch
                // below then leaves the list cleared and only partly refilled, and the adapter is
                // not notified.
                JSONObject object = array.getJSONObject(i);

                Log.e("startmodel_slider", " title = " + object.getString("title"));
                Log.e("startmodel_slider", " photo = " + object.getString("photo"));

                String title = object.getString("title");
                String photo = object.getString("photo");

                SliderItem sliderItem = new SliderItem(title, photo);
                Home.sliderImages.add(sliderItem);
            }
            // The adapter gets the static list object itself, so later clears and adds on
            // Home.sliderImages show through once it is notified again.
            home.sliderAdapter.items = Home.sliderImages;
            home.sliderAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            Log.e("startmodel_slider", " JSONException = " + e.getMessage());
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
