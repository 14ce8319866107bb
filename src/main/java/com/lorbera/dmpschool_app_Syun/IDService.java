/*
 * Returns null from onBind, so clients cannot bind to this service.
 */
package com.lorbera.dmpschool_app_Syun;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class IDService extends Service {




    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
