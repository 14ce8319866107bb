/*
 * Exercises ListResult, which picks its list by id_act: 1 for a student's results, 2 for one
 * result's marks, 3 for school news and 4 for notifications, each loaded from the local school
 * server. Tapping a row opens either a marks view of ListResult itself or Show_Data. Further tests
 * cover an empty answer, a stale cache refreshed without doubling rows, a failed connection, and a
 * repeat within three minutes that is answered from the cache without reaching the server.
 */
package com.lorbera.dmpschool_app_Syun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;

import model.SubjectMarkItem;

public class ListResultTest extends SchoolTestCase {

    @Before
    public void signIn() {
        keepStudent("ahmed", "101", "أحمد علي");
    }

    @Test
    public void resultsListTheStudentsResultsAndATapShowsItsMarks() throws Exception {
        ActivityController<ListResult> controller = open(1, "نتائج الاختبارات");
        ListResult results = controller.get();
        // Student 101 has two results in the shipped data. Tapping the first opens a marks screen
        // that waits for its own two subjects.
        waitFor(() -> results.adapter.getItemCount() == 2);
        ListResult first = Robolectric.buildActivity(ListResult.class, tapRow(results, 0)).setup().get();
        waitFor(() -> first.adapter.getItemCount() == 2);

        // back on the list, its results are still there, and the second shows its own marks
        controller.pause().stop().restart().resume();
        // The list keeps its two rows through going to the background and back, and does not grow
        // on return.
        assertEquals(2, results.adapter.getItemCount());
        Intent detail = tapRow(results, 1);
        // The marks screen is ListResult again, chosen by id_act 2 on the tapped row's intent.
        assertEquals(2, detail.getIntExtra("id_act", 0));

        ListResult marks = Robolectric.buildActivity(ListResult.class, detail).setup().get();
        // With id_act 2, a summary card shows the result's own fields, filled from the intent
        // before the subject list arrives.
        assertEquals(View.VISIBLE, marks.resultCard.getVisibility());
        assertEquals("اسم: 101", marks.nameText.getText().toString());
        assertEquals("العام: 2026", marks.yearText.getText().toString());
        assertEquals("المجموع الكلي: 560", marks.totalText.getText().toString());
        assertEquals("النسبة: 93", marks.percentText.getText().toString());
        waitFor(() -> marks.adapter.getItemCount() == 1);
        // Result 2 has one subject in the shipped data, whose total is 95.
        SubjectMarkItem subject = (SubjectMarkItem) marks.adapter.items.get(0);
        assertEquals("2", subject.result_id);
        assertEquals("95", subject.total);
    }

    @Test
    public void newsListThePostsAndATapShowsThePostWithItsPhoto() throws Exception {
        ListResult news = open(3, "منشورات المدرسة").get();
        waitFor(() -> news.adapter.getItemCount() == 2);
        Intent post = tapRow(news, 0);

        Show_Data show = Robolectric.buildActivity(Show_Data.class, post).setup().get();
        assertEquals("بدء العام الدراسي", show.titleText.getText().toString());
        assertEquals("2026-09-01", show.dateText.getText().toString());
        assertEquals("يبدأ العام الدراسي يوم الاحد", show.contentText.getText().toString());
        // The photo extra joins the server's address to a photos path, so it carries the port of
        // the server started for this class.
        assertEquals("http://127.0.0.1:" + school.getPort() + "/photos/news1.png", post.getStringExtra("photo"));
        assertEquals(View.VISIBLE, show.photoView.getVisibility());
    }

    @Test
    public void notificationsListTheStudentsAndATapShowsOneWithoutPhoto() throws Exception {
        ListResult notifications = open(4, "الاشعارات").get();
        waitFor(() -> notifications.adapter.getItemCount() == 2);
        Intent notification = tapRow(notifications, 1);

        Show_Data show = Robolectric.buildActivity(Show_Data.class, notification).setup().get();
        assertEquals("نتيجة الفصل", show.titleText.getText().toString());
        assertEquals("ظهرت نتيجة الفصل الاول", show.contentText.getText().toString());
        // A notification without a photo hides the image view entirely (GONE) instead of leaving
        // it blank.
        assertEquals(View.GONE, show.photoView.getVisibility());
    }

    @Test
    public void anEmptyAnswerShowsNoData() throws Exception {
        // Replaces the student kept in signIn. Student 102 has no notifications in the shipped
        // data, so the list stays empty and the message shows.
        keepStudent("sara", "102", "سارة محمد");
        ListResult notifications = open(4, "الاشعارات").get();
        waitFor(() -> notifications.messageText.getVisibility() == View.VISIBLE);
        assertEquals("لاتوجد بيانات حاليا", notifications.messageText.getText().toString());
        assertEquals(0, notifications.adapter.getItemCount());
    }

    @Test
    public void aStaleCacheAndItsRefreshShowEachRowOnce() throws Exception {
        // The cache keys of the four requests in id_act order, so the index is actId minus 1. Each
        // key ends with the posted parameters, for example result_id=1 for the marks that open()
        // asks for.
        String[] keys = {"1-https://api.example/school/getresult_row.php{student_id=101}",
                "1-https://api.example/school/getresult_marks.php{result_id=1}",
                "1-https://api.example/school/get_news.php", "1-https://api.example/school/getnotifications.php{student_id=101}"};
        for (int actId = 1; actId <= 4; actId++) {
            // An empty title is enough here, because only the rows are checked.
            ListResult first = open(actId, "").get();
            waitFor(() -> first.adapter.getItemCount() == 2);
            int answered = makeStale(keys[actId - 1]);
            // A new screen, not the first one resumed, reads the stale entry first and then the
            // refetched answer. Together they must leave exactly two rows.
            ListResult again = open(actId, "").get();
            waitForRefresh(answered);
            assertEquals(2, again.adapter.getItemCount());
        }
    }

    @Test
    public void aFailedRequestClosesTheProgressAndSaysSo() throws Exception {
        // Binding port 0 and closing the socket leaves a local port with nothing listening, so
        // every request fails to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("school.server", "http://127.0.0.1:" + closed.getLocalPort());
        try {
            for (int actId = 1; actId <= 4; actId++) {
                ListResult list = open(actId, "").get();
                // The progress dialog must close on failure too. Waiting on it keeps each turn
                // bounded by waitFor's five seconds.
                waitFor(() -> !list.progressDialog.isShowing());
                // the marks' error stays silent under the result's summary
                assertEquals(actId == 2 ? "" : "تعذر الاتصال ب الخادم", list.messageText.getText().toString());
            }
        } finally {
            // Points the app back at this class's server, so later tests in the class still reach
            // it even when an assertion failed.
            System.setProperty("school.server", "http://127.0.0.1:" + school.getPort());
        }
    }

    @Test
    public void aRepeatWithinThreeMinutesIsAnsweredFromTheCache() throws Exception {
        ListResult first = open(3, "منشورات المدرسة").get();
        waitFor(() -> first.adapter.getItemCount() == 2);
        // school.answered counts the requests the server has answered. Reading it after the first
        // load sets the baseline.
        int answered = school.answered.get();
        ListResult again = open(3, "منشورات المدرسة").get();
        waitFor(() -> again.adapter.getItemCount() == 2);
        // The sleep gives any request that did go out time to reach the server before the count is
        // compared.
        Thread.sleep(300);
        assertEquals(answered, school.answered.get());
    }

    /**
     * setup runs create, start and resume, so the screen's request has already been sent when this
     * returns.
     */
    public static ActivityController<ListResult> open(int actId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListResult.class);
        intent.putExtra("id_act", actId);
        intent.putExtra("titel", title);
        // the marks (id_act 2) are asked for by their result
        intent.putExtra("result_id", "1");
        return Robolectric.buildActivity(ListResult.class, intent).setup();
    }

    // lays the list out, taps a row and gives the screen that it opens
    public static Intent tapRow(ListResult list, int position) {
        // RecyclerView creates no row holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would give null without these two steps. 480 by 800
        // leaves room for the rows that are tapped.
        list.messageList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.messageList.layout(0, 0, 480, 800);
        View row = list.messageList.findViewHolderForAdapterPosition(position).itemView;
        // An empty title would mean the row was not yet bound to data.
        assertTrue(((TextView) row.findViewById(R.id.row_title)).getText().length() > 0);
        row.performClick();
        return shadowOf(list).getNextStartedActivity();
    }
}
