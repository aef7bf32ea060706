/*
 * Fragment base that creates its ViewModel in onCreate. Once the view exists, it shows error
 * messages as toasts and maps the progress pair to loading and input blocking. It also passes a
 * connectivity LiveData on to a network listener, which it sets only when
 * needToObserveInternetConnection is true and clears in onDestroyView. Login and purchase prompts
 * are dialogs whose confirm button opens the login screen or the wallet.
 */
package com.selrivel.app.ui.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.selrivel.app.R
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.ui.login.LoginActivity
import com.selrivel.app.ui.main.ui.wallet.WalletFragment
import com.selrivel.app.widget.Ighe3Dialog
import java.util.regex.Pattern

abstract class BaseViewModelFragment<V : BaseViewModel2> : BaseSingleFragment(),
    NetworkConnectionListener, BaseFragmentNavigator {

    @get:JvmName("viewModel") @set:JvmName("viewModel")
    lateinit var viewModel: V
    fun getViewModel() = viewModel

    val RTL_CHARACTERS: Pattern =
        Pattern.compile("[\u0600-\u06ff\u0750-\u077f\u0590-\u05ff\ufe70-\ufeff]")

    open fun startObserving() {
        viewModel.observeErrorLiveData().observe(viewLifecycleOwner, {
            Log.i("BaseViewModelFragment", "toast it len: ${it.length}")
            // Every message is logged by its length. Only messages that have at least one
            // character matching RTL_CHARACTERS, contain no braces and are longer than one
            // character are toasted. For example, a raw body like {"code":1} is dropped.
            if (RTL_CHARACTERS.matcher(it.toString()).find() && !it.contains("{") && !it.contains("}")
                && it.length > 1
            ) {
                toast(it)
            }
        })
    }

    abstract fun getViewModelJavaClass(): Class<out V>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the ViewModel already exists when the base class's
        // onCreate runs.
        viewModel = ViewModelProvider(this)[getViewModelJavaClass()]
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startObserving()
        viewModel.observeProgressbarLiveData().observe(viewLifecycleOwner, {
            // (true, true) shows loading and blocks input. (true, false) shows loading and leaves
            // input blocking as it is. Any false first value hides loading and unblocks input.
            if (it.first) {
                showLoading()
                if (it.second) {
                    blockInput(it.second)
                }
            } else {
                dismissLoading()
                blockInput(false)
            }

        })

        if (needToObserveInternetConnection())
            setNetworkConnectionListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the callback dropped, connectivity changes after the view is gone reach no
        // listener.
        networkCallback = null
    }

    override fun needToObserveInternetConnection() = super.needToObserveInternetConnection()

    private var networkConnectionLiveData: LiveData<Boolean>? = null
    private var networkCallback: NetworkConnectionListener? = null

    var isNetworkConnected: Boolean = true

    private fun setNetworkConnectionListener(networkCallback: NetworkConnectionListener?) {
        this.networkCallback = networkCallback
    }

    fun observeInternetConnection(internetConnectionLiveData: LiveData<Boolean>) {
        networkConnectionLiveData = internetConnectionLiveData
        // Observed with the fragment itself as owner, not the view lifecycle, so updates also
        // arrive while no view exists.
        internetConnectionLiveData.observe(this) {
            if (it) {
                isNetworkConnected = true
                networkCallback?.onNetworkConnected()
            } else {
                isNetworkConnected = false
                networkCallback?.onNetworkDisconnected()
            }
        }

        // isNetworkConnected starts as true, so this extra call fires only after an update has set
        // it to false.
        if (!isNetworkConnected) {
            networkCallback?.onNetworkDisconnected()
        }
    }

    override fun onNetworkDisconnected(){}

    override fun onNetworkConnected(){}

    override fun showNeedToLoginFragment() {
        Ighe3Dialog.newInstance(getString(R.string.login), getString(R.string.need_login), null,  null, object : Ighe3Dialog.Ighe3DialogInterface{
            override fun onConfirmButtonClicked() {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }

            override fun onCancelButtonClicked() {}
        }).show(childFragmentManager, Ighe3Dialog::class.simpleName)
    }

    override fun showNeedToPurchase() {
        Ighe3Dialog.newInstance(getString(R.string.need_to_purchase_dialog_title), getString(R.string.need_to_purchase_dialog_description), null, null, object : Ighe3Dialog.Ighe3DialogInterface{
            override fun onConfirmButtonClicked() {
                switchFragment(WalletFragment.newInstance())
            }

            override fun onCancelButtonClicked() {}
        }).show(childFragmentManager, Ighe3Dialog::class.simpleName)
    }

}
