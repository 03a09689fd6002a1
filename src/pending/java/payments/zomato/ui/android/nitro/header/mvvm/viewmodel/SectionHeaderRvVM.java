/*
 * Exposes a SectionHeaderRvData item to a row view, and every getter guards against data being
 * null by returning "", 0 or false. If data is present but a field is null, the getter passes that
 * null through. hasAction and hasSubtitle turn the item's fields into the visibility flags the row
 * needs. Clicks go through the click listener to getClickTarget.
 */
package payments.zomato.ui.android.nitro.header.mvvm.viewmodel;

import android.text.TextUtils;
import android.view.View;

import payments.zomato.ui.android.mvvm.viewmodel.recyclerview.ItemViewModel;
import payments.zomato.ui.android.nitro.header.mvvm.data.SectionHeaderRvData;

public class SectionHeaderRvVM<T extends SectionHeaderRvData> extends ItemViewModel<T> {

  public interface ClickTarget {

  }

  protected T data;

  public SectionHeaderRvVM() {

  }

  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      getClickTarget(SectionHeaderRvVM.this);
    }
  };

  // No click target is ever set, so clicks have no effect
  static ClickTarget getClickTarget(SectionHeaderRvVM viewModel) {
    return null;
  }

  public int getMaxLines() {
    if (data == null) return 0;
    return data.getMaxLines();
  }

  public String getActionText() {
    if (data != null) {
      return data.getActionText();
    } else {
      return "";
    }
  }

  public String getSubtitle() {
    if (data != null) {
      return data.getSubtitle();
    } else {
      return "";
    }
  }

  public boolean hasSubtitle() {
    if (data == null) return false;
    return (!TextUtils.isEmpty(data.getSubtitle()));
  }

  public String getTitle() {
    if (data != null) {
      return data.getTitle();
    } else {
      return "";
    }
  }

  public boolean hasAction() {
    if (data == null) return false;
    // There is an action when the action text is non-empty or the item count is positive. For
    // example, empty text with itemCount 3 returns true, and with itemCount 0 it returns false.
    return !TextUtils.isEmpty(data.getActionText()) || (data.getItemCount() > 0);
  }

  public boolean isExpanded() {
    if (data == null) return false;
    return data.getExpanded();
  }
}
