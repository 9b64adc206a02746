/*
 * Sets up shared services once per process: Base gets the context, Prefs reads the default shared
 * preferences, and one greenDAO session on "lifehaker-db" is opened for every screen to reach
 * through getSession.
 */
package com.cynedor.lifehaker;

import android.app.Application;

import com.cynedor.lifehaker.pojo.DaoMaster;
import com.cynedor.lifehaker.pojo.DaoSession;
import com.cynedor.lifehaker.utils.DbOpenHelper;
import com.pixplicity.easyprefs.library.Prefs;
import com.thefinestartist.Base;

public class Global extends Application {

    private DaoSession session;

    @Override
    public void onCreate() {
        super.onCreate();
        Base.initialize(this);
        new Prefs.Builder()
                .setContext(this)
                .setUseDefaultSharedPreference(true)
                .build();
        session = new DaoMaster(new DbOpenHelper(this, "lifehaker-db").getWritableDb()).newSession();
    }

    public DaoSession getSession() {
        return session;
    }
}
