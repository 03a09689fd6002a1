package res;

import com.evdara.app.R;

/**
 * Colour resources of the payment styles under the names that their code uses.
 */
public final class Colors {
    public static final int uncheckedTint = R.color.uncheckedTint;
}
