/*
 * Holds typed references to the views of LayoutIds.shimmerList, set once by the protected
 * constructor. These include a RecyclerView list, two ShimmerFrameLayout containers and several
 * image and text views. Four fields carry @NonNull and arrive as the last four arguments.
 * Instances come from inflate, which supplies DataBindingUtil's default component, and
 * inflateWithComponent, which calls ViewDataBinding.inflateInternal for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import res.LayoutIds;

import androidx.annotation.NonNull;
public abstract class ShimmerListBinding5 extends ViewDataBinding {

    @NonNull
    public final HPImageView secondaryImage;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final HPTextView subtitleText;

    @NonNull
    public final HPTextView titleText;
    public final HPImageView image;
    public final RecyclerView itemList;
    public final ConstraintLayout listContainer;
    public final HPTextView primaryText;
    public final HPImageView secondImage;
    public final ShimmerFrameLayout shimmerView;
    public final HPTextView secondaryText;
    /**
     * The two ShimmerFrameLayout arguments, shimmerView in the middle and shimmerLayout near the
     * end, can be swapped without a compile error. The same holds for the HPImageView and
     * HPTextView pairs, so the argument order must match this list.
     */
    protected ShimmerListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            HPImageView image, RecyclerView itemList, ConstraintLayout listContainer,
            HPTextView primaryText, HPImageView secondImage, View imageHeader,
            ShimmerFrameLayout shimmerView, HPTextView secondaryText, View overlay
            , HPImageView secondaryImage
            , ShimmerFrameLayout shimmerLayout
            , HPTextView subtitleText
            , HPTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryImage = secondaryImage;
        this.shimmerLayout = shimmerLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.image = image;
        this.itemList = itemList;
        this.listContainer = listContainer;
        this.primaryText = primaryText;
        this.secondImage = secondImage;
        this.shimmerView = shimmerView;
        this.secondaryText = secondaryText;
    }
    public static ShimmerListBinding5 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShimmerListBinding5 inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ShimmerListBinding5>inflateInternal(inflater, LayoutIds.shimmerList, root, attachToRoot, component);
    }
}
