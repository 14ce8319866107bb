package com.lorbera.dmpschool_app_Syun;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.net.SessionManager;
import net.NetworkManager;
import school.SchoolServer;

// starts the school server stand-in with its shipped data and points the app at it
@RunWith(RobolectricTestRunner.class)
public abstract class SchoolTestCase {
    public static SchoolServer school;

    @BeforeClass
    public static void startSchool() throws Exception {
        // Port 0 lets the system choose a free port. The data path is relative to the working
        // directory.
        school = new SchoolServer(0, Paths.get("stubs/server/data"));
        school.start();
        // Every request URL of the app is rewritten to this server.
        System.setProperty("school.server", "http://127.0.0.1:" + school.getPort());
    }

    @AfterClass
    public static void stopSchool() {
        school.stop();
    }

    // the app's singletons outlive a test's application
    @After
    public void resetSingletons() {
        if (NetworkManager.instance != null) {
            // Stopping the queue keeps its threads from delivering into the next test's
            // application. Clearing the instance makes the next getInstance build a new queue.
            NetworkManager.instance.getQueue().stop();
            NetworkManager.instance = null;
        }
        // The next getInstance then binds to the new test's application.
        SessionManager.instance = null;
    }

    // keeps a student of the shipped data as signed in
    public static void keepStudent(String username, String studentId, String studentName) {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).userLogin(username, studentId, studentName,
                "http://127.0.0.1:" + school.getPort() + "/photos/" + studentId + ".png");
    }

    // ages a cached answer past its three minutes, so it is shown and then fetched again
    public static int makeStale(String cacheKey) {
        // false soft-expires the entry, so Volley still delivers it and then fetches again. The
        // returned count marks where the refresh starts.
        NetworkManager.instance.getQueue().getCache().invalidate(cacheKey, false);
        return school.answered.get();
    }

    // waits for the school to answer once more than before, and for Volley to deliver it
    public static void waitForRefresh(int answered) throws InterruptedException {
        waitFor(() -> school.answered.get() > answered);
        // The server counts before Volley's answer is posted, so this leaves time for the post
        // before the looper runs.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // runs the main looper until Volley has delivered what the condition waits for
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // After 5 s the wait fails. nanoTime is used because it never jumps with the wall clock.
        long deadline = System.nanoTime() + 5_000_000_000L;
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
