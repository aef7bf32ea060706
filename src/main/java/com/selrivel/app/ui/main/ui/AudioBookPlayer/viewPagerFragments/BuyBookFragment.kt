/*
 * Shows the purchase screen for one book: its arguments give the book and whether it is already
 * owned, and onViewCreated fills in the price labels and wires the buy button to the view model.
 * Each view model result is observed with the view lifecycle. An error message dismisses the
 * loading state and is toasted. A true payment flag switches to the books pager. The plan list
 * picks the book's plan, which createOrder then needs before it can open the invoice screen. The
 * connection opened when the view is created is closed in onDestroyView.
 */
package com.selrivel.app.ui.main.ui.AudioBookPlayer.viewPagerFragments

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.selrivel.app.R
import com.selrivel.app.data.model.BookNotPaid
import com.selrivel.app.data.model.InitPayment
import com.selrivel.app.data.model.Plan
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.AudioPlayerBookFragmentNavigation
import com.selrivel.app.ui.main.ui.AudioBookPlayer.BuyBookViewModel
import com.selrivel.app.ui.main.ui.AudioBookPlayer.books.BooksfragmentViewPager
import com.selrivel.app.ui.main.ui.wallet.factor.FactorFragment

class BuyBookFragment : BaseFragment<AudioPlayerBookFragmentNavigation, BuyBookViewModel>() {

    private var initPayment: InitPayment? = null
    private var bookNotPaid: BookNotPaid? = null
    /**
     * Stays null until the plans LiveData delivers a plan whose id equals the book's planId. It
     * must be set before createOrder emits, or an error toast is shown instead.
     */
    private var selectedPlan: Plan? = null

    /**
     * Defaults to false. Bundle.getBoolean also returns false when newInstance got null and left
     * the key out.
     */
    private var isBookBought: Boolean = false
    
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing or differently typed argument fails here at the cast, before any view is
            // built.
            bookNotPaid = getSerializable("bookNotPaid") as BookNotPaid?
        }
        
        arguments?.apply {
            isBookBought = getBoolean("IS_BOOK_BOUGHT")
        }
        
    }

    companion object {

        @JvmStatic
        fun newInstance(bookNotPaid: BookNotPaid, isBookBought: Boolean?) = BuyBookFragment().apply {
            arguments = Bundle().apply {
                putSerializable("bookNotPaid", bookNotPaid)
                // Leaving the key out, instead of storing false, still reads back as false in
                // onCreate.
                if (isBookBought!=null){
                    putBoolean("IS_BOOK_BOUGHT", isBookBought)
                }
            }
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            connectToMyket(requireContext())

            // With no usable price, offPriceTv shows tprice unstruck as the only price and priceTv
            // is hidden.
            if (bookNotPaid?.price == 0.0 || bookNotPaid?.price == null) {
                view.findViewById<TextView>(R.id.offPriceTv)?.apply {
                    text = "${bookNotPaid?.tprice}ریال"
                }
                view.findViewById<TextView>(R.id.priceTv)?.apply {
                    visibility = View.GONE
                }
            } else {
                // Discounted: show the original price struck through next to the current price
                view.findViewById<TextView>(R.id.offPriceTv)?.apply {
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                view.findViewById<TextView>(R.id.offPriceTv)?.apply {
                    text = "${bookNotPaid?.tprice}ریال"
                }
                view.findViewById<TextView>(R.id.priceTv)?.apply {
                    // toInt truncates the price, so 45000.9 is shown as 45000.
                    text = "${bookNotPaid?.price?.toInt()}ریال"
                }
            }

            // Only hides the button. Its click listener is still attached below.
            if (isBookBought){
                view.findViewById<Button>(R.id.buy_audio_bookBtn)?.setVisibility(View.GONE)
                view.findViewById<TextView>(R.id.isBookBought_text)?.setVisibility(View.VISIBLE)
            }
            

            view.findViewById<Button>(R.id.buy_audio_bookBtn)?.apply {
                setOnClickListener {
                    // With no stored profile the login prompt is shown, and no loading state or
                    // payment call is made.
                    if (getProfile(requireContext()) == null) {
                        showNeedToLoginFragment()
                    } else {
                        showLoading()
                        initPayment(requireActivity(), bookNotPaid?.id.toString())
                    }
                }
            }

            // Every message from response ends the loading state started by the click, so payment
            // failures must be reported through this LiveData.
            response.observe(viewLifecycleOwner, {
                dismissLoading()
                toast(it)
            })

            responseBazzarPay.observe(viewLifecycleOwner, {
                if (it) {
                    // Switches to the books pager created with argument 1.
                    switchFragment(
                        BooksfragmentViewPager.newInstance(
                            1
                        )
                    )
                }
            })
    
            // The request is made before observing. LiveData still delivers the latest list to
            // this observer once it attaches.
            getPlans()
            plans.observe(viewLifecycleOwner, { planList ->
                planList.forEach { plan ->
                    if (plan.id == bookNotPaid?.planId){
                        // If several plans share the id, the last one in the list wins.
                        selectedPlan = plan
                    }
                }
                
            })
            
            createOrder.observe(viewLifecycleOwner, {
                selectedPlan?.let { plan ->
                    switchFragment(FactorFragment(plan,it,bookNotPaid?.id.toString()) {
                        viewModel.getProfile(requireContext())
                    })
                } ?: toastLong("مشکلی پیش آمده ! لطفا با پشتیبانی تماس بگیرید")
            })

        }

    }


    override fun onDestroyView() {
        // Disconnects before the superclass tears the view down, pairing with the connect call in
        // onViewCreated.
        viewModel.disconnectFromMyket()
        super.onDestroyView()
    }

    override fun getViewModels(): BuyBookViewModel {
        // Scopes the view model to this fragment, so it is kept across configuration changes but
        // not shared with the activity.
        viewModel = ViewModelProviders.of(this).get(BuyBookViewModel::class.java)
        return viewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_buy_book
}
