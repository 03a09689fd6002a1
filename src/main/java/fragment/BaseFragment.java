package fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A page of the payment kit that PaymentsFragmentContainerActivity hosts (the wallet recharge);
 * like fragments.BaseFragment for the older platform pages, it can take a back press or a result
 * handed to it, returning true when it did.
 */
public abstract class BaseFragment extends Fragment {

    public boolean onBackPressed() {
        return false;
    }

    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }
}
