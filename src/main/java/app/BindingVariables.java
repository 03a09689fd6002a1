package app;

/**
 * Binding variable ids, numbered as the data binding compiler numbers them: _all is 0, the
 * others follow in the order that the module mapper converts them back to names.
 */
public final class BindingVariables {
    public static final int _all = 0;
    public static final int ORDER_STATUS = 20;
    public static final int viewModel = 17;
}
