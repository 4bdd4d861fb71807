/*
 * Splash screen that shows the app name and a loading label in a font from assets, and requests an
 * interstitial that shows as soon as it loads. A background thread sleeps four seconds, then
 * starts Interface and finishes the splash. The ad listener and the timer run independently of
 * each other.
 */
package com.alvatra.application.qariabdulbasittilawat;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends AppCompatActivity {
    InterstitialAd mInterstitialAd;
    Thread thread;
    //AppName
    String nameApp="Recitation Of Holy Quran";
    String load="Loading ...";
    TextView tvname,tvloading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //Ids
        tvname=(TextView) findViewById(R.id.tvname);
        tvloading=(TextView) findViewById(R.id.tvloading);
        //Typeface
        Typeface typeface=Typeface.createFromAsset(getAssets(),"berylium.ttf");
        // Both labels take their text from the nameApp and load fields and share one font loaded
        // from berylium.ttf.
        tvname.setText(nameApp);
        tvname.setTypeface(typeface);
        tvloading.setText(load);
        tvloading.setTypeface(typeface);

        // The activity is the ad's context, so show can present it over the splash.
        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID_1");


        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        // thread for displaying the SplashScreen

            thread = new Thread() {
                @Override
                public void run() {
                    try {
                        // The sleep lasts 4000 ms; if it is interrupted, the catch logs it and the
                        // finally still moves on, only sooner.
                        sleep(4000);

                    } catch (Exception e) {
                        e.printStackTrace();

                    } finally {
                        // This is in finally so Interface opens whether the sleep completes or
                        // throws, and finish drops the splash from the back stack.
                        Intent i = new Intent(Splash.this,
                                Interface.class);
                        startActivity(i);
                        finish();
                    }
                }
            };
            thread.start();
        }

        /**
         * Called only from onAdLoaded, right after the interstitial reports a completed load.
         */
        private void showInterstitial() {
            // Show the ad if it's ready.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

    }
