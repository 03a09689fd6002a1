/*
 * Interface for building a dialog through a fluent chain that ends in show().
 */
package app.dialog;

public interface DialogBuilder {
  DialogBuilder setListener(PaymentsDialog.ButtonListener listener);

  DialogButtonBuilder setPositiveText(String text);
  PaymentsDialog show();
}
