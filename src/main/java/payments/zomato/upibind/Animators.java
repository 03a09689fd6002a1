package payments.zomato.upibind;

import com.evdara.app.R;

/**
 * Animator resources read by the UPI views.
 */
public final class Animators {
    public static final int stateListAnimator = R.animator.upi_popular_bank_state_list;

    private Animators() {
    }
}
