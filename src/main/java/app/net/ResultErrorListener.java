/*
 * Handles a failed results request by logging its message under get_result and asking the
 * ListResult screen to show a fixed Arabic text through showMessage.
 */
package app.net;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorbera.dmpschool_app_Syun.ListResult;

public class ResultErrorListener implements Response.ErrorListener {
    public final ListResult listResult;

    public ResultErrorListener(ListResult listResult) {
        this.listResult = listResult;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("get_result", " VolleyError = " + error.getMessage());
        listResult.showMessage(0, "تعذر الاتصال ب الخادم");

    }
}
