/*
 * Screen with a banner ad above a vertical list whose rows come from QazazAdapter. onCreate loads
 * the banner, turns on the up arrow, then gives the list a LinearLayoutManager and the adapter.
 * onDestroy detaches the adapter first, and only then calls super.onDestroy.
 */
package com.alvatra.application.qariabdulbasittilawat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Qazaz extends AppCompatActivity {
    RecyclerView recyclerView;
    AdView adView;

    InterstitialAd mInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qazaz);

        //Ads
        adView = (AdView) findViewById(R.id.adView);
        AdRequest ad = new AdRequest.Builder().build();
        adView.loadAd(ad);
        // getSupportActionBar returns null when the theme has no action bar, so this screen's
        // theme must provide one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Ids
        recyclerView = (RecyclerView) findViewById(R.id.list);
        //Methods
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(Qazaz.this);
        //Verical
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //Action
        recyclerView.setLayoutManager(layoutManager);
        // The activity is passed as the context because the adapter casts it to Activity when it
        // builds the player intent.
        QazazAdapter adapter = new QazazAdapter(Qazaz.this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        // The adapter releases its thumbnail loaders as the list lets go of it.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }
}
