/*
 * Shows the invoice for one plan order, applies or removes a discount voucher, and sends the user
 * to a payment gateway in the browser. Choosing a gateway radio button asks the view model to
 * start a payment. A gateway reply stores the url and enables submit, and pressing submit opens
 * that url. Redeeming or deleting a voucher fetches the order again, and the observed
 * discountedOrder redraws the prices. The fields url, voucher, voucherAdded and currency are
 * shared between the click handlers and the observers.
 */
package com.selrivel.app.ui.main.ui.wallet.factor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.selrivel.app.R
import com.selrivel.app.data.model.CreateOrder
import com.selrivel.app.data.model.Plan
import com.selrivel.app.data.model.Voucher
import com.selrivel.app.extentions.disable
import com.selrivel.app.extentions.enable
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.hideKeyboard
import com.selrivel.app.extentions.toFormatNumber
import com.selrivel.app.extentions.visible
import com.selrivel.app.ui.base.BaseViewModelFragment
import com.selrivel.app.ui.main.ui.wallet.WalletFragment
import com.selrivel.app.widget.IGghe3Toolbar
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent

/**
 * plan and order supply every price and id shown here; onPaymentSuccess runs when the view model's
 * auth data emits, just before the fragment removes itself.
 */
class FactorFragment(private val plan: Plan, private val order: CreateOrder, val bookId: String? , val onPaymentSuccess : () -> Unit)
    : BaseViewModelFragment<FactorFragmentViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_factor
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Set only from a gateway reply; until then a submit click does nothing.
     */
    private var url : String? = null
    /**
     * Last voucher seen in discountedOrder; a discount of exactly 100 selects the
     * paid-without-gateway path in the initPayment observer.
     */
    private var voucher : Voucher? = null
    /**
     * Decides whether the discount button deletes the current voucher or redeems the typed code.
     */
    private var voucherAdded = false
    /**
     * Switched to the euro label for overseas users inside initValues, and kept for every later
     * redraw.
     */
    private var currency = "ریال"

    /**
     * Fills the name, price, discount and total views from plan and the given tax. Example: price
     * 100000, discount 20, tax "9%" gives priceDiscount 100000*80/100 = 80000 and a total of
     * 80000*1.09 = 87200.
     */
    private fun initValues(tax_percent: String?){
        // Any tax string fills the views; a missing one counts as no tax.
        run {
            // Only a trailing "%" is stripped; any other non-numeric text makes toFloat throw
            // NumberFormatException.
            val taxPercentNumber: Float = tax_percent?.removeSuffix("%")?.toFloat() ?: 0f
            // tax multiplier, e.g. "9%" -> 1.09
            val taxMultiplier = (taxPercentNumber / 100) + 1

            requireView().findViewById<MaterialTextView>(R.id.factor_tv_plan_name).text = plan.title
            requireView().findViewById<MaterialTextView>(R.id.factor_tv_plan_price_value).text =
                plan.price.toInt().toString()

            // Overseas users get no payable-price title and no total line, although the total text
            // is still computed below.
            if (WalletFragment.overseasUser) {
                currency = "یورو"
                requireView().findViewById<View>(R.id.factor_tv_payable_price_title).gone()
                requireView().findViewById<View>(R.id.factor_tv_total_discounted_price).gone()
            }

            val discount = plan.discount_percent

            if (discount != null && discount > 0) {
                requireView().findViewById<View>(R.id.factor_tv_plan_discount_title)
                    .visible()
                requireView().findViewById<View>(R.id.factor_tv_plan_discount_value)
                    .visible()
                requireView().findViewById<View>(R.id.factor_tv_plan_discount_title_value)
                    .visible()
                // toLong truncates any fraction left after applying the percentage.
                val priceDiscount = (plan.price * (100 - discount) / 100).toLong()
                requireView().findViewById<MaterialTextView>(R.id.factor_tv_plan_discount_value).text =
                    "${priceDiscount.toFormatNumber()} ${currency}"
                requireView().findViewById<TextView>(R.id.factor_tv_plan_discount_title_value).text =
                    "${discount.toInt().toFormatNumber()} %"
                // The Float product is truncated by toInt when it is shown.
                val total = priceDiscount * taxMultiplier
                requireView().findViewById<MaterialTextView>(R.id.factor_tv_total_discounted_price).text =
                    "${total.toInt().toFormatNumber()} ${currency}"

            } else {
                requireView().findViewById<View>(R.id.factor_tv_plan_discount_title)
                    .gone()
                requireView().findViewById<View>(R.id.factor_tv_plan_discount_title_value)
                    .gone()
                val total = plan.price * taxMultiplier
                requireView().findViewById<MaterialTextView>(R.id.factor_tv_total_discounted_price).text =
                    "${total.toInt().toFormatNumber()} ${currency}"
            }

            requireView().findViewById<MaterialTextView>(R.id.currencyTextView).text = currency
            // Replaces the bare number written above with the number followed by the currency
            // label.
            requireView().findViewById<MaterialTextView>(R.id.factor_tv_plan_price_value).text =
                "${plan.price.toInt()} ${currency}"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the label checks its radio button, which in turn fires the group listener below.
        requireView().findViewById<TextView>(R.id.asanPardakht_tv).setOnClickListener {
            requireView().findViewById<RadioButton>(R.id.asanPardakht_radioButton).isChecked = true
        }
        requireView().findViewById<TextView>(R.id.tally_tv).setOnClickListener {
            requireView().findViewById<RadioButton>(R.id.tally_radioButton).isChecked = true
        }
        // Every change of selection sends a new payment request: IPG through initPayment or TALLY
        // through initPaymentTally, with bookId passed as it is, including null.
        requireView().findViewById<RadioGroup>(R.id.getway_radioGroup).setOnCheckedChangeListener { group, checkedId ->
            val radio: RadioButton = view.findViewById(checkedId)
            if (radio == requireView().findViewById<RadioButton>(R.id.asanPardakht_radioButton)) {
                if(bookId != null){
                    viewModel.initPayment(order.order_id, this.plan.id, "IPG" , this.bookId )
                }else{
                    viewModel.initPayment(order.order_id, this.plan.id, "IPG", null)
                }
            }
            else if (radio == requireView().findViewById<RadioButton>(R.id.tally_radioButton)) {
                if(bookId != null){
                    viewModel.initPaymentTally(order.order_id, this.plan.id, "TALLY", this.bookId)
                }else{
                    viewModel.initPaymentTally(order.order_id, this.plan.id, "TALLY", null)
                }
            }
        }
        // Submit stays disabled until a gateway url arrives or an error is reported.
        requireView().findViewById<Button>(R.id.factor_btn_submit).disable()
        // The reply comes back through discountedOrder, which draws the prices.
        viewModel.getOrder(this.order.order_id)
        initDefaultToolbarInterfaces(toolbar = requireView().findViewById(R.id.factor_toolbar))

        requireView().findViewById<IGghe3Toolbar>(R.id.factor_toolbar)
            .setTitleText(getString(R.string.buy_subscribe))


        requireView().findViewById<Button>(R.id.factor_btn_submit).setOnClickListener {

            // The event is tracked on each press, even when no url is set yet.
            AdTrace.trackEvent(AdTraceEvent("ADTRACE_EVENT_TOKEN"))
            url?.let {
                openWebForRecharge(it)
            }
        }
        requireView().findViewById<MaterialButton>(R.id.factor_btn_submit_discount_code)
            .setOnClickListener {
                // Nothing happens for an empty field, so an empty code never reaches
                // redeemVoucher.
                if (!TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.factor_et_discount_code).text)) {
                    if (requireView().findViewById<TextInputEditText>(R.id.factor_et_discount_code).text.toString() != "") {
                        // When a voucher is applied, the same button deletes it and the typed text
                        // is ignored.
                        if (voucherAdded) {
                            viewModel.deleteVoucher(this.order.order_id)
                        } else {
                            requireView().findViewById<Button>(R.id.factor_btn_submit).disable()
                            val voucher =
                                requireView().findViewById<TextInputEditText>(R.id.factor_et_discount_code).text.toString()
                            viewModel.redeemVoucher(this.order.order_id, voucher)
                        }
                    }
                }

            }
    }

    override fun startObserving() {
        // Any auth emission counts as a completed payment.
        viewModel.auth.observe(viewLifecycleOwner) {
            onPaymentSuccess()
            removeFragment()
        }
        // This runs only when the order carries a tax value. The second discountedOrder observer
        // below also receives every emission.
        viewModel.discountedOrder.observe(viewLifecycleOwner) {
            it.tax_percent?.let { tax_percent -> this.initValues(tax_percent) }
        }
        // After a voucher is deleted, the order is fetched again so that the undiscounted prices
        // are redrawn.
        viewModel.deleteVoucher.observe(viewLifecycleOwner) {
            this.voucherAdded = false
            viewModel.getOrder(this.order.order_id)
        }
        viewModel.observeErrorLiveData().observe(viewLifecycleOwner) {
            toast(it)
            // Submit is enabled again so the user can retry after any failure.
            requireView().findViewById<Button>(R.id.factor_btn_submit).enable()
        }
        viewModel.initPayment.observe(viewLifecycleOwner, Observer {
            // A gateway in the reply means an external payment is needed. Without one, a paid
            // transaction with a 100 percent voucher is treated as finished: it shows a toast and
            // refreshes the token.
            it.gateway?.let {
                dismissLoading()
                url = it.url
                requireView().findViewById<Button>(R.id.factor_btn_submit).enable()
            } ?: run {
                if (it.transaction != null && it.transaction?.is_paid == true) {
                    voucher?.discount?.let { discount ->
                        if (discount == 100) {
                            val template = getString(R.string.template_success_payment, it.transaction_id ?: "")
                            toast(String.format(template))
                            viewModel.refreshToken(requireContext())
                        }
                    }
                }
            }
        })
        viewModel.redeemVoucher.observe(viewLifecycleOwner) {
            hideKeyboard()
            // Marking the voucher as added turns the next button press into a delete.
            this.voucherAdded = true
            viewModel.getOrder(this.order.order_id)
        }
        // This observer is registered after the tax observer, so with a voucher it overwrites the
        // total with final_price, shown without a currency label. Without a voucher it redraws
        // from the original order's tax.
        viewModel.discountedOrder.observe(viewLifecycleOwner) {

            // A free order cannot be submitted to a gateway.
            if (it.final_price == 0.0) {
                requireView().findViewById<Button>(R.id.factor_btn_submit).disable()
            }
            it.voucher?.let { voucher_code ->
                voucher = voucher_code
                requireView().findViewById<View>(R.id.factor_tv_plan_discount_value).gone()
                requireView().findViewById<MaterialTextView>(R.id.factor_tv_total_discounted_price).text =
                    it.final_price?.toInt().toString()
                requireView().findViewById<MaterialButton>(R.id.factor_btn_submit_discount_code).text =
                    requireContext().getString(R.string.delete_voucher)

            } ?: run {
                requireView().findViewById<MaterialButton>(R.id.factor_btn_submit_discount_code).text =
                    getString(R.string.submit)
                initValues(this.order.tax_percent)
            }

        }

        // The discount button is enabled only while the field holds text, and the checks avoid
        // setting it to the value it already has.
        requireView().findViewById<TextView>(R.id.factor_et_discount_code)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (s == null || TextUtils.isEmpty(s)|| s.toString() == "") {
                        if (requireView().findViewById<MaterialButton>(R.id.factor_btn_submit_discount_code).isEnabled) {
                            requireView().findViewById<MaterialButton>(R.id.factor_btn_submit_discount_code).isEnabled =
                                false
                        }
                    } else {
                        if (!requireView().findViewById<MaterialButton>(R.id.factor_btn_submit_discount_code).isEnabled) {
                            requireView().findViewById<MaterialButton>(R.id.factor_btn_submit_discount_code).isEnabled =
                                true
                        }
                    }
                }
            })
    }

    /**
     * Submit is enabled again, the link opens in a separate activity task, and the back press then
     * leaves this fragment.
     */
    private fun openWebForRecharge(link: String) {
        requireView().findViewById<Button>(R.id.factor_btn_submit).enable()
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i)
        activity?.onBackPressed()
    }

    /**
     * BaseViewModelFragment receives the concrete view model class from here.
     */
    override fun getViewModelJavaClass(): Class<out FactorFragmentViewModel> {
        return FactorFragmentViewModel::class.java
    }

}
