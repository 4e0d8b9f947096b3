/*
 * Runs the app's main screen: onCreate wires the power, grid, settings, info and review buttons,
 * selects preset 0 and may show the rating prompt. The power button toggles the ToneGenerator and
 * the playing flag together, and showPower repaints the button from that flag. The grid button
 * starts ListScreen for a result, and onActivityResult passes the returned position to
 * selectPreset. selectPreset sets both the generator's frequency and the label from the same
 * FREQUENCIES entry. onDestroy stops the tone when the screen goes away.
 */
package com.quadatia.whistle;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Main screen, locked to portrait. The power button starts and stops the tone at the chosen
 * preset's frequency; the other buttons open the preset grid, settings, info and the store page.
 */
public class WhipActivity extends Activity {

    /**
     * Request code that ties the ListScreen result back to the grid button; onActivityResult
     * ignores results that carry any other code.
     */
    static final int PICK_PRESET = 1;
    /**
     * Preset frequencies in Hz. The grid's labels are built from this array in order, so the index
     * ListScreen returns as "position" is an index into it.
     */
    static final int[] FREQUENCIES = {1000, 5000, 10000, 18000};

    private final ToneGenerator toneGenerator = new ToneGenerator();
    /**
     * Tracks whether the generator was last started; it starts false, so the first click starts
     * the tone.
     */
    private boolean playing = false;
    private Button power_bt;
    private TextView seek_label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.whip_screen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        seek_label = findViewById(Ids.seek_label);
        power_bt = findViewById(Ids.power_bt);
        // Sets the frequency and label before any tone can play, so the screen opens on "1000 Hz".
        selectPreset(0);
        showPower();
        power_bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Toggles the generator from the current flag, then flips the flag, so showPower
                // reads the new state.
                if (playing) toneGenerator.stop(); else toneGenerator.start();
                playing = !playing;
                showPower();
            }
        });
        findViewById(Ids.gridbt).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ArrayList<String> labels = new ArrayList<>();
                // Labels use the same format selectPreset writes to seek_label, e.g. 5000 becomes
                // "5000 Hz".
                for (int frequency : FREQUENCIES) labels.add(frequency + " Hz");
                Intent i = new Intent(WhipActivity.this, ListScreen.class);
                i.putExtra("listCountry", labels);
                // One icon per frequency, in the same order, so row i pairs FREQUENCIES[i] with
                // its icon.
                i.putExtra("listFlag", new ArrayList<>(Arrays.asList(Drawables.icon_lead_green,
                        Drawables.icon_power, Drawables.icon_torch, Drawables.icon_hearth1)));
                startActivityForResult(i, PICK_PRESET);
            }
        });
        findViewById(Ids.gearbt).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(WhipActivity.this, settings_screen.class));
            }
        });
        findViewById(Ids.infobt).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(WhipActivity.this, info_screen.class));
            }
        });
        findViewById(Ids.reviewbt).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                RateApp.openStorePage(WhipActivity.this);
            }
        });
        RateApp.rateAppIfDue(this);
    }

    /**
     * position must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException from the
     * array access.
     */
    private void selectPreset(int position) {
        toneGenerator.setFrequency(FREQUENCIES[position]);
        seek_label.setText(FREQUENCIES[position] + " Hz");
    }

    private void showPower() {
        power_bt.setBackgroundResource(playing ? Drawables.bt_on : Drawables.bt_off);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent leaves the current preset; a result without
        // "position" falls back to preset 0.
        if (requestCode == PICK_PRESET && resultCode == RESULT_OK && data != null) {
            selectPreset(data.getIntExtra("position", 0));
        }
    }

    @Override
    protected void onDestroy() {
        // Called whether or not playing is true.
        toneGenerator.stop();
        super.onDestroy();
    }
}
