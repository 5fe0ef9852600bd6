package app.cropcallback;

/**
 * The crop screen's callback type that CropCallbackHolder implements; it declares no members.
 */
public interface CropCallback {
}
