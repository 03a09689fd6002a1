/*
 * Gives typed access to the renamedactivity_zomato_add_card_renamed_older layout. Its FrameLayout
 * root holds text labels, four text input fields, a checkbox, a pay button, three toggle buttons
 * and an overlay view. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves every child by id in a fixed order and calls the private constructor only after all of
 * them are found and typed as declared. A missing child ends the lookups early and raises an
 * exception naming its id. The resulting object keeps only final references.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.ui.atoms.PaymentsTextInputField;
import payments.zomato.molecules.PaymentsNoContentView;

/**
 * Binds R.layout.renamedactivity_zomato_add_card_renamed_older. It has sixteen required children, all of
 * which must exist with matching types before any binding is returned.
 */
public final class RenamedactivityZomatoAddCardRenamedBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; typed FrameLayout because bind casts the root to that
     * class.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ZTextView addCardSecurityText;

    @NonNull
    public final ZTextView bottomTitle;

    @NonNull
    public final LinearLayout llBottomView;

    @NonNull
    public final ZTextView pageDescription;

    @NonNull
    public final ZTextView promoWarningTxt;

    @NonNull
    public final ZButton renamedbuttonPay;

    @NonNull
    public final ZCheckBox renamedcheckLabelSaveCard;

    /**
     * Unlike the other three input fields, this one is a PaymentsTextInputField, so the view
     * declared under this id must be of that class or a subclass.
     */
    @NonNull
    public final PaymentsTextInputField renamededitTextCardNumber;

    @NonNull
    public final ZTextInputField renamededitTextExpiryDate;

    @NonNull
    public final ZTextInputField renamededitTextNameOnCard;

    @NonNull
    public final ZTextInputField renamededitTextOtherNickname;

    @NonNull
    public final LinearLayout renamedllScroll;

    /**
     * Typed as PaymentsNoContentView; a different view class at this id makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final PaymentsNoContentView renamedoverlayViewholderRenamed;

    @NonNull
    public final ZSeparator renamedseparator;

    /**
     * This class does not link the three toggle buttons; each field is simply a reference to its
     * own ZButton.
     */
    @NonNull
    public final ZButton renamedtoggleButtonBusiness;

    @NonNull
    public final ZButton renamedtoggleButtonOther;

    @NonNull
    public final ZButton renamedtoggleButtonPersonal;

    /**
     * Private so instances come only from bind, which passes each view after checking it is
     * non-null. Arguments follow field order, so reordering the parameters means reordering the
     * call in bind too.
     */
    private RenamedactivityZomatoAddCardRenamedBinding(@NonNull FrameLayout rootView,
            @NonNull ZTextView addCardSecurityText, @NonNull ZTextView bottomTitle,
            @NonNull LinearLayout llBottomView, @NonNull ZTextView pageDescription,
            @NonNull ZTextView promoWarningTxt, @NonNull ZButton renamedbuttonPay,
            @NonNull ZCheckBox renamedcheckLabelSaveCard,
            @NonNull PaymentsTextInputField renamededitTextCardNumber,
            @NonNull ZTextInputField renamededitTextExpiryDate,
            @NonNull ZTextInputField renamededitTextNameOnCard,
            @NonNull ZTextInputField renamededitTextOtherNickname,
            @NonNull LinearLayout renamedllScroll,
            @NonNull PaymentsNoContentView renamedoverlayViewholderRenamed,
            @NonNull ZSeparator renamedseparator, @NonNull ZButton renamedtoggleButtonBusiness,
            @NonNull ZButton renamedtoggleButtonOther,
            @NonNull ZButton renamedtoggleButtonPersonal) {
        this.rootView = rootView;
        this.addCardSecurityText = addCardSecurityText;
        this.bottomTitle = bottomTitle;
        this.llBottomView = llBottomView;
        this.pageDescription = pageDescription;
        this.promoWarningTxt = promoWarningTxt;
        this.renamedbuttonPay = renamedbuttonPay;
        this.renamedcheckLabelSaveCard = renamedcheckLabelSaveCard;
        this.renamededitTextCardNumber = renamededitTextCardNumber;
        this.renamededitTextExpiryDate = renamededitTextExpiryDate;
        this.renamededitTextNameOnCard = renamededitTextNameOnCard;
        this.renamededitTextOtherNickname = renamededitTextOtherNickname;
        this.renamedllScroll = renamedllScroll;
        this.renamedoverlayViewholderRenamed = renamedoverlayViewholderRenamed;
        this.renamedseparator = renamedseparator;
        this.renamedtoggleButtonBusiness = renamedtoggleButtonBusiness;
        this.renamedtoggleButtonOther = renamedtoggleButtonOther;
        this.renamedtoggleButtonPersonal = renamedtoggleButtonPersonal;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenamedactivityZomatoAddCardRenamedBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated tree is detached and the root's layout_ attributes are
        // not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenamedactivityZomatoAddCardRenamedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, which bind needs; a given
        // parent only supplies matching LayoutParams.
        View root = inflater.inflate(R.layout.renamedactivity_zomato_add_card_renamed_older, parent, false);
        // Manual attachment; parent must be non-null when attachToParent is true, or addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenamedactivityZomatoAddCardRenamedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Every lookup first stores its id, so a break leaves id naming the child that was not
        // found. For example, if the first five children exist but renamedbutton_pay does not, the
        // block exits with id equal to R.id.renamedbutton_pay and no later lookups run.
        missingId:
        {
            id = R.id.add_card_security_text;
            ZTextView addCardSecurityText = ViewBindings.findChildViewById(rootView, id);
            if (addCardSecurityText == null) {
                break missingId;
            }

            id = R.id.bottom_title;
            ZTextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomTitle == null) {
                break missingId;
            }

            id = R.id.ll_bottom_view;
            LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
            if (llBottomView == null) {
                break missingId;
            }

            // page_description is also an id used by the link binding; each binding searches only
            // under its own root, so the two lookups do not interfere.
            id = R.id.page_description;
            ZTextView pageDescription = ViewBindings.findChildViewById(rootView, id);
            if (pageDescription == null) {
                break missingId;
            }

            id = R.id.promo_warning_txt;
            ZTextView promoWarningTxt = ViewBindings.findChildViewById(rootView, id);
            if (promoWarningTxt == null) {
                break missingId;
            }

            id = R.id.renamedbutton_pay;
            ZButton renamedbuttonPay = ViewBindings.findChildViewById(rootView, id);
            if (renamedbuttonPay == null) {
                break missingId;
            }

            id = R.id.renamedcheck_label_save_card;
            ZCheckBox renamedcheckLabelSaveCard = ViewBindings.findChildViewById(rootView, id);
            if (renamedcheckLabelSaveCard == null) {
                break missingId;
            }

            // A view with this id whose class is not a PaymentsTextInputField fails with
            // ClassCastException rather than the missing-view message.
            id = R.id.renamededit_text_card_number;
            PaymentsTextInputField renamededitTextCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (renamededitTextCardNumber == null) {
                break missingId;
            }

            id = R.id.renamededit_text_expiry_date;
            ZTextInputField renamededitTextExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (renamededitTextExpiryDate == null) {
                break missingId;
            }

            id = R.id.renamededit_text_name_on_card;
            ZTextInputField renamededitTextNameOnCard = ViewBindings.findChildViewById(rootView, id);
            if (renamededitTextNameOnCard == null) {
                break missingId;
            }

            id = R.id.renamededit_text_other_nickname;
            ZTextInputField renamededitTextOtherNickname = ViewBindings.findChildViewById(rootView, id);
            if (renamededitTextOtherNickname == null) {
                break missingId;
            }

            id = R.id.renamedll_scroll;
            LinearLayout renamedllScroll = ViewBindings.findChildViewById(rootView, id);
            if (renamedllScroll == null) {
                break missingId;
            }

            id = R.id.renamedoverlay_viewholder_renamed;
            PaymentsNoContentView renamedoverlayViewholderRenamed = ViewBindings.findChildViewById(rootView, id);
            if (renamedoverlayViewholderRenamed == null) {
                break missingId;
            }

            id = R.id.renamedseparator;
            ZSeparator renamedseparator = ViewBindings.findChildViewById(rootView, id);
            if (renamedseparator == null) {
                break missingId;
            }

            // The toggles are checked in the order business, other, personal, and that order
            // decides which id is reported if more than one is missing.
            id = R.id.renamedtoggle_button_business;
            ZButton renamedtoggleButtonBusiness = ViewBindings.findChildViewById(rootView, id);
            if (renamedtoggleButtonBusiness == null) {
                break missingId;
            }

            id = R.id.renamedtoggle_button_other;
            ZButton renamedtoggleButtonOther = ViewBindings.findChildViewById(rootView, id);
            if (renamedtoggleButtonOther == null) {
                break missingId;
            }

            id = R.id.renamedtoggle_button_personal;
            ZButton renamedtoggleButtonPersonal = ViewBindings.findChildViewById(rootView, id);
            if (renamedtoggleButtonPersonal == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the FrameLayout cast throws
            // ClassCastException if the inflated root has another type.
            return new RenamedactivityZomatoAddCardRenamedBinding((FrameLayout) rootView, addCardSecurityText,
                    bottomTitle, llBottomView, pageDescription, promoWarningTxt, renamedbuttonPay,
                    renamedcheckLabelSaveCard, renamededitTextCardNumber, renamededitTextExpiryDate,
                    renamededitTextNameOnCard, renamededitTextOtherNickname, renamedllScroll,
                    renamedoverlayViewholderRenamed, renamedseparator, renamedtoggleButtonBusiness,
                    renamedtoggleButtonOther, renamedtoggleButtonPersonal);
        }
        // getResourceName returns the full package:type/entry name of the failing id, so the
        // message identifies the view rather than giving a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
