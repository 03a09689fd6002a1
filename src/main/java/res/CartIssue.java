package res;

import com.evdara.app.R;

/**
 * Resources under the names that their code uses: the icon font of the payment screens' icon text
 * views.
 */
public final class CartIssue {
    public static final int iconFont = R.font.atomic_icon_font;
}
