/*
 * Shows a portrait grid of labels with icons that the caller supplies as the serializable extras
 * listCountry and listFlag. A tap sets RESULT_OK with a position extra and finishes the activity.
 * The close button finishes without setting a result.
 */
package com.quadatia.whistle;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import java.util.ArrayList;

public class ListScreen extends Activity{

    private ImageAdapter adapter;
    private GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.listscreen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Both extras must be present and of equal length, since ImageAdapter indexes the icon
        // list by label position.
        ArrayList<String> countryLabels = (ArrayList<String>) getIntent().getSerializableExtra("listCountry");
        ArrayList<Integer> flagIcons = (ArrayList<Integer>) getIntent().getSerializableExtra("listFlag");
        adapter = new ImageAdapter(this, countryLabels, flagIcons);
        gridView = findViewById(Ids.gridView1);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            public void onItemClick(AdapterView parent, View v, int position, long id) {
                Intent i=new Intent();
                // The position indexes the lists the caller passed in, so the caller can map it
                // back to its own entries.
                i.putExtra("position", position);
                setResult(RESULT_OK, i);
                finish();
            }
        });
        final Button closebt = findViewById(Ids.closebt);  //exit
        closebt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No setResult here, so the caller receives RESULT_CANCELED.
                finish();
            }
        });
    }
}
