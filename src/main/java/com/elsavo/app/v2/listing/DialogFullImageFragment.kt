/*
 * Shows one image and its title in a dialog sized to a share of the screen. onCreate copies the
 * title and path from the fragment arguments into two fields. onCreateView inflates the binding,
 * removes the window title and background, and then calls setupViews, which reads both fields.
 * onStart then resizes the window. setupViews therefore depends on the binding existing and on
 * onCreate having already run.
 */
package com.elsavo.app.v2.listing

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.elsavo.app.DrawableIds
import com.elsavo.app.databinding.DialogFullImageBinding
import com.zomato.ui.atomiclib.utils.ViewUtils2

class DialogFullImageFragment : DialogFragment() {

	/**
	 * Stays null when no "image_path" argument was given, and is passed to Glide unchanged.
	 */
	private var imagePath: String? = null
	private var imageTitle: String? = null

	/**
	 * Assigned in onCreateView; reading it before then throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: DialogFullImageBinding

	companion object {
	}

	private fun setupViews() {
		binding.titleText.text = imageTitle
		Glide.with(requireActivity())
			.load(imagePath)
			.fitCenter()
			.placeholder(DrawableIds.imagePlaceholder).into(binding.fullImage)

		binding.closeButton.setOnClickListener { view -> dismissOnClick(view) }
	}

	private fun dismissOnClick(view: View) {
		ViewUtils2.hideKeyboard(view)
		dismiss()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (arguments != null) {
			imageTitle = arguments?.getString("image_title")
			imagePath = arguments?.getString("image_path")
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = DialogFullImageBinding.inflate(layoutInflater, container, false)
		val root = binding.root
		// These window calls come before the view is returned, since requestFeature must run
		// before the window gets its content; the transparent background leaves only the inflated
		// layout visible.
		if (dialog != null) dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
		if (dialog != null) dialog?.window?.setGravity(Gravity.CENTER_HORIZONTAL)
		if (dialog != null) dialog?.window?.setBackgroundDrawable(
			ColorDrawable(Color.TRANSPARENT)
		)
		setupViews()

		return root
	}

	override fun onStart() {
		super.onStart()
		val displayMetrics = DisplayMetrics()
		// If the fragment has no activity, the metrics keep their zero defaults and the window is
		// laid out at 0 by 0.
		activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
		// Example: a 1080 by 2400 display gives a 972 by 1920 window; toInt drops any fraction.
		val width = displayMetrics.widthPixels * 0.9
		val height = displayMetrics.heightPixels * 0.8
		dialog?.window?.setLayout(width.toInt(), height.toInt())
	}
}
