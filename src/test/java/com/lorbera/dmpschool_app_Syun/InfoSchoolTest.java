/*
 * Checks that the school-information screen fills its slider from the local server. After its
 * cached slides are made stale and the screen returns to the foreground, it must still hold two
 * pages rather than a doubled set. A second test checks that the up button finishes the screen and
 * that the about screen inflates some content.
 */
package com.lorbera.dmpschool_app_Syun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class InfoSchoolTest extends SchoolTestCase {

    @Test
    public void infoSchoolLoadsItsSlider() throws Exception {
        ActivityController<Info_School> controller = Robolectric.buildActivity(Info_School.class).setup();
        Info_School school = controller.get();
        waitFor(() -> school.sliderAdapter.getCount() == 2);
        TextView page = school.sliderView.findViewById(R.id.slider_title);
        assertEquals("مبنى المدرسة", page.getText().toString());
        int answered = makeStale(HomeTest.SLIDES);
        controller.pause().stop().restart().resume();
        waitForRefresh(answered);
        assertEquals(2, school.sliderAdapter.getCount());
    }

    @Test
    public void upClosesInfoSchoolAndInfoAppOpens() {
        Info_School school = Robolectric.buildActivity(Info_School.class).setup().get();
        // android.R.id.home is the item id that the action bar's up arrow sends to the activity's
        // menu handling.
        shadowOf(school).clickMenuItem(android.R.id.home);
        assertTrue(school.isFinishing());

        info_app about = Robolectric.buildActivity(info_app.class).setup().get();
        ViewGroup content = about.findViewById(android.R.id.content);
        assertTrue(content.getChildCount() > 0);
    }
}
