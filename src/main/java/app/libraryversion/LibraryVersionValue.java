/*
 * Holds a non-null library name and version, and compares equal to any LibraryVersion with the
 * same two strings.
 */
package app.libraryversion;

import javax.annotation.Nonnull;

/**
 * Immutable value class that stores a library name and its version.
 */
public final class LibraryVersionValue extends LibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersionValue(String libraryName, String version) {
        // Each null check throws a NullPointerException naming the field, so both strings are
        // non-null whenever equals and hashCode run.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    @Nonnull
    public final String getLibraryName() {
        return libraryName;
    }

    @Override
    @Nonnull
    public final String getVersion() {
        return version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return this.libraryName.equals(that.getLibraryName())
                    && this.version.equals(that.getVersion());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash in turn, wrapping on int overflow.
        // Equal values have the same two strings and therefore the same hash.
        int h = 1;
        h *= 1000003;
        h ^= this.libraryName.hashCode();
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Example: name "core" and version "2" give LibraryVersion{libraryName=core, version=2}.
        return "LibraryVersion{"
                + "libraryName=" + libraryName + ", "
                + "version=" + version
                + "}";
    }
}
