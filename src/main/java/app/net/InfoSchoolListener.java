/*
 * Parses a JSON array of title and photo objects into SliderItem entries in the static
 * Info_School.sliderImages list. It then hands that list to the Info_School screen's slider
 * adapter and asks it to redraw. The response bytes are decoded with the charset from the headers.
 * The steps match the Home slider listener, except that only the title is logged.
 */
package app.net;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.lorbera.dmpschool_app_Syun.Info_School;

import java.io.UnsupportedEncodingException;

import model.SliderItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoSchoolListener implements Response.Listener {
    //for info school----------------------------------------------------------------------
    public final Info_School school;

    public InfoSchoolListener(Info_School school) {
        this.school = school;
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
            Info_School.sliderImages.clear();
            //now iterate in array
            for (int i = 0; i < array.length(); i++) {
                // A missing title or photo key throws JSONException here, so the list stays
                // cleared and partly filled and the adapter is not notified.
                JSONObject object = array.getJSONObject(i);

                Log.e("startmodel_slider", " title = " + object.getString("title"));

                String title = object.getString("title");
                String photo = object.getString("photo");

                SliderItem sliderItem = new SliderItem(title, photo);
                Info_School.sliderImages.add(sliderItem);
            }
            // Because the adapter holds the static list object, later refills of
            // Info_School.sliderImages reach it without a new assignment.
            school.sliderAdapter.items = Info_School.sliderImages;
            school.sliderAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            Log.e("startmodel_slider", " JSONException = " + e.getMessage());
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
