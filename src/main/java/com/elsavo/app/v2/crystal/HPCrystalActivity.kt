/*
 * Hosts one HPCrystalFragment and passes results from screens it launched into the HPCrystalVM it
 * shares with that fragment. onCreate gets the view model from this activity's ViewModelProvider
 * and adds the fragment only on a fresh start. onActivityResult either refreshes the page or swaps
 * in a widget section parsed from the result Intent. Back press returns RESULT_OK when the
 * interactor's resultSet flag is true.
 */
package com.elsavo.app.v2.crystal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.ActivityCrystalBinding
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.ResponseWidgetSectionPOJO

class HPCrystalActivity : BaseHPActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityCrystalBinding.inflate(layoutInflater) }
    private lateinit var viewModel: HPCrystalVM

    /**
     * viewModel is lateinit, so calling this before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    override fun getViewModels(): List<HPCrystalVM> = listOf(viewModel)

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when (requestCode) {
            13 -> {
                if (resultCode == RESULT_OK){
                    // The expanded flag is set before the refresh so that the reload runs with it
                    // already true.
                    viewModel.isWidgetsExpanded = true
                    viewModel.refreshCrystal()
                }
            }

            4010 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra, a missing response or malformed JSON each end in null, and
                    // then no section is updated.
                    val stringExtra =
                        data?.getStringExtra("bs_widget_crystal_data_key")
                    val data = stringExtra?.let {
                        try {
                            GsonProvider.gson()
                                .fromJson<ResponseWidgetSectionPOJO>(
                                    it,
                                    object : TypeToken<ResponseWidgetSectionPOJO>() {}.type
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    val widgetSectionData = data?.response
                    widgetSectionData?.widgetSection?.let {
                        viewModel.updateWidgetSection(it)
                    }

                }
            }

            else -> {
                // Any other request code goes to the base activity.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        // Found by the same simple-name tag that onCreate uses when it commits the fragment.
        val fragment =
            supportFragmentManager.findFragmentByTag(HPCrystalFragment::class.java.simpleName)
        if (fragment is HPCrystalFragment) {
            // Without this, the result stays whatever was set earlier, which is RESULT_CANCELED by
            // default.
            if (viewModel.interactor.resultSet) {
                setResult(Activity.RESULT_OK)
            }
            finish()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(HPCrystalVM::class.java)
        // On restore the FragmentManager brings back the fragment it already had, so adding
        // another here would stack a duplicate.
        if (savedInstanceState != null) return
        val fragment =
            HPCrystalFragment.newInstance(intent?.extras)
                .apply {
                    arguments = intent.extras
                }

        supportFragmentManager
            .beginTransaction()
            .replace(binding.contentLo.id, fragment, HPCrystalFragment::class.java.simpleName)
            .commit()
    }
}
