package uikit;

import com.evdara.app.R;

/**
 * The empty-state pictures of the no-content view, one for each of its types.
 */
public final class EmptyStateDrawables {
    public static final int empty_state_type_0 = R.drawable.empty_state_type_0;
    public static final int empty_state_type_2 = R.drawable.empty_state_type_2;
    public static final int empty_state_type_3 = R.drawable.empty_state_type_3;
    public static final int empty_state_types_4_6 = R.drawable.empty_state_types_4_6;
    public static final int empty_state_types_5_7 = R.drawable.empty_state_types_5_7;
    public static final int empty_state_type_8 = R.drawable.empty_state_type_8;
}
