/*
 * Fills a RecyclerView with one row per entry in a fixed array of YouTube video IDs. Each bind
 * starts initialising that row's thumbnail view. On success, the loader is registered with the
 * shared ThumbnailLoaders, the row's thumbnail is requested, and the row is revealed once the
 * image arrives. Each bind also builds and requests a new interstitial in the single
 * mInterstitialAd field. Tapping a row's play button hooks that interstitial to show once it
 * loads, then opens the standalone player on the tapped row's video. Detaching from the list
 * releases the held loaders.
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

public class QazazAdapter extends RecyclerView.Adapter<QazazAdapter.MyVideoHolder> {

    /**
     * Index i feeds both the thumbnail for position i and the video played from row i, and the
     * array length (20) is the row count.
     */
    String[] VIDEO_ID = {"NajnvUgb1qw",
            "lrvUpqmNuu0",
            "WrV0WArsXCg",
            "2uVsNWdMXKA",
            "0kRsYCW2VHs",
            "52LFwutregE",
            "wTWUJkC5-Qw",
            "8BGzqC4cZm8",
            "kAhYD5JlGi4",
            "3DqpAjcLAnY",
            "ackQbY4Yz-w",
            "TiRp1OAxN_A",
            "cRmTqo-QSiU",
            "9bYi_8lEXU8",
            "7lq4GKaoCZQ",
            "-WGFxZ-7RGU",
            "Q5kI1Ga7BCk",
            "l30oQW7WKAM",
            "zAOJk6_bVm0",
            "R1wnUtJOX-8"};




    /**
     * Only the latest instance is kept, since every bind replaces it; the click handler and
     * showInterstitial use whichever instance the most recent bind made.
     */
    InterstitialAd mInterstitialAd;

    /**
     * One registry shared by all rows of this adapter: hold is called for each initialised loader,
     * and releaseAll on detach.
     */
    ThumbnailLoaders loaders = new ThumbnailLoaders();


    int lastPosition = -1;
    Context context;
    /**
     * The context must be an Activity, because onClick casts it to Activity and also starts the
     * player from it.
     */
    public QazazAdapter(Context context) {
        this.context=context;
    }

    @Override
    public MyVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, so the RecyclerView adds the row itself while
        // parent still supplies the layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.rahfat_row_layout,parent,false);
        return new MyVideoHolder(view);
    }
    /**
     * Reached only from the AdListener set in onClick, which fires when the current interstitial
     * finishes a load.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    @Override
    public void onBindViewHolder(MyVideoHolder holder, final int position) {
        // Reveals both the thumbnail and its overlay when the image arrives; onThumbnailError is
        // empty, so a failed row keeps its layout-defined visibility.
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
        // Thumbnail initialisation is asynchronous; the callback loads the bound row only if the
        // holder still shows that row by then.
        holder.youTubeThumbnailView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {

                // The listener captured position at bind time, so a recycled holder's earlier
                // callback still passes its old position to hold.
                if (!loaders.hold(holder, position, youTubeThumbnailView, youTubeThumbnailLoader)) {
                    return;
                }
                youTubeThumbnailLoader.setVideo(VIDEO_ID[position]);
                // The listener is tied to this bind's holder, so the overlay it reveals belongs to
                // the same row.
                youTubeThumbnailLoader.setOnThumbnailLoadedListener(youtube_listner);


            }

            @Override
            public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

            }
        });

        // A new ad object is built and requested on every bind, so scrolling issues one request
        // per bound row.
        mInterstitialAd = new InterstitialAd(context);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID_2");


        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // RecyclerView calls this when it stops using the adapter, for example through
        // setAdapter(null) in Qazaz.onDestroy.
        loaders.releaseAll();
    }

    @Override
    public int getItemCount() {
        return VIDEO_ID.length;
    }
    /**
     * Looks up the row's views once, when the holder is created, and acts as the play button's
     * click listener.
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
            // This replaces any earlier listener on the current interstitial, so the ad is shown
            // when that instance next reports a finished load.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });

            // getLayoutPosition is the row's index as of the last layout, so tapping the third row
            // plays VIDEO_ID[2].
            Intent intent= YouTubeStandalonePlayer.createVideoIntent((Activity)context,"YOUR_YOUTUBE_API_KEY",VIDEO_ID[getLayoutPosition()]);
            context.startActivity(intent);
        }
    }
}
