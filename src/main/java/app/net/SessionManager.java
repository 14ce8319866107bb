/*
 * Stores one signed-in student's username, id, name and photo in a private shared-preferences file
 * and reads each back, giving null when nothing was stored. getInstance must be called before any
 * other method, because it sets the static context that every read and write uses. Each call to
 * getInstance replaces that context with the caller's application context.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

// keeps the signed-in student in the shared preferences
public class SessionManager {

    private static Context context;
    public static SessionManager instance;

    public static synchronized SessionManager getInstance(Context ctx) {
        context = ctx.getApplicationContext();
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * apply writes to disk in the background, but the in-memory preferences are updated at once,
     * so a read right after this already sees the new values.
     */
    public void userLogin(String username, String studentId, String studentName, String photo) {
        getPreferences().edit()
                .putString("username", username)
                .putString("student_id", studentId)
                .putString("student_name", studentName)
                .putString("photo", photo)
                .apply();
    }

    // the kept username, null when nobody signed in
    public String getSession() {
        return getPreferences().getString("username", null);
    }

    public String getStudentId() {
        return getPreferences().getString("student_id", null);
    }

    public String getStudentName() {
        return getPreferences().getString("student_name", null);
    }

    public String getSphoto() {
        return getPreferences().getString("photo", null);
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("mysharedpref12", Context.MODE_PRIVATE);
    }
}
