/*
 * Connects an inflated checkout form layout to a typed binding object by finding its views and
 * handing them to the ActivityStepTwoBinding superclass. The public constructor calls mapBindings,
 * which scans the view tree and fills a 64-slot array using the id-to-slot table built in the
 * static block. The private constructor then casts each slot and passes it on. A single dirty flag
 * drives the binding cycle: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it. No variables or observable fields are bound, so a
 * rebind only resets that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPRadioButton;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;

import app.res.ViewIds;

public class CheckoutFormBindingImpl extends ActivityStepTwoBinding {

    /**
     * Null means no included layouts are bound, so mapBindings creates no child bindings for this
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIdToIndex;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // slots run from 1 to 63 and the array needs 64 entries. For example, the view with id
        // ViewIds.first_input lands in slot 4 and is later cast to EditText. Adding a view means
        // adding its id here with the next free slot and raising the 64 passed to mapBindings to
        // match.
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(ViewIds.form_top_view, 1);
        sViewIdToIndex.put(ViewIds.form_scroll_view, 2);
        sViewIdToIndex.put(ViewIds.first_input_layout, 3);
        sViewIdToIndex.put(ViewIds.first_input, 4);
        sViewIdToIndex.put(ViewIds.first_input_text, 5);
        sViewIdToIndex.put(ViewIds.second_input_layout, 6);
        sViewIdToIndex.put(ViewIds.second_input, 7);
        sViewIdToIndex.put(ViewIds.second_input_text, 8);
        sViewIdToIndex.put(ViewIds.second_input_label, 9);
        sViewIdToIndex.put(ViewIds.second_input_icon, 10);
        sViewIdToIndex.put(ViewIds.second_input_row, 11);
        sViewIdToIndex.put(ViewIds.second_input_row_text, 12);
        sViewIdToIndex.put(ViewIds.option_radio_group, 13);
        sViewIdToIndex.put(ViewIds.first_option_radio, 14);
        sViewIdToIndex.put(ViewIds.second_option_radio, 15);
        sViewIdToIndex.put(ViewIds.first_option_layout, 16);
        sViewIdToIndex.put(ViewIds.first_option_input_layout, 17);
        sViewIdToIndex.put(ViewIds.first_option_input, 18);
        sViewIdToIndex.put(ViewIds.first_option_text, 19);
        sViewIdToIndex.put(ViewIds.first_option_label, 20);
        sViewIdToIndex.put(ViewIds.first_option_icon, 21);
        sViewIdToIndex.put(ViewIds.first_option_row, 22);
        sViewIdToIndex.put(ViewIds.first_option_row_text, 23);
        sViewIdToIndex.put(ViewIds.second_option_layout, 24);
        sViewIdToIndex.put(ViewIds.second_option_input_layout, 25);
        sViewIdToIndex.put(ViewIds.second_option_input, 26);
        sViewIdToIndex.put(ViewIds.second_option_text, 27);
        sViewIdToIndex.put(ViewIds.second_option_label, 28);
        sViewIdToIndex.put(ViewIds.second_option_icon, 29);
        sViewIdToIndex.put(ViewIds.second_option_row, 30);
        sViewIdToIndex.put(ViewIds.second_option_row_text, 31);
        sViewIdToIndex.put(ViewIds.form_button, 32);
        // Ids from app.R.id share one slot space with the ViewIds entries, so they continue the
        // numbering at 33.
        sViewIdToIndex.put(app.R.id.fssaiClearIv, 33);
        sViewIdToIndex.put(app.R.id.fssaiEt, 34);
        sViewIdToIndex.put(app.R.id.fssaiHrb, 35);
        sViewIdToIndex.put(app.R.id.fssaiImageNameTv, 36);
        sViewIdToIndex.put(app.R.id.fssaiInput, 37);
        sViewIdToIndex.put(app.R.id.fssaiLlc, 38);
        sViewIdToIndex.put(app.R.id.fssaiNumberEt, 39);
        sViewIdToIndex.put(app.R.id.fssaiPathRequiredTv, 40);
        sViewIdToIndex.put(app.R.id.fssaiPreviewIv, 41);
        sViewIdToIndex.put(app.R.id.fssaiRequiredTv, 42);
        sViewIdToIndex.put(app.R.id.gstinClearIv, 43);
        sViewIdToIndex.put(app.R.id.gstinEt, 44);
        sViewIdToIndex.put(app.R.id.gstinHrb, 45);
        sViewIdToIndex.put(app.R.id.gstinImageNameTv, 46);
        sViewIdToIndex.put(app.R.id.gstinInput, 47);
        sViewIdToIndex.put(app.R.id.gstinLlc, 48);
        sViewIdToIndex.put(app.R.id.gstinNumberEt, 49);
        sViewIdToIndex.put(app.R.id.gstinPathRequiredTv, 50);
        sViewIdToIndex.put(app.R.id.gstinPreviewIv, 51);
        sViewIdToIndex.put(app.R.id.gstinRequiredTv, 52);
        sViewIdToIndex.put(app.R.id.organisationNameEt, 53);
        sViewIdToIndex.put(app.R.id.organisationNameRequiredTv, 54);
        sViewIdToIndex.put(app.R.id.panNumberEt, 55);
        sViewIdToIndex.put(app.R.id.pancardClearIv, 56);
        sViewIdToIndex.put(app.R.id.pancardEt, 57);
        sViewIdToIndex.put(app.R.id.pancardImageNameTv, 58);
        sViewIdToIndex.put(app.R.id.pancardPathRequiredTv, 59);
        sViewIdToIndex.put(app.R.id.pancardPreviewIv, 60);
        sViewIdToIndex.put(app.R.id.pancardRequiredTv, 61);
        sViewIdToIndex.put(app.R.id.proceedBtn, 62);
        sViewIdToIndex.put(app.R.id.registrationTypeRg, 63);
    }

    // views
    private final RelativeLayout rootLayout;
    /**
     * Pending-work flag guarded by this object's monitor. Zero means nothing is pending, and any
     * nonzero value, written by the constructor or invalidateAll, counts as pending.
     */
    private long dirtyFlags;

    /**
     * Entry point when the layout is inflated with this binding. mapBindings walks view and
     * returns the array that the private constructor unpacks. The 64 is one more than the highest
     * slot in sViewIdToIndex.
     */
    public CheckoutFormBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 64, sIncludes, sViewIdToIndex));
    }

    /**
     * Slots are cast in the order the superclass constructor declares its parameters, not in slot
     * order, so any change to either list must keep the two aligned. A view of another type than
     * its cast throws ClassCastException at inflation. A slot left empty by the scan stays null,
     * because casting null succeeds. The 0 tells ViewDataBinding that no observable local fields
     * are tracked.
     */
    private CheckoutFormBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (EditText) bindings[26], (HPRadioButton) bindings[15], (TextView) bindings[28],
                (LinearLayoutCompat) bindings[24], (TextView) bindings[31], (ImageView) bindings[29],
                (TextView) bindings[27], (HPTextInputLayout) bindings[25], (ConstraintLayout) bindings[30],
                (EditText) bindings[18], (RadioGroup) bindings[13], (HPRadioButton) bindings[14],
                (TextView) bindings[20], (LinearLayoutCompat) bindings[16], (TextView) bindings[23],
                (ImageView) bindings[21], (TextView) bindings[19], (HPTextInputLayout) bindings[17],
                (ConstraintLayout) bindings[22], (EditText) bindings[4], (TextView) bindings[5],
                (HPTextInputLayout) bindings[3], (EditText) bindings[7], (TextView) bindings[9],
                (HPTextInputLayout) bindings[6], (TextView) bindings[12], (ImageView) bindings[10],
                (TextView) bindings[8], (ConstraintLayout) bindings[11], (HPButton) bindings[32],
                (ScrollView) bindings[2], (View) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[33]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[34]
                , (com.elsavo.app.hpuikit.atom.HPRadioButton) bindings[35]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[36]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[37]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[38]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[39]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[40]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[41]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[42]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[43]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[44]
                , (com.elsavo.app.hpuikit.atom.HPRadioButton) bindings[45]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[46]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[47]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[48]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[49]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[50]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[51]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[52]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[53]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[54]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[55]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[56]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[57]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[58]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[59]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[60]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[61]
                , (com.elsavo.app.hpuikit.atom.HPButton) bindings[62]
                , (android.widget.RadioGroup) bindings[63]
        );
        // Starts with every bit set, so the binding reads as pending even before invalidateAll
        // runs.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once the scan has read it; setRootTag then records this binding on
        // view so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Requests the first binding pass, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock because invalidateAll may be called from any thread.
        // requestRebind is called after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock. The result is true from construction until
        // executeBindings runs, and again after each invalidateAll.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no binding variables, yet every variableId is reported as set. Callers
        // get true whatever id or value they pass, and the value is dropped.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is registered, so any call falls to the default
        // and reports no change, which triggers no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    /**
     * Executes pending bindings.
     */
    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since there are no variables whose values would
        // update views. Afterwards hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
