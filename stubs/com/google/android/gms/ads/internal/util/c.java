package com.google.android.gms.ads.internal.util;

/** Stand-in for an ads SDK type (not served here) that ByteBodyRequest takes and does not use. */
public final class c {
}
