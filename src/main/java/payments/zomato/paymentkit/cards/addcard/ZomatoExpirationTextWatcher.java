/*
 * Formats and checks a card expiry typed as MM/YY into one EditText while the user types. For each
 * edit, beforeTextChanged and onTextChanged record the text before and after the change.
 * afterTextChanged then detaches the watcher, handles an erased slash, tells the callback an edit
 * happened and calls validateAndFormatText. That method splits the text at the slash and runs the
 * month and year rules, then either reports a complete entry or rewrites the field. The rules set
 * the shared error flag, which afterTextChanged clears before each pass.
 */
package payments.zomato.paymentkit.cards.addcard;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Calendar;

/**
 * {@link android.text.TextWatcher} that validates and formats a card expiry date
 * entered as MM/YY into an {@link android.widget.EditText}.
 */
public class ZomatoExpirationTextWatcher implements TextWatcher {

    /**
     * The field this watcher reads and rewrites; it must be the same EditText the watcher is
     * attached to, because afterTextChanged removes the watcher from it and adds it back.
     */
    private EditText et;
    /**
     * Snapshots of the text before and during the change; afterTextChanged compares their lengths
     * to detect a backspace over the slash.
     */
    private String oldSequence;
    private String newSequence;
    private Callback mCallback;
    /**
     * Set by truncateAndIndicateInvalid when a month or year rule fails, which blocks
     * onEntryComplete for that pass; it is reset at the start of every afterTextChanged.
     */
    private boolean error = false;

    /**
     * onEntry fires on every edit; onEntryComplete fires only when month and year are both two
     * characters and no rule failed.
     */
    public interface Callback {
        public void onEntryComplete();
        public void onEntry();
    }

    public ZomatoExpirationTextWatcher(EditText et, Callback callback) {
        this.et = et;
        this.mCallback = callback;
    }

    private boolean didValidationPass(CharSequence month, CharSequence year) {
        return month.length() == 2 && year.length() == 2;
    }

    /**
     * Text before the first slash, or the whole text when there is no slash: "1" gives "1" and
     * "12/3" gives "12".
     */
    private String getMonth() {
        String text = et.getText().toString();
        int slashIndex = text.indexOf("/");
        String month = slashIndex != -1 ? text.substring(0, slashIndex) : text;

        return month;
    }

    /**
     * Text after the first slash, or "" when there is no slash or the slash is the last character:
     * "12/" gives "" and "12/25" gives "25".
     */
    private String getYear() {
        String text = et.getText().toString();
        int slashIndex = text.indexOf("/");
        boolean valid = slashIndex != -1 && ((slashIndex + 1) < et.getText().length());
        String year = valid ? text.substring(slashIndex + 1) : "";

        return year;
    }

    /**
     * Input filters are removed for the replace and put back afterwards, so a filter such as a
     * length cap cannot reject or trim the rewritten text.
     */
    private void replaceAllText(CharSequence text) {
        Editable e = et.getText();
        InputFilter[] filters = e.getFilters();
        e.setFilters(new InputFilter[0]);
        e.replace(0,e.length(),text);
        e.setFilters(filters);
    }

    /**
     * Marks the pass as failed and returns the text as given, or "" for null or empty input;
     * callers use this result as their new value.
     */
    private CharSequence truncateAndIndicateInvalid(String text) {
        error = true;

        if (text != null && text.length() > 0) {
            return text.subSequence(0,text.length());
        }

        return "";
    }

    private void validateAndFormatText() {
        CharSequence formattedMonth;
        CharSequence formattedYear;
        String rawMonth = getMonth();
        String rawYear = getYear();

        formattedMonth = validateMonth(rawMonth);
        formattedYear = validateYear(rawYear);

        // When both parts are two characters and no rule failed, the callback fires and the text
        // is left as typed. Example: typing "5" makes the month "05" and leaves the year empty.
        // That matches neither of the first two branches, so the field becomes "05/".
        if (didValidationPass(formattedMonth, formattedYear) && !error) {
            mCallback.onEntryComplete();
        }
        /* If the month is not yet two digits and the year is blank, just display the month */
        else if (formattedMonth.length() != 2 && TextUtils.isEmpty(formattedYear)) {
            replaceAllText(formattedMonth);
        }
        else {
            replaceAllText(formattedMonth + "/" + formattedYear);
        }
        /* If the month is a two-digit number, place the cursor at the end */
        if (formattedMonth.length() == 2) {
            et.setSelection(et.length());
        }
    }

    /**
     * Digits are read from the start of the field, where the month sits. A single digit above 1
     * gets a leading zero, so "5" becomes "05", because no month starts with it; a "0" or "1" is
     * kept to wait for a second digit. A two-digit value above 12 or equal to "00" fails: "13" is
     * flagged and "12" passes.
     */
    private CharSequence validateMonth(String month) {
        CharSequence fixedMonth = month;

        if (TextUtils.isEmpty(month))
            return "";

        int monthDigit1 = Integer.parseInt(et.getText().subSequence(0,1).toString());

        if (month.length() == 1) {
            if (monthDigit1 > 1) {
                fixedMonth = "0" + monthDigit1;
            }
        }
        else if (month.length() == 2){
            int monthDigit2 = Integer.parseInt(et.getText().subSequence(1,2).toString());

            if (monthDigit1 > 1 || (monthDigit1 == 1 && monthDigit2 > 2) || (monthDigit1 == 0 && monthDigit2 == 0)) {
                fixedMonth = truncateAndIndicateInvalid(month);
            }
        }

        return fixedMonth;
    }

    /**
     * One digit is compared with the tens digit of the current year: if the year ends in 31, that
     * digit is 3, so "2" fails and "3" waits. Two digits are compared with the year minus 2000,
     * here 31. When a month is present, the current year also fails if the month is earlier, so in
     * month 6 "03/31" fails and "06/31" passes.
     */
    private CharSequence validateYear(String year) {
        CharSequence fixedYear = year;

        if (year.length() == 1) {
            String currentYear = Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR)).toString();
            int yearDigit1 = Integer.parseInt(currentYear.substring(2,3));
            int inputYearDigit1 = Integer.parseInt(year.substring(0,1));

            if (inputYearDigit1 < yearDigit1) { // i.e. the year is in the past
                fixedYear = truncateAndIndicateInvalid(year);
            }
        }
        else if (year.length() == 2) {
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            int currentYear = Calendar.getInstance().get(Calendar.YEAR) - 2000; // want the last 2-digits of the year

            int inputYear = Integer.parseInt(year);

            /* When a month has been entered, also reject earlier months of the current year */
            if (!TextUtils.isEmpty(getMonth())) {
                int inputMonth = Integer.parseInt(getMonth());

                if (inputYear < currentYear || (inputMonth < currentMonth && inputYear == currentYear)) {
                    fixedYear = truncateAndIndicateInvalid(year);
                }
            }
            else if(inputYear < currentYear) {
                fixedYear = truncateAndIndicateInvalid(year);
            }
        }

        return fixedYear;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        newSequence = s.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        oldSequence = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The watcher is detached while it rewrites the field, so its own setText and replace
        // calls do not re-enter these callbacks; it is attached again at the end.
        et.removeTextChangedListener(this);
        error = false;

        // delete was pressed, so there'll be more text in the oldSeq than new
        if ((oldSequence.length() == 3 && oldSequence.charAt(2) == '/') && newSequence.length() == 2) {
            et.setText(newSequence.charAt(0) + "");
            et.setSelection(1);
        }
        // Runs before validation, so it fires on every edit, including the one that then completes
        // the entry.
        mCallback.onEntry();
        validateAndFormatText();
        et.addTextChangedListener(this);
    }
}
