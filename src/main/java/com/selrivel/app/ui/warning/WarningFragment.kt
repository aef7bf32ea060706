package com.selrivel.app.ui.warning

import android.os.Bundle
import android.view.View
import com.selrivel.app.R
import com.selrivel.app.databinding.FragmentWarningBinding
import com.selrivel.app.ui.base.BaseSingleFragment
import com.selrivel.app.utils.SocialMediaUtils

/**
 * These are file-private keys, so only code in this file can read them.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Region warning: the plans cannot be bought from this location, so the page offers the support
 * contacts instead.
 */
class WarningFragment : BaseSingleFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_warning

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentWarningBinding.bind(view)
        binding.clContactUs.setOnClickListener {
            SocialMediaUtils.callIntent(requireContext(), SUPPORT_NUMBER)
        }
        // The WhatsApp link adds +98 itself, so the number goes without its leading 0.
        binding.clContactUsWhatsapp.setOnClickListener {
            startActivity(SocialMediaUtils.directMessageOnWhatsApp(SUPPORT_NUMBER.substring(1)))
        }
    }

    companion object {
        private const val SUPPORT_NUMBER = "09000000000"

        fun newInstance() = WarningFragment()
    }
}
