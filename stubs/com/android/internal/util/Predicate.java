// Stand-in for the Android framework's hidden com.android.internal.util.Predicate, which Fresco 0.12.0
// references and which SDK 35 (used under Robolectric) no longer has.
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
