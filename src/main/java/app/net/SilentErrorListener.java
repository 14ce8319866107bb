package app.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorbera.dmpschool_app_Syun.ListResult;

public class SilentErrorListener implements Response.ErrorListener {
    public SilentErrorListener(ListResult listResult) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
