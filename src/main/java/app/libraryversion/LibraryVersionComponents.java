package app.libraryversion;

import android.content.Context;

import m7.k_2;

/**
 * Utility class which exposes methods to declare library versions as components.
 */
public final class LibraryVersionComponents {

    /**
     * Extracts the version of a library from an Android context.
     */
    public interface VersionExtractor<T> {
        /**
         * Retrieves the string representation of the version of a library.
         */
        String extractVersion(Context context);
    }

    /**
     * Creates a component which declares a fixed library version.
     *
     * @param libraryName the name of the library being versioned.
     * @param version the version of the library.
     */
    public static m7.b_2<?> libraryComponent(String libraryName, String version) {
        // Built eagerly, so a null name or version throws here rather than when the component is
        // used.
        LibraryVersionValue value = new LibraryVersionValue(libraryName, version);
        m7.b_2.a_2 builder = m7.b_2.a(LibraryVersion.class);
        builder.d = 1;
        builder.e = new m7.a_2(value);
        return builder.b();
    }

    /**
     * Creates a component which declares a library version read from the Context.
     */
    public static m7.b_2<?> libraryComponentWithContext(String libraryName, VersionExtractor<Context> versionExtractor) {
        m7.b_2.a_2 builder = m7.b_2.a(LibraryVersion.class);
        builder.d = 1;
        // Context.class is the type LibraryVersionRegistrar.c later reads from its container; the
        // version is extracted then, not here.
        builder.a(new k_2(1, 0, Context.class));
        builder.e = new LibraryVersionRegistrar(libraryName, versionExtractor);
        return builder.b();
    }

}
