/*
 * Holds two fixed integer arrays as public static fields, for use when reading styled layout
 * attributes.
 */
package androidx.coordinatorlayout;

/**
 * Class that defines styleable attribute arrays
 */
public final class R$styleable {
    public static final int[] CoordinatorLayout = { 2130969013, 2130969295 };
    public static final int[] CoordinatorLayout_Layout = {
            16842931, 2130969022, 2130969023, 2130969024,
            2130969069, 2130969078, 2130969079
    };
}
