/*
 * Sends a login as a string request whose form parameters are the username and password given to
 * the constructor, delivering the reply to LoginListener or LoginErrorListener.
 */
package net;

import com.android.volley.toolbox.StringRequest;
import com.lorbera.dmpschool_app_Syun.Splash;

import java.util.HashMap;
import java.util.Map;

// posts the student's username and password to the server
public class LoginRequest extends StringRequest {
    public final String username;
    public final String password;

    public LoginRequest(Splash splash, int method, String url, LoginListener listener, LoginErrorListener errorListener, String username, String password) {
        super(method, url, listener, errorListener);
        this.username = username;
        this.password = password;
    }

    /**
     * Volley reads these only for methods with a body, such as POST, and form-encodes them.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        return params;
    }
}
