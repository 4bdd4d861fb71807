package com.alvatra.application.qariabdulbasittilawat;

import android.content.Context;

/**
 * Row titles for Recycler_Adapter, one for each of its VIDEO_ID entries and in the same order.
 */
public class ModelDta {
    String[] title;

    /**
     * AppTest expects entry 1 to read "Tilawat 2" and entry 29 to read "Tilawat 30".
     */
    public ModelDta(Context context) {
        title = context.getResources().getStringArray(R.array.title);
    }
}
