package com.selrivel.app.ui.main.ui.paypal.BuySubscription

import android.os.Bundle
import android.view.View
import com.selrivel.app.R
import com.selrivel.app.databinding.FragmentIntroBinding
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.ui.base.BaseSingleFragment

/**
 * How users abroad buy a subscription: pay through PayPal, then send the payment details with the
 * form this page opens.
 */
class IntroFragment : BaseSingleFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_intro

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentIntroBinding.bind(view).buySubBtnPaypal.setOnClickListener {
            switchFragment(PaypalInfoFragment.newInstance())
        }
    }

    companion object {
        fun newInstance() = IntroFragment()
    }
}
