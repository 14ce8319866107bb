/*
 * On a failed request only the ListResult progress dialog is closed. Nothing is logged and no
 * message is shown, so the screen keeps its current items.
 */
package app.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorbera.dmpschool_app_Syun.ListResult;

public class SilentErrorListener implements Response.ErrorListener {
    public final ListResult listResult;

    public SilentErrorListener(ListResult listResult) {
        this.listResult = listResult;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listResult.progressDialog.dismiss();
    }
}
