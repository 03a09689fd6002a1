package com.elsavo.app.v2.crystal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.HpCrystalFragBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Screen state lives in the HPCrystalVM shared with the host activity. The click, bind and
 * navigation hooks here do nothing.
 */
@SuppressLint("UseCompatLoadingForDrawables")
class HPCrystalFragment
    : BaseHPFragment() {
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    override fun onClick(
        v: View?
    ) {

    }

    private lateinit var viewModel: HPCrystalVM
    private lateinit var binding: HpCrystalFragBinding
    private var carouselIndex = -1


    companion object {
        fun newInstance(
            extras: Bundle?
        ) = HPCrystalFragment()
            .apply {
                arguments = extras
            }
    }


    override fun onInitContentView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): View {
        binding = HpCrystalFragBinding.inflate(inflater)
        return binding.root
    }


    override fun onInitViewModel()
            : BaseHPVM<*, *> {
        // Scoped to the activity rather than the fragment, so this is the same instance the
        // activity holds and it outlives fragment recreation.
        viewModel = ViewModelProvider(requireActivity())
            .get(HPCrystalVM::class.java)
        return viewModel
    }


    override fun onBindView(
        root: View
    ) {

    }

    override fun onBindNavigation() {

    }

    @SuppressLint("NewApi")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
    }
}
