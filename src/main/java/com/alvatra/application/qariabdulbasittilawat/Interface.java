package com.alvatra.application.qariabdulbasittilawat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

/**
 * Main screen that Splash opens: lists the videos held by Recycler_Adapter, and opens Qazaz and
 * Rahfat_Hussain from its two buttons.
 */
public class Interface extends AppCompatActivity {
    RecyclerView recyclerView;
    Button btnQazaz, btnRahfat_Hussain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interface);

        //Ids
        recyclerView = (RecyclerView) findViewById(R.id.list);
        btnQazaz = (Button) findViewById(R.id.btnQazaz);
        btnRahfat_Hussain = (Button) findViewById(R.id.btnRahfat_Hussain);
        //Methods
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(Interface.this);
        //Verical
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //Action
        recyclerView.setLayoutManager(layoutManager);
        // The adapter casts this context to Activity when a play button is tapped.
        Recycler_Adapter adapter = new Recycler_Adapter(Interface.this);
        recyclerView.setAdapter(adapter);

        // Each button starts its screen over this one without finishing it, so Back returns to the
        // list.
        btnQazaz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Interface.this, Qazaz.class));
            }
        });
        btnRahfat_Hussain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Interface.this, Rahfat_Hussain.class));
            }
        });
    }

    /**
     * Detaching the adapter is what closes every row's thumbnail loader. AppTest's
     * assertLoadersReleased checks that each loader is released once the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        // The adapter releases its thumbnail loaders as the list lets go of it.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }
}
