/*
 * Gives typed field access to the views of a list layout that has a title, left and right images,
 * a RecyclerView and a ShimmerFrameLayout placeholder. The constructor receives two groups of
 * views: the first matches rootLayout through shimmerLayout, and the second, after begi, fills
 * contentCl, headerTv, the two arrow images and shimmerSfl. Each argument is copied into the field
 * of the same name. inflate on LayoutIds.shimmer_image_list creates the binding.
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
public abstract class ShimmerImageListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentCl;

    @NonNull
    public final HPTextView headerTv;

    @NonNull
    public final HPImageView leftArrowHiv;

    @NonNull
    public final HPImageView rightArrowHiv;

    @NonNull
    public final ShimmerFrameLayout shimmerSfl;
    /**
     * These fields are not annotated for nullability. They come from the arguments placed before
     * begi.
     */
    public final ConstraintLayout rootLayout;
    public final HPTextView titleText;
    public final HPImageView leftImage;
    public final RecyclerView itemList;
    public final HPImageView rightImage;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Both groups are positional. Two HPImageView pairs and two ShimmerFrameLayout arguments share
     * types, so swapping one pair still compiles but points a field at the wrong view. begi is not
     * stored.
     */
    protected ShimmerImageListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, HPTextView titleText, HPImageView leftImage, RecyclerView itemList, HPImageView rightImage, ShimmerFrameLayout shimmerLayout, View begi
            , ConstraintLayout contentCl
            , HPTextView headerTv
            , HPImageView leftArrowHiv
            , HPImageView rightArrowHiv
            , ShimmerFrameLayout shimmerSfl) {
        // Must run before the assignments so the base class has the root and binding component.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentCl = contentCl;
        this.headerTv = headerTv;
        this.leftArrowHiv = leftArrowHiv;
        this.rightArrowHiv = rightArrowHiv;
        this.shimmerSfl = shimmerSfl;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.leftImage = leftImage;
        this.itemList = itemList;
        this.rightImage = rightImage;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one was set.
     */
    public static ShimmerImageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShimmerImageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding the library created for the inflated shimmer image list layout,
        // typed as this class.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.shimmer_image_list, root, attachToRoot, component);
    }

}
