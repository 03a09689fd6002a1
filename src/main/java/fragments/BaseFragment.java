package fragments;

import android.app.Fragment;

/**
 * A page of the payment kit's older screens. The host activity hands it the back press first;
 * returning true means the page took it.
 */
public abstract class BaseFragment extends Fragment {

    public boolean onBackPressed() {
        return false;
    }

    /**
     * A result handed back to the page; returning true means the page took it.
     */
    public boolean onFragmentResult(android.os.Bundle bundle) {
        return false;
    }
}
