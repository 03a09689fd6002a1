/*
 * Exposes a media layout's header text, two HPMediaView fields, two RecyclerView fields and an
 * icon-text view, and inflates the layout from LayoutIds.mediaRecycler. The three-argument inflate
 * supplies the default binding component and calls the four-argument form, which returns what
 * ViewDataBinding.inflateInternal builds.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

import app.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPTextView;
public abstract class MediaRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView headerHtv;

    @NonNull
    public final HPMediaView mediaHmv;

    @NonNull
    public final RecyclerView productsRv;
  @NonNull
  public final HPIconTextView iconText;

  @NonNull
  public final HPMediaView mediaView;

  @NonNull
  public final RecyclerView itemList;

  /**
   * headerHtv, mediaHmv and productsRv come from the last three arguments and are separate from
   * mediaView and itemList. A subclass must therefore pass two media views and two recycler views
   * in this order.
   */
  protected MediaRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout contentLayout, HPIconTextView iconText, HPMediaView mediaView,
      RecyclerView itemList, View contentDivider
            , HPTextView headerHtv
            , HPMediaView mediaHmv
            , RecyclerView productsRv) {
    super(_bindingComponent, _root, _localFieldCount);
        this.headerHtv = headerHtv;
        this.mediaHmv = mediaHmv;
        this.productsRv = productsRv;
    this.iconText = iconText;
    this.mediaView = mediaView;
    this.itemList = itemList;
  }

  @NonNull
  public static MediaRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to MediaRecyclerBinding; with attachToRoot true it is also added to root.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.mediaRecycler, root, attachToRoot, component);
  }
}
