package com.zalnovel.framework.internal;

public final class Preconditions {
    /**
     * Ensures that an object reference is not null.
     */
    public static <T> T requireNonNull(T reference) {
        // Throws NullPointerException with no message.
        if (reference == null) {
            throw new NullPointerException();
        }

        // Returning the argument lets the check be inlined, as in InstanceProvider.of.
        return reference;
    }

    /**
     * Ensures that an object reference is not null.
     *
     * @throws NullPointerException with the supplied message if the object is null.
     */
    public static <T> T requireNonNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }

        return reference;
    }

}
