/*
 * Lists a fixed set of YouTube videos with a title per row, for the screen that uses this adapter.
 * Each bind sets the row's title from ModelDta in a font loaded from assets, then initialises the
 * thumbnail view. On success, the loader is registered with the shared ThumbnailLoaders and the
 * row's thumbnail is requested; the row is revealed when the image arrives. Each bind also creates
 * and requests a new interstitial, stored in mInterstitialAd. A tap on the play icon arms that
 * interstitial to show on load and opens the standalone player for the tapped row. All loaders are
 * released when the list detaches the adapter.
 */
package com.alvatra.application.qariabdulbasittilawat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

public class Recycler_Adapter extends RecyclerView.Adapter<Recycler_Adapter.MyVideoHolder> {

    /**
     * Holds 30 IDs, which set the row count; position p shows the thumbnail for VIDEO_ID[p] and
     * plays it on tap.
     */
    String[] VIDEO_ID = {"B4PtVcs-xsk",
            "rbmdHi7QpQk",
            "NIHvN6i9gOc",
            "_KftCr_gezk",
            "Pq5Wzyh63Ec",
            "FDU7-3hKYC4",
            "peC7rxOnKlk",
            "DwDpxEBvSco",
            "6GxBV5mMepc",
            "O0sCwyNkvDk",
            "2l-3oVt6rW4",
            "9OrZ-UcS_xM",
            "IpKcKsKYKcI",
            "k1OA-e_Kbfs",
            "jMCxpI8aGcw",
            "8K74EERYoys",
            "cQT08PzhTqA",
            "tSyqK1CDYKQ",
            "fyBlPQB1YCY",
            "i-uiYEclQvc",
            "O-Zmj9kCJnY",
            "_Uf1vXB5V_s",
            "oeIOBjbOqjo",
            "DZNMCnJ4dYs",
            "tCqN2avlhHM",
            "UU3Yclp6qyE",
            "n-2kyuU-H2U",
            "QPRElKno6a8",
            "5uzrkVwJVcc",
            "Lp6RWvsv64g"};



    /**
     * Shared by all holders and reassigned on every bind, so clicks and showInterstitial use the
     * instance from the last bound row.
     */
    InterstitialAd mInterstitialAd;

    /**
     * One registry for the whole adapter: hold receives each loader after initialisation, and
     * releaseAll runs on detach.
     */
    ThumbnailLoaders loaders = new ThumbnailLoaders();

    int lastPosition = -1;
    Context context;

    /**
     * The context must be an Activity, because onClick casts it; it also supplies the assets for
     * the title font.
     */
    public Recycler_Adapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Uses row_item_list, which adds the tvtitle view that the other adapters' rows lack; it
        // is inflated unattached so the RecyclerView can add it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_list, parent, false);
        return new MyVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVideoHolder holder, final int position) {
        // A new ModelDta is made per bind, and its title array must have an entry for every index
        // below VIDEO_ID.length, or binding throws ArrayIndexOutOfBoundsException.
        ModelDta obj=new ModelDta(context);
        //Typeface
        Typeface typeface= Typeface.createFromAsset(context.getAssets(),"berylium.ttf");
        // The font comes from the asset berylium.ttf and is created on every bind; createFromAsset
        // throws if the asset is missing.
        holder.tvtitle.setTypeface(typeface);
        // The row's title uses the same index as VIDEO_ID, so title[p] labels the video at
        // position p.
        holder.tvtitle.setText(obj.title[position]);
        // Reveals the thumbnail and the RelativeLayout overlay when the image arrives; thumbnail
        // errors do nothing.
        YouTubeThumbnailLoader.OnThumbnailLoadedListener youtube_listner=new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
            @Override
            public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {

                youTubeThumbnailView.setVisibility(View.VISIBLE);
                holder.relativeLayout.setVisibility(View.VISIBLE);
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

                // The position passed to hold was captured at bind time, so a recycled holder's
                // stale callback still carries its earlier position.
                if (!loaders.hold(holder, position, youTubeThumbnailView, youTubeThumbnailLoader)) {
                    return;
                }
                // Row position 0 requests the thumbnail for the first ID, position 29 for the
                // last.
                youTubeThumbnailLoader.setVideo(VIDEO_ID[position]);
                youTubeThumbnailLoader.setOnThumbnailLoadedListener(youtube_listner);


            }

            @Override
            public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

            }
        });
        // A new interstitial is built and requested on each bind, replacing the field's previous
        // instance.
        mInterstitialAd = new InterstitialAd(context);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID_1");


        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Called when the RecyclerView stops using this adapter, for example after
        // setAdapter(null).
        loaders.releaseAll();
    }

    @Override
    public int getItemCount() {
        // 30 rows, one per ID.
        return VIDEO_ID.length;
    }

    /**
     * Reached only through the AdListener set in onClick, when the current interstitial reports a
     * finished load.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Finds the row's views once per holder and handles taps on the play icon.
     */
    class MyVideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout relativeLayout;
        YouTubeThumbnailView youTubeThumbnailView;
        ImageView imgview;
        TextView tvtitle;

        public MyVideoHolder(View itemView) {
            super(itemView);
            //Ids
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_over_youtube_thumbnail);
            youTubeThumbnailView = (YouTubeThumbnailView) itemView.findViewById(R.id.youTubeThumbnailView);
            imgview = (ImageView) itemView.findViewById(R.id.btnYoutube_player);
            tvtitle=(TextView) itemView.findViewById(R.id.tvtitle);
            //Actions
            imgview.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Replaces any listener already on the field's current interstitial, so that
            // instance's next completed load shows it.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });

            // getLayoutPosition is the row index from the last layout, so tapping the fifth row
            // plays VIDEO_ID[4].
            Intent intent = YouTubeStandalonePlayer.createVideoIntent((Activity) context, "YOUR_YOUTUBE_API_KEY", VIDEO_ID[getLayoutPosition()]);
            context.startActivity(intent);
        }
    }
}
