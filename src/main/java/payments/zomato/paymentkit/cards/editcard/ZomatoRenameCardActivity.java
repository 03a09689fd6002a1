/*
 * Screen for renaming a saved card. It inflates a nickname field and a submit button, then passes
 * its launching extras to a ZomatoRenameCardPresenter, which fills the title and the field through
 * setCardDetails. Pressing submit sends the typed name to the presenter. The presenter reports
 * back through showLoader, showToast and finishActivity.
 */
package payments.zomato.paymentkit.cards.editcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import payments.zomato.atoms.PaymentsButtonWithLoader;
import payments.zomato.paymentkit.ui.atoms.PaymentsTextInputField;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.base.BaseActivity;

/**
 * {@link BaseActivity} for changing the name of a saved card.
 */
public class ZomatoRenameCardActivity extends BaseActivity implements ZomatoRenameCardInterface {

    private PaymentsTextInputField cardNameEditText;
    private PaymentsButtonWithLoader submitButton;
    private ZomatoRenameCardPresenter mPresenter;

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void setCardDetails(String holder, String cardName) {
        setTitle(holder);
        cardNameEditText.getEditText().setText(cardName);
        // Puts the cursor after the existing name so typing continues from its end.
        cardNameEditText.getEditText().setSelection(cardName.length());
    }

    @Override
    public void showLoader(boolean show) {
        submitButton.setLoading(show);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishActivity() {
        // Returns RESULT_OK with an empty Intent, so the caller learns only that the screen closed
        // successfully, not what the new name is.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renamedactivity_zomato_rename_card);
        cardNameEditText = (PaymentsTextInputField) findViewById(R.id.renamededit_text_nickname);
        submitButton = (PaymentsButtonWithLoader) findViewById(R.id.renamedbutton_submit);
        Intent intent = getIntent();
        // The presenter exists only when the launching Intent carries extras; without them it
        // stays null and the submit button does nothing.
        if (intent != null && intent.getExtras() != null) {
            mPresenter = new ZomatoRenameCardPresenter(this, intent.getExtras(), getApplicationContext().getResources());
        }
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.saveCard(cardNameEditText.getEditText().getText().toString(), getApplicationContext().getResources());
                }
            }
        });
    }

}
