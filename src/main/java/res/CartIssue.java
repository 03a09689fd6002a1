package res;

import com.evdara.app.R;

/**
 * Resources under the names that their code uses: the icon font of the payment screens' icon text
 * views, and the colour of the product details coach mark's button.
 */
public final class CartIssue {
    public static final int iconFont = R.font.atomic_icon_font;
    public static final int buttonColor = R.color.coach_mark_button;
}
