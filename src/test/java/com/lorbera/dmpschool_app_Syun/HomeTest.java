/*
 * Drives the Home screen under Robolectric against the local school server started by
 * SchoolTestCase, with a student kept as signed in before each test. It checks the greeting, the
 * slider and news loaded from the server, and what the drawer entries at positions 0 to 10 start
 * or show. It also checks the exit dialog from back, the page and sign-in buttons, and the share
 * or store screens opened by push extras. Each started screen is read from the activity's shadow,
 * one per tap.
 */
package com.lorbera.dmpschool_app_Syun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import net.NetworkManager;

public class HomeTest extends SchoolTestCase {
    /**
     * The key under which the slider's answer sits in Volley's cache. makeStale needs this exact
     * string to age that entry.
     */
    static final String SLIDES = "1-https://apps.example/smartschool/API_APPS/exampleschool_app/getimgslider.php{}";
    /**
     * The store page that entry 8 and the stor and update extras must open.
     */
    static final String STORE = "market://details?id=com.lorbera.dmpschool_app_Syun";

    @Before
    public void signIn() {
        keepStudent("ahmed", "101", "أحمد علي");
    }

    @Test
    public void homeShowsTheStudentAndLoadsItsSlider() throws Exception {
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        assertEquals("حساب الطالب : أحمد علي", home.studentNameView.getText().toString());
        // Volley delivers answers on the main looper, so waitFor keeps idling it until both slides
        // from the shipped data have arrived.
        waitFor(() -> home.sliderAdapter.getCount() == 2);
        TextView page = home.sliderView.findViewById(R.id.slider_title);
        assertEquals("مبنى المدرسة", page.getText().toString());
        // back on Home, the stale slider and its refresh show each picture once
        int answered = makeStale(SLIDES);
        // Takes the activity through leaving and coming back, so the stale cached slider is shown
        // and then asked for again.
        controller.pause().stop().restart().resume();
        waitForRefresh(answered);
        // The count is two, not four: the refreshed answer replaces the stale pages instead of
        // being added to them.
        assertEquals(2, home.sliderAdapter.getCount());
        // with a student kept, Home also asks for the news at start
        waitFor(() -> NetworkManager.instance.getQueue().getCache()
                .get("1-https://apps.example/smartschool/API_APPS/exampleschool_app/get_news.php") != null);
    }

    @Test
    public void drawerEntriesDoWhatHomeSays() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ShadowActivity shadow = shadowOf(home);

        // Entries 0 and 1 open a screen that is told by id_act which list to show, 3 and 1 here.
        assertEquals(3, tapEntry(home, 0).getIntExtra("id_act", 0));
        assertEquals(1, tapEntry(home, 1).getIntExtra("id_act", 0));
        Intent notifications = tapEntry(home, 2);
        assertEquals(ListResult.class.getName(), notifications.getComponent().getClassName());
        assertEquals(4, notifications.getIntExtra("id_act", 0));
        assertEquals("الاشعارات", notifications.getStringExtra("titel"));
        assertEquals(Info_School.class.getName(), tapEntry(home, 3).getComponent().getClassName());

        // Positions 4 to 6 start nothing and only show the coming-soon snackbar. Each turn first
        // checks that no earlier snackbar is still on screen, which is why the loop idles for two
        // seconds at its end.
        for (int position = 4; position <= 6; position++) {
            assertNull(home.findViewById(com.google.android.material.R.id.snackbar_text));
            assertNull(tapEntry(home, position));
            // The snackbar is attached by a posted message, so the looper must run before its text
            // view can be found.
            shadowOf(Looper.getMainLooper()).idle();
            TextView snackbar = home.findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals("قريبا في التحديث القادم", snackbar.getText().toString());
            // the snackbar goes after its 700 ms
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }

        // Entry 7 wraps a text share in a chooser. The store link travels as EXTRA_TEXT of the
        // inner intent.
        Intent share = tapEntry(home, 7);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=com.lorbera.dmpschool_app_Syun",
                shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(STORE, tapEntry(home, 8).getDataString());
        assertEquals(info_app.class.getName(), tapEntry(home, 9).getComponent().getClassName());

        // Entry 10 starts nothing and shows the exit confirmation. The last assertion proves that
        // no activity start was queued behind it.
        assertNull(tapEntry(home, 10));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals("تأكيد الخروج ؟", shadowOf(exit).getTitle().toString());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeExitingAndCancelKeepsHomeOpen() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        // The negative button cancels. The dismissal is posted, so the looper idles before the
        // checks, and Home must not be finishing.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void buttonsOpenTheSchoolsPagesAndSignIn() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        // Each page button starts a view intent whose data is that page's address. The sign-in
        // button starts Splash and also finishes Home.
        home.findViewById(R.id.b_fac).performClick();
        assertEquals("https://www.facebook.com/exampleschool2/", shadow.getNextStartedActivity().getDataString());
        home.findViewById(R.id.b_telg).performClick();
        assertEquals("https://telegram.me/s/exampleschool?before=1731", shadow.getNextStartedActivity().getDataString());
        home.findViewById(R.id.b_twite).performClick();
        assertEquals("https://twitter.com/exampleschool", shadow.getNextStartedActivity().getDataString());
        home.findViewById(R.id.b_sinapp).performClick();
        assertEquals(Splash.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void pushExtrasShareOrOpenTheStore() {
        // Each call builds a fresh Home whose intent carries only that one extra. sher opens the
        // share chooser, while stor and update both open the store page.
        assertEquals(Intent.ACTION_CHOOSER, openWithExtra("sher").getAction());
        assertEquals(STORE, openWithExtra("stor").getDataString());
        assertEquals(STORE, openWithExtra("update").getDataString());
    }

    // taps an entry of the drawer's list and gives the screen that it opens
    static Intent tapEntry(Home home, int position) {
        // Passes a null view and uses the position as both position and id. The next started
        // activity is consumed here, so this gives null when the entry started nothing.
        home.menuList.performItemClick(null, position, position);
        return shadowOf(home).getNextStartedActivity();
    }

    static Intent openWithExtra(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home.class);
        intent.putExtra(key, "1");
        // setup runs create through resume, so anything Home starts from its intent during
        // start-up is already queued when this reads it.
        return shadowOf(Robolectric.buildActivity(Home.class, intent).setup().get()).getNextStartedActivity();
    }
}
