/*
 * Abstract non-null name-and-version pair; LibraryVersionValue is its concrete form.
 */
package app.libraryversion;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class LibraryVersion {
    @Nonnull
    public abstract String getLibraryName();

    @Nonnull
    public abstract String getVersion();
}
