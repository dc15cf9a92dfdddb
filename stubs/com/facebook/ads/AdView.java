package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Facebook Audience Network's banner view, which is not served here: loadAd loads nothing. */
public final class AdView extends FrameLayout {
    /**
     * Audience Network uses placementId and adSize; this constructor ignores both.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
