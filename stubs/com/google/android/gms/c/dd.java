// Stand-in, not the real class: the delegate type that com.google.firebase.a.a holds. No registry
// serves it; nothing calls a member of it.
package com.google.android.gms.c;

public class dd {
}
