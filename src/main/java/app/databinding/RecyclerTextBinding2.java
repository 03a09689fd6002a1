/*
 * Holds a RecyclerView and four text views of the recycler_text layout, and creates instances by
 * inflating it. The constructor takes the list and two positional texts, then tvClear and
 * tvHeading, and stores all five. Both inflate overloads lead to ViewDataBinding.inflateInternal
 * with the recycler_text layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.LayoutIds;

import androidx.annotation.NonNull;
public abstract class RecyclerTextBinding2 extends ViewDataBinding {

    /**
     * tvClear and tvHeading come from the last two constructor arguments, apart from the
     * positional titleView and subtitleView.
     */
    @NonNull
    public final HPTextView tvClear;

    @NonNull
    public final HPTextView tvHeading;
  public final RecyclerView recyclerView;

  public final HPTextView subtitleView;

  public final HPTextView titleView;

  /**
   * textView2 becomes titleView and textView3 becomes subtitleView, so the argument order sets
   * which text is which.
   */
  protected RecyclerTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView2, HPTextView textView2, HPTextView textView3
            , HPTextView tvClear
            , HPTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
        this.tvClear = tvClear;
        this.tvHeading = tvHeading;
    this.recyclerView = recyclerView2;
    this.titleView = textView2;
    this.subtitleView = textView3;
  }
  public static RecyclerTextBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null if none was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerTextBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<RecyclerTextBinding2>inflateInternal(inflater,LayoutIds.recycler_text,root,attachToRoot,component);
  }

}
