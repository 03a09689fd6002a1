/*
 * Gives each data binding property name a fixed int id, numbered from 0 in character-code order of
 * the names, so binding code can refer to a property by number.
 */
package payments.zomato.paymentkit;

public class BR {
  /**
   * 0 is _all, the id the data binding library uses to mean that every property changed.
   */
  public static final int _all = 0;

  public static final int actionText = 1;

  public static final int actionTextVisibility = 2;

  public static final int activity = 3;

  public static final int bottomMargin = 4;

  public static final int city = 5;

  public static final int context = 6;

  public static final int countryId = 7;

  public static final int imageUrl = 8;

  public static final int onActionClickListener = 9;

  public static final int refund = 10;

  public static final int showImageView = 11;

  public static final int showSeparator = 12;

  public static final int sidePadding = 13;

  public static final int subTitle = 14;

  public static final int subTitleVisibility = 15;

  public static final int title = 16;

  public static final int viewModel = 17;

  public static final int viewmodel = 18;

  public static final int wallet = 19;
}
