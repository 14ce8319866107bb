/*
 * Static helpers: one shows a short Snackbar on a given view, and the other reports whether an
 * active network exists, which CacheRequest checks while parsing responses.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarHelper {

    public static void showSnackbar(View view, String message) {

        // Material Snackbar reads a positive duration as milliseconds, so this is 0.7 seconds.
        int duration = 700;

        Snackbar.make(view, message, duration).show();
    }

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
}
