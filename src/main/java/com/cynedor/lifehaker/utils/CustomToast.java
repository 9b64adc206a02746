/*
 * Shows a short toast with the given message. On Lollipop and later it inflates the custom_toast
 * layout, sets the text in the Calibri light typeface from TypefaceUtil, and shows that view;
 * older versions get the standard system toast.
 */
package com.cynedor.lifehaker.utils;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cynedor.lifehaker.R;

/**
 * Creating Custom Toast for Lifehaker
 */
public class CustomToast {
    public CustomToast (Context mContext){

    }

    public void setCustomToast(Context context, String msg){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root stays detached until Toast.setView hosts it.
        View customToastroot = inflater.inflate(R.layout.custom_toast, null);
        TextView tv = customToastroot.findViewById(R.id.my_custom_toast);
        tv.setText(msg);
        tv.setTypeface(TypefaceUtil.getCalibriLight());
        Toast customtoast = new Toast(context);
        customtoast.setView(customToastroot);
        customtoast.setDuration(Toast.LENGTH_SHORT);
        customtoast.show();
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
