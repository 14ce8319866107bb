package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorbera.dmpschool_app_Syun.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;

public class SnackbarHelper extends i.j_2 {

    public static void showSnackbar(View view, String message) {

        int[] snackbarStyleable = Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS;
        ViewGroup parent = null;
        View currentView = view;
        // Walk up the view hierarchy looking for a CoordinatorLayout or the content frame,
        // remembering the last FrameLayout seen as a fallback
        while (true) {
            if (currentView instanceof CoordinatorLayout) {
                parent = (ViewGroup) currentView;
                break;
            }
            if (currentView instanceof FrameLayout) {
                if (currentView.getId() == android.R.id.content) {
                    parent = (ViewGroup) currentView;
                    break;
                }
                parent = (ViewGroup) currentView;
            }
            if (currentView != null) {
                ViewParent viewParent = currentView.getParent();
                currentView = viewParent instanceof View ? (View) viewParent : null;
            }
            if (currentView == null) {
                break;
            }
        }

        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        final Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        final TypedArray styledAttributes = context.obtainStyledAttributes(snackbarStyleable);
        final int snackbarLayoutResId = styledAttributes.getResourceId(0, -1);
        final int snackbarActionTextColorAlphaResId = styledAttributes.getResourceId(1, -1);
        styledAttributes.recycle();

        boolean customStyle = (snackbarLayoutResId != -1) && (snackbarActionTextColorAlphaResId != -1);
        int resourceId = customStyle ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include;

        final SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(resourceId, parent, false);
        final Snackbar snackbar = new Snackbar(context, parent, content, content);

        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.view.getChildAt(0);
        TextView messageTextView = contentLayout.getMessageView();

        messageTextView.setText(message);

        int duration = 700;

        snackbar.duration = duration;
        SnackbarManager manager = SnackbarManager.getInstance();
        final int snackbarDuration = snackbar.getDuration();
        SnackbarManager.Callback managerCallback = snackbar.managerCallback;
        final Object lock = manager.lock;
        synchronized (lock) {
            if (manager.isCurrentSnackbarLocked(managerCallback)) {
                // Means that the callback is the one currently shown. We'll just update the duration
                SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
                current.duration = snackbarDuration;

                // If this is the Snackbar currently being shown, call re-schedule it's
                // timeout
                manager.handler.removeCallbacksAndMessages(current);
                manager.scheduleTimeoutLocked(manager.currentSnackbar);
                return;
            } else if (manager.isNextSnackbarLocked(managerCallback)) {
                // Means that the callback is already queued, so update the duration
                manager.nextSnackbar.duration = snackbarDuration;
            } else {
                // Else, we need to create a new record and queue it
                manager.nextSnackbar = new SnackbarManager.SnackbarRecord(snackbarDuration, managerCallback);
            }

            if (manager.currentSnackbar == null || !manager.cancelSnackbarLocked(manager.currentSnackbar, 4)) {
                // If we currently don't have a snackbar, or we do but it's dismissing,
                // try and show the new snackbar immediately
                manager.currentSnackbar = null;
                manager.showNextSnackbarLocked();
            }
        }
    }

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
}
