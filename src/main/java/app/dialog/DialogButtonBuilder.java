/*
 * Lets a chain set the negative text only after the positive text.
 */
package app.dialog;

public interface DialogButtonBuilder extends DialogBuilder {
  DialogBuilder setNegativeText(String text);
}
