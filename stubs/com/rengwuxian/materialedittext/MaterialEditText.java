/*
 * Stand-in for the MaterialEditText library: the served 2.1.4 is built on the old support
 * library and doesn't mix with AndroidX, so this is a plain AndroidX edit text under the same name.
 */
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An AppCompatEditText with no extra features; it takes none of the library's own attributes.
 */
public class MaterialEditText extends AppCompatEditText {

    public MaterialEditText(Context context) {
        super(context);
    }

    /**
     * Uses AppCompatEditText's default style (android.R.attr.editTextStyle).
     */
    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
