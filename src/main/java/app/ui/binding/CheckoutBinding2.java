package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Exposes the checkout views: three ConstraintLayouts, one image and four text views.
 */
public abstract class CheckoutBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final HPImageView imageView;
    @NonNull
    public final HPTextView titleText;
    @NonNull
    public final HPTextView ctaText;
    @NonNull
    public final HPTextView noteText;
    @NonNull
    public final HPTextView subtitleText;

    /**
     * Order is fixed by CheckoutBindingImpl2's super call. Four HPTextView and three
     * ConstraintLayout arguments share types, so a swap compiles. divider is typed as a plain
     * View.
     */
    protected CheckoutBinding2(final Object dataBindingComponent, final View root, final int localFieldCount, @NonNull final HPTextView titleText, @NonNull final ConstraintLayout contentLayout, @NonNull final CardView cardView, @NonNull final HPTextView subtitleText, @NonNull final ConstraintLayout footerLayout, @NonNull final HPTextView ctaText, @NonNull final HPImageView imageView, @NonNull final NestedScrollView nestedScrollView, @NonNull final HPTextView noteText, @NonNull final View divider, @NonNull final ConstraintLayout bottomLayout) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.ctaText = ctaText;
        this.imageView = imageView;
        this.noteText = noteText;
        this.bottomLayout = bottomLayout;
    }

    @NonNull
    public static CheckoutBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // The three-argument form uses DataBindingUtil's default component, which is null unless
        // one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckoutBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Inflates LayoutIds.checkout, attaching to root only when attachToRoot is true.
        return ViewDataBinding.<CheckoutBinding2>inflateInternal(inflater, LayoutIds.checkout, root, attachToRoot, component);
    }
}
