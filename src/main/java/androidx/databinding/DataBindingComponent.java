package androidx.databinding;

/**
 * The component that the data binding compiler generates to hand instance binding adapters to
 * the bindings. The app's binding adapters are all static, so it has no getters.
 */
public interface DataBindingComponent {
}
