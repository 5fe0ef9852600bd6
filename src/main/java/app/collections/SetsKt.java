/*
 * Returns a new LinkedHashSet with every element of the given set except one equal to t, keeping
 * the source's iteration order; the input set is left unchanged.
 */
package app.collections;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetsKt {
    public static final <T> LinkedHashSet<T> minus(Set<? extends T> set, T t) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // The capacity comes from the source size through mapCapacity. For example, minus({1,2,3},
        // 2) gives {1,3}, and an absent t gives a plain copy.
        LinkedHashSet<T> linkedHashSet = new LinkedHashSet<>(MapsKt.mapCapacity(set.size()));
        boolean removed = false;
        for (T t2 : set) {
            boolean z = true;
            // Only the first matching element is left out
            if (!removed) {
                // areEqual accepts null on either side, so a null t drops a null element.
                if (Intrinsics.areEqual(t2, t)) {
                    removed = true;
                    z = false;
                }
            }
            if (z) {
                linkedHashSet.add(t2);
            }
        }
        return linkedHashSet;
    }
}
