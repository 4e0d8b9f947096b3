/*
 * Settings activity, locked to portrait, that ties five switches to mode values held on the
 * application object, cast to Observer. Each switch writes 1 when checked and 0 when unchecked
 * through its setter. After all listeners are attached, each switch whose getter returns 1 is
 * checked, so the screen shows the stored state. The close button just finishes the activity.
 */
package com.quadatia.whistle;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.core.content.ContextCompat;

public class settings_screen extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(Layouts.settings_screen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Button closebt = findViewById(Ids.closebt);
        closebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Switch vib_bt = findViewById(Ids.vibration_bt);
        vib_bt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                Observer observer = (Observer)getApplication();
                // Maps the boolean to 1 or 0. The getters below are compared only against 1, so
                // any other stored value shows as unchecked.
                observer.setVibrationMode(checked?1:0);
            }
        });

        Switch torch_bt = findViewById(Ids.torch_bt);
        torch_bt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                Observer observer = (Observer)getApplication();
                observer.setThreshold(checked?1:0);
            }
        });

        Switch tap_bt = findViewById(Ids.tap_bt);
        tap_bt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                Observer observer = (Observer)getApplication();
                observer.setTapCount(checked?1:0);
            }
        });

        Switch menu_bt = findViewById(Ids.menu_bt);
        menu_bt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                Observer observer = (Observer)getApplication();
                observer.setMenuMode(checked?1:0);
            }
        });

        Switch lock_bt = findViewById(Ids.lock_bt);
        lock_bt.setOnCheckedChangeListener((button, checked) -> {
            Observer observer = (Observer)getApplication();
            // The mode is set before the permission check, so lock mode stays 1 even if the
            // notification permission is denied or the request is still pending.
            if(checked){
                observer.setLockMode(1);
                // The lock mode posts notifications, which need a runtime permission from Android 13 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        // 101 is the request code Android passes back to this activity with the
                        // permission result.
                        requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
                    }
                }
            }else{
                observer.setLockMode(0);
            }
        });

        // These run after the listeners are set, so checking a switch here also fires its listener
        // and writes 1 back. For the lock switch, that also requests the notification permission
        // again if it is still missing. Switches whose value is not 1 keep the layout's initial
        // state.
        if(((Observer)getApplication()).getVibrationMode()==1) vib_bt.setChecked(true);

        if(((Observer)getApplication()).getThreshold()==1) torch_bt.setChecked(true);

        if(((Observer)getApplication()).getTapCount()==1) tap_bt.setChecked(true);

        if(((Observer)getApplication()).getMenuMode()==1) menu_bt.setChecked(true);

        if(((Observer)getApplication()).getLockMode()==1) lock_bt.setChecked(true);
    }

}
