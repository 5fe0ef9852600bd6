package app.ui;

/**
 * Kotlin's parameter null check with the parameter's name first, then its value, as the
 * listeners call it.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    /** Throws NullPointerException naming the parameter when its value is null. */
    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
