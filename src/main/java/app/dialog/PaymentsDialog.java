/*
 * Builds and shows an Android dialog with an optional title, two text buttons and a no-content
 * view. Builder collects the texts, colors and a button listener. Its show() creates the dialog,
 * shows it, and only then pushes the stored values into the views, because the Views holder is
 * filled in onCreate, which runs during show(). Clicks on either button go to one ButtonListener,
 * and when none was given a listener that dismisses the dialog is used instead.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import res.ColorResources;
import res.IdResources;
import res.LayoutResources;

import java.util.Objects;

import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.molecules.PaymentsNoContentView;

public class PaymentsDialog extends Dialog {
  /**
   * Null until onCreate runs, so every private setter and showNoContent/hideNoContent throw a
   * NullPointerException before the dialog is shown.
   */
  private Views views;

  public interface ButtonListener {
    void onNegativeButtonClicked(PaymentsDialog paymentsDialog);

    void onPositiveButtonClicked(PaymentsDialog paymentsDialog);
  }

  public static class Builder implements DialogButtonBuilder {
    Activity activity = null;
    String negativeText = "";
    int negativeTextColor;
    protected Context context = null;
    android.content.DialogInterface.OnCancelListener cancelListener;
    ButtonListener listener;
    String positiveText = "";
    int positiveTextColor;
    String title = "";

    /**
     * The activity must be non-null because its resources are read here; both button colors start
     * from the same color resource.
     */
    public Builder(Activity activity) {
      this.activity = activity;
      Resources resources = activity.getResources();
      int buttonTextColorRes = ColorResources.buttonText;
      this.positiveTextColor = resources.getColor(buttonTextColorRes);
      this.negativeTextColor = this.activity.getResources().getColor(buttonTextColorRes);
    }

    @Override
    public DialogBuilder setListener(ButtonListener listener) {
      this.listener = listener;
      return this;
    }

    @Override
    public DialogBuilder setNegativeText(String text) {
      this.negativeText = text;
      return this;
    }

    /**
     * Returns DialogButtonBuilder so the chain can go on to setNegativeText.
     */
    @Override
    public DialogButtonBuilder setPositiveText(String text) {
      this.positiveText = text;
      return this;
    }

    /* Closes the dialog on either button. */
    class DismissListener implements ButtonListener {
      DismissListener() {}

      @Override
      public void onNegativeButtonClicked(PaymentsDialog paymentsDialog) {
        paymentsDialog.dismiss();
      }

      @Override
      public void onPositiveButtonClicked(PaymentsDialog paymentsDialog) {
        paymentsDialog.dismiss();
      }
    }

    /**
     * Also stores the dismiss listener in the builder, so a later show() from this builder uses it
     * directly instead of taking this branch.
     */
    void applyDefaultListener(PaymentsDialog paymentsDialog) {
      this.listener = new DismissListener();
      paymentsDialog.setClickListeners(this.listener);
    }

    /**
     * Not declared in DialogBuilder, so it must be called on the Builder type before chaining
     * through the interfaces.
     */
    public DialogBuilder setTitle(String title) {
      this.title = title;
      return this;
    }

    @Override
    public PaymentsDialog show() {
      PaymentsDialog paymentsDialog;
      Activity activity = this.activity;
      if (activity != null) {
        paymentsDialog = new PaymentsDialog(activity);
      } else {
        paymentsDialog = new PaymentsDialog(this.context);
      }
      // Showing first is required: show() triggers onCreate, which inflates the layout and builds
      // Views, and each setter below dereferences views.
      paymentsDialog.show();
      paymentsDialog.adjustButtonWidth();
      paymentsDialog.setPositiveText(this.positiveText);
      paymentsDialog.setPositiveTextColor(this.positiveTextColor);
      paymentsDialog.setNegativeText(this.negativeText);
      paymentsDialog.setNegativeTextColor(this.negativeTextColor);
      paymentsDialog.setTitleText(this.title);
      ButtonListener buttonListener = this.listener;
      if (buttonListener != null) {
        paymentsDialog.setClickListeners(buttonListener);
      } else {
        applyDefaultListener(paymentsDialog);
      }
      android.content.DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
      if (onCancelListener != null) {
        paymentsDialog.setOnCancelListener(onCancelListener);
      }
      return paymentsDialog;
    }
  }

  static class Views {
    PaymentsTextView negativeButton;
    PaymentsNoContentView noContentView;
    PaymentsTextView positiveButton;
    PaymentsTextView titleView;

    /**
     * Must run after setContentView; an id absent from the inflated layout yields null here and a
     * NullPointerException at first use.
     */
    Views(PaymentsDialog paymentsDialog) {
      this.titleView = (PaymentsTextView) paymentsDialog.findViewById(IdResources.title);
      this.positiveButton = (PaymentsTextView) paymentsDialog.findViewById(IdResources.positiveButton);
      this.negativeButton = (PaymentsTextView) paymentsDialog.findViewById(IdResources.negativeButton);
      this.noContentView = (PaymentsNoContentView) paymentsDialog.findViewById(IdResources.noContentView);
    }
  }

  private PaymentsDialog(Activity activity) {
    super(activity);
  }

  private PaymentsDialog(Context context) {
    super(context);
  }

  /**
   * Each click checks the captured listener for null and passes this dialog, so the callback can
   * dismiss or update it.
   */
  private void setClickListeners(final ButtonListener listener) {
    this.views.positiveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ButtonListener buttonListener = listener;
        if (buttonListener != null) {
          buttonListener.onPositiveButtonClicked(PaymentsDialog.this);
        }
      }
    });
    this.views.negativeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ButtonListener buttonListener = listener;
        if (buttonListener != null) {
          buttonListener.onNegativeButtonClicked(PaymentsDialog.this);
        }
      }
    });
  }

  /**
   * Integer division caps the positive button at a third of the screen width, e.g. 1080 px wide
   * gives a 360 px maximum.
   */
  private void adjustButtonWidth() {
    this.views.positiveButton.setMaxWidth(((getContext().getResources().getDisplayMetrics().widthPixels) / 3));
  }

  /**
   * TextUtils.isEmpty treats null and "" alike and both hide the title with GONE; otherwise the
   * text is set and the view is made visible again.
   */
  private void setTitleText(String title) {
    if (!TextUtils.isEmpty(title)) {
      this.views.titleView.setText(title);
      this.views.titleView.setVisibility(View.VISIBLE);
      return;
    }
    this.views.titleView.setVisibility(View.GONE);
  }

  /**
   * With the builder's default "" text the button is hidden, so a chain without setNegativeText
   * shows only the positive button.
   */
  private void setNegativeText(String text) {
    if (!TextUtils.isEmpty(text)) {
      this.views.negativeButton.setText(text);
      this.views.negativeButton.setVisibility(View.VISIBLE);
      return;
    }
    this.views.negativeButton.setVisibility(View.GONE);
  }

  private void setNegativeTextColor(int color) {
    this.views.negativeButton.setTextColor(color);
  }

  private void setPositiveText(String text) {
    if (!TextUtils.isEmpty(text)) {
      this.views.positiveButton.setText(text);
      this.views.positiveButton.setVisibility(View.VISIBLE);
      return;
    }
    this.views.positiveButton.setVisibility(View.GONE);
  }

  private void setPositiveTextColor(int color) {
    this.views.positiveButton.setTextColor(color);
  }

  public void hideNoContent() {
    this.views.noContentView.setVisibility(View.GONE);
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Must come before setContentView, after which Android rejects window feature requests.
    requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    setContentView(LayoutResources.paymentsDialog);
    Window window = getWindow();
    // Fails here with a NullPointerException if there is no window, rather than inside setLayout.
    Objects.requireNonNull(window);
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Built only after setContentView, since the ids exist only in the inflated layout.
    this.views = new Views(this);
  }

  public void showNoContent() {
    this.views.noContentView.setVisibility(View.VISIBLE);
  }
}
