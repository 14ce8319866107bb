/*
 * Handles a failed login request on the Splash screen: closes its progress dialog, logs the Volley
 * error message and shows a long Arabic toast.
 */
package net;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorbera.dmpschool_app_Syun.Splash;

public class LoginErrorListener implements Response.ErrorListener {
    public final Splash splash;

    public LoginErrorListener(Splash splash) {
        this.splash = splash;
    }

    // the error will be here
    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first so the dialog never stays up after a failure.
        splash.progressDialog.dismiss();
        Log.e("userLogin", " VolleyError = " + error.getMessage());
        Toast.makeText(splash, "تعذر الاتصال ب الخادم", Toast.LENGTH_LONG).show();
    }
}
