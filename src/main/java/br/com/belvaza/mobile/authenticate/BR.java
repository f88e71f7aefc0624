package br.com.belvaza.mobile.authenticate;

/**
 * Ids of the token binding's variables; _all stands for every one of them.
 */
public final class BR {
    /**
     * _all, 0, is the only field id onFieldChange in the token binding accepts.
     */
    public static final int _all = 0;
    public static final int viewModel = 1;
    public static final int viewState = 2;
}
