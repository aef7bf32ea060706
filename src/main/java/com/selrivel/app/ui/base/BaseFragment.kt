/*
 * Gives view-model fragments a shared lifecycle plus loading, toast and navigation behaviour.
 * onCreate fills viewModel from getViewModels(), then onCreateView observes its errorMessage and
 * inflates getLayoutId(). onViewCreated keeps the view in myView, runs setOnClickListeners and, if
 * needToObserveInternetConnection() allows, makes this fragment the network callback. showLoading
 * lazily inserts a ProgressBar into a ConstraintLayout root, and both toast methods share one
 * Toast, so a new message cancels the last. Toolbar buttons, navigation and the login and purchase
 * dialogs are forwarded to the host activity or to extension helpers.
 */
package com.selrivel.app.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.generateViewId
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.selrivel.app.R
import com.selrivel.app.extentions.removeFragment
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.ui.login.LoginActivity
import com.selrivel.app.ui.main.ui.wallet.WalletFragment
import com.selrivel.app.widget.IGghe3Toolbar
import com.selrivel.app.widget.Ighe3Dialog
import com.selrivel.app.widget.Ighe3Toast

/**
 * Use BaseViewModelFragment or BaseSingleFragment
 */
@Deprecated("User BaseViewModelFragment or BaseSingleFragment", ReplaceWith("BaseViewModelFragment()"))
abstract class BaseFragment<N : BaseNavigator, V : BaseViewModel<N>> : Fragment(),
    Ighe3View,
    NetworkConnectionListener,
    BaseFragmentNavigator {

    /**
     * The JVM accessor names become viewModel, so the generated getter and setter do not clash
     * with the explicit getViewModel and setViewModel functions below.
     */
    @get:JvmName("viewModel") @set:JvmName("viewModel")
    lateinit var viewModel: V
    fun getViewModel() = viewModel
    fun setViewModel(viewModel: V) { this.viewModel = viewModel }

    /**
     * Assigned in onViewCreated; showLoading reads it, so calling that earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myView: View

    private var rootView: CoordinatorLayout? = null
    /**
     * Receives connect and disconnect events from observeInternetConnection; it is set in
     * onViewCreated and cleared in onDestroyView.
     */
    private var networkCallback: NetworkConnectionListener? = null

    private var networkConnectionLiveData: LiveData<Boolean>? = null


    private var toast: Toast? = null


    /**
     * Stays true until the observed connection LiveData reports false.
     */
    var isNetworkConnected: Boolean = true

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun setOnClickListeners() {

    }

    fun setRootView(rootView: CoordinatorLayout?) {
        this.rootView = rootView
    }

    override fun getRootView(): CoordinatorLayout {
        return view as CoordinatorLayout
    }

    override fun getViewContext(): Context? = context

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needs onCreate to have filled viewModel first; viewLifecycleOwner ends the observer when
        // the view is destroyed.
        viewModel.errorMessage.observe(viewLifecycleOwner, {
            Log.i("BaseFragment","it.toString().length ${it.toString().length}")
            // Every value is logged by length, but a toast appears only for a value that is not
            // null, not empty, not the fixed string compared here, longer than one character and
            // equal to onNewIntent.
            if (it != null && it.toString() != "" && it != "\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u067e\u0627\u0633\u062e") {
                if(it.toString().length>1){
                 if(it.toString()=="onNewIntent") {
                     toast(it!!)
                 }
                }
            }
        })
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModels()
    }

    abstract fun getViewModels(): V

    private fun setNetworkConnectionListener(networkCallback: NetworkConnectionListener) {
        this.networkCallback = networkCallback
    }

    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    override fun toast(message: String) {
        // Cancelling the previous toast stops messages from queuing; toastLong shares this field.
        if (toast != null) toast?.cancel()
        toast = Ighe3Toast(requireContext()).makeView(message)
        toast?.show()

    }
    fun toastLong(message: String) {
        if (toast != null) toast?.cancel()
        toast = Ighe3Toast(requireContext()).makeViewLong(message)
        toast?.show()

    }

    /**
     * Created on the first showLoading and afterwards only shown or hidden.
     */
    private var progressBar: ProgressBar? = null
    override fun showLoading() {
        // If no ConstraintLayout root was found, progressBar stays null, nothing is shown and the
        // next call tries again.
        if (progressBar == null) addProgressBar() else {

            progressBar?.visibility = View.VISIBLE
            progressBar?.isClickable = true
        }
    }

    override fun dismissLoading() {
        if (progressBar != null) {
            progressBar?.isClickable = true
            progressBar?.visibility = View.GONE

        }
    }

    /**
     * Looks for a ConstraintLayout as the root view or as the first child of a ScrollView root;
     * any other layout gets no overlay.
     */
    private fun addProgressBar() {
         if(myView is ScrollView){
             val rootView =
                 (myView as ScrollView).getChildAt(0) as? ConstraintLayout

             if (rootView != null) {
                 addLoading(rootView)
             }
         }else if(myView is ConstraintLayout){
             addLoading(view as ConstraintLayout)
         }
            }



    private fun addLoading(rootView: ConstraintLayout) {
        // ConstraintSet links views by id, so the root gets a fresh generated id that replaces any
        // id it had.
        rootView.id = generateViewId()
        progressBar = ProgressBar(requireContext())
        progressBar?.id = generateViewId()
        progressBar?.isClickable = true
        rootView.addView(progressBar!!)

        // Cloning after addView reads the current layout params of every child, including the new
        // ProgressBar, so only the four connections below change.
        val cs = ConstraintSet()
        cs.clone(rootView)
        // Pinning opposite edges with equal 60-pixel margins centres the bar; on a 1080-pixel-wide
        // root it sits within the span from 60 to 1020.
        cs.connect(progressBar!!.id, BOTTOM, rootView.id, BOTTOM, 60)
        cs.connect(progressBar!!.id, TOP, rootView.id, TOP, 60)
        cs.connect(progressBar!!.id, LEFT, rootView.id, LEFT, 60)
        cs.connect(progressBar!!.id, RIGHT, rootView.id, RIGHT, 60)
        cs.applyTo(rootView)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myView = view
        setOnClickListeners()
        // needToObserveInternetConnection() is true by default, so the fragment becomes its own
        // callback unless a subclass returns false.
        if (needToObserveInternetConnection()) setNetworkConnectionListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, network events no longer reach the fragment, though isNetworkConnected still
        // updates.
        networkCallback = null
    }

    /**
     * Observes with the fragment's own lifecycle, so the observer lasts past onDestroyView until
     * the fragment is destroyed.
     */
    fun observeInternetConnection(internetConnectionLiveData: LiveData<Boolean>) {
        this.networkConnectionLiveData = internetConnectionLiveData
        networkConnectionLiveData?.observe(this, Observer {
            if (it) {
                isNetworkConnected = true
                networkCallback?.onNetworkConnected()
            } else {
                isNetworkConnected = false
                networkCallback?.onNetworkDisconnected()
            }
        })
        // Reports an already-known disconnected state to the callback at once instead of waiting
        // for the next LiveData change.
        if (!isNetworkConnected)
            networkCallback?.onNetworkDisconnected()
    }


    /**
     * Delegates to the removeFragment extension on the host activity; a host matching neither type
     * leaves the fragment in place.
     */
    override fun removeFragment() {
        if (activity is androidx.appcompat.app.AppCompatActivity) (activity as? androidx.appcompat.app.AppCompatActivity)?.removeFragment(this)
        else if (activity is BaseActivity<*, *>) (activity as? BaseActivity<*, *>)?.removeFragment(this)
    }

    /**
     * Forwards to the host activity chosen by type; any other host ignores the call.
     */
    override fun navigateToMainFragment() {
        Log.i("navigateToMainFragment", "fragment")
        if (activity is BaseViewModelActivity<*>) (activity as? BaseViewModelActivity<*>)?.navigateToMainFragment()
        else if (activity is BaseActivity<*, *>) (activity as? BaseActivity<*, *>)?.navigateToMainFragment()
    }

    /**
     * The right toolbar button goes to the main fragment, and the left one removes this fragment.
     */
    override fun initDefaultToolbarInterfaces(toolbar: IGghe3Toolbar) {
        toolbar.setRightButtonInterface(object : IGghe3Toolbar.IGhe3RightButtonToolbarInterface {
            override fun onClicked() {
                navigateToMainFragment()
            }
        })
        toolbar.setLeftButtonInterface(object : IGghe3Toolbar.IGhe3LeftButtonToolbarInterface {
            override fun onClicked() {
                removeFragment()
            }
        })
    }


    override fun setProgressIndicator(active: Boolean) {
        super.setProgressIndicator(active)
    }

    /**
     * Confirm opens LoginActivity and cancel only closes the dialog, which is shown on the child
     * fragment manager under the dialog's class name.
     */
    override fun showNeedToLoginFragment() {
        Ighe3Dialog.newInstance(getString(R.string.login),
            getString(R.string.need_login),
            null,
            null,

            object : Ighe3Dialog.Ighe3DialogInterface {
                override fun onConfirmButtonClicked() {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))

                }

                override fun onCancelButtonClicked() {

                }
            })
            .show(childFragmentManager, Ighe3Dialog::class.simpleName)
    }

    /**
     * Confirming switches to a new WalletFragment through the switchFragment extension.
     */
    override fun showNeedToPurchase() {
        Ighe3Dialog.newInstance(getString(R.string.need_to_purchase_dialog_title),
            getString(R.string.need_to_purchase_dialog_description),
            null,
            null,

            object : Ighe3Dialog.Ighe3DialogInterface {
                override fun onConfirmButtonClicked() {
                    switchFragment(WalletFragment.newInstance())
                }

                override fun onCancelButtonClicked() {

                }
            })
            .show(childFragmentManager, Ighe3Dialog::class.simpleName)
    }
}
