/*
 * Runs a card-entry screen that collects the holder name, card number, expiry date and a nickname
 * category, and enables the add button only when every required input passes. Text watchers and
 * focus listeners feed each edit to a ZomatoAddCardPresenter built from the launch extras, and the
 * presenter answers through the interface callbacks here, such as setCardAsValid, setCardError,
 * showCardSaveWarning, onCardSaved and onCardContinue. The validity flags are read by
 * checkAllFields, which recomputes the button state after each change. A card returned through
 * onCardContinue is sent to a page started for result, and its outcome is passed back to the
 * caller. While started, a global layout listener hides the bottom panel whenever the soft
 * keyboard is visible.
 */
package payments.zomato.paymentkit.cards.addcard;

import android.content.Intent;
import android.graphics.Bitmap;
import java.util.List;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.dialog.PaymentsDialog;
import com.zomato.zimageloader.ZImageLoader;
import payments.zomato.baseui.atoms.buttons.PaymentsButton;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.baseui.molecules.inputfields.PaymentsCheckBox;
import payments.zomato.paymentkit.ui.atoms.PaymentsTextInputField;
import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.base.BaseActivity;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.response.AddCardButtonData;
import payments.zomato.paymentkit.cards.response.CardValidationModel;
import payments.zomato.paymentkit.cards.response.PromoElibleBinData;
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity;
import payments.zomato.paymentkit.tracking.TrackingHelperKt;
import payments.zomato.ui.android.separatorNew.RenamedNitroZSeparator;
import payments.zomato.ui.android.utils.ViewUtils;

public class ZomatoAddCardActivity extends BaseActivity implements ZomatoAddCardInterface, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Request code used to recognise the result of the page started from onCardContinue. It is
     * boxed as an Integer, and the comparison in onActivityResult unboxes it to an int.
     */
    public static final Integer REQUEST_CODE_TOKENISATION_FLOW = 10;

    /**
     * Full-screen overlay that showFullLoader shows or hides.
     */
    public PaymentsNoContentView overlayViewHolder;

    private PaymentsTextInputField nameOnCardEditText;
    private PaymentsTextInputField cardNumberEditText;
    private PaymentsTextInputField expiryDateEditText;
    private PaymentsTextInputField otherNicknameEditText;
    private PaymentsButton personalToggleButton;
    private PaymentsButton businessToggleButton;
    private PaymentsButton otherToggleButton;
    private PaymentsCheckBox saveCardCheckLabel;
    private PaymentsButton addCardButton;
    private PaymentsTextView pageDescription;
    private PaymentsTextView bottomTitle;
    private PaymentsTextView securityDesc;
    private PaymentsTextView promoWarningText;
    private RenamedNitroZSeparator separator;
    private LinearLayout llBottomView;
    private LinearLayout scrollContainer;

    private ZomatoAddCardPresenter mPresenter;
    private ZCard zCard;

    private boolean isExpiryValid = false;
    private boolean isCardValid = false;
    /**
     * Bottom padding reserved for the bottom panel. The value -1 means it has not been measured
     * yet, and onGlobalLayout keeps trying to measure it until it gets a non-zero height.
     */
    private int scrollViewPadding = -1;

    /**
     * At most one of these three flags is true at a time, because each toggle click handler clears
     * the other two. All three can be false after a selected button is tapped again.
     */
    private boolean isPersonalSelected = false;
    private boolean isBusinessSelected = false;
    private boolean isOthersSelected = false;

    /**
     * Read from the launch extras, so it is null when the key is absent. getVarFromSource maps
     * null to "select".
     */
    private String paymentSettingsPage = "";

    /**
     * Maps the settings-page extra to the label sent with every tracking event. Only the exact
     * string "1" gives "manage"; anything else, including null or "01", gives "select".
     */
    static String getVarFromSource(String source) {
        String var = "select";
        if (source != null) {
            if (source.equals("1")) {
                var = "manage";
            }
        }
        return var;
    }

    /**
     * Central gate for the add button, called after every change to a flag or field. For example,
     * with a name typed, a valid card, a hidden expiry field (expiry not required) and "Business"
     * selected, the button is enabled even though isExpiryValid is false.
     */
    private void checkAllFields() {
        String nameFieldText = nameOnCardEditText.getEditText().getText().toString();
        // toString never returns null, so in practice only the length check decides this.
        boolean isNameValid = nameFieldText != null && nameFieldText.length() != 0;
        boolean isToggleSelected = isPersonalSelected || isBusinessSelected || isOthersSelected;

        boolean checkValidity = isNameValid && isCardValid && (isExpiryValid || !mPresenter.isExpiryRequired()) && isToggleSelected;

        addCardButton.setEnabled(checkValidity);
    }

    /**
     * Showing the nickname field hides the separator in its place and moves focus into the field.
     * Hiding it restores the separator.
     */
    private void enableOthersNicknameEditText(boolean enable) {
        if (enable) {
            separator.setVisibility(View.GONE);
            otherNicknameEditText.setVisibility(View.VISIBLE);
            otherNicknameEditText.getEditText().requestFocus();
        } else {
            otherNicknameEditText.setVisibility(View.GONE);
            separator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the brand icon from the card field and marks the number invalid. It does not call
     * checkAllFields itself.
     */
    private void resetCardField() {
        cardNumberEditText.getEditText().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        isCardValid = false;
    }

    /**
     * Builds the nickname from the selected category and hands every field to the presenter. A
     * fixed string resource is used for Personal and Business.
     */
    private void saveCard() {

        String nameOnCardText = nameOnCardEditText.getEditText().getText().toString();
        String cardNumberText = cardNumberEditText.getEditText().getText().toString();
        String expiryText = expiryDateEditText.getEditText().getText().toString();
        String nickNameText = null;

        if (isPersonalSelected) {
            nickNameText = getApplication().getResources().getString(R.string.renamedpayments_nickname_personal);
        } else if (isBusinessSelected) {
            nickNameText = getApplication().getResources().getString(R.string.renamedpayments_nickname_business);
        } else if (isOthersSelected) {
            // For "Other", the typed nickname is used, and the default "other" string replaces it
            // when it is empty. If no category is selected, the nickname stays null.
            nickNameText = otherNicknameEditText.getEditText().getText().toString();
            if (TextUtils.isEmpty(nickNameText)) {
                nickNameText = getApplication().getResources().getString(R.string.renamedpayments_nickname_other);
            }
        }

        // The presenter turns the raw checkbox state into the retain value. This reads isChecked
        // directly rather than isSaveCardChecked, so it is read even when the checkbox is hidden.
        int retainCard = mPresenter.computeRetainCardState(saveCardCheckLabel.isChecked());
        mPresenter.saveCard(nameOnCardText, cardNumberText, expiryText, nickNameText, retainCard, getApplication().getResources());

    }

    /**
     * Gives button type 0 to the selected toggle and type 1 to the others. Each click handler
     * calls this after changing the flags so the visuals match them.
     */
    private void toggleButtons() {
        if (isPersonalSelected) {
            personalToggleButton.setButtonType(0);
        } else {
            personalToggleButton.setButtonType(1);
        }

        if (isBusinessSelected) {
            businessToggleButton.setButtonType(0);
        } else {
            businessToggleButton.setButtonType(1);
        }

        if (isOthersSelected) {
            otherToggleButton.setButtonType(0);
        } else {
            otherToggleButton.setButtonType(1);
        }
    }

    @Override
    public boolean isSaveCardChecked() {
        // A hidden checkbox counts as unchecked even if its checked state is still true, for
        // example after setSaveCardVisibility first showed it and then hid it.
        if (saveCardCheckLabel.getVisibility() == View.VISIBLE) {
            return saveCardCheckLabel.isChecked();
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the page started in onCardContinue is handled. Any other
        // result code leaves this screen open, so the user can edit the card and try again.
        if(requestCode == REQUEST_CODE_TOKENISATION_FLOW) {
            if(resultCode == RESULT_OK) {
                Intent returnIntent = new Intent();
                // Starts from the extras this screen was launched with and adds the tokenisation
                // marker, the card saved in onCardContinue and any payment response the page
                // returned.
                Bundle bundle = getIntent().getExtras();
                bundle.putSerializable("is_tokenisation_flow", true);
                bundle.putSerializable("tokenisation_card_object", zCard);
                if(data != null) {
                    bundle.putSerializable("make_payment_response", data.getSerializableExtra("make_payment_response"));
                }
                returnIntent.putExtras(bundle);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCardContinue(ZCard card) {
        // A null card is ignored. The card is stored in zCard before launching so onActivityResult
        // can return it to the caller once the page succeeds.
        if(card != null) {
            Intent intent = PaymentsFragmentContainerActivity.openCVVPage(this, card, "add_card", "add_card");
            zCard = card;
            this.startActivityForResult(intent, REQUEST_CODE_TOKENISATION_FLOW);
        }
    }

    @Override
    public void onCardSaved(Bundle bundle) {
        Intent returnIntent = new Intent();
        // The section title from the launch extras is copied into the presenter's bundle. If
        // either bundle is null, the result still reports RESULT_OK but carries no extras.
        Bundle bundleFromIntent = getIntent().getExtras();

        if(bundleFromIntent != null && bundle != null) {
            bundle.putString("section_title", bundleFromIntent.getString("section_title", null));
            returnIntent.putExtras(bundle);
        }

        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onCardValidationResponse(CardValidationModel cardValidationModel) {
        // A null model closes the screen with a generic error toast. A non-null model only updates
        // the warning text; whether that text is visible is decided in the card number watcher.
        if (cardValidationModel != null) {
            PromoElibleBinData promoBinData = cardValidationModel.getPromoEligibleBinData();
            if (promoBinData != null && !TextUtils.isEmpty(promoBinData.getWarnMsg())) {
                promoWarningText.setText(promoBinData.getWarnMsg());
            }
        } else {
            finish();
            Toast.makeText(ZomatoAddCardActivity.this, getString(R.string.renamederror_message), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays, since
        // the screen shows card details.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.renamedactivity_zomato_add_card_renamed);

        setTitle(getString(R.string.renamedpayments_add_a_card));

        scrollContainer = findViewById(R.id.renamedll_scroll);

        nameOnCardEditText = findViewById(R.id.renamededit_text_name_on_card);
        cardNumberEditText = findViewById(R.id.renamededit_text_card_number);
        expiryDateEditText = findViewById(R.id.renamededit_text_expiry_date);
        otherNicknameEditText = findViewById(R.id.renamededit_text_other_nickname);
        personalToggleButton = findViewById(R.id.renamedtoggle_button_personal);
        businessToggleButton = findViewById(R.id.renamedtoggle_button_business);
        otherToggleButton = findViewById(R.id.renamedtoggle_button_other);
        saveCardCheckLabel = findViewById(R.id.renamedcheck_label_save_card);
        addCardButton = findViewById(R.id.renamedbutton_pay);
        separator = findViewById(R.id.renamedseparator);
        overlayViewHolder = findViewById(R.id.renamedoverlay_viewholder_renamed);
        pageDescription = findViewById(R.id.page_description);
        securityDesc = findViewById(R.id.add_card_security_text);
        promoWarningText = findViewById(R.id.promo_warning_txt);
        bottomTitle = findViewById(R.id.bottom_title);
        llBottomView = findViewById(R.id.ll_bottom_view);

        Bundle bundle = getIntent().getExtras();
        // The package name is added to the extras before the presenter is built from them. Without
        // extras the activity is finished.
        if (bundle != null) {
            bundle.putString("app_id", getPackageName());
            paymentSettingsPage = bundle.getString("payment_settings_page");
            mPresenter = new ZomatoAddCardPresenter(this, bundle);
            mPresenter.getData();
        } else {
            this.finish();
        }

        // Starts with no card icon and the card marked invalid.
        resetCardField();

        // Caps the expiry input at five characters. The expiry watcher below reports when an entry
        // is complete.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(5);
        expiryDateEditText.getEditText().setFilters(filters);

        personalToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a selected toggle deselects it. With no category selected,
                // checkAllFields then disables the add button.
                isPersonalSelected = !isPersonalSelected;
                isBusinessSelected = false;
                isOthersSelected = false;
                toggleButtons();
                enableOthersNicknameEditText(false);
                checkAllFields();

                TrackingHelperKt.track("SDKAddCardPersonalTapped",
                        null, null, null, getVarFromSource(paymentSettingsPage));
            }
        });

        businessToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBusinessSelected = !isBusinessSelected;
                isPersonalSelected = false;
                isOthersSelected = false;
                toggleButtons();
                enableOthersNicknameEditText(false);
                checkAllFields();

                TrackingHelperKt.track("SDKAddCardBusinessTapped",
                        null, null, null, getVarFromSource(paymentSettingsPage));
            }
        });

        otherToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOthersSelected = !isOthersSelected;
                isPersonalSelected = false;
                isBusinessSelected = false;
                toggleButtons();
                // Only the "Other" toggle can show the nickname field. The other two toggles
                // always hide it.
                enableOthersNicknameEditText(isOthersSelected);
                checkAllFields();

                TrackingHelperKt.track("SDKAddCardOtherTapped",
                        null, null, null, getVarFromSource(paymentSettingsPage));
            }
        });

        addCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the button does not save directly; it asks the presenter via
                // showCardSavePopUp and sends a tracking event.
                mPresenter.showCardSavePopUp();
                TrackingHelperKt.track("SDKAddCardSubmitTapped",null, null, null, getVarFromSource(paymentSettingsPage) );
            }
        });

        nameOnCardEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkAllFields();
            }
        });

        // onEntry marks the expiry incomplete on each edit, and onEntryComplete marks it valid,
        // clears the error and closes the keyboard.
        ZomatoExpirationTextWatcher expiryWatcher = new ZomatoExpirationTextWatcher(expiryDateEditText.getEditText(), new ZomatoExpirationTextWatcher.Callback() {
            @Override
            public void onEntry() {
                isExpiryValid = false;
                checkAllFields();
            }

            @Override
            public void onEntryComplete() {
                isExpiryValid = true;
                // An empty string is used here, and for the card field, to clear a previously
                // shown error.
                expiryDateEditText.setError("");
                checkAllFields();
                ViewUtils.hideKeyboard(ZomatoAddCardActivity.this);
            }
        });

        expiryDateEditText.getEditText().addTextChangedListener(expiryWatcher);

        expiryDateEditText.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View editView, boolean isFocused) {
                String expiryText = expiryDateEditText.getEditText().getText().toString();
                // The invalid-expiry error appears only when focus leaves a non-empty, incomplete
                // field. The tracking event fires only in that same case.
                if (!isFocused && expiryText.length() > 0 && !isExpiryValid) {
                    String errorMsg = ZomatoAddCardActivity.this.getApplication().getResources().getString(R.string.renamedpayments_invalid_expiry_date);
                    expiryDateEditText.setError(errorMsg);

                    TrackingHelperKt.track("SDKAddCardExpiryEntered", null, null,null, getVarFromSource(paymentSettingsPage) );
                }
            }
        });


        // Formats the card number as it is typed and revalidates it. beforeTextChanged and
        // onTextChanged record the text before and after each edit, so afterTextChanged can spot a
        // deletion.
        cardNumberEditText.getEditText().addTextChangedListener(new TextWatcher() {

            private String oldSequence;
            private String newSequence;
            private int oldCursorPosition;

            @Override
            public void afterTextChanged(Editable s) {
                cardNumberEditText.setError("");
                if (s.length() == 0) {
                    resetCardField();
                } else {
                    // The type check runs on the raw text before it is formatted below.
                    mPresenter.checkCardNumberType(s.toString());

                    // The watcher removes itself before calling setText and adds itself back at
                    // the end. Without this, each setText would re-enter afterTextChanged
                    // recursively.
                    cardNumberEditText.getEditText().removeTextChangedListener(this);


                    if (oldSequence.length() != 0 && newSequence.length() != 0) { // deleting a trailing space also removes the character before it
                        // If the old text ended in a space and exactly one character was removed,
                        // one more character is dropped. For example, backspacing "4111 " to
                        // "4111" sets "411", so the deletion is not immediately undone by
                        // reformatting.
                        if ((oldSequence.charAt(oldSequence.length() - 1) == ' ') && (newSequence.length() + 1) == oldSequence.length()) {
                            cardNumberEditText.getEditText().setText(newSequence.substring(0, newSequence.length() - 1));
                        }
                    }

                    String enteredText = cardNumberEditText.getEditText().getText().toString();
                    // The presenter re-formats the text, and the cursor is then moved to the end.
                    // Edits in the middle of the number therefore put the cursor at the end.
                    String valueToSet = mPresenter.getFormattedText(enteredText);
                    cardNumberEditText.getEditText().setText(valueToSet);

                    String cardNumberText = cardNumberEditText.getEditText().getText().toString();
                    cardNumberEditText.getEditText().setSelection(cardNumberText.length());

                    // Once the formatted number is valid, the card is marked valid and focus jumps
                    // to the expiry field. An invalid number does not clear isCardValid here.
                    if (mPresenter.isCardNumberValid(cardNumberText, "SDKSourceTextEntered")) {
                        setCardAsValid();
                        expiryDateEditText.getEditText().requestFocus();
                    }

                    // Warning visibility is recomputed on every non-empty edit; its text is set in
                    // onCardValidationResponse.
                    promoWarningText.setVisibility(mPresenter.isPromoWarningTextDisplayed(cardNumberText) ? View.VISIBLE : View.GONE);

                    cardNumberEditText.getEditText().addTextChangedListener(this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldSequence = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                newSequence = s.toString();
            }
        });

        cardNumberEditText.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View editView, boolean isFocused) {
                String cardNumberText = cardNumberEditText.getEditText().getText().toString();
                // Leaving a non-empty card field triggers the presenter's validity check, which
                // reports back through setCardAsValid or setCardError.
                if (!isFocused && cardNumberText.length() != 0) {
                    mPresenter.processCardNumberValidity(cardNumberText, "SDKSourceFocusChange");

                    TrackingHelperKt.track("SDKAddCardNumberEntered", null, null,null, getVarFromSource(paymentSettingsPage) );
                }
            }

        });

        nameOnCardEditText.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View editView, boolean isFocused) {
                if (!isFocused && !TextUtils.isEmpty(nameOnCardEditText.getEditText().getText())) {
                    TrackingHelperKt.track("SDKAddCardNameEntered", null, null,null, getVarFromSource(paymentSettingsPage) );
                }
            }
        });

        otherNicknameEditText.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View editView, boolean isFocused) {
                if (!isFocused && !TextUtils.isEmpty(otherNicknameEditText.getEditText().getText())) {
                    TrackingHelperKt.track("SDKAddCardNickNameEntered", null, null,null, getVarFromSource(paymentSettingsPage) );
                }
            }
        });

        saveCardCheckLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    TrackingHelperKt.track("SDKAddCardSaveCardCheckboxChecked", null, null,null, getVarFromSource(paymentSettingsPage) );
                } else {
                    TrackingHelperKt.track("SDKAddCardSaveCardCheckboxUnChecked", null, null,null, getVarFromSource(paymentSettingsPage) );
                }
            }
        });

        TrackingHelperKt.track("SDKAddCardScreenOpened", null,null,null, getVarFromSource(paymentSettingsPage));

        // Preselects "Personal": isPersonalSelected starts false, so this click flips it to true.
        // The click also sends the Personal tracking event on every launch.
        personalToggleButton.performClick();

    }

    @Override
    public void onDestroy() {
        // The keyboard is closed before the view hierarchy is torn down.
        ViewUtils.hideKeyboard(ZomatoAddCardActivity.this);
        super.onDestroy();
    }

    @Override
    public void onGlobalLayout() {
        // First measures the space the bottom panel covers and stores it as the container's bottom
        // padding, so the last inputs can scroll clear of the panel.
        if (scrollViewPadding == -1 && llBottomView.getVisibility() == View.VISIBLE) {
            int top = llBottomView.getTop();
            int bottom = llBottomView.getBottom();
            int containerHeight = scrollContainer.getHeight();
            int bottomWithMargin = bottom + ((ViewGroup.MarginLayoutParams) llBottomView.getLayoutParams()).bottomMargin;

            // For example, with top 1500, bottom 1700 and a bottom margin of 20, the padding is
            // 220 when the container is taller than 1500. It is 0 when the container ends above
            // the panel, and then the measurement is retried on a later pass.
            int additional = containerHeight > top ? bottomWithMargin - top : 0;
            if (additional != 0) {
                scrollViewPadding = additional;
                // Top padding is set to 0 here and in every later padding update, so any top
                // padding from the layout is dropped.
                scrollContainer.setPadding(scrollContainer.getPaddingStart(), 0, scrollContainer.getPaddingEnd(), scrollViewPadding);
            }
        }
        //keyboard appears
        if (ViewUtils.isKeyboardVisible(scrollContainer.getRootView())) {
            // While the keyboard is up, the panel is hidden and the reserved padding is removed,
            // because the panel no longer covers the content.
            llBottomView.setVisibility(View.GONE);
            if (scrollViewPadding > 0) {
                scrollContainer.setPadding(scrollContainer.getPaddingStart(), 0, scrollContainer.getPaddingEnd(), 0);
            }

        } else {
            //keyboard goes away
            if (llBottomView.getVisibility() == View.GONE) {
                // The panel and padding come back 50 ms after the keyboard closes. This runs only
                // when the panel is gone, so repeated layout passes do not queue extra restores.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llBottomView.setVisibility(View.VISIBLE);
                        if(scrollViewPadding > 0) {
                            scrollContainer.setPadding(scrollContainer.getPaddingStart(), 0, scrollContainer.getPaddingEnd(), scrollViewPadding);
                        }
                    }
                }, 50);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so layout callbacks run only while the activity
        // is started.
        scrollContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        scrollContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void setAddCardButtonData(AddCardButtonData buttonData) {
        // Null titles leave the current text as it is. The bottom title is only ever shown here,
        // never hidden.
        if (buttonData.getButtonTitle() != null) {
            addCardButton.setText(buttonData.getButtonTitle());
        }

        if (buttonData.getBottomTitle() != null) {
            bottomTitle.setVisibility(View.VISIBLE);
            bottomTitle.setText(buttonData.getBottomTitle());
        }
    }

    @Override
    public void setCardAsValid() {
        isCardValid = true;
        // Clears any error on the card field and re-evaluates the add button.
        cardNumberEditText.setError("");
        checkAllFields();
    }

    @Override
    public void setCardError() {
        // Marks the number invalid, shows the error text and disables the add button through
        // checkAllFields.
        isCardValid = false;
        String errorMsg = ZomatoAddCardActivity.this.getApplication().getResources().getString(R.string.renamedpayments_invalid_card_number);
        cardNumberEditText.setError(errorMsg);
        checkAllFields();
    }

    @Override
    public void setCardIcon(String imageUrl) {
        // The icon loads asynchronously and, on success, is placed as the end-side drawable of the
        // card field. A failed load leaves whatever icon was shown before.
        ZImageLoader.loadImageContext(this, imageUrl, new ZImageLoader.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(View view) {

            }

            @Override
            public void onLoadingFailed(View view, Exception e, List<Throwable> causes) {

            }

            @Override
            public void onLoadingComplete(View view, Bitmap imageBitmap) {
                BitmapDrawable cardIcon = new BitmapDrawable(getResources(), imageBitmap);
                cardNumberEditText.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, cardIcon, null);
            }
        }, null);
    }

    @Override
    public void setPageSubHeading(String heading) {
        pageDescription.setText(heading);
    }

    @Override
    public void setSaveCardVisibility(int visibility) {
        saveCardCheckLabel.setVisibility(visibility);
        // Showing the checkbox also checks it. Hiding it keeps its checked state, but
        // isSaveCardChecked then reports false.
        if (visibility == View.VISIBLE) {
            saveCardCheckLabel.setChecked(true);
        }
    }

    @Override
    public void setSecurityMessage(String securityMessage) {
        // Null or empty messages hide the security text instead of showing a blank line.
        if (securityMessage != null && !securityMessage.isEmpty()) {
            securityDesc.setVisibility(View.VISIBLE);
            securityDesc.setText(securityMessage);
        } else {
            securityDesc.setVisibility(View.GONE);
        }
    }


    @Override
    public void showCardSaveWarning(String message) {
        // A non-empty message asks for confirmation first. Positive saves the card, negative only
        // closes the dialog, and the dialog cannot be cancelled any other way. An empty message
        // saves straight away.
        if (!TextUtils.isEmpty(message)) {
            new PaymentsDialog.Builder(this)
              .setTitle(message)
              .setPositiveText(getApplication().getResources().getString(R.string.renamedok))
              .setNegativeText(getApplication().getResources().getString(R.string.renamedno))
              .setListener(new PaymentsDialog.ButtonListener() {
                  @Override
                  public void onNegativeButtonClicked(PaymentsDialog dialog) {
                      dialog.dismiss();
                  }

                  @Override
                  public void onPositiveButtonClicked(PaymentsDialog dialog) {
                      saveCard();
                      dialog.dismiss();
                  }
              })
              .show().setCancelable(false);
        } else {
            saveCard();
        }
    }

    @Override
    public void showExpiry(boolean show) {
        // Hiding the expiry field does not reset isExpiryValid. checkAllFields relies on
        // mPresenter.isExpiryRequired to skip it.
        expiryDateEditText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFailureToast(String message) {
        // The loader is hidden even when the message is empty and no toast is shown.
        showFullLoader(false);
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(ZomatoAddCardActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void showFullLoader(final boolean shouldShow) {
        if (shouldShow) {
            overlayViewHolder.setVisibility(View.VISIBLE);
        } else {
            overlayViewHolder.setVisibility(View.GONE);
        }
    }


}
