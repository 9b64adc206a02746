/*
 * Opens the greenDAO database under the given name and, on each schema upgrade, runs the parent
 * upgrade first and then logs the old and new versions.
 */
package com.cynedor.lifehaker.utils;

import android.content.Context;
import android.util.Log;

import com.cynedor.lifehaker.pojo.DaoMaster;

public class DbOpenHelper extends DaoMaster.OpenHelper {


    public DbOpenHelper(Context context, String DbName) {
        super(context, DbName);

    }

    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);

        Log.d("DEBUG", "DB_OLD_VERSION : " + oldVersion+", DB_NEW_VERSION : " + newVersion);

    }

}
