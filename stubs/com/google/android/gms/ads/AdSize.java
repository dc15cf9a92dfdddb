package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's banner size (not served here). */
public final class AdSize {
    /**
     * Holds no size, unlike the SDK's BANNER of 320x50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
