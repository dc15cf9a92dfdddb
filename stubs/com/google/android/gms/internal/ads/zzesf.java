package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's byte string (not served here); zzb is the empty one. */
public final class zzesf {
    public static final zzesf zzb = new zzesf();
}
