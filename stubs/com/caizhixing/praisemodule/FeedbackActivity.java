/*
 * Stand-in for the outside feedback screen that can't be had here: a plain screen with one line
 * inviting feedback.
 */
package com.caizhixing.praisemodule;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from the rating dialog for ratings below five stars. Its only content is a TextView
 * built in code, so it needs no layout or other resources.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Feedback");

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        TextView text = new TextView(this);
        text.setText("Thanks for rating us! Tell us how we can make the app better for you.");
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        text.setGravity(Gravity.CENTER);
        text.setPadding(padding, padding, padding, padding);
        setContentView(text);
    }
}
