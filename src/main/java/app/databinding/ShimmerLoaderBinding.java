package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding base of ShimmerBinding2. The concrete subclass passes in its views.
 */
public abstract class ShimmerLoaderBinding extends ViewDataBinding {

    @NonNull
    public final HPImageView placeholderImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    protected ShimmerLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HPImageView placeholderImage
            , ConstraintLayout contentLayout
            , ShimmerFrameLayout shimmerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderImage = placeholderImage;
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
    }
}
