package qa;

/**
 * The crop view's listener type that CropViewHolder implements; it declares no members.
 */
public interface c_2 {
}
