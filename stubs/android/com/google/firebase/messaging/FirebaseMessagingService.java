// Stand-in for Google's Firebase Cloud Messaging service (not served by the registries here): a plain
// service that no push message reaches.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
