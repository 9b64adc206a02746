/*
 * Loads typefaces from the font assets via Base.getAssets(), and each call creates a new Typeface
 * from the named file.
 */
package com.cynedor.lifehaker.utils;

import android.graphics.Typeface;

import com.thefinestartist.Base;

/**
 * Collection of typefaces
 */

public class TypefaceUtil {
    public static Typeface getCalibriBold(){
        return Typeface.createFromAsset(Base.getAssets(), "fonts/calibrib.otf");
    }
   public static Typeface getCalibriLight(){
        return Typeface.createFromAsset(Base.getAssets(), "fonts/Calibri.otf");
    }

    public static Typeface MuseoSans_500(){
        return Typeface.createFromAsset(Base.getAssets(), "fonts/MuseoSans_500.otf");
    }

    public static Typeface getHeading(){
        // This asset path contains a space and dots, and it must match the file name exactly.
        return Typeface.createFromAsset(Base.getAssets(), "fonts/ADAM.CG PRO.otf");
    }
}
