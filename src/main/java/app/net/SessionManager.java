package app.net;

import android.content.Context;
import android.content.SharedPreferences;

// keeps the signed-in student in the shared preferences
public class SessionManager {

    public static final String SHARED_PREF_NAME = "mysharedpref12";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_STUDENT_ID = "student_id";
    public static final String KEY_STUDENT_NAME = "student_name";
    public static final String KEY_PHOTO = "photo";

    public static Context context;
    public static SessionManager instance;

    public static synchronized SessionManager getInstance(Context ctx) {
        context = ctx.getApplicationContext();
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void userLogin(String username, String studentId, String studentName, String photo) {
        getPreferences().edit()
                .putString(KEY_USERNAME, username)
                .putString(KEY_STUDENT_ID, studentId)
                .putString(KEY_STUDENT_NAME, studentName)
                .putString(KEY_PHOTO, photo)
                .apply();
    }

    // the kept username, null when nobody signed in
    public String getSession() {
        return getPreferences().getString(KEY_USERNAME, null);
    }

    public String getStudentId() {
        return getPreferences().getString(KEY_STUDENT_ID, null);
    }

    public String getStudentName() {
        return getPreferences().getString(KEY_STUDENT_NAME, null);
    }

    public String getSphoto() {
        return getPreferences().getString(KEY_PHOTO, null);
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }
}
