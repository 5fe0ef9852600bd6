package qa;

/**
 * The crop view's listener type that CropViewListener implements; it declares no members.
 */
public interface d {
}
