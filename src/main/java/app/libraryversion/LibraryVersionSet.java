/*
 * Produces a space-separated list of name/version entries. A fixed part is joined once at
 * construction, and entries from versionSource.a are appended on each a() call.
 */
package app.libraryversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import app.libraryversion.c_2;
import app.libraryversion.g_2;

public final class LibraryVersionSet implements g_2 {
    /**
     * Joins entries in the set's iteration order with no trailing space; for example,
     * {(a,1),(b,2)} gives "a/1 b/2", and an empty set gives an empty string.
     */
    public static String joinVersions(Set<LibraryVersion> set) {
        StringBuilder result = new StringBuilder();
        for (Iterator<LibraryVersion> it = set.iterator(); it.hasNext(); ) {
            LibraryVersion value = it.next();
            result.append(value.getLibraryName()).append('/').append(value.getVersion());
            if (it.hasNext()) {
                result.append(' ');
            }
        }
        return result.toString();
    }

    public final String libraryVersions;
    public final c_2 versionSource;

    public LibraryVersionSet(Set<LibraryVersion> libraries, c_2 versionSource) {
        this.libraryVersions = joinVersions(libraries);
        this.versionSource = versionSource;
    }

    @Override
    public final String a() {
        c_2 source = versionSource;
        Set<LibraryVersion> sdks;
        synchronized (source.a) {
            sdks = Collections.unmodifiableSet(source.a);
        }
        // If the fixed part is empty and the source set is not, the result starts with a single
        // space.
        if (sdks.isEmpty()) {
            return libraryVersions;
        }
        Set<LibraryVersion> current;
        synchronized (source.a) {
            current = Collections.unmodifiableSet(source.a);
        }
        return libraryVersions + ' ' + joinVersions(current);
    }
}
