/*
 * Gives typed access to the views of the renamedactivity_link_paytm_older layout, whose root is a
 * ScrollView. Both inflate overloads inflate that layout and pass its root to bind. bind resolves
 * eleven child views by id in a fixed order, and it calls the private constructor only after every
 * lookup has succeeded. If any child is absent, bind throws instead of returning, so a caller gets
 * either a complete binding or an exception. After construction the object only hands out its
 * final fields and getRoot.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import payments.zomato.paymentkit.R;

/**
 * Holds typed references to the views of R.layout.renamedactivity_link_paytm_older. Every public field
 * is non-null once an instance exists, because bind throws rather than building a partial binding.
 */
public final class RenamedactivityLinkPaytmBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; its ScrollView type relies on the cast in bind
     * succeeding.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ZTextView countryCode;

    @NonNull
    public final ConstraintLayout countryContainer;

    @NonNull
    public final ZRoundedImageView countryFlag;

    @NonNull
    public final ZSeparator countrySeparator;

    @NonNull
    public final ConstraintLayout mobileDetailsContainer;

    @NonNull
    public final ZTextView pageDescription;

    @NonNull
    public final ZButton renamedcontinueButton;

    @NonNull
    public final ZTextInputField renamedemailEditText;

    @NonNull
    public final RelativeLayout renamedfragmentContainer;

    @NonNull
    public final ZTextInputField renamedmobileEditText;

    @NonNull
    public final LinearLayout renamedparentLayout;

    /**
     * Private so that bind is the only way to build an instance, and bind has already checked each
     * argument for null.
     */
    private RenamedactivityLinkPaytmBinding(@NonNull ScrollView rootView, @NonNull ZTextView countryCode,
            @NonNull ConstraintLayout countryContainer, @NonNull ZRoundedImageView countryFlag,
            @NonNull ZSeparator countrySeparator, @NonNull ConstraintLayout mobileDetailsContainer,
            @NonNull ZTextView pageDescription, @NonNull ZButton renamedcontinueButton,
            @NonNull ZTextInputField renamedemailEditText, @NonNull RelativeLayout renamedfragmentContainer,
            @NonNull ZTextInputField renamedmobileEditText, @NonNull LinearLayout renamedparentLayout) {
        this.rootView = rootView;
        this.countryCode = countryCode;
        this.countryContainer = countryContainer;
        this.countryFlag = countryFlag;
        this.countrySeparator = countrySeparator;
        this.mobileDetailsContainer = mobileDetailsContainer;
        this.pageDescription = pageDescription;
        this.renamedcontinueButton = renamedcontinueButton;
        this.renamedemailEditText = renamedemailEditText;
        this.renamedfragmentContainer = renamedfragmentContainer;
        this.renamedmobileEditText = renamedmobileEditText;
        this.renamedparentLayout = renamedparentLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static RenamedactivityLinkPaytmBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout root's layout_ attributes have no parent to resolve
        // against and the returned tree is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenamedactivityLinkPaytmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A given parent only supplies matching LayoutParams,
        // and the inflater returns the layout's own root rather than the parent, which is the view
        // bind needs.
        View root = inflater.inflate(R.layout.renamedactivity_link_paytm_older, parent, false);
        // Attachment is done by hand when requested; parent must then be non-null, since addView
        // is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenamedactivityLinkPaytmBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each failed lookup leaves id holding the resource it was searching for. For example, if
        // countryCode and countryContainer are found but countryFlag is not, the break happens
        // with id equal to R.id.countryFlag and no later lookup runs.
        missingId:
        {
            // The order of these lookups decides which id is reported when more than one child is
            // absent: the earliest one in this sequence wins.
            id = R.id.countryCode;
            // The result is typed by the assignment, so a view with this id but of another class
            // fails with a ClassCastException rather than the missing-view message.
            ZTextView countryCode = ViewBindings.findChildViewById(rootView, id);
            if (countryCode == null) {
                break missingId;
            }

            id = R.id.countryContainer;
            ConstraintLayout countryContainer = ViewBindings.findChildViewById(rootView, id);
            if (countryContainer == null) {
                break missingId;
            }

            id = R.id.countryFlag;
            ZRoundedImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
            if (countryFlag == null) {
                break missingId;
            }

            id = R.id.countrySeparator;
            ZSeparator countrySeparator = ViewBindings.findChildViewById(rootView, id);
            if (countrySeparator == null) {
                break missingId;
            }

            id = R.id.mobile_details_container;
            ConstraintLayout mobileDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (mobileDetailsContainer == null) {
                break missingId;
            }

            id = R.id.page_description;
            ZTextView pageDescription = ViewBindings.findChildViewById(rootView, id);
            if (pageDescription == null) {
                break missingId;
            }

            id = R.id.renamedcontinue_button;
            ZButton renamedcontinueButton = ViewBindings.findChildViewById(rootView, id);
            if (renamedcontinueButton == null) {
                break missingId;
            }

            id = R.id.renamedemail_edit_text;
            ZTextInputField renamedemailEditText = ViewBindings.findChildViewById(rootView, id);
            if (renamedemailEditText == null) {
                break missingId;
            }

            id = R.id.renamedfragment_container;
            RelativeLayout renamedfragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (renamedfragmentContainer == null) {
                break missingId;
            }

            id = R.id.renamedmobile_edit_text;
            ZTextInputField renamedmobileEditText = ViewBindings.findChildViewById(rootView, id);
            if (renamedmobileEditText == null) {
                break missingId;
            }

            id = R.id.renamedparent_layout;
            LinearLayout renamedparentLayout = ViewBindings.findChildViewById(rootView, id);
            if (renamedparentLayout == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if the inflated root is not a ScrollView.
            return new RenamedactivityLinkPaytmBinding((ScrollView) rootView, countryCode, countryContainer,
                    countryFlag, countrySeparator, mobileDetailsContainer, pageDescription, renamedcontinueButton,
                    renamedemailEditText, renamedfragmentContainer, renamedmobileEditText, renamedparentLayout);
        }
        // getResourceName returns the full package:type/entry form of the id, so the error message
        // names the missing view instead of giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
