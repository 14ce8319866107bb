/*
 * Tests the sign-in screen against the local school server. The screen is the launcher. A good
 * login stores the student's id and name and opens Home, a refused one shows the server's message
 * and keeps nothing, empty fields get error marks, and no network shows a toast. A kept student
 * skips straight to Home. NetworkManager.instance staying null is how a case shows that it sent no
 * request.
 */
package com.lorbera.dmpschool_app_Syun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.net.SessionManager;
import net.NetworkManager;

public class SplashTest extends SchoolTestCase {

    @Test
    public void launcherShowsIdAndPasswordFields() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Splash.class.getName(), launcher.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.eID).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.epass).getVisibility());
    }

    @Test
    public void goodLoginKeepsTheStudentAndOpensHome() throws Exception {
        Splash splash = signIn("ahmed", "1234");
        // Sign-in answers asynchronously. Splash finishing is the sign that it has stored the
        // student and started Home.
        waitFor(splash::isFinishing);
        assertEquals("101", SessionManager.getInstance(splash).getStudentId());
        assertEquals("أحمد علي", SessionManager.getInstance(splash).getStudentName());
        assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedLoginShowsTheServerMessageAndStays() throws Exception {
        Splash splash = signIn("ahmed", "0000");
        // The toast text comes from the server's refusal, so the wait ends as soon as any toast is
        // shown.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("اسم المستخدم او كلمة المرور غير صحيحة", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        assertNull(SessionManager.getInstance(splash).getSession());
    }

    @Test
    public void emptyFieldsAreMarkedAndNothingIsSent() {
        Splash splash = signIn("", "");
        assertEquals("ادخل اسم المستخدم", splash.idInput.getError().toString());
        assertEquals("ادخل كلمة المرور", splash.passwordInput.getError().toString());
        // No NetworkManager was created, so no request went out. resetSingletons clears it after
        // each test, which keeps this check meaningful.
        assertNull(NetworkManager.instance);
    }

    @Test
    public void noNetworkShowsTheToastAndSendsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        signIn("ahmed", "1234");
        assertEquals("قم ب الاتصال ب الانترنت", ShadowToast.getTextOfLatestToast());
        assertNull(NetworkManager.instance);
    }

    @Test
    public void keptStudentGoesStraightToHome() {
        keepStudent("ahmed", "101", "أحمد علي");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // With a student kept, Splash finishes during setup itself, without its fields being used.
        assertTrue(splash.isFinishing());
        assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    // fills the fields and taps the sign-in button
    public static Splash signIn(String username, String password) {
        // setup brings Splash to resumed, so its views exist before the fields are filled and the
        // button is tapped.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.idInput.setText(username);
        splash.passwordInput.setText(password);
        splash.findViewById(R.id.b_login).performClick();
        return splash;
    }
}
