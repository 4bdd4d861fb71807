package com.alvatra.application.qariabdulbasittilawat;

import android.support.v7.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.HashMap;
import java.util.Map;

/**
 * The loader that each row's thumbnail view holds, for the three video adapters: it is released
 * when the view takes another row or the adapter leaves its list.
 */
class ThumbnailLoaders {
    /**
     * Keyed by view, not by row, so each view holds at most one loader however often it is
     * recycled.
     */
    final Map<YouTubeThumbnailView, YouTubeThumbnailLoader> byView = new HashMap<>();

    /**
     * Keeps a newly initialised loader for its view and releases the one the view held before.
     * Returns false, releasing the loader, if the holder no longer shows the row it was bound for.
     */
    boolean hold(RecyclerView.ViewHolder holder, int position, YouTubeThumbnailView view, YouTubeThumbnailLoader loader) {
        // This loader comes from an earlier bind of the holder. Keeping it would push out the
        // loader of the row now shown.
        if (holder.getLayoutPosition() != position) {
            loader.release();
            return false;
        }
        // put hands back the view's earlier loader, which is released here so a rebind leaves none
        // open.
        YouTubeThumbnailLoader previous = byView.put(view, loader);
        if (previous != null) {
            previous.release();
        }
        return true;
    }

    /** Releases every loader, as the list lets go of the adapter when its screen closes. */
    void releaseAll() {
        for (YouTubeThumbnailLoader loader : byView.values()) {
            loader.release();
        }
        // Cleared so that a second call releases nothing twice.
        byView.clear();
    }
}
