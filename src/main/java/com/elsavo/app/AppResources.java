package com.elsavo.app;

/** The resources that the cart's widgets name through AppResources. */
public final class AppResources {
    public static final int PRODUCT_PLACEHOLDER = R.drawable.product_placeholder;

    private AppResources() {
    }
}
