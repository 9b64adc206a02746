/*
 * Broadcast receiver that reschedules itself with AlarmManager each time it fires and picks the
 * delay from device state. The delay is 3 minutes if the screen is on or no network is up, 6 hours
 * if the screen is off and a connection exists, and 5 minutes if anything in the check throws.
 * Every alarm uses request code 1 and FLAG_UPDATE_CURRENT with an intent for this same class, so
 * each new schedule replaces the pending alarm instead of adding another.
 */
package com.cynedor.lifehaker.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;

import java.util.GregorianCalendar;

public class AlarmReciever extends BroadcastReceiver {

    static Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;

        try {
            ConnectivityManager connectivityManager;
            boolean connected = false;
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            /** initialize the parameters for the check */
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wimax = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
            // A connected or connecting network of any one of the mobile, Wi-Fi or WiMAX types
            // counts; a null NetworkInfo, for a type the device lacks, is skipped.
            if (mobile != null && mobile.isConnectedOrConnecting()) {
                connected = true;
            }
            if (wifi != null && wifi.isConnectedOrConnecting()) {
                connected = true;
            }
            if (wimax != null && wimax.isConnectedOrConnecting()) {
                connected = true;
            }

            /** Get the boolean value whether screen is on */
            PowerManager pm = (PowerManager) context
                    .getSystemService(Context.POWER_SERVICE);
            boolean screenstate = pm.isScreenOn();
            // A lit screen is enough on its own to take the short-delay branch, even when a
            // network is connected.
            if (screenstate || !connected) {
                /** if screen is on or there is no connection, check again in 3 minutes */
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // 3 * 60 * 1000 = 180000 ms from the current wall-clock time; RTC_WAKEUP wakes the
                // device when the alarm is due.
                mgr.set(AlarmManager.RTC_WAKEUP, new GregorianCalendar()
                        .getTimeInMillis() + 3 * 60 * 1000, PendingIntent
                        .getBroadcast(context, 1, new Intent(context,
                                AlarmReciever.class),
                                PendingIntent.FLAG_UPDATE_CURRENT));

            } else {
			/* if screen is off and connected, check again in 6 hours */
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // 6 * 60 * 60 * 1000 = 21600000 ms, which still fits in int arithmetic before it
                // is added to the long time.
                mgr.set(AlarmManager.RTC_WAKEUP, new GregorianCalendar()
                        .getTimeInMillis()
                        + 6 * 60 * 60 * 1000, PendingIntent
                        .getBroadcast(context, 1, new Intent(context,
                                AlarmReciever.class),
                                PendingIntent.FLAG_UPDATE_CURRENT));
            }
        } catch (Exception e) {
            // Fallback when any system-service lookup or check throws: the receiver fires again in
            // 5 * 60 * 1000 = 300000 ms.
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC_WAKEUP, new GregorianCalendar()
                    .getTimeInMillis()
                    + 5 * 60 * 1000, PendingIntent.getBroadcast(context, 1,
                    new Intent(context, AlarmReciever.class),
                    PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }
}
