package com.selrivel.app.extentions

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.selrivel.app.R

/**
 * Adds the fragment over the current one in the main container, tagged and back-stacked by its
 * class name, so navigateToMainFragment and removeFragment can pop back to it. Null does nothing.
 */
fun AppCompatActivity.switchFragment(fragment: Fragment?) {
    if (fragment == null) return
    supportFragmentManager.beginTransaction()
        .add(R.id.frameLayout_main, fragment, fragment.javaClass.name)
        .addToBackStack(fragment.javaClass.name)
        .commitAllowingStateLoss()
}

fun Fragment.switchFragment(fragment: Fragment?) = (requireActivity() as AppCompatActivity).switchFragment(fragment)

/**
 * Puts the fragment in the given container, outside the back stack.
 */
fun AppCompatActivity.switchFragmentWithoutBackStack(fragment: Fragment, @IdRes containerId: Int) {
    supportFragmentManager.beginTransaction()
        .replace(containerId, fragment, fragment.javaClass.name)
        .commitAllowingStateLoss()
}

/**
 * Pops the fragment's back-stack entry (and any above it); a fragment without one is removed.
 */
fun AppCompatActivity.removeFragment(fragment: Fragment) {
    if (!supportFragmentManager.popBackStackImmediate(fragment.javaClass.name, FragmentManager.POP_BACK_STACK_INCLUSIVE))
        removeFragmentWithoutBackStack(fragment)
}

fun AppCompatActivity.removeFragmentWithoutBackStack(fragment: Fragment) {
    supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
}

/**
 * Delivers the first value to the observer, then stops observing.
 */
fun <T> LiveData<T>.observeOnce(observer: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer(value)
        }
    })
}

fun <T> LifecycleOwner.observeOnce(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(this, object : Observer<T> {
        override fun onChanged(value: T) {
            liveData.removeObserver(this)
            observer(value)
        }
    })
}
