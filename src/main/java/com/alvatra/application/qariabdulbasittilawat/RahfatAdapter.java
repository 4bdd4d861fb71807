/*
 * Drives a vertical list of video rows, one per ID in VIDEO_ID, for the Rahfat_Hussain screen.
 * Binding a row starts asynchronous thumbnail setup. On success, hold registers the loader in the
 * shared ThumbnailLoaders, then the thumbnail request goes out, and a listener makes the row
 * visible when the image arrives. Every bind also replaces mInterstitialAd with a newly requested
 * ad. A tap on the play icon arms that ad to show on load and launches the standalone player for
 * the tapped row. Loaders are released together when the list detaches the adapter.
 */
package com.alvatra.application.qariabdulbasittilawat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

public class RahfatAdapter extends RecyclerView.Adapter<RahfatAdapter.MyVideoHolder>  {
    /**
     * This order is the list order, and its 21 entries set getItemCount; position p loads and
     * plays VIDEO_ID[p].
     */
    String[] VIDEO_ID = {"_iWhOetFhD8",
            "aVqzz2KiHWQ",
            "Oap5SBpOg6w",
            "AK0Qc5YaNbU",
            "L_qrc6Mbq24",
            "VvMBNwB-otY",
            "aDj2CNL_9jQ",
            "K0FSLeUQiS8",
            "En_j3y0O7Dw",
            "s3Y2yfQFroI",
            "gyx2aTiubso",
            "EJpdVsfyOpU",
            "pQh1oiVdFjY",
            "XuMScp-lXcs",
            "G_bWYP30aZ0",
            "-PVMmCP9_Xg",
            "ob5DPtexPfw",
            "plnnnnFEXZk",
            "J7i2dzyPLMU",
            "J7i2dzyPLMU",
            "FFUX-HXnIvg"};



    /**
     * This single field is shared by every holder and overwritten on each bind, so a click acts on
     * the interstitial from the last bound row.
     */
    InterstitialAd mInterstitialAd;

    /**
     * A per-adapter registry: onInitializationSuccess passes each loader to hold, and
     * onDetachedFromRecyclerView calls releaseAll.
     */
    ThumbnailLoaders loaders = new ThumbnailLoaders();

    int lastPosition = -1;
    Context context;
    /**
     * This context has to be an Activity, because the click handler casts it before creating the
     * player intent.
     */
    public RahfatAdapter(Context context) {
        this.context=context;
    }

    @Override
    public MyVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as QazazAdapter, inflated unattached so the RecyclerView can
        // add it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.rahfat_row_layout,parent,false);
        return new MyVideoHolder(view);
    }
    /**
     * Invoked from onAdLoaded in the listener that onClick sets, so it runs right after the
     * current ad reports a completed load.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    @Override
    public void onBindViewHolder(MyVideoHolder holder, final int position) {
        // Built fresh per bind so it captures this holder and makes that row's thumbnail and
        // overlay visible; errors are ignored, leaving visibility as the layout set it.
        YouTubeThumbnailLoader.OnThumbnailLoadedListener youtube_listner=new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
            @Override
            public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {

                youTubeThumbnailView.setVisibility(View.VISIBLE);
                holder.linearLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {

            }
        };
        // Initialisation completes asynchronously; the bound row's VIDEO_ID entry is loaded only if
        // the holder still shows that row by then.
        holder.youTubeThumbnailView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {

                // The position checked here is the bind-time value, so a late callback for a
                // holder since rebound carries its old position.
                if (!loaders.hold(holder, position, youTubeThumbnailView, youTubeThumbnailLoader)) {
                    return;
                }
                youTubeThumbnailLoader.setVideo(VIDEO_ID[position]);
                // Attached after setVideo, and bound to this call's holder, so the reveal lands on
                // the matching row.
                youTubeThumbnailLoader.setOnThumbnailLoadedListener(youtube_listner);


            }

            @Override
            public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

            }
        });
        // A new ad object with its own request is made on each bind, replacing the previous one in
        // the field.
        mInterstitialAd = new InterstitialAd(context);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID_3");


        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Triggered when the list lets go of this adapter, as Rahfat_Hussain.onDestroy does with
        // setAdapter(null).
        loaders.releaseAll();
    }

    @Override
    public int getItemCount() {
        // One row per ID, 21 in total.
        return VIDEO_ID.length;
    }
    /**
     * Views are looked up once per holder, and the holder itself listens for taps on the play
     * icon.
     */
    class MyVideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        LinearLayout linearLayout;
        YouTubeThumbnailView youTubeThumbnailView;
        ImageView imageView;
        public MyVideoHolder(View itemView) {
            super(itemView);
            //Ids
            linearLayout= (LinearLayout) itemView.findViewById(R.id.relativeLayout_over_youtube_thumbnail);
            youTubeThumbnailView= (YouTubeThumbnailView)itemView.findViewById(R.id.youTubeThumbnailView);
            imageView=(ImageView) itemView.findViewById(R.id.btnYoutube_player);
            //Actions
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The ad listener is set on whichever interstitial the field holds at tap time,
            // replacing its earlier listener.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });


            // getLayoutPosition maps the tapped row to its ID, so row index 4 plays VIDEO_ID[4];
            // context must be an Activity for the cast.
            Intent intent= YouTubeStandalonePlayer.createVideoIntent((Activity)context,"YOUR_YOUTUBE_API_KEY",VIDEO_ID[getLayoutPosition()]);
            context.startActivity(intent);
        }
    }
}
