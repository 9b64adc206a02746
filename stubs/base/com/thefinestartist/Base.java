/*
 * Stand-in for the Base class of the "com.thefinestartist" utility library, which no registry
 * serves: it keeps the application context that Global hands it and gives out that context and
 * its assets.
 */
package com.thefinestartist;

import android.content.Context;
import android.content.res.AssetManager;

public class Base {

    private static Context context;

    public static void initialize(Context context) {
        Base.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static AssetManager getAssets() {
        return context.getAssets();
    }
}
