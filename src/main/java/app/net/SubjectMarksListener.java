/*
 * Builds SubjectMarkItem entries on the ListResult screen from a JSON array of per-subject marks
 * and binds its adapter to the list view. Each element supplies subject_id, marks1, marks2 and
 * total. The result id comes from the screen's intent extras, the same value the detail request
 * posts, so every item from one response carries the same result_id.
 */
package app.net;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.lorbera.dmpschool_app_Syun.ListResult;

import java.io.UnsupportedEncodingException;

import model.SubjectMarkItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectMarksListener implements Response.Listener {
    public final ListResult listResult;

    public SubjectMarksListener(ListResult listResult) {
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

            // An empty array shows the escaped text and skips the loop, so the progress dialog is
            // not dismissed here.
            if (array.length() == 0) {
                listResult.showMessage(0, "\u0644\u0627\u062a\u0648\u062c\u062f \u0628\u064a\u0627\u0646\u0627\u062a \u062d\u0627\u0644\u064a\u0627");
            }

            //now iterate in array
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);

                // A missing subject_id throws here, before this element's item is added. Earlier
                // items remain in the list, and setAdapter below is skipped.
                Log.e("loadAppsSignIn", " subject_id = " + object.getString("subject_id"));

                String subject_id = object.getString("subject_id");
                String marks1 = object.getString("marks1");
                String marks2 = object.getString("marks2");
                String total = object.getString("total");

                SubjectMarkItem subjectMarkItem = new SubjectMarkItem(listResult.intentExtras.getString("result_id"), subject_id, marks1, marks2, total);
                listResult.items.add(subjectMarkItem);

                listResult.adapter.setItems(listResult.items);
                listResult.progressDialog.dismiss();
            }
            listResult.messageList.setAdapter(listResult.adapter);
        } catch (UnsupportedEncodingException | JSONException e) {
            // Decoding and JSON errors are only printed as a stack trace, with nothing logged
            // under a tag.
            e.printStackTrace();
        }
    }
}
