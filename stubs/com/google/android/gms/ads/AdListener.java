package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's ad listener (not served here); onAdFailedToLoad hears a failed load. */
public abstract class AdListener {
    public void j() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void n() {
    }

    public void p() {
    }

    public void v() {
    }
}
