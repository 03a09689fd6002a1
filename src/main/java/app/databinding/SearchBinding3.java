/*
 * Holds typed references to a search screen's image, text input, results list and empty-state
 * text. It has no inflate method, so a subclass such as SearchBindingImpl maps the views and
 * passes them in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class SearchBinding3 extends ViewDataBinding {
  public final HPImageView imageView;

  public final AppCompatEditText searchInput;

  public final RecyclerView resultsList;

  public final AppCompatTextView emptyText;

  /**
   * Arguments arrive in slot order from the subclass. imageView is the first HPImageView argument,
   * and the other two HPImageView arguments are not confused with it only because of their
   * position.
   */
  protected SearchBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      HPImageView imageView, HPImageView backImage, AppCompatEditText searchInput,
      RecyclerView resultsList, CardView cardView, HPImageView iconView,
      AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.searchInput = searchInput;
    this.resultsList = resultsList;
    this.emptyText = emptyText;
  }
}
