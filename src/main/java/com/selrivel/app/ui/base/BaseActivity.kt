/*
 * Base for activities that inflates the layout from getLayoutId, takes its view model from
 * getViewModels, and publishes network availability as LiveData. onCreate gets the
 * ConnectivityManager before any callback is registered; on Android 7.0 and above, a
 * default-network callback and a request callback post true or false as networks come and go, and
 * onDestroy removes both through disableNetworkCallback. Several navigator methods have empty
 * bodies here, while toast and navigateToMainFragment do real work.
 */
package com.selrivel.app.ui.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.ui.main.ui.main.MainFragment
import com.selrivel.app.widget.IGghe3Toolbar

abstract class BaseActivity<T : BaseNavigator, V : BaseViewModel<T>> : AppCompatActivity(), BaseNavigator {


    /**
     * Set in onCreate from getViewModels and may stay null, since that method returns V?.
     */
    internal var viewModel :V? =null
    fun getViewModel() = viewModel
    private lateinit var connectivityManager: ConnectivityManager

    /**
     * No value is set until a callback first fires; both callbacks write here, so the latest post
     * wins.
     */
    private val _internetConnectionLiveData = MutableLiveData<Boolean>()
    val internetConnectionLiveData: LiveData<Boolean>
        get() = _internetConnectionLiveData


    abstract fun getLayoutId():Int
    abstract fun getViewModels(): V?


    override fun initDefaultToolbarInterfaces(toolbar: IGghe3Toolbar) {

    }

    override fun navigateToMainFragment() {
        // Pops back to the MainFragment entry if it is on the back stack (flags 0 keeps that
        // entry); only when there is none is a new MainFragment shown.
        if(!supportFragmentManager.popBackStackImmediate(MainFragment::class.java.name,0)){
          switchFragment(MainFragment.newInstance())
        }
    }



    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun toast(message: String) {
        Toast.makeText(this,message, Toast.LENGTH_SHORT).show()
    }

    override fun removeFragment() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // Called after setContentView, so getViewModels can already use the inflated views.
        viewModel = getViewModels()
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkNetworkConnectivity()
        }


    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun checkNetworkConnectivity() {
        // Below Android 7.0 no callback is registered, so internetConnectionLiveData never gets a
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val builder = NetworkRequest.Builder()
            connectivityManager.registerDefaultNetworkCallback(defaultNetworkCallback)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Fires once for each network matching the default request, so when one of several
                // networks drops, false is posted even while another is still up.
                connectivityManager.registerNetworkCallback(builder.build(), requestNetworkCallback)
            } else {
                _internetConnectionLiveData.value=true
            }
        }
    }


    private val defaultNetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // network available
            super.onAvailable(network)
              // postValue rather than setValue because network callbacks run off the main thread.
              _internetConnectionLiveData.postValue(true)
        }
        override fun onLost(network: Network) {
            // network unavailable
            super.onLost(network)
            _internetConnectionLiveData.postValue(false)
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration done in onCreate; callbacks left registered would keep this
        // activity referenced after it is destroyed.
        disableNetworkCallback()
    }


    private val requestNetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // network available
            super.onAvailable(network)
            _internetConnectionLiveData.postValue(true)
        }
        override fun onLost(network: Network) {
            // network unavailable
            super.onLost(network)
            _internetConnectionLiveData.postValue(false)
        }
    }

    open fun disableNetworkCallback(){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // isInitialized covers an onDestroy after an onCreate that stopped before the
                // manager was assigned.
                if (::connectivityManager.isInitialized) {
                    connectivityManager.unregisterNetworkCallback(defaultNetworkCallback)
                    // both callbacks are registered on this API level
                    connectivityManager.unregisterNetworkCallback(requestNetworkCallback)
                }
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (::connectivityManager.isInitialized) {
                    connectivityManager.unregisterNetworkCallback(requestNetworkCallback)
                }
            }
        }catch (ex:Exception){
            // unregisterNetworkCallback throws for a callback that is not registered; the error is
            // only logged.
            Log.i("baseActivity",ex.message.toString()+" error")

        }
    }


}
