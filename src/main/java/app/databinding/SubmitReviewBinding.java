/*
 * Holds the views of the rating screen layout and offers static ways to get a binding for it. A
 * binding comes either from inflating the layout or from attaching to a view already inflated from
 * it. The shorter inflate overloads funnel into the four-argument one, and every path targets
 * activity_rating_v2.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPSubmitReviewView;

/**
 * Binding for activity_rating_v2: the rating screen's two images, separator, title, review list
 * and submit view. SubmitReviewBinding2 passes them in; there are no variables.
 */
public abstract class SubmitReviewBinding extends ViewDataBinding {
    @NonNull
    public final HPImageView firstImage;

    @NonNull
    public final HPImageView secondImage;

    @NonNull
    public final View separatorView;

    @NonNull
    public final HPTextView titleText;

    @NonNull
    public final RecyclerView reviewList;

    @NonNull
    public final HPSubmitReviewView submitReviewView;

    /**
     * The six view arguments are stored as given, and each field is final, so the views cannot be
     * replaced after construction.
     */
    protected SubmitReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HPImageView firstImage
            , HPImageView secondImage
            , View separatorView
            , HPTextView titleText
            , RecyclerView reviewList
            , HPSubmitReviewView submitReviewView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.separatorView = separatorView;
        this.titleText = titleText;
        this.reviewList = reviewList;
        this.submitReviewView = submitReviewView;
    }

    @NonNull
    public static SubmitReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters for the inflated view, and
     * the view is not added to it.
     */
    @NonNull
    public static SubmitReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SubmitReviewBinding>inflateInternal(inflater, app.R.layout.activity_rating_v2, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false, so the returned root has no parent and default layout
     * parameters until the caller adds it somewhere.
     */
    @NonNull
    public static SubmitReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Works for a view already inflated from activity_rating_v2, and the cast holds only if that
     * layout maps to this type.
     */
    @NonNull
    public static SubmitReviewBinding bind(@NonNull View view) {
        return (SubmitReviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.activity_rating_v2);
    }
}
