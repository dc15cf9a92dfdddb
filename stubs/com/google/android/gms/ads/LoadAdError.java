package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's load error (not served here): there is no ad network to fill a request. */
public final class LoadAdError {
    @Override
    public String toString() {
        return "No fill: no ad network";
    }
}
