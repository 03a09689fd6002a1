/*
 * Builds and shows an AlertDialog whose buttons report taps to a ClickListener without closing the
 * dialog. Builder collects the title, the message, each button's string resource and colour, and
 * the listeners. show() adds a button only for a non-zero resource, shows the dialog, and only
 * then takes the button views and hands them to bind. Each tap reads the listener from the
 * builder, so a listener set after show() still hears it.
 */
package com.zomato.ui.atomiclib.snippets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with a title, a message and up to two buttons, each in its own colour. The click
 * listener hears which button was tapped; the dialog stays open until the listener dismisses it.
 */
public class ActionDialog extends AlertDialog {

    public interface ClickListener {
        void onPositiveClick(ActionDialog dialog);

        void onNegativeClick(ActionDialog dialog);
    }

    protected ActionDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        /**
         * A string resource id; 0, the default, leaves this button out.
         */
        private int positiveText;
        /**
         * A colour value passed straight to setTextColor, not a colour resource id.
         */
        private int positiveColor;
        private int negativeText;
        private int negativeColor;
        private ClickListener clickListener;
        private DialogInterface.OnCancelListener cancelListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setTitleText(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveAction(int textRes, int color) {
            positiveText = textRes;
            positiveColor = color;
            return this;
        }

        public Builder setNegativeAction(int textRes, int color) {
            negativeText = textRes;
            negativeColor = color;
            return this;
        }

        public Builder setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public ActionDialog show() {
            ActionDialog dialog = new ActionDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            if (positiveText != 0) {
                // The button is added with no handler; bind gives it the real click handling after
                // the dialog is shown.
                dialog.setButton(BUTTON_POSITIVE, context.getString(positiveText), (DialogInterface.OnClickListener) null);
            }
            if (negativeText != 0) {
                dialog.setButton(BUTTON_NEGATIVE, context.getString(negativeText), (DialogInterface.OnClickListener) null);
            }
            // Cancelling the dialog reaches only this listener, never the ClickListener.
            dialog.setOnCancelListener(cancelListener);
            dialog.show();
            // getButton returns the button views only once the dialog has been created by show(),
            // so colour and click handling come after it. Setting the view's own click listener
            // replaces AlertDialog's handling of the button, which is why a tap leaves the dialog
            // open.
            bind(dialog, dialog.getButton(BUTTON_POSITIVE), positiveColor, true);
            bind(dialog, dialog.getButton(BUTTON_NEGATIVE), negativeColor, false);
            return dialog;
        }

        /**
         * Does nothing for a null button. With no click listener set at tap time, a tap does
         * nothing and the dialog stays open.
         */
        private void bind(ActionDialog dialog, Button button, int color, boolean positive) {
            if (button == null) return;
            button.setTextColor(color);
            button.setOnClickListener(v -> {
                if (clickListener == null) return;
                if (positive) clickListener.onPositiveClick(dialog);
                else clickListener.onNegativeClick(dialog);
            });
        }
    }
}
