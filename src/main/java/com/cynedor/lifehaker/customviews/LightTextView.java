/*
 * An AppCompatTextView that, in every constructor, swaps in the typeface returned by
 * TypefaceUtil.getCalibriLight(), so views inflated from XML and views created in code look the
 * same.
 */
package com.cynedor.lifehaker.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.cynedor.lifehaker.utils.TypefaceUtil;

public class LightTextView extends AppCompatTextView {

    public LightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(TypefaceUtil.getCalibriLight());
    }

    public LightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setTypeface(TypefaceUtil.getCalibriLight());
    }

    /**
     * Used when the view is built in code; no attributes are read, but the typeface is still
     * applied.
     */
    public LightTextView(Context context) {
        super(context);
        this.setTypeface(TypefaceUtil.getCalibriLight());
    }
}
