/*
 * Turns a JSON array of exam results into ResultItem entries on the ListResult screen and binds
 * its adapter to the list view. The response bytes are decoded with the header charset, and the
 * shared items list is cleared first. Each element supplies ten fields read with getString, so
 * numeric JSON values arrive as their text form.
 */
package app.net;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.lorbera.dmpschool_app_Syun.ListResult;

import java.io.UnsupportedEncodingException;

import model.ResultItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultListListener implements Response.Listener {
    public final ListResult listResult;

    public ResultListListener(ListResult listResult) {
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

            // With an empty array the escaped text goes to showMessage and the loop is skipped, so
            // the setItems and dialog dismissal below do not run.
            if (array.length() == 0) {
                listResult.showMessage(0, "\u0644\u0627\u062a\u0648\u062c\u062f \u0628\u064a\u0627\u0646\u0627\u062a \u062d\u0627\u0644\u064a\u0627");
            }

            //now iterate in array
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);

                Log.e("get_result", " result_id = " + object.getString("result_id"));

                // A missing key among the ten throws JSONException. Items added for earlier
                // elements stay in the list, but setAdapter after the loop is skipped.
                String result_id = object.getString("result_id");
                String class_id = object.getString("class_id");
                String student_id = object.getString("student_id");
                String exam_id = object.getString("exam_id");
                String result = object.getString("result");
                String general_result = object.getString("general_result");
                String ranking = object.getString("ranking");
                String ratio = object.getString("ratio");
                String rating = object.getString("rating");
                String enrol_year = object.getString("enrol_year");

                // The constructor takes the values by position in this order, from result_id
                // through enrol_year, so the two lists must stay aligned.
                ResultItem messageItem = new ResultItem(result_id, class_id, student_id, exam_id, result, general_result, ranking, ratio, rating, enrol_year);
                listResult.items.add(messageItem);

                listResult.adapter.setItems(listResult.items);
                listResult.progressDialog.dismiss();
            }
            // Runs even for an empty array, so every successful parse attaches the adapter.
            listResult.messageList.setAdapter(listResult.adapter);
        } catch (UnsupportedEncodingException | JSONException e) {
            Log.e("get_result", " JSONException = " + e.getMessage());
            e.printStackTrace();
        }
    }
}
