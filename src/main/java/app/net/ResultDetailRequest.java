package app.net;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.lorbera.dmpschool_app_Syun.ListResult;

import java.util.HashMap;
import java.util.Map;

// Here we deal with the Request that is trying to go to the Server
public class ResultDetailRequest extends CacheRequest {
    /**
     * Kept so getParams can read the extras the list screen was opened with.
     */
    public final ListResult listResult;

    //constructor of cache request
    public ResultDetailRequest(ListResult listResult, int method, String url, Activity activity, int id_get_data, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, activity, id_get_data, listener, errorListener);
        this.listResult = listResult;
    }

    /**
     * if you want to send data add them in this method
     *
     * @return they will be send to server
     */

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // With result_id in the cache key, each result is stored apart; a missing extra puts null
        // in the map.
        params.put("result_id", listResult.intentExtras.getString("result_id"));
        return params;
    }
}
