package app.imaging;

/**
 * The image loader ServiceHolder keeps as its delegate; it declares no members.
 */
public interface ImageLoader {
}
