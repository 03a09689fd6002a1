/*
 * Each click opens the shared designation popup below the designation field, filled from
 * DesignationCache. Picking an entry writes that designation into the field and into the
 * onboarding data, changes the select label's text, refreshes the proceed button and closes the
 * popup.
 */
package com.elsavo.app.onboarding

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import app.databinding.OtpVerificationBindingBase
import app.res.LayoutIds
import app.res.StringRes
import app.elsavo.utilities.DesignationCache

class DesignationPickerClickListener(
    private val binding: OtpVerificationBindingBase,
    private val activity: StepThreeActivityV2,
    private val dialog: ListPopupWindow
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.apply {
            // Dismissing first resets a popup that is already showing before it is reconfigured
            // below.
            dismiss()
            setAnchorView(binding.designationEt)
            setDropDownGravity(Gravity.BOTTOM)
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setWidth(binding.designationEt.width)
            // The adapter is rebuilt on every click, so the current cache contents are used each
            // time, and a null cache gives an empty list.
            setAdapter(
                ArrayAdapter(
                    activity.applicationContext,
                    LayoutIds.s3,
                    DesignationCache.getDesignations() ?: ArrayList()
                )
            )
            setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The clicked position indexes the list the cache returns at selection time,
                    // and the same entry fills both the field and the stored designation.
                    binding.designationEt.setText(
                        DesignationCache.getDesignations()?.get(position)
                    )
                    binding.designationSelectTv.text =
                        activity.resources.getText(StringRes.d)
                    activity.getOnBoardingData().userDetails?.designation =
                        DesignationCache.getDesignations()?.get(position)

                    binding.proceedBtn.isEnabled = activity.checkFormValid()
                    dialog.dismiss()
                }
            })
            show()
        }

    }
}
