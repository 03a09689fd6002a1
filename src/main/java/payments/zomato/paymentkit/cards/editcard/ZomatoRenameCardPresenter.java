/*
 * Drives the rename screen. It reads the card as JSON from the "edit_card_request" extra and fills
 * the view. On save it either closes at once, when the name is unchanged, or posts the card id and
 * new name to the edit-card service. Replies come back through an EditCard listener that routes
 * them to handleCardEditResponse or onFail. The view is held weakly, so each view update first
 * checks that the view is still there and is skipped otherwise.
 */
package payments.zomato.paymentkit.cards.editcard;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.cards.editcard.model.CardEditModel;
import payments.zomato.paymentkit.cards.editcard.model.CardEditRequest;
import payments.zomato.paymentkit.cards.request.GenericResponseContainer;
import payments.zomato.paymentkit.cards.utils.ZCardUtils;
import payments.zomato.paymentkit.common.PaymentsGlobalStore;
import payments.zomato.paymentkit.network.APICallback;

import retrofit2.Call;
import retrofit2.Response;

import okhttp3.FormBody;

/**
 * Presenter for the activity to edit an existing card.
 */
public class ZomatoRenameCardPresenter {

    /**
     * Weak so that a pending network call does not keep a closed screen alive; it can read null at
     * any time after the screen goes away.
     */
    private WeakReference<ZomatoRenameCardInterface> view;
    /**
     * Null when the extra is missing or empty, or when objectify yields null; saveCard then falls
     * through to onFail with the try-again message.
     */
    private CardEditModel mCardEditModel;

    public ZomatoRenameCardPresenter (ZomatoRenameCardInterface listener, Bundle bundle, Resources resources) {
        view = new WeakReference<>(listener);
        String cardJson = bundle.getString("edit_card_request", "");
        if (!cardJson.equals("")) {
            mCardEditModel = ZCardUtils.Companion.objectify(cardJson, CardEditModel.class);
        }
        ZomatoRenameCardInterface renameCardView = view.get();
        if (renameCardView != null && mCardEditModel != null) {
            // The title is a formatted string built from the last four digits, and the field is
            // prefilled with the current card name.
            renameCardView.setCardDetails(resources.getString(R.string.renamedpayments_edit_card, mCardEditModel.getCardLastFourDigits()), mCardEditModel.getCardName());
        }
    }

    private void editCard(CardEditModel card, final EditCard listener ,final Resources resources) {
        String name = card.getCardName();
        // Shouldn't be null, already checked for empty before calling this function.
        if (name != null) {
            editCardRequest(new CardEditRequest(card.getCardID(), name), listener ,resources);
        }
    }

    private void editCardRequest(CardEditRequest request, final EditCard listener ,final Resources resources) {
        FormBody body = prepareCardEditBody(request);
        final Call<GenericResponseContainer> call = PaymentsGlobalStore.getGlobalService().editCard(body);
        APICallback<GenericResponseContainer> currentCallback = new APICallback<GenericResponseContainer>() {
            @Override
            public void onFailureImpl(Call<GenericResponseContainer> call, Throwable t) {
                // Shows the literal text "Network Error" for every transport failure and for every
                // reply rejected below.
                listener.onCardEditFailed("Network Error");
            }

            @Override
            public void onResponseImpl(Call<GenericResponseContainer> call, Response<GenericResponseContainer> response) {
                // A reply counts only when it is HTTP-successful and has both a body and a
                // response container; anything else is handled as a network failure with a null
                // throwable.
                if (response != null && response.body() != null && response.isSuccessful() && (response.body().getResponseContainer() != null)) {
                    String status = response.body().getResponseContainer().getStatus();
                    String message = response.body().getResponseContainer().getMessage();
                    // Status is compared ignoring case. "success" closes the screen with the
                    // server message, "failed" shows the server message, and any other status
                    // shows the generic error string.
                    if ("success".equalsIgnoreCase(status)) {
                        listener.onCardEdited(message);
                    } else if ("failed".equalsIgnoreCase(status)) {
                        listener.onCardEditFailed(message);
                    } else {
                        listener.onCardEditFailed(resources.getString(R.string.payments_generic_error_message));
                    }
                } else {
                    this.onFailureImpl(call, null);
                }
            }
        };
        call.enqueue(currentCallback);
    }

    /**
     * Sends a form-encoded body with card_id as decimal text and card_name exactly as typed.
     */
    private FormBody prepareCardEditBody(CardEditRequest request) {
        FormBody.Builder formDataBuilder = new FormBody.Builder();
        formDataBuilder.add("card_id", String.valueOf(request.getCardID()));
        formDataBuilder.add("card_name", request.getCardName());
        return formDataBuilder.build();
    }

    /**
     * Success path: shows the message, stops the loader and closes the screen with RESULT_OK.
     */
    public void handleCardEditResponse(String message){
        ZomatoRenameCardInterface remoteVault = view.get();
        if(remoteVault != null) {
            remoteVault.showToast(message);
            remoteVault.showLoader(false);
            remoteVault.finishActivity();
        }
    }

    /**
     * A null message, as sent by saveCard when no card was loaded, becomes the try-again string;
     * the screen stays open so the user can retry.
     */
    public void onFail(String message, final Resources resources) {
        ZomatoRenameCardInterface remoteVault = view.get();
        if (remoteVault != null) {
            if (message == null) {
                message = resources.getString(R.string.renamederror_try_again);
            }
            remoteVault.showLoader(false);
            remoteVault.showToast(message);
        }
    }

    /**
     * An empty name only shows an error toast. Otherwise the loader starts. An unchanged name
     * stops the loader and closes the screen without a request. A new name builds a copy of the
     * card with that name and sends it.
     */
    public void saveCard(String cardSaveName, final Resources resources) {
        final ZomatoRenameCardInterface remoteVault = view.get();
        if (remoteVault != null) {
            if (TextUtils.isEmpty(cardSaveName)) {
                remoteVault.showToast(resources.getString(R.string.renamedcard_name_empty_error));
            } else {
                remoteVault.showLoader(true);
                if (mCardEditModel != null && cardSaveName.equals(mCardEditModel.getCardName())) {
                    remoteVault.showLoader(false);
                    remoteVault.finishActivity();
                } else if (mCardEditModel != null) {
                    editCard(new CardEditModel(mCardEditModel.getCardID(), mCardEditModel.getCardLastFourDigits(), cardSaveName),
                            new EditCard() {
                                @Override
                                public void onCardEditFailed(String msg) {
                                    ZomatoRenameCardPresenter.this.onFail(msg, resources);
                                }

                                @Override
                                public void onCardEdited(String msg) {
                                    ZomatoRenameCardPresenter.this.handleCardEditResponse(msg);
                                }
                            }, resources);
                } else {
                    onFail(null, resources);
                }
            }
        }
    }
}
