/*
 * Pairs two attribute arrays with their indices: state belongs to PaymentsNoContentView, and the
 * five prefixed fields belong to RenamedNoContentView, so each index must be read from a
 * TypedArray obtained with its own array.
 */
package resources;

import com.evdara.app.R;

/**
 * Styleable attribute arrays and indices read by the payment kit's views.
 */
public final class StyleableAttributes {
    public static final int[] PaymentsNoContentView = R.styleable.PaymentsNoContentView;
    /**
     * Although its name has no prefix, this index is read only against PaymentsNoContentView.
     */
    public static final int state = R.styleable.PaymentsNoContentView_state;
    public static final int[] RenamedNoContentView = R.styleable.RenamedNoContentView;
    public static final int RenamedNoContentView_type = R.styleable.RenamedNoContentView_type;
    public static final int RenamedNoContentView_image = R.styleable.RenamedNoContentView_image;
    public static final int RenamedNoContentView_iconFont = R.styleable.RenamedNoContentView_iconFont;
    public static final int RenamedNoContentView_title = R.styleable.RenamedNoContentView_title;
    public static final int RenamedNoContentView_message = R.styleable.RenamedNoContentView_message;
}
