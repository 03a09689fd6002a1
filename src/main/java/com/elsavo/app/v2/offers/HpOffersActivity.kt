/*
 * Hosts the offers screen: the binding is inflated lazily on first use, then onCreate places a new
 * HpOffersFragment in the container and passes it the "hp_offers_activity_data_key" string extra,
 * which may be null.
 */
package com.elsavo.app.v2.offers

import android.os.Bundle
import com.elsavo.app.databinding.ActivityHpOffersBinding
import com.elsavo.app.v2.base.BaseHPActivity

class HpOffersActivity: BaseHPActivity() {

    private val bindingLazy: ActivityHpOffersBinding by lazy { initBinding(this) }
    private val binding: ActivityHpOffersBinding get() = bindingLazy
    private fun initBinding(activity: HpOffersActivity): ActivityHpOffersBinding =
        ActivityHpOffersBinding.inflate(activity.layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val data = intent.getStringExtra("hp_offers_activity_data_key")
        val fragment = HpOffersFragment.newInstance(data)
        // Replace rather than add, so the container holds only the new fragment, even when the
        // fragment manager restores an old one after recreation.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commit()
    }

    companion object

}
