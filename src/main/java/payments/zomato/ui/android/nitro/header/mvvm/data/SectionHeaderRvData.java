/*
 * Value object for one section header row: title, subtitle, item count, button and action text, an
 * expanded flag, a line limit, start and end margins, and elevation. Only some fields have public
 * getters; the margins are protected, so subclasses can reach them. equals and hashCode both cover
 * all ten fields with matching null-safe rules, so two headers with equal content hash alike and
 * can stand in for each other in hash-based collections.
 */
package payments.zomato.ui.android.nitro.header.mvvm.data;

public class SectionHeaderRvData {

  private String title;
  private String subtitle;
  private int itemCount;
  private String buttonText;
  private String actionText;
  private boolean expanded;
  private int maxLines;

  protected int startMargin;
  protected int endMargin;

  private float elevation;

  public int getItemCount() {
    return itemCount;
  }

  public String getActionText() {
    return actionText;
  }

  public int getMaxLines() {
    return maxLines;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The exact getClass comparison means a subclass instance never equals a plain
    // SectionHeaderRvData, even when every field matches.
    if (o == null || getClass() != o.getClass()) return false;

    SectionHeaderRvData data = (SectionHeaderRvData) o;

    if (expanded != data.expanded) return false;
    if (itemCount != data.itemCount) return false;
    if (startMargin != data.startMargin) return false;
    if (endMargin != data.endMargin) return false;
    // Float.compare is used instead of != so that NaN equals NaN and 0.0f differs from -0.0f,
    // which agrees with floatToIntBits in hashCode.
    if (Float.compare(data.elevation, elevation) != 0) return false;
    if (maxLines != data.maxLines) return false;
    if (title != null ? !title.equals(data.title) : data.title != null) return false;
    if (subtitle != null ? !subtitle.equals(data.subtitle) : data.subtitle != null) return false;
    if (buttonText != null ? !buttonText.equals(data.buttonText) : data.buttonText != null)
      return false;
    return actionText != null ? actionText.equals(data.actionText) : data.actionText == null;
  }

  @Override
  public int hashCode() {
    // With every field null, false or zero, the result stays 0 at each step, because
    // floatToIntBits(0f) is also 0; any overflow from the repeated multiply by 31 wraps silently.
    int result = title != null ? title.hashCode() : 0;
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + itemCount;
    result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
    result = 31 * result + (actionText != null ? actionText.hashCode() : 0);
    result = 31 * result + (expanded ? 1 : 0);
    result = 31 * result + maxLines;
    result = 31 * result + startMargin;
    result = 31 * result + endMargin;
    result = 31 * result + Float.floatToIntBits(elevation);
    return result;
  }

  public boolean getExpanded() {
    return expanded;
  }
}
