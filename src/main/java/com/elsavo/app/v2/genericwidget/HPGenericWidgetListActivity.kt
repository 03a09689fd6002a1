/*
 * Hosts HPGenericWidgetListFragment in this screen's container. It hands the launching intent's
 * extras, which may be null, to the fragment.
 */
package com.elsavo.app.v2.genericwidget

import android.os.Bundle
import com.elsavo.app.databinding.GenericWidgetListBinding
import com.elsavo.app.v2.base.BaseHPActivity

class HPGenericWidgetListActivity : BaseHPActivity() {

    private val binding: GenericWidgetListBinding by lazy {
        GenericWidgetListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val fragment = HPGenericWidgetListFragment.newInstance(intent?.extras)
        // replace removes any fragment already in the container before adding this one under its
        // tag.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id,
                fragment, "HPGenericWidgetListFragment")
            .commit()

    }

    companion object
}
