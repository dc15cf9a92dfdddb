package com.google.android.gms.internal.ads;

/** Stand-in for an enum of the ads SDK's messages (not served here); zzb() gives its verifier. */
public final class zzewo {
    public static Object zzb() {
        return zzewo.class;
    }
}
