// Stand-in for the YouTube player app's thumbnail loader (the player app is not served here): with
// no network, a video's thumbnail is a plain solid placeholder, reported loaded on the main looper.
package com.google.android.youtube.player;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

public class YouTubeThumbnailLoader {
    private static final int PLACEHOLDER_COLOR = 0xFF37474F;

    private final YouTubeThumbnailView view;
    private OnThumbnailLoadedListener listener;
    private boolean released;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    /** Reported on the main looper, so a listener set right after this call still hears of it. */
    public void setVideo(final String videoId) {
        if (released) {
            throw new IllegalStateException("This loader has been released");
        }
        // Shows a solid colour at once, unlike the real loader, which fetches the video's
        // thumbnail.
        view.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onThumbnailLoaded(view, videoId);
                }
            }
        });
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    /** Ends the loader's connection: it reports no pending thumbnail and loads no more. */
    public void release() {
        released = true;
        listener = null;
    }

    public interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    /** The placeholder never fails, so no reason is ever given. */
    public enum ErrorReason {
    }
}
