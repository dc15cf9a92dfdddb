package com.google.android.gms.internal.ads;

/** Stand-in for an enum of the ads SDK's messages (not served here): zza() is its number, zzc() its verifier. */
public final class zzexj {
    private final int number;

    public zzexj(int number) {
        this.number = number;
    }

    public int zza() {
        return number;
    }

    public static Object zzc() {
        return zzexj.class;
    }
}
