// Stand-in for Google's Firebase core (not served by the registries here): initializing does nothing.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    /**
     * Every call here gives a new, unregistered app, while Firebase keeps one default app.
     */
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
