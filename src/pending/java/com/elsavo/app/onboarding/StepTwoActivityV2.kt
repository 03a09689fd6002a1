package com.elsavo.app.onboarding

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import app.core.AppUtils
import app.databinding.ActivityStepTwoBinding
import kotlin.jvm.internal.Lambda
import res.StringRes
import text.visibilityOf

/**
 * Implements the one-argument function type so it can be passed wherever an (Editable?) -> Unit
 * callback is expected.
 */
internal class OrganisationNameWatcher2(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) : Lambda<Unit>(1), (Editable?) -> Unit {
    override fun invoke(p1: Editable?) {
        onTextChanged(p1)
    }

    fun onTextChanged(editable: Editable?) {
        // The trimmed text is stored, so "  Acme " is saved as "Acme".
        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.name = editable.toString().trim()

        // Validate the account name as the user types
        if (AppUtils.isValidAccountName(StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.name)) {
            binding.organisationNameRequiredTv.setVisibility(View.VISIBLE)
            binding.organisationNameRequiredTv.setText(activity.resources.getString(StringRes.accountNameError))
        } else if (TextUtils.isEmpty(StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.name)) {
            binding.organisationNameRequiredTv.setVisibility(View.VISIBLE)
            binding.organisationNameRequiredTv.setText(activity.resources.getString(StringRes.fieldRequired))
        } else {
            // Hide error when user types valid account name
            binding.organisationNameRequiredTv.setVisibility(View.INVISIBLE)
        }

        // The proceed button is recomputed on every edit so it reflects the whole form, not just
        // this field.
        binding.proceedBtn.isEnabled = StepTwoActivityV2.isFormValid(activity)
    }
}

internal class GstinNumberWatcher(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) : Lambda<Unit>(1), (Editable?) -> Unit {

    override fun invoke(p1: Editable?) {
        onTextChanged(p1)
    }

    fun onTextChanged(editable: Editable?) {
        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.gstinInfo?.gstinNumber = editable.toString()
            .trim()
        // Typing only hides a stale error and never shows one; errors are set by the matching
        // validator.
        binding.gstinRequiredTv.setVisibility(View.INVISIBLE)
        binding.proceedBtn.isEnabled = StepTwoActivityV2.isFormValid(activity)
    }
}

internal class GstinNumberValidator(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) : Lambda<Unit>(1), (Editable?) -> Unit {

    override fun invoke(p1: Editable?) {
        onTextChanged(p1)
    }

    fun onTextChanged(editable: Editable?) {
        val gstin = editable.toString().trim()

        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.gstinInfo?.gstinNumber = gstin

        when {
            TextUtils.isEmpty(gstin) -> {
                binding.gstinRequiredTv.setVisibility(View.VISIBLE)
                binding.gstinRequiredTv.setText(activity.resources.getString(StringRes.fieldRequired))
            }

            // Only a lower bound is checked here: 14 characters shows the invalid-number message,
            // while 15 or more passes.
            gstin.length < 15 -> {
                binding.gstinRequiredTv.setVisibility(View.VISIBLE)
                binding.gstinRequiredTv.setText(activity.resources.getString(StringRes.invalidGstinNumber))
            }

            else -> {
                binding.gstinRequiredTv.setVisibility(View.INVISIBLE)
                // The text goes back to the default while hidden, so the view never keeps the
                // invalid-number message after a valid entry.
                binding.gstinRequiredTv.setText(activity.resources.getString(StringRes.fieldRequired))
            }
        }

        binding.proceedBtn.isEnabled = StepTwoActivityV2.isFormValid(activity)
    }
}

internal class PanNumberWatcher(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) :
    Lambda<Unit>(1), (Editable?) -> Unit {

    override fun invoke(p1: Editable?) {
        onTextChanged(p1)
    }

    fun onTextChanged(editable: Editable?) {
        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.panInfo?.panNumber = editable.toString().trim()
        // Typing only hides a stale error; PanNumberValidator is what shows them.
        binding.pancardRequiredTv.setVisibility(View.INVISIBLE)
        binding.proceedBtn.isEnabled = StepTwoActivityV2.isFormValid(activity)
    }
}

internal class PanNumberValidator(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) :
    Lambda<Unit>(1), (Editable?) -> Unit {

    override fun invoke(p1: Editable?) {
        onTextChanged(p1)
    }

    fun onTextChanged(editable: Editable?) {
        val pan = editable.toString().trim()

        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.panInfo?.panNumber = pan

        when {
            TextUtils.isEmpty(pan) -> {
                binding.pancardRequiredTv.text = activity.resources.getString(StringRes.fieldRequired)
                binding.pancardRequiredTv.visibility = View.VISIBLE
            }

            // As with GSTIN, only the minimum length is checked: 9 characters is flagged, 10 or
            // more is accepted.
            pan.length < 10 -> {
                binding.pancardRequiredTv.visibility = View.VISIBLE
                binding.pancardRequiredTv.text = activity.resources.getString(StringRes.invalidPanNumber)
            }

            else -> {
                binding.pancardRequiredTv.visibility = View.INVISIBLE
                binding.pancardRequiredTv.text = activity.resources.getString(StringRes.fieldRequired)
            }
        }

        binding.proceedBtn.isEnabled = StepTwoActivityV2.isFormValid(activity)
    }
}

internal class FocusClearClickListener(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) : View.OnClickListener {

    override fun onClick(view: View?) {
        binding.panNumberEt.clearFocus()
        StepTwoActivityV2.openFilePicker(activity, 10)
        // The upload state is reset after the picker is requested, so a previous upload result
        // does not linger.
        StepTwoActivityV2.getViewModelOf(activity).resetUploadState()
    }
}

internal class RegistrationTypeChangeListener(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup?,
        checkedId: Int
    ) {
        // Clearing the fields runs before the model values are nulled, so anything a text watcher
        // writes back from the empty text is overwritten with null below.
        binding.gstinNumberEt.setText("")
        binding.gstinRequiredTv.visibility = View.INVISIBLE
        binding.gstinPathRequiredTv.visibility = View.INVISIBLE
        binding.gstinImageNameTv.visibility = View.GONE
        binding.gstinPreviewIv.visibility = View.GONE
        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.gstinInfo?.apply {
            gstinNumber = null
            filePath = null
            fileName = null
        }

        binding.fssaiNumberEt.setText("")
        binding.fssaiRequiredTv.visibility = View.INVISIBLE
        binding.fssaiPathRequiredTv.visibility = View.INVISIBLE
        binding.fssaiImageNameTv.visibility = View.GONE
        binding.fssaiPreviewIv.visibility = View.GONE
        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.fssaiInfo?.apply {
            fssaiNumber = null
            filePath = null
            fileName = null
        }

        // The HRB option shows the FSSAI section and hides GSTIN; every other option does the
        // reverse. Both sections were cleared above, so nothing entered under the old type carries
        // over.
        val isHrbSelected = checkedId == binding.fssaiHrb.id
        binding.gstinLlc.visibility = visibilityOf(!isHrbSelected)
        binding.fssaiLlc.visibility = visibilityOf(isHrbSelected)

        // Re-evaluated because switching type has just discarded both registration numbers and
        // their files.
        binding.proceedBtn.isEnabled = StepTwoActivityV2.isFormValid(activity)
    }
}
