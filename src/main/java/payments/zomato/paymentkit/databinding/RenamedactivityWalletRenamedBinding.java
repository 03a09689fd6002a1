/*
 * Gives typed access to the renamedactivity_wallet_renamed_older layout: a FrameLayout root with a
 * history RecyclerView, an empty-state view and a progress view. bind looks up those three
 * children and then passes the root twice to the constructor. As a result, the public rootView
 * field and the private field behind getRoot refer to the same FrameLayout.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

import payments.zomato.paymentkit.R;
import payments.zomato.ui.android.emptyStates.RenamedNoContentView;

/**
 * Binds R.layout.renamedactivity_wallet_renamed_older. The history list, the empty state and the
 * progress view must all be present.
 */
public final class RenamedactivityWalletRenamedBinding implements ViewBinding {
    /**
     * Public alias of the root; holds the same object that getRoot returns.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView renamedwalletHistoryRecyclerview;

    @NonNull
    public final RenamedNoContentView renamedwalletNocontent;

    @NonNull
    public final ZProgressView renamedwalletProgressview;

    /**
     * Backs getRoot; assigned from the first constructor argument.
     */
    @NonNull
    private final FrameLayout rootView_;

    /**
     * The first parameter goes to rootView_ and the last to rootView. bind passes the same root
     * for both, so the order does not change which object either field holds.
     */
    private RenamedactivityWalletRenamedBinding(@NonNull FrameLayout rootView_,
            @NonNull RecyclerView renamedwalletHistoryRecyclerview,
            @NonNull RenamedNoContentView renamedwalletNocontent,
            @NonNull ZProgressView renamedwalletProgressview, @NonNull FrameLayout rootView) {
        this.rootView_ = rootView_;
        this.renamedwalletHistoryRecyclerview = renamedwalletHistoryRecyclerview;
        this.renamedwalletNocontent = renamedwalletNocontent;
        this.renamedwalletProgressview = renamedwalletProgressview;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static RenamedactivityWalletRenamedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenamedactivityWalletRenamedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the FrameLayout itself; attaching is done by hand and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.renamedactivity_wallet_renamed_older, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenamedactivityWalletRenamedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // Lookups run in the order list, empty state, progress view; the first of these that
            // is absent is the one named in the error.
            id = R.id.renamedwallet_history_recyclerview;
            RecyclerView renamedwalletHistoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (renamedwalletHistoryRecyclerview == null) {
                break missingId;
            }

            id = R.id.renamedwallet_nocontent;
            RenamedNoContentView renamedwalletNocontent = ViewBindings.findChildViewById(rootView, id);
            if (renamedwalletNocontent == null) {
                break missingId;
            }

            id = R.id.renamedwallet_progressview;
            ZProgressView renamedwalletProgressview = ViewBindings.findChildViewById(rootView, id);
            if (renamedwalletProgressview == null) {
                break missingId;
            }

            // A second cast of the same root, stored in the public rootView field; both casts fail
            // with ClassCastException if the root is not a FrameLayout.
            FrameLayout rootView_ = (FrameLayout) rootView;

            return new RenamedactivityWalletRenamedBinding((FrameLayout) rootView, renamedwalletHistoryRecyclerview,
                    renamedwalletNocontent, renamedwalletProgressview, rootView_);
        }
        // Converts the id left by the failing lookup into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
