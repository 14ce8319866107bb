package app.net;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.lorbera.dmpschool_app_Syun.Info_School;

import java.util.HashMap;
import java.util.Map;

// Here we deal with the Request that is trying to go to the Server
public class InfoSchoolRequest extends CacheRequest {
    //constructor of cache request
    public InfoSchoolRequest(Info_School info_school, int method, String url, Activity activity, int id_get_data, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, activity, id_get_data, listener, errorListener);
    }

    /**
     * if you want to send data add them in this method
     *
     * @return they will be send to server
     */
    @Override
    public Map<String, String> getParams() {
        // The empty map still joins the cache key as "{}", so these requests share one entry per
        // URL.
        Map<String, String> param = new HashMap<>();
        return param;
    }
}
