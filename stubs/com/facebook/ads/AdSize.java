package com.facebook.ads;

/** Stand-in for Facebook Audience Network's banner sizes (not served here). */
public enum AdSize {
    BANNER_HEIGHT_50
}
