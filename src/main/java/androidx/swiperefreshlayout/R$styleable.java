package androidx.swiperefreshlayout;

/**
 * Class that defines styleable attribute arrays
 */
public final class R$styleable {
    /**
     * This holds one attribute resource id, so its index is zero.
     */
    public static final int[] SwipeRefreshLayout = {
            2130969310
    };
}
