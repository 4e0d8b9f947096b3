/*
 * Shows the info layout in portrait with a single close button that finishes the activity.
 */
package com.quadatia.whistle;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class info_screen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_info_screen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Same close-button id as in ListScreen, resolved here inside the info layout.
        final Button closebt = findViewById(Ids.closebt);  //exit
        closebt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
}
