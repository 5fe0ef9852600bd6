/*
 * Lists the two file suffixes used here; each value stores its dotted text, and toString returns
 * that text.
 */
package app.network;

public enum FileExtension {
  JSON(".json"),
  ZIP(".zip");

  public final String extension;

  FileExtension(String extension) {
    this.extension = extension;
  }

  @Override
  public final String toString() {
    return extension;
  }
}
