/*
 * Hosts HPValidateOTPFragment in the layout's fragment container and passes it the launching
 * intent's extras as arguments. When there is saved state, no fragment is added, because the
 * fragment manager restores the earlier one. getRequestCode exposes 902.
 */
package com.elsavo.app.profilev2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elsavo.app.databinding.ActivityHpValidateOtpBinding
import com.elsavo.app.v2.base.BaseHPActivity

class HPValidateOTPActivity : BaseHPActivity() {

  private val binding by lazy {
    ActivityHpValidateOtpBinding.inflate(layoutInflater)
  }

  companion object {

    private val REQUEST_CODE = 902

    fun getRequestCode(): Int = REQUEST_CODE
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    if (savedInstanceState != null) return
    val fragment: Fragment = HPValidateOTPFragment()
    fragment.arguments = intent.extras

    supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment).commit()
  }
}
