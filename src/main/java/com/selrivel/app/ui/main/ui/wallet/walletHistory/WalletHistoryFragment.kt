/*
 * Shows the wallet history screen. When the view is created, it sets up the toolbar, asks the view
 * model to load the history and attaches the adapter to the list. The observer registered in
 * startObserving switches between the list and a no-data view, depending on whether the loaded
 * list is null or empty, and it passes only non-empty lists to the adapter.
 */
package com.selrivel.app.ui.main.ui.wallet.walletHistory

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.R
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.invisible
import com.selrivel.app.extentions.visible
import com.selrivel.app.ui.base.BaseViewModelFragment
import com.selrivel.app.widget.IGghe3Toolbar

class WalletHistoryFragment : BaseViewModelFragment<WalletHistoryFragmentViewModel>() {

    /**
     * Created lazily once per fragment instance, so the same adapter and its current rows are
     * reused when the view is recreated.
     */
    private val walletHistoryAdapter: WalletHistoryAdapter by lazy { WalletHistoryAdapter() }

    companion object {
        fun newInstance() = WalletHistoryFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDefaultToolbarInterfaces(view.findViewById(R.id.wallet_history_toolbar))
        view.findViewById<IGghe3Toolbar>(R.id.wallet_history_toolbar)
            .setTitleText(getString(R.string.history))
        // Runs every time the view is created, so coming back to this screen starts a new fetch.
        viewModel.getWalletHistory()
        view.findViewById<RecyclerView>(R.id.wallet_history_rv_list).adapter =
            walletHistoryAdapter
    }

    override fun startObserving() {
        super.startObserving()
        viewModel.walletHistoryList.observe(viewLifecycleOwner) {
            // A null or empty result is never submitted, so the adapter keeps its previous rows,
            // hidden behind the no-data view.
            if (it.isNullOrEmpty()) {
                view?.findViewById<View>(R.id.wallet_history_rv_list)!!.invisible()
                view?.findViewById<View>(R.id.wallet_history_view_noData)!!.visible()
            } else {
                view?.findViewById<View>(R.id.wallet_history_view_noData)!!.gone()
                view?.findViewById<View>(R.id.wallet_history_rv_list)!!.visible()
                walletHistoryAdapter.submitList(it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_wallet_history

    override fun getViewModelJavaClass(): Class<out WalletHistoryFragmentViewModel> =
        WalletHistoryFragmentViewModel::class.java
}
