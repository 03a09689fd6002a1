package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.melneren.LayoutIds;

/**
 * Card views for LayoutIds.detail_card. The subclass passes the root view, bindings[0], in as
 * footerLayout.
 */
public abstract class DetailCardBinding extends ViewDataBinding {

    public final HPTextView titleText;
    public final HPImageView imageView;
    public final HPTextView subtitleText;
    public final ConstraintLayout infoLayout;
    public final HPTextView priceText;
    public final HPImageView thumbnail;
    public final ConstraintLayout actionLayout;
    public final HPTextView footerText;
    public final ConstraintLayout footerLayout;

    /**
     * Parameter order must match the casts in DetailCardBindingImpl, which pass views by index
     * rather than in field order.
     */
    protected DetailCardBinding(Object bindingComponent, View root, int localFieldCount
        , HPTextView titleText
        , HPImageView imageView
        , ConstraintLayout infoLayoutAndWrapperLayout
        , ConstraintLayout actionButtonLayout
        , HPTextView subtitleText
        , ConstraintLayout infoLayout
        , HPTextView priceText
        , View dividerView
        , HPImageView thumbnail
        , NestedScrollView moreVerticalScrollView
        , ConstraintLayout actionLayout
        , HPTextView footerText
        , View footerDividerView
        , ConstraintLayout footerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.priceText = priceText;
        this.thumbnail = thumbnail;
        this.actionLayout = actionLayout;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
    }

    /**
     * Uses the default component. With attachToRoot true, the view is added to root.
     */
    public static DetailCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            // The cast throws if the layout yields a different binding class.
            return (DetailCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.detail_card,
                root, attachToRoot, component);
    }
}
