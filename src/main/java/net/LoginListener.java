/*
 * Handles the server's reply to a login on the Splash screen. The reply must be a JSON object.
 * When its error flag is false, the account fields are saved through SessionManager and Home
 * replaces Splash; otherwise the server's message is shown.
 */
package net;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.lorbera.dmpschool_app_Syun.Home;
import com.lorbera.dmpschool_app_Syun.Splash;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.SessionManager;

public class LoginListener implements Response.Listener<String> {
    public final Splash splash;

    public LoginListener(Splash splash) {
        this.splash = splash;
    }

    // the response from the server will be here
    @Override
    public void onResponse(String response) {
        splash.progressDialog.dismiss();
        try {
            JSONObject object = new JSONObject(response);
            // A missing key or a reply that isn't JSON throws JSONException, which is only logged:
            // no toast appears and the user stays on Splash.
            if (!object.getBoolean("error")) {
                SessionManager.getInstance(splash).userLogin(
                        object.getString("username"),
                        object.getString("student_id"),
                        object.getString("student_name"),
                        object.getString("photo"));
                // Finishing Splash keeps Back from returning to the login screen.
                splash.finish();
                splash.startActivity(new Intent(splash, Home.class));
            } else {
                Toast.makeText(splash, object.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            Log.e("userLogin", " JSONException = " + e.getMessage());
        }
    }
}
