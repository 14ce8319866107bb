/*
 * Logs the message of a failed slider request under the startmodel_slider tag; the Home passed to
 * the constructor is not stored or used.
 */
package app.net;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorbera.dmpschool_app_Syun.Home;

public class HomeSliderErrorListener implements Response.ErrorListener {

    public HomeSliderErrorListener(Home home) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("startmodel_slider", " VolleyError = " + error.getMessage());
    }
}
