/*
 * IntentService that fills the local NewHack table from the bundled hacks.json asset.
 * onHandleIntent calls saveHacksToDb, which parses the asset on a separate thread, inserts one row
 * for each element of the Hacks array, and then sets the data_saved preference.
 */
package com.cynedor.lifehaker.services;

import android.app.IntentService;
import android.content.Intent;

import com.pixplicity.easyprefs.library.Prefs;
import com.thefinestartist.Base;
import com.cynedor.lifehaker.Global;
import com.cynedor.lifehaker.pojo.DaoSession;
import com.cynedor.lifehaker.pojo.NewHack;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SavingDataToDb extends IntentService {
    public SavingDataToDb(){super("SavingDataToDb");}

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent !=null){
            saveHacksToDb();
        }
    }


    public String loadJSONFromAsset() {
        String json = null;
        try {
            // Reads the whole asset into one buffer sized from available(), then decodes it as
            // UTF-8; returns null if opening or reading fails.
            InputStream is = Base.getAssets().open("hacks.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public  void  saveHacksToDb(){
        Thread saver = new Thread(){

            @Override
            public void run() {
                try {
                    JSONObject obj = new JSONObject(loadJSONFromAsset());
                    JSONArray resultArray = obj.getJSONArray("Hacks");
                    for (int i = 0; i < resultArray.length(); i++) {
                        JSONObject hackData = resultArray.getJSONObject(i);
                        NewHack newHack = new NewHack((long) i, hackData.getString("categoryname"), hackData.getString
                                ("hack"), true,true);
                        // Ids come from the array index, so element 0 gets id 0, element 1 gets id
                        // 1, and so on; these setters replace the constructor's values and leave
                        // both loved and fromServer false.
                        newHack.setId((long) i);
                        newHack.setCategory(hackData.getString("categoryname"));
                        newHack.setHack(hackData.getString("hack"));
                        newHack.setLoved(false);
                        newHack.setFromServer(false);
                        // An insert that throws, for example for an id already stored by an
                        // earlier run, is ignored and the loop moves on to the next element.
                        try{getAppDaoSession().getNewHackDao().insert(newHack);
                        }catch (Exception e){}
                    }
                    // Reached only when the asset parses; a JSONException skips this flag and the
                    // stopSelf call.
                    Prefs.putBoolean("data_saved",true);
                    stopSelf();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        saver.start();
    }


    private DaoSession getAppDaoSession() {
        return ((Global) Base.getContext()).getSession();
    }

}
