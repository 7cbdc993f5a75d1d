// Stand-in, not the real class: the null check that com.google.firebase.a.a calls. No registry
// serves it.
package com.google.android.gms.common.internal;

public final class c {
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
