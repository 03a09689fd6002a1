package com.elsavo.app;

/**
 * Binding variable ids, numbered as the data binding compiler numbers them: _all is 0, the
 * others follow in the order that the module mapper converts them back to names.
 */
public final class BR {
    public static final int activity = 3;
    public static final int fragment = 24;
    public static final int refund = 10;
    public static final int wallet = 19;
}
