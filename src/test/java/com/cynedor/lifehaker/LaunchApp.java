package com.cynedor.lifehaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cynedor.lifehaker.activities.MainActivity;
import com.cynedor.lifehaker.services.SavingDataToDb;
import com.pixplicity.easyprefs.library.Prefs;

import hackserver.HackServer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in Robolectric as Android would (Global, then MainActivity), twice: a fresh
 * install, then a later launch, against the hack server stand-in on loopback, and prints what
 * the screen holds. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void run() throws Exception {
        HackServer server = startServer();
        ActivityController<MainActivity> freshInstall = launch();
        waitFor(() -> Prefs.getBoolean("sent", false));
        print("Fresh install", freshInstall);
        ActivityController<MainActivity> laterLaunch = launch();
        waitFor(() -> Prefs.getInt("count_hack_rec", 0) > 0);
        print("Later launch", laterLaunch);
        System.out.println("Toast: " + ShadowToast.getLatestToast().getView()
                .<TextView>findViewById(R.id.my_custom_toast).getText());
        server.stop();
    }

    /** Starts the stand-in on a free loopback port and points the server_url setting at it. */
    static HackServer startServer() throws Exception {
        HackServer server = new HackServer(0);
        Prefs.putString("server_url", "http://127.0.0.1:" + server.port());
        return server;
    }

    /** Launches MainActivity; runs SavingDataToDb when it was started, then resumes the screen. */
    static ActivityController<MainActivity> launch() throws InterruptedException {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null) {
            Robolectric.buildService(SavingDataToDb.class, service).create().startCommand(0, 1);
            waitFor(() -> Prefs.getBoolean("data_saved", false));
            screen.pause().resume();
        }
        return screen;
    }

    /** Runs the main looper, where Volley delivers its answers, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void print(String title, ActivityController<MainActivity> screen) {
        MainActivity activity = screen.get();
        System.out.println(title + ": [" + activity.<TextView>findViewById(R.id.category).getText() + "] "
                + activity.<TextView>findViewById(R.id.hack).getText());
    }
}
