/*
 * Creates a LibraryVersionValue on demand. c() takes the Context from the container, asks the
 * extractor for the version string, and pairs it with the fixed library name; a null version makes
 * the value constructor throw.
 */
package app.libraryversion;

import android.content.Context;

import m7.p_2;

public final class LibraryVersionRegistrar implements m7.e_2 {

    public final String libraryName;
    public final LibraryVersionComponents.VersionExtractor versionExtractor;

    public LibraryVersionRegistrar(String libraryName, LibraryVersionComponents.VersionExtractor versionExtractor) {
        this.libraryName = libraryName;
        this.versionExtractor = versionExtractor;
    }

    @Override
    public final Object c(p_2 container) {
        Context context = container.a(Context.class);
        String version = versionExtractor.extractVersion(context);
        return new LibraryVersionValue(libraryName, version);
    }
}
