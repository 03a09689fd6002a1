/*
 * Shows a numeric one-time code as up to six boxes that mirror a single input field, masks each
 * digit shortly after it is typed, and reports the code to a listener. Typing, pasting from a
 * long-press popup and the keyboard Done action all change or read that input field. Its text
 * watcher redraws the boxes, and notifyIfComplete hands the code to the OtpListener once its
 * length equals maxLength. maxLength decides which boxes are shown, the length filter and when a
 * code counts as complete, so it must be set before initViews runs; setMaxLength does this by
 * rebuilding the layout. lastOtp stops the same completed code from being reported twice.
 */
package payments.zomato.atoms;

import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import resources.DrawableResources;
import resources.IdResources;
import resources.LayoutResources;

import payments.zomato.paymentkit.ui.atoms.PaymentsTextInputEditText;

public class PaymentsOtpEditText extends LinearLayout {
    /**
     * Box views indexed by digit position; all six are looked up in initViews even when some are
     * hidden, and the watcher and background code walk the whole array.
     */
    private PaymentsTextInputEditText[] otpFields = new PaymentsTextInputEditText[6];
    /**
     * Posts the delayed masking tasks back to the looper of the thread that built the view.
     */
    Handler handler = new Handler();
    private OtpListener otpListener;
    /**
     * Required code length; it is 0 until clampMaxLength turns it into 6, and it sets box
     * visibility, the length filter and completion.
     */
    private int maxLength;
    /**
     * Single field that holds the whole entered code; the boxes only display copies of its
     * characters.
     */
    private EditText otpInput;
    private TextView popupText;
    private PopupWindow popup;
    /**
     * Last code passed to onOtpEntered, or null; notifyIfComplete compares against it so the same
     * code is not reported twice.
     */
    private String lastOtp;

    public PaymentsOtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // maxLength is still 0 here, so clamping sets it to 6; it must run before initViews, which
        // reads it.
        clampMaxLength(context, attrs);
        initViews();
    }

    private TextView.OnEditorActionListener getEditorActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done re-checks completion, but lastOtp stops an already reported code from being
                // sent again; returning false leaves the action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) notifyIfComplete();
                return false;
            }
        };
    }

    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            // Length seen on the previous call; an edit that leaves the length unchanged, such as
            // replacing one selected digit, is skipped by the check below.
            int nop = 0;

            @Override
            public void afterTextChanged(Editable s) {
                String source = s.toString();
                int l = source.length();
                if (nop == l) return;
                // Split into single characters
                String nums[] = source.split("(?!^)");

                // Runs on every length change, before any box updates, and has no null check, so
                // setOtpListener must be called before any text arrives.
                otpListener.onTextChange(l, source);

                // Highlights boxes 0 through l, so the next empty box is active too; for l = 2,
                // boxes 0 to 2 are active.
                updateFieldBackgrounds(l);

                // A shorter code can be notified again once it is completed.
                if (l < maxLength) lastOtp = null;

                // Every digit up to box l - 1 is written, and every later box is reset,
                // so deleting clears trailing boxes. Lengths above 6 change no box.
                for (int i = 0; i < l - 1 && l <= otpFields.length; i++) {
                    otpFields[i].setText(nums[i]);
                }
                // Each case writes box l - 1, masks the earlier boxes and resets the later ones;
                // the case whose length equals maxLength asks for notification, and case 6 always
                // does.
                switch (l) {
                    case 0:
                        resetField(otpFields[0]);
                        resetField(otpFields[1]);
                        resetField(otpFields[2]);
                        resetField(otpFields[3]);
                        resetField(otpFields[4]);
                        resetField(otpFields[5]);
                        break;
                    case 1:
                        otpFields[0].setText(nums[0]);
                        maskPreviousFields(otpFields[0], l);
                        resetField(otpFields[1]);
                        resetField(otpFields[2]);
                        resetField(otpFields[3]);
                        resetField(otpFields[4]);
                        resetField(otpFields[5]);
                        if (maxLength == 1) notifyIfComplete();
                        break;

                    case 2:
                        otpFields[1].setText(nums[1]);
                        maskPreviousFields(otpFields[1], l);
                        resetField(otpFields[2]);
                        resetField(otpFields[3]);
                        resetField(otpFields[4]);
                        resetField(otpFields[5]);
                        if (maxLength == 2) notifyIfComplete();
                        break;
                    case 3:
                        otpFields[2].setText(nums[2]);
                        maskPreviousFields(otpFields[2], l);
                        resetField(otpFields[3]);
                        resetField(otpFields[4]);
                        resetField(otpFields[5]);
                        if (maxLength == 3) notifyIfComplete();
                        break;
                    case 4:
                        otpFields[3].setText(nums[3]);
                        maskPreviousFields(otpFields[3], l);
                        resetField(otpFields[4]);
                        resetField(otpFields[5]);
                        if (maxLength == 4) notifyIfComplete();
                        break;
                    case 5:
                        otpFields[4].setText(nums[4]);
                        maskPreviousFields(otpFields[4], l);
                        resetField(otpFields[5]);
                        if (maxLength == 5) notifyIfComplete();
                        break;
                    case 6:
                        otpFields[5].setText(nums[5]);
                        maskPreviousFields(otpFields[5], l);
                        notifyIfComplete();
                        break;
                    default:
                        break;
                }
                // Recorded only after a full pass, so the next event with the same length returns
                // early.
                nop = l;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }
        };
    }

    /**
     * Empties a box and undoes masking by swapping the password transformation back to a plain
     * single-line one.
     */
    private void resetField(PaymentsTextInputEditText field) {
        field.clearText();
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setTransformationMethod(SingleLineTransformationMethod.getInstance());
    }

    private void clampMaxLength(Context context, AttributeSet attrs) {
        // Any value outside 4 to 6 becomes 6: 0 or 3 gives 6, and 5 stays 5; setMaxLength skips
        // this clamp, so smaller values pass through there.
        maxLength = (maxLength < 4 || maxLength > 6) ? 6 : maxLength;
    }

    private void enablePastePopup() {
        otpInput.setTextIsSelectable(true);
        // Long-pressing the input opens a paste popup in place of the default handling; a new
        // popup is built on each long press.
        otpInput.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        LayoutInflater inflater = (LayoutInflater)
                                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(LayoutResources.paymentsuikit_otp_paste_popup_layout,
                                null);

                        //Getting the instance of the paste TextView
                        popupText = layout.findViewById(IdResources.paste_text);

                        popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, true);

                        popup.setBackgroundDrawable(new ColorDrawable());
                        // The popup is not focusable and is dismissed on an outside touch, so it
                        // doesn't take focus from the input while it is shown.
                        popup.setFocusable(false);
                        popup.setOutsideTouchable(true);

                        popupText.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Pasting sets the input's text, which runs the text
                                        // watcher, so the boxes fill and completion is checked
                                        // without extra calls here.
                                        pasteFromClipboard();
                                        if (popup != null) popup.dismiss();
                                        otpInput.setEnabled(true);
                                        otpInput.setFocusable(true);
                                    }
                                });
                        // Moves the popup up by one and a half box heights, so a 40 px box gives y
                        // = -60 and places it above the first box, and shifts it 10 px left.
                        int y = -(int) (otpFields[0].getHeight() * 1.5);
                        popup.showAsDropDown(otpFields[0], -10, y);

                        // Returning true consumes the long press, so the default selection
                        // behaviour doesn't also run.
                        return true;
                    }
                });
    }

    private void maskPreviousFields(final PaymentsTextInputEditText field, int length) {
        // Cancelling an earlier pending mask is harmless, because the loop masks every box before
        // field at once.
        handler.removeCallbacksAndMessages(null);
        for (int i = 0; i < length - 1; i++) {
            otpFields[i].setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // The newest digit stays readable for 400 ms before it is masked.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                field.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }, 400);
    }

    private void initViews() {
        View parent = LayoutInflater.from(getContext())
                .inflate(LayoutResources.paymentsuikit_otp_edit_layout, this, true);
        otpInput = parent.findViewById(IdResources.edittext_otp);
        otpFields[0] = parent.findViewById(IdResources.field_one);
        otpFields[1] = parent.findViewById(IdResources.field_two);
        otpFields[2] = parent.findViewById(IdResources.field_three);
        otpFields[3] = parent.findViewById(IdResources.field_four);
        otpFields[4] = parent.findViewById(IdResources.field_five);
        otpFields[5] = parent.findViewById(IdResources.field_six);

        // Boxes 0 to 2 are always shown; maxLength 4 shows boxes 0 to 3, 5 adds box 4, and 6 or
        // more adds box 5.
        otpFields[3].setVisibility((maxLength < 4) ? View.GONE : View.VISIBLE);
        otpFields[4].setVisibility((maxLength < 5) ? View.GONE : View.VISIBLE);
        otpFields[5].setVisibility((maxLength >= 6) ? View.VISIBLE : View.GONE);

        otpInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        PaymentsTextInputEditText otpBox = otpFields[0];

        InputFilter[] filtersInput = otpInput.getFilters();
        // Append an all-caps filter to the existing ones
        InputFilter[] filterInputNew = new InputFilter[filtersInput.length + 1];
        System.arraycopy(filtersInput, 0, filterInputNew, 0, filtersInput.length);
        filterInputNew[filtersInput.length] = new InputFilter.AllCaps();

        // Then append the length limit
        InputFilter[] filtersOTPNew = new InputFilter[filterInputNew.length + 1];
        System.arraycopy(filterInputNew, 0, filtersOTPNew, 0, filterInputNew.length);
        // Filters run in array order, so the length limit cuts the text after capitalising; with
        // maxLength 4, a paste of 123456 keeps 1234.
        filtersOTPNew[filterInputNew.length] = new InputFilter.LengthFilter(maxLength);

        otpInput.setFilters(filtersOTPNew);
        // A new watcher is made each time initViews runs, so its remembered length restarts at 0.
        otpInput.addTextChangedListener(getTextWatcher());
        otpInput.setOnEditorActionListener(getEditorActionListener());
        enablePastePopup();
        // Starts with only the first box highlighted.
        updateFieldBackgrounds(0);
    }

    private void notifyIfComplete() {
        if (otpListener != null) {
            String otp = getOtp();
            // For example, typing 1234 with maxLength 4 reports once; pressing Done again sends
            // nothing until a deletion clears lastOtp.
            if (otp != null && otpListener != null && !otp.equals(lastOtp)) {
                otpListener.onOtpEntered(otp);
                lastOtp = otp;
            }
        }
    }

    public void setMaxLength(int maxLength) {
        // This value is not clamped, unlike the value set in the constructor.
        this.maxLength = maxLength;
        // The boxes are inflated again for the new length, in place of the old ones.
        removeAllViews();
        // The rebuilt views start empty with a fresh watcher, while lastOtp and the listener are
        // kept.
        this.initViews();
    }

    public void setOtpListener(OtpListener otpListener) {
        this.otpListener = otpListener;
    }

    private void pasteFromClipboard() {
        ClipboardManager clpbd = (ClipboardManager) this.getContext().
                getSystemService(Context.CLIPBOARD_SERVICE);

        // Reads only a primary clip that is described as plain text or HTML and holds at least one
        // item.
        if (clpbd.hasPrimaryClip()
                && clpbd.getPrimaryClipDescription() != null
                && (clpbd.getPrimaryClipDescription().hasMimeType(
                ClipDescription.MIMETYPE_TEXT_PLAIN)
                || clpbd.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)
        )
                && clpbd.getPrimaryClip() != null
                && clpbd.getPrimaryClip().getItemCount() > 0
                && clpbd.getPrimaryClip().getItemAt(0) != null) {

            String newTextString = clpbd.getPrimaryClip().getItemAt(0).getText().toString();
            // Clearing first makes the watcher see length 0, so a paste of the same length as the
            // current text is not skipped by its unchanged-length check.
            otpInput.getText().clear();
            otpInput.setText(newTextString);
            // Puts the cursor after the text; the filters may have shortened it, so the length is
            // read back from the field.
            otpInput.setSelection(otpInput.getText().toString().length());
        }
    }

    public String getOtp() {
        // Returns the text only when its length equals maxLength for lengths 1 to 5, and returns
        // any text of 6 or more characters; with maxLength 6, 12345 gives null.
        String otp = otpInput.getText().toString();
        int l = otp.length();
        switch (l) {
            case 0:
                return null;
            case 1:
                return maxLength == 1 ? otp : null;

            case 2:
                return maxLength == 2 ? otp : null;

            case 3:
                return maxLength == 3 ? otp : null;

            case 4:
                return maxLength == 4 ? otp : null;

            case 5:
                return maxLength == 5 ? otp : null;

            default:
                return otp;
        }
    }

    /**
     * Boxes with an index up to popupSize get the active background and the rest get the inactive
     * one; a popupSize of 5 or more makes all six active.
     */
    public void updateFieldBackgrounds(int popupSize) {
        for (int i = 0; i < otpFields.length; i++) {
            if (i <= popupSize) {
                otpFields[i].setBackgroundDrawable(getResources().getDrawable(DrawableResources.paymentsuikit_otp_bg_active));
            } else {
                otpFields[i].setBackgroundDrawable(getResources().getDrawable(DrawableResources.paymentsuikit_bg_otp_inactive));
            }
        }
    }

    /**
     * onTextChange fires on every length change with the raw text; onOtpEntered fires once per
     * distinct completed code.
     */
    public interface OtpListener {
        void onOtpEntered(String otp);

        void onTextChange(int l, String otp);
    }
}
