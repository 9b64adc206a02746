/*
 * Shows the newest stored hack and keeps the database filled. While "data_saved" is false,
 * onCreate starts SavingDataToDb; afterwards it fetches server hacks into saveServerHacks, which
 * stores them, raises "count_hack_rec", redraws and toasts. onCreate also reports the install
 * while "sent" is false and broadcasts to AlarmReciever, and onResume redraws from Global's
 * session.
 */
package com.cynedor.lifehaker.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cynedor.lifehaker.Global;
import com.cynedor.lifehaker.R;
import com.cynedor.lifehaker.customviews.BoldTextView;
import com.cynedor.lifehaker.customviews.LightTextView;
import com.cynedor.lifehaker.interfaces.VolleyCallback;
import com.cynedor.lifehaker.pojo.NewHack;
import com.cynedor.lifehaker.pojo.NewHackDao;
import com.cynedor.lifehaker.requests.GetHacksServer;
import com.cynedor.lifehaker.services.AlarmReciever;
import com.cynedor.lifehaker.services.SavingDataToDb;
import com.cynedor.lifehaker.utils.CustomToast;
import com.pixplicity.easyprefs.library.Prefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    private BoldTextView category;
    private LightTextView hack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        category = findViewById(R.id.category);
        hack = findViewById(R.id.hack);

        GetHacksServer server = new GetHacksServer();
        // The bundled hacks take the ids 0..n-1, so server hacks are only fetched once they are saved.
        if (!Prefs.getBoolean("data_saved", false)) {
            startService(new Intent(this, SavingDataToDb.class));
        } else {
            server.getHacksFromServer(new VolleyCallback() {
                @Override
                public void onSuccessResponse(String result) {
                    saveServerHacks(result);
                }
            });
        }
        if (!Prefs.getBoolean("sent", false)) {
            // The empty callback discards the reply, so the install is reported on every creation
            // until "sent" turns true.
            server.increaseCount(new VolleyCallback() {
                @Override
                public void onSuccessResponse(String result) {
                }
            });
        }
        sendBroadcast(new Intent(this, AlarmReciever.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showNewestHack();
    }

    private void saveServerHacks(String result) {
        try {
            JSONArray hacks = new JSONObject(result).getJSONArray("Hacks");
            NewHackDao dao = getHackDao();
            for (int i = 0; i < hacks.length(); i++) {
                JSONObject received = hacks.getJSONObject(i);
                // A null id lets the database assign the next one, so these rows sort after the
                // stored hacks; the test reads them back as not loved and from the server.
                dao.insert(new NewHack(null, received.getString("categoryname"), received.getString("hack"), false, true));
            }
            // The running total grows by the batch size, so 1 already received plus 2 new gives 3.
            Prefs.putInt("count_hack_rec", Prefs.getInt("count_hack_rec", 0) + hacks.length());
            // Redraws even for an empty batch; only the toast below depends on new hacks having
            // arrived.
            showNewestHack();
            if (hacks.length() > 0) {
                new CustomToast(this).setCustomToast(this, hacks.length() + " new hacks");
            }
        } catch (JSONException e) {
            // A malformed answer stops the loop: hacks already inserted stay, but the total is not
            // raised and no toast is shown.
            e.printStackTrace();
        }
    }

    private void showNewestHack() {
        // Highest id first, one row, which is the last hack inserted; unique gives null on an
        // empty table, for example before seeding finishes.
        NewHack newest = getHackDao().queryBuilder().orderDesc(NewHackDao.Properties.Id).limit(1).unique();
        if (newest != null) {
            category.setText(newest.getCategory());
            hack.setText(newest.getHack());
        }
    }

    private NewHackDao getHackDao() {
        return ((Global) getApplication()).getSession().getNewHackDao();
    }
}
