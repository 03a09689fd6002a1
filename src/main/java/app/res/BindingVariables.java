package app.res;

/**
 * Binding variable ids, numbered as the data binding compiler numbers them: _all is 0, the
 * others follow in the order that the module mapper converts them back to names.
 */
public final class BindingVariables {
    public static final int _all = 0;
    public static final int a = 21;
    public static final int activity = 3;
    public static final int presenter = 25;
    public static final int viewModel = 17;
}
