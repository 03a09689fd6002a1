/*
 * Checks only the button whose id was selected, clears the other, and enables saving on any
 * change.
 */
package com.elsavo.app.v2.utilities

import android.widget.RadioGroup
import app.databinding.RadioOptionsBinding

class NetworkRadioListener(
    private val binding: RadioOptionsBinding
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.apply {
            debugHrb.isChecked = debugHrb.id == checkedId
            releaseHrb.isChecked = releaseHrb.id == checkedId
            saveCl.isEnabled = true
        }
    }
}
