package app.collections;

import app.common.ComparisonUtils;
import app.ui.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetsKt extends ComparisonUtils {
    /**
     * Returns a new insertion-ordered set without the first element matching t; the input set is
     * not changed, and an absent t keeps all elements.
     */
    public static final <T> LinkedHashSet<T> minus(Set<? extends T> set, T t) {
        Intrinsics.f("<this>", set);
        // Sized from the source, since the result never has more elements.
        LinkedHashSet<T> linkedHashSet = new LinkedHashSet<>(ComparisonUtils.initialCapacity(set.size()));
        boolean removed = false;
        for (T t2 : set) {
            boolean z = true;
            // Only the first matching element is left out
            if (!removed) {
                if (Intrinsics.a(t2, t)) {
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
