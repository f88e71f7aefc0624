package app.product.binding;

/**
 * Ids of the product bindings' variables; _all stands for every one of them.
 */
public final class BR {
    /**
     * Ids run in alphabetical order from 1, and 0 stands for every variable.
     */
    public static final int _all = 0;
    public static final int clickHandler = 1;
    public static final int deliveryModel = 2;
    public static final int handler = 3;
    public static final int itemHandler = 4;
    public static final int photoFile = 5;
    public static final int product = 6;
    public static final int receiveModel = 7;
    public static final int viewModel = 8;
}
