package res;

import com.evdara.app.R;

/**
 * Styleable resources of the payment views under the names that their code uses.
 */
public final class Styleables {
    public static final int[] compoundButtonTint = R.styleable.CompoundButtonTint;
    public static final int compoundButtonTintColor = R.styleable.CompoundButtonTint_compoundButtonTintColor;

    private Styleables() {
    }
}
