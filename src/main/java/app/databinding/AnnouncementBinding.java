/*
 * Holds typed references to the views of the announcement layout and inflates that layout into a
 * binding. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * app.LayoutIds.announcement, and the resulting binding receives its five views through the
 * protected constructor, which stores them in public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.AnnouncementView;

public abstract class AnnouncementBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentCl;

    @NonNull
    public final ShimmerFrameLayout shimmerSfl;
    @NonNull
    public final AnnouncementView announcement;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    /**
     * The two ConstraintLayout parameters share a type, and so do the two ShimmerFrameLayout ones,
     * so a caller that swaps content with contentCl, or shimmerContainer with shimmerSfl, still
     * compiles.
     */
    protected AnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AnnouncementView announcement, ConstraintLayout content, ShimmerFrameLayout shimmerContainer
            , ConstraintLayout contentCl
            , ShimmerFrameLayout shimmerSfl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentCl = contentCl;
        this.shimmerSfl = shimmerSfl;
        this.announcement = announcement;
        this.content = content;
        this.shimmerContainer = shimmerContainer;
    }

    @NonNull
    public static AnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent(), which is null unless
        // DataBindingUtil.setDefaultComponent was called earlier.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot has LayoutInflater's meaning: when true the inflated view is added to root,
        // and when false root only supplies layout params.
        return ViewDataBinding.<AnnouncementBinding>inflateInternal(inflater, app.LayoutIds.announcement, root, attachToRoot, bindingComponent);
    }
}
