/*
 * Logs the message of a failed school-info slider request under the same startmodel_slider tag the
 * Home slider uses; the Info_School argument is ignored.
 */
package app.net;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorbera.dmpschool_app_Syun.Info_School;

public class InfoSchoolErrorListener implements Response.ErrorListener {
    public InfoSchoolErrorListener(Info_School school) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("startmodel_slider", " VolleyError = " + error.getMessage());

    }
}
