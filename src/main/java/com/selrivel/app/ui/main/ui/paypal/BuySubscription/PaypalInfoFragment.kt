/*
 * The PayPal form page checks that all three fields are filled, then sends them with a fixed day
 * count through its view model. It watches loading to show or hide a progress bar. It shows each
 * answer from the server in a dialog whose button closes both the dialog and this page.
 */
package com.selrivel.app.ui.main.ui.paypal.BuySubscription

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.selrivel.app.R
import com.selrivel.app.databinding.CustomDialogBinding
import com.selrivel.app.databinding.FragmentPaypalInfoBinding
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.visible
import com.selrivel.app.ui.base.BaseViewModelFragment

/**
 * The PayPal form: name, email and transaction id of a payment made through PayPal are sent to
 * the server, and its answer is shown in a dialog.
 */
class PaypalInfoFragment : BaseViewModelFragment<PaypalInfoViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_paypal_info

    override fun getViewModelJavaClass(): Class<out PaypalInfoViewModel> =
        PaypalInfoViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentPaypalInfoBinding.bind(view)
        // The back button closes this page without sending anything.
        binding.goToInfoActivityBtn.setOnClickListener {
            removeFragment()
        }
        binding.buySubBtnPaypal.setOnClickListener {
            // The fields are read when the button is tapped, not when the page opens.
            val name = binding.paypalsubNameEt.text.toString()
            val email = binding.paypalsubEmailEt.text.toString()
            val transactionId = binding.paypalsubTransactionEt.text.toString()
            // isBlank also rejects fields that hold only spaces; in that case a toast is shown and
            // nothing is sent.
            if (name.isBlank() || email.isBlank() || transactionId.isBlank()) {
                toast("لطفا همه موارد را وارد کنید")
            } else {
                viewModel.sendPaypalRequest(name, email, transactionId, SUBSCRIPTION_DAYS)
            }
        }
        // Follows the loading flag that sendPaypalRequest sets before the request and clears when
        // it ends.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) binding.progressBarPapalInfo.visible() else binding.progressBarPapalInfo.gone()
        }
        // Only a successful request reaches response. Failures go through the base class's message
        // instead, so they open no dialog.
        viewModel.response.observe(viewLifecycleOwner) {
            showResponse(it)
        }
    }

    /**
     * Builds a dialog from the custom layout each time it is called. The button dismisses the
     * dialog first and then removes the page under it.
     */
    private fun showResponse(message: String) {
        val dialogBinding = CustomDialogBinding.inflate(layoutInflater)
        dialogBinding.responsePaypalTv.text = message
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialogBinding.backToAppBtn.setOnClickListener {
            dialog.dismiss()
            removeFragment()
        }
        dialog.show()
    }

    companion object {
        /**
         * The subscription the intro page offers.
         */
        private const val SUBSCRIPTION_DAYS = 30

        fun newInstance() = PaypalInfoFragment()
    }
}
