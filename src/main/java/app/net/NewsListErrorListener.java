/*
 * Handles a failed news-list request by logging the error message under get_news and asking the
 * ListResult screen to show a fixed Arabic text.
 */
package app.net;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorbera.dmpschool_app_Syun.ListResult;

public class NewsListErrorListener implements Response.ErrorListener {
    public final ListResult listResult;

    public NewsListErrorListener(ListResult listResult) {
        this.listResult = listResult;
    }

    // the error will be here
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("get_news", "VolleyError = " + error.getMessage());
        listResult.showMessage(0, "تعذر الاتصال ب الخادم");
    }
}
