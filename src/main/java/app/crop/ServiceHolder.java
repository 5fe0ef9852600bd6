/*
 * Process-wide singleton holding a mutable ImageLoader reference that starts as null.
 */
package app.crop;

import app.imaging.ImageLoader;

public final class ServiceHolder {
    public static final ServiceHolder INSTANCE = new ServiceHolder();
    public ImageLoader delegate;
}
