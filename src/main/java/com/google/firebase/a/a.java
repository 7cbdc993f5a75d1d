/*
 * Stores a single delegate in a final field after passing it to a static helper. The three nested
 * classes are empty.
 */
package com.google.firebase.a;

import com.google.android.gms.c.dd;

public final class a {
  private final dd a;

  public a(dd delegate) {
    com.google.android.gms.common.internal.c.a(delegate);
    this.a = delegate;
  }
  public static class c {
  }
    public static class b {}
    public static class a_2 {}
}
