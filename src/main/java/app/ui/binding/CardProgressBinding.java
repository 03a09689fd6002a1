/*
 * Binds the card progress layout, exposing the card, the submit-review container and its progress
 * bar, and inflates that layout through ViewDataBinding.inflateInternal with
 * LayoutIds.cardProgress. A subclass supplies the inflated views to the constructor in the order
 * card, container, title, progress bar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class CardProgressBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final ConstraintLayout submitReviewCl;

    @NonNull
    public final ProgressBar submitReviewProgress;

    /**
     * title is not kept.
     */
    protected CardProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, ConstraintLayout submitReviewCl, HPTextView title, ProgressBar submitReviewProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.submitReviewCl = submitReviewCl;
        this.submitReviewProgress = submitReviewProgress;
    }

    @NonNull
    public static CardProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the layout must resolve to a CardProgressBinding
        // subclass or the call fails with a ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.cardProgress, root, attachToRoot, component);
    }
}
