/*
 * Lets the user choose an amount to add to a wallet and checks it against a minimum and the
 * wallet's maximum. It then posts the amount to the add-money service and opens any returned
 * checkout page in a web-view activity. onActivityCreated reads the arguments into the minimum and
 * the wallet, and setupViews then wires the amount field, four quick-add buttons and the pay
 * button. Each of these updates the shared amountToRecharge and re-runs enableRechargeButton.
 * proceed sends the request, and its callback either shows an alert or starts the web view with
 * request code 910, whose result onActivityResult turns into finishing the host activity or an
 * alert.
 */
package payments.zomato.paymentkit.wallets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.dialog.PaymentsDialog;

import fragment.BaseFragment;

import payments.zomato.atoms.PaymentsButtonWithLoader;
import payments.zomato.baseui.atoms.buttons.PaymentsButton;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputField;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.base.BaseActivity;
import payments.zomato.paymentkit.common.PaymentUtils;
import payments.zomato.paymentkit.common.PaymentsGlobalStore;
import payments.zomato.paymentkit.network.APICallback;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler;
import payments.zomato.paymentkit.tracking.TrackingHelperKt;
import payments.zomato.paymentkit.webview.PaymentWebviewActivity;

import retrofit2.Call;
import retrofit2.Response;


import okhttp3.FormBody;

/**
 * Fragment to recharge the wallet with amount
 */

public class ExternalWalletRechargeFragment extends BaseFragment {

    public static final String RECHARGE_METHOD_TYPE = "recharge_method_type";
    public static final String RECHARGE_AMOUNT = "recharge_amount";
    /**
     * Read only when the arguments also carry "additional_recharge", and then it replaces
     * RECHARGE_AMOUNT as the minimum.
     */
    public static final String MIN_RECHARGE_AMOUNT = "min_recharge_amount";
    public static final String WALLET = "wallet";
    public static final String ARG_SOURCE = "source";

    // Vars
    boolean destroyed = false;
    /**
     * The amount the user has chosen, written by the text watcher and the quick-add buttons and
     * sent by proceed; zero means no valid amount is entered.
     */
    double amountToRecharge;
    Bundle mBundle;
    BaseActivity mActivity;

    View mGetView;
    LayoutInflater mInflater;

    // Globals
    private double mRechargeAmount = 0;
    private int mAdditionalRecharge = 0;
    /**
     * When non-empty, the minimum-amount message stays visible; quick-add taps hide it only when
     * this is null or empty.
     */
    private String rechargeMethodType;
    /**
     * Taken from the WALLET argument; setupViews, both callbacks and onBackPressed dereference it
     * without a check, so that argument must be supplied.
     */
    private ZWallet mWallet;
    private String source;
    /**
     * Looked up near the end of setupViews, so enableRechargeButton and proceed must not run
     * before then.
     */
    PaymentsButtonWithLoader mRechargeButton;

    /**
     * Paying is allowed only for a nonzero amount at or above the minimum; e.g. with a minimum of
     * 150, 100 keeps the button off and 150 turns it on.
     */
    private void enableRechargeButton() {
        if (amountToRecharge < mRechargeAmount || amountToRecharge == 0) {
            mRechargeButton.setEnabled(false);
        } else {
            mRechargeButton.setEnabled(true);
        }
    }

    /**
     * Posts the wallet id, wallet type and amount as a form, and shows the button's loader until
     * the callback clears it.
     */
    private void proceed() {
        FormBody.Builder formBuilder = new FormBody.Builder();
        PaymentHandler.addToForm(formBuilder, "wallet_id", Integer.toString(mWallet.getWallet_id()));
        PaymentHandler.addToForm(formBuilder, "wallet_type", mWallet.getmWalletType());
        // Double.toString sends a whole amount with a decimal part, e.g. 600 goes out as "600.0".
        PaymentHandler.addToForm(formBuilder, "amount", Double.toString(amountToRecharge));

        mRechargeButton.setLoading(true);

        Call<WalletRechargeResponse.WalletRechargeResponseContainer> rechargeRequest = PaymentsGlobalStore.getGlobalService().addMoney(formBuilder.build());
        rechargeRequest.enqueue(new APICallback<WalletRechargeResponse.WalletRechargeResponseContainer>() {
            @Override
            public void onFailureImpl(Call<WalletRechargeResponse.WalletRechargeResponseContainer> call, Throwable t) {
                // The fragment may have been detached while the call was pending; views and string
                // resources can't be used then, so the callback stops here.
                if (!isAdded()) {
                    return;
                }
                mRechargeButton.setLoading(false);
                mRechargeButton.setClickable(true);
                // goBack is true, so dismissing this alert finishes the host activity.
                showAlert(getString(R.string.payments_generic_error_message), true);
            }

            @Override
            public void onResponseImpl(Call<WalletRechargeResponse.WalletRechargeResponseContainer> call, Response<WalletRechargeResponse.WalletRechargeResponseContainer> response) {

                // A non-2xx status or an empty body goes through the failure path, with null
                // passed as the throwable.
                if (!response.isSuccessful() || response.body() == null) {
                    onFailureImpl(call, null);
                    return;
                }

                final WalletRechargeResponse rechargeResponse = response.body().getRechargeResponse();

                // Also stops once onDestroy has set destroyed, even if the fragment still reports
                // itself added.
                if (!isAdded() || destroyed) {
                    return;
                }
                mRechargeButton.setLoading(false);
                mRechargeButton.setClickable(true);

                if (rechargeResponse == null) {
                    return;
                }

                // A "failed" status shows the server message (or an empty title) and leaves on
                // dismissal. Otherwise the web view opens only when both URLs hold non-blank text,
                // and any other reply only clears the loader.
                if ("failed".equals(rechargeResponse.getStatus())) {
                    showAlert(rechargeResponse.getMessage() != null ? rechargeResponse.getMessage() : "", true);
                } else if (rechargeResponse.getCheckoutUrl() != null && rechargeResponse.getCheckoutUrl().trim().length() > 0 && rechargeResponse.getResponseUrl() != null && rechargeResponse.getResponseUrl().trim().length() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("checkout_url", rechargeResponse.getCheckoutUrl());
                    bundle.putString("response_url", rechargeResponse.getResponseUrl());
                    bundle.putString("title",
                            mActivity.getApplicationContext().getResources().getString(
                                    R.string.renamedpayment_wallet_payment, mWallet.getDisplayText()));
                    bundle.putString("amount", String.valueOf(amountToRecharge));
                    bundle.putString("source", "add_money_to_wallet");
                    Intent intent = new Intent(mActivity, PaymentWebviewActivity.class);
                    intent.putExtras(bundle);
                    // 910 is the request code that onActivityResult matches.
                    startActivityForResult(intent, 910);
                }
            }
        });
    }

    /**
     * Builds the page from mRechargeAmount and mWallet, so onActivityCreated must set both first.
     * The amount field starts at the minimum, and every edit or quick-add tap rewrites
     * amountToRecharge, updates the message and re-checks the pay button.
     */
    private void setupViews() {
        // Set title
        mActivity.setTitle(getResources().getString(R.string.renamedpayment_wallet_recharge, mWallet.getDisplayText()));

        // Set Message
        final PaymentsTextView pageDesc = (PaymentsTextView) mGetView.findViewById(R.id.renamedwallet_recharge_page_desc);
        pageDesc.setText(getResources().getString(R.string.renamedpayment_min_recharge_amount, PaymentUtils.getPriceString(mWallet.getWallet_currency(), mRechargeAmount, mWallet.isCurrencySuffix())));

        // Add money amount ( min required )
        final PaymentsTextInputField rechargeAmount = (PaymentsTextInputField) mGetView.findViewById(R.id.renamedwallet_recharge_amount);
        // Set before the text watcher is attached, so this first value is not clamped or tracked.
        rechargeAmount.getEditText().setText(PaymentUtils.getPriceStringWithoutCurrency(mRechargeAmount));
        rechargeAmount.getEditText().setSelection(rechargeAmount.getEditText().length());

        // If a recharge method type is set, show the minimum amount text
        if (rechargeMethodType != null && rechargeMethodType.length() > 0) {
            pageDesc.setVisibility(View.VISIBLE);
            pageDesc.setText(getResources().getString(R.string.renamedpayment_min_recharge_amount, PaymentUtils.getPriceString(mWallet.getWallet_currency(), mRechargeAmount, mWallet.isCurrencySuffix())));
        }

        rechargeAmount.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text falls to the else branch, which resets the amount to zero.
                if (!TextUtils.isEmpty(s) && s.toString().trim().length() > 0 && !s.equals(".")) {
                    // Leading zeros are stripped by setting the text again, which re-enters this
                    // watcher with the stripped text; e.g. "0250" becomes "250".
                    if (s.toString().startsWith("0")) {
                        rechargeAmount.getEditText().setText(s.toString().replaceFirst("^0+", ""));
                    }
                    double amount;
                    try {
                        // Text that isn't a number, such as "1.2.3", zeroes the amount and shows
                        // the minimum message.
                        amount = Double.parseDouble(s.toString().trim());
                    } catch (NumberFormatException exception) {
                        setMinimumRechargeText();
                        enableRechargeButton();
                        return;
                    }
                    // Below the minimum, enableRechargeButton keeps paying off either way; the
                    // message is forced visible only when a recharge method type was given.
                    if (amount < mRechargeAmount && rechargeMethodType != null && rechargeMethodType.length() > 0) {
                        // Keep message for amount less
                        pageDesc.setVisibility(View.VISIBLE);
                        pageDesc.setText(mActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_min_recharge_amount, PaymentUtils.getPriceString(mWallet.getWallet_currency(), mRechargeAmount, mWallet.isCurrencySuffix())));
                    }
                    // Above the maximum, both the amount and the field are cut to the maximum's
                    // whole part. For example, a maximum of 10000 and an input of 12000 give
                    // 10000, and the rewrite re-runs this watcher with the in-range text.
                    if (amount > mWallet.getMaxRechargeAmount()) {
                        // Clamp to the wallet's maximum recharge amount
                        amount = mWallet.getMaxRechargeAmount();
                        rechargeAmount.getEditText().setText(String.valueOf((int) amount));
                        pageDesc.setVisibility(View.VISIBLE);
                        pageDesc.setText(mActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_max_recharge_amount, PaymentUtils.getPriceStringInteger(mWallet.getWallet_currency(), mWallet.getMaxRechargeAmount(), mWallet.isCurrencySuffix())));
                    }
                    amountToRecharge = amount;
                } else {
                    setMinimumRechargeText();
                }
                enableRechargeButton();

                // Fires on every change, including the re-entries caused by the rewrites above.
                TrackingHelperKt.track("SDKAddMoneyInWalletAmountEntered", String.valueOf(amountToRecharge), mWallet.getType());
            }

            // Shared by the blank and unparsable cases; it zeroes the amount, which turns the pay
            // button off, and shows the minimum.
            private void setMinimumRechargeText() {
                amountToRecharge = 0;
                pageDesc.setVisibility(View.VISIBLE);
                pageDesc.setText(mActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_min_recharge_amount, PaymentUtils.getPriceString(mWallet.getWallet_currency(), mRechargeAmount, mWallet.isCurrencySuffix())));
            }
        });

        // The labels come from string resources parsed as doubles, and Double.valueOf throws if a
        // resource is not numeric.
        final ArrayList<Double> quickAddAmount = new ArrayList<>();
        quickAddAmount.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_100)));
        quickAddAmount.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_500)));
        quickAddAmount.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_1000)));
        quickAddAmount.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_2000)));

        LinearLayout addMoneyLayout = (LinearLayout) mGetView.findViewById(R.id.renamedwallet_recharge_add_amount_layout);
        // Cleared first so the layout holds only the buttons built below.
        addMoneyLayout.removeAllViews();
        // The weight sum equals the button count and each button has weight 1, so the buttons
        // share the row's width equally.
        addMoneyLayout.setWeightSum(quickAddAmount.size());
        for (int i = 0; i < quickAddAmount.size(); i++) {
            final PaymentsButton paymentsButton = new PaymentsButton(mActivity);
            paymentsButton.setButtonType(1);
            paymentsButton.setButtonColor(getResources().getColor(R.color.payments_green_500));
            paymentsButton.setTextSize(getResources().getDimensionPixelSize(R.dimen.payments_five_dips));

            // The index stored here is read back in the click listener to pick the amount to add.
            paymentsButton.setTag(Integer.valueOf(i));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            int spacing = getResources().getDimensionPixelOffset(R.dimen.renamedpadding_bit_small);
            // The end buttons get spacing only on their inner side, and the middle ones on both
            // sides.
            if (i == 0) {
                params.setMargins(0, 0, spacing, 0);
            } else if (i == quickAddAmount.size() - 1) {
                params.setMargins(spacing, 0, 0, 0);
            } else {
                params.setMargins(spacing, 0, spacing, 0);
            }
            paymentsButton.setGravity(Gravity.CENTER);
            paymentsButton.setLayoutParams(params);
            paymentsButton.setText("+ " + PaymentUtils.getPriceStringInteger(mWallet.getWallet_currency(), quickAddAmount.get(i), mWallet.isCurrencySuffix()));

            paymentsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int index = ((Integer) paymentsButton.getTag()).intValue();

                    // The amounts added per index are fixed here, separately from the label values
                    // read from resources. Taps accumulate, so from a starting 100, tapping 500
                    // and then 1000 gives 1600.
                    if (index == 0) {
                        amountToRecharge += 100;
                        TrackingHelperKt.track("SDKAddMoneyInWalletAmountTapped", String.valueOf(100), mWallet.getType());
                    } else if (index == 1) {
                        amountToRecharge += 500;
                        TrackingHelperKt.track("SDKAddMoneyInWalletAmountTapped", String.valueOf(500), mWallet.getType());
                    } else if (index == 2) {
                        amountToRecharge += 1000;
                        TrackingHelperKt.track("SDKAddMoneyInWalletAmountTapped", String.valueOf(1000), mWallet.getType());
                    } else if (index == 3) {
                        amountToRecharge += 2000;
                        TrackingHelperKt.track("SDKAddMoneyInWalletAmountTapped", String.valueOf(2000), mWallet.getType());
                    }

                    // Over the maximum, the amount is cut to the maximum's whole part and the
                    // maximum message is shown; e.g. a maximum of 10000, a current 9500 and a
                    // +1000 tap give 10000.
                    if (amountToRecharge > mWallet.getMaxRechargeAmount()) {
                        amountToRecharge = (int) mWallet.getMaxRechargeAmount();
                        pageDesc.setVisibility(View.VISIBLE);
                        pageDesc.setText(mActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_max_recharge_amount, PaymentUtils.getPriceStringInteger(mWallet.getWallet_currency(), mWallet.getMaxRechargeAmount(), mWallet.isCurrencySuffix())));
                    } else if (rechargeMethodType == null || rechargeMethodType.length() == 0) {
                        pageDesc.setVisibility(View.GONE);
                    }
                    enableRechargeButton();
                    // Writing the field triggers the text watcher, which parses this value again
                    // and tracks it; the int cast drops any fraction, e.g. 1600.0 shows as "1600".
                    rechargeAmount.getEditText().setText(String.valueOf((int) amountToRecharge));
                    rechargeAmount.getEditText().setSelection(rechargeAmount.getEditText().length());
                }
            });
            addMoneyLayout.addView(paymentsButton);
        }

        mRechargeButton = (PaymentsButtonWithLoader) mGetView.findViewById(R.id.renamedwallet_recharge_pay);

        mRechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingHelperKt.track("SDKAddMoneyInWalletProceedTapped", String.valueOf(amountToRecharge), mWallet.getType());
                proceed();
            }
        });

        // The starting amount equals the minimum, so the button begins enabled unless that minimum
        // is zero.
        enableRechargeButton();
        TrackingHelperKt.track("SDKAddMoneyInWalletLoaded", String.valueOf(amountToRecharge), mWallet.getType());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast requires the host activity to be a BaseActivity.
        mActivity = (BaseActivity) getActivity();
        mGetView = getView();

        mBundle = getArguments();


        if (mBundle != null) {
            if (mBundle.containsKey(RECHARGE_METHOD_TYPE)) {
                rechargeMethodType = mBundle.getString(RECHARGE_METHOD_TYPE);
            }

            if (mBundle.containsKey(RECHARGE_AMOUNT)) {
                mRechargeAmount = mBundle.getDouble(RECHARGE_AMOUNT);
            }

            if (mBundle.containsKey(WALLET)) {
                mWallet = (ZWallet) mBundle.getSerializable(WALLET);
            }
            // With "additional_recharge" present, MIN_RECHARGE_AMOUNT, if it is also present,
            // overrides the RECHARGE_AMOUNT read above.
            if (mBundle.containsKey("additional_recharge")) {
                mAdditionalRecharge = mBundle.getInt("additional_recharge", 0);
                if (mBundle.containsKey(MIN_RECHARGE_AMOUNT)) {
                    mRechargeAmount = mBundle.getDouble(MIN_RECHARGE_AMOUNT, 0);
                }
            }

            source = mBundle.getString(ARG_SOURCE, "");

            // The minimum is rounded up to a whole amount, e.g. 149.2 becomes 150, and the chosen
            // amount starts there.
            mRechargeAmount = Math.ceil(mRechargeAmount);
            amountToRecharge = mRechargeAmount;
        }

        setupViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Web-view result codes: 999 closes the host with RESULT_OK, 998 shows a cancelled alert,
        // and 997 shows a returned non-empty "message". The alerts here keep the page open on
        // dismissal.
        if (requestCode == 910) {
            if (resultCode == 999) {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            } else if (resultCode == 998) {
                showAlert(
                        mActivity.getApplicationContext().getResources().getString(
                                R.string.renamedpayment_transaction_cancelled),
                        false);
            } else if (resultCode == 997
                    && data != null
                    && data.getExtras() != null
                    && data.getExtras().containsKey("message")) {
                String message = data.getExtras().getString("message");
                if (!TextUtils.isEmpty(message)) {
                    showAlert(message, false);
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Only records the back tap with the current amount, then returns false.
        TrackingHelperKt.track("SDKAddMoneyInWalletBackTapped", String.valueOf(amountToRecharge), mWallet.getType());
        return false;
    }

    @Override
    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        // Inflated without attaching, because the framework adds a fragment's view to the
        // container itself.
        return mInflater.inflate(R.layout.renamedzpayments_wallet_recharge, container, false);
    }

    @Override
    public void onDestroy() {
        // Marks the fragment destroyed for the pending recharge callback.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the message as the title of a one-button dialog; with goBack set, the host activity
     * finishes after the dialog is dismissed.
     */
    protected void showAlert(String message, final boolean goBack) {
        PaymentsDialog.Builder builder = new PaymentsDialog.Builder(mActivity);
        builder.setTitle(message);
        builder.setPositiveText(getResources().getString(R.string.renamedok));
        builder.setListener(new PaymentsDialog.ButtonListener() {
            @Override
            public void onPositiveButtonClicked(PaymentsDialog dialog) {
                dialog.dismiss();
                if (goBack)
                    mActivity.finish();
            }

            @Override
            public void onNegativeButtonClicked(PaymentsDialog dialog) {
            }
        }).show();
    }
}
