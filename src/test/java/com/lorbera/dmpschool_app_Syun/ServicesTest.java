/*
 * Checks that the manifest registers a service for each push-messaging action. It resolves an
 * intent for the action inside the app's own package and compares the first match's class name.
 */
package com.lorbera.dmpschool_app_Syun;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void pushServicesAreRegistered() {
        assertEquals(MessagingService.class.getName(), service("com.google.firebase.MESSAGING_EVENT"));
        assertEquals(IDService.class.getName(), service("com.google.firebase.INSTANCE_ID_EVENT"));
    }

    static String service(String action) {
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(intent, 0);
        // Takes only the first match. An action with no registered service fails here with an
        // index error rather than an assertion.
        return found.get(0).serviceInfo.name;
    }
}
