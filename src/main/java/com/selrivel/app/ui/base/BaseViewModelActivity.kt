/*
 * Activity base that sets the layout, gets its ViewModel from the class the subclass returns, then
 * wires up observers and click listeners. It shows error messages as a custom toast. It implements
 * the navigator callbacks, most of them as empty defaults.
 */
package com.selrivel.app.ui.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.ui.main.ui.main.MainFragment
import com.selrivel.app.widget.IGghe3Toolbar
import com.selrivel.app.widget.Ighe3Toast

abstract class BaseViewModelActivity<V: BaseViewModel2> : AppCompatActivity(), BaseNavigator {

    private var toast: Toast? = null
    lateinit var viewModel: V

    override fun toast(message: String) {
        // Cancelling the previous toast stops messages from queuing up behind each other.
        toast?.cancel()
        toast = Ighe3Toast(this).makeView(message)
        toast?.show()
    }

    override fun removeFragment() {}

    override fun initDefaultToolbarInterfaces(toolbar: IGghe3Toolbar) {}

    override fun showLoading() {}

    override fun dismissLoading() {}

    override fun navigateToMainFragment() {
        // Pops back to the MainFragment entry when one is on the back stack; flag 0 keeps that
        // entry itself. A new MainFragment is switched in only when no such entry exists.
        if (!supportFragmentManager.popBackStackImmediate(
                MainFragment::class.java.name,
                0
            )
        )
            switchFragment(MainFragment.newInstance())
    }

    open fun startObserving() {
        viewModel.observeErrorLiveData().observe(this, {
            toast(it)
        })
    }

    abstract fun getLayoutId(): Int

    abstract fun getViewModelJavaClass(): Class<out V>

    open fun setClickListeners(){}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        viewModel = ViewModelProviders.of(this)[getViewModelJavaClass()]
        startObserving()
        setClickListeners()
    }

}
