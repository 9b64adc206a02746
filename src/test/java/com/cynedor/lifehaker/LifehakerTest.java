/*
 * Robolectric tests of the launch flow against a HackServer on loopback. They cover a fresh
 * install that seeds bundled hacks and counts the install, a later launch that stores only newer
 * hacks, and the alarm delay chosen by screen and network state. setUp starts a new server per
 * test and points "server_url" at it, and the LaunchApp helpers run the main looper until a
 * condition holds.
 */
package com.cynedor.lifehaker;

import static com.cynedor.lifehaker.LaunchApp.launch;
import static com.cynedor.lifehaker.LaunchApp.startServer;
import static com.cynedor.lifehaker.LaunchApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.TextView;

import com.cynedor.lifehaker.activities.MainActivity;
import com.cynedor.lifehaker.pojo.NewHack;
import com.cynedor.lifehaker.pojo.NewHackDao;
import com.pixplicity.easyprefs.library.Prefs;

import hackserver.HackServer;

import java.util.GregorianCalendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LifehakerTest {

    private HackServer server;
    private Global app;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        app = (Global) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void freshInstallSeedsBundledHacksShowsNewestAndCountsInstall() throws Exception {
        // launch runs the seeding service and then resumes the screen, so the assertions see the
        // seeded rows and the redrawn text.
        MainActivity screen = launch().get();

        NewHackDao dao = app.getSession().getNewHackDao();
        List<NewHack> hacks = dao.queryBuilder().orderAsc(NewHackDao.Properties.Id).list();
        assertEquals(5, hacks.size());
        assertEquals("Home", hacks.get(1).getCategory());
        assertEquals("Rub a walnut over scratches in wooden furniture to hide them.", hacks.get(1).getHack());
        assertFalse(hacks.get(1).getFromServer());
        assertTrue(Prefs.getBoolean("data_saved", false));
        // The screen shows the seeded hack with the highest id, which is the fifth row.
        assertEquals("Health", text(screen, R.id.category));
        assertEquals("Drink a glass of water before each meal to eat less.", text(screen, R.id.hack));

        waitFor(() -> Prefs.getBoolean("sent", false));
        assertEquals(1, server.installs());
        // The fresh path fetches nothing from the server, so no hacks are counted as received.
        assertEquals(0, Prefs.getInt("count_hack_rec", 0));
    }

    @Test
    public void laterLaunchStoresOnlyHacksNewerThanReceived() throws Exception {
        // Marks seeding and the install report as done and one hack as received, so the table
        // holds only what the server sends.
        Prefs.putBoolean("data_saved", true);
        Prefs.putBoolean("sent", true);
        Prefs.putInt("count_hack_rec", 1);
        MainActivity screen = launch().get();
        // Waits until the two new hacks have raised the total from 1 to 3.
        waitFor(() -> Prefs.getInt("count_hack_rec", 0) == 3);

        List<NewHack> hacks = app.getSession().getNewHackDao().loadAll();
        assertEquals(2, hacks.size());
        assertTrue(hacks.get(0).getFromServer() && !hacks.get(0).getLoved());
        assertEquals("Cleaning", hacks.get(0).getCategory());
        // The last hack inserted has the highest id, so it is the one shown.
        assertEquals("Money", text(screen, R.id.category));
        assertEquals("Wait a day before any purchase you did not plan.", text(screen, R.id.hack));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("2 new hacks", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.my_custom_toast)).getText().toString());
        assertEquals(0, server.installs());

        // Nothing newer: the answer (held back until the screen is cleared) refreshes the screen,
        // but stores nothing and shows no toast.
        MainActivity later;
        // hacksAfter synchronizes on this same server object, so its answer waits until the text
        // is cleared, and the refresh awaited next can only come from saveServerHacks.
        synchronized (server) {
            later = launch().get();
            ((TextView) later.findViewById(R.id.hack)).setText("");
        }
        waitFor(() -> !text(later, R.id.hack).isEmpty());
        assertEquals(2, app.getSession().getNewHackDao().count());
        assertEquals(3, Prefs.getInt("count_hack_rec", 0));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void alarmChecksAgainSoonWhileScreenIsOnOrOffline() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        launch();
        // With the screen on, the next alarm must fall 3 minutes ahead, give or take 5 seconds.
        assertEquals(3 * 60 * 1000, delayOf(alarms.peekNextScheduledAlarm()), 5000);

        shadowOf(power).setIsScreenOn(false);
        fire(alarms);
        // With the screen off but still online, the alarm moves out to 6 hours.
        assertEquals(6 * 60 * 60 * 1000, delayOf(alarms.peekNextScheduledAlarm()), 5000);

        // Robolectric's device is connected through its mobile network until that is taken away.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        fire(alarms);
        // Offline with the screen still off, the short 3-minute delay applies again.
        assertEquals(3 * 60 * 1000, delayOf(alarms.peekNextScheduledAlarm()), 5000);
    }

    private static void fire(ShadowAlarmManager alarms) throws Exception {
        // Fires the scheduled PendingIntent and runs the main looper, so the receiver handles it
        // and schedules the next alarm.
        alarms.peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long delayOf(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Time left until the alarm in wall-clock milliseconds, for example about 180000 in the
        // 3-minute case.
        return alarm.triggerAtTime - new GregorianCalendar().getTimeInMillis();
    }

    private static String text(MainActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
