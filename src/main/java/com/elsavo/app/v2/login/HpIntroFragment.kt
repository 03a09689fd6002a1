/*
 * Shows one intro image in a fragment, loading it with Glide from a string passed in the
 * fragment's arguments. newInstance stores that string in a Bundle under the same key that
 * onViewCreated reads, so the value comes back when the system recreates the fragment. The view
 * binding is inflated in onCreateView, which runs before onViewCreated uses it.
 */
package com.elsavo.app.v2.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.FragmentIntroBinding
import com.elsavo.app.v2.base.BaseHPFragment

class HpIntroFragment : BaseHPFragment() {

    private lateinit var binding: FragmentIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            val imgData = arguments?.getString("intro_fragment_data_key")
            Glide.with(requireContext())
                .load(imgData)
                .into(image)
        }
    }

    companion object {
        fun newInstance(data: String?): HpIntroFragment {
            val bundle = Bundle().apply {
                putString("intro_fragment_data_key", data)
            }
            return HpIntroFragment().apply {
                arguments = bundle
            }
        }
    }
}
