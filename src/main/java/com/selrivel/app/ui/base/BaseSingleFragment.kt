/*
 * Gives fragments without a view model a base that inflates getLayoutId(), keeps the view in
 * myView and then runs setupClickListeners. It repeats the toast, lazily added ProgressBar and
 * toolbar wiring of the view-model base, and forwards navigation and removal to the host activity.
 * blockInput toggles FLAG_NOT_TOUCHABLE on the activity window, and onDestroy clears it so that a
 * block set here does not outlive the fragment.
 */
package com.selrivel.app.ui.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.generateViewId
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.removeFragment
import com.selrivel.app.widget.IGghe3Toolbar
import com.selrivel.app.widget.Ighe3Toast

abstract class BaseSingleFragment : Fragment(), BaseNavigator {
    lateinit var myView: View
    /**
     * Casts the host to AppCompatActivity, so any other host type throws ClassCastException; while
     * input is blocked, the whole window ignores touches, not just this fragment.
     */
    fun blockInput(shouldBlock: Boolean) {
        val window = (requireActivity() as AppCompatActivity).window
        if(shouldBlock){

            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }else{
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        }
    }
/**
 * A new toast cancels the previous one so messages do not queue.
 */
private var toast: Toast? = null
    override fun toast(message: String) {
        if (toast != null) toast?.cancel()
        toast = Ighe3Toast(requireContext()).makeView(message)
        toast?.show()

    }
    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun setupClickListeners() {

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myView = view
        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
       // Runs even if blockInput was never called, since clearing an unset flag changes nothing.
       blockInput(false)
    }

    override fun navigateToMainFragment() {
        // Only a host that implements BaseNavigator receives the call; with any other host,
        // nothing happens.
        Log.i("navigateToMainFragment", "fragment")
        (activity as? BaseNavigator)?.navigateToMainFragment()
    }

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


    /**
     * A host that is not an AppCompatActivity leaves the fragment in place.
     */
    override fun removeFragment() {
        (activity as? AppCompatActivity)?.removeFragment(this)
    }
    /**
     * Created on the first showLoading and reused afterwards; it stays null when no
     * ConstraintLayout root is found, so each showLoading tries again.
     */
    private var progressBar: ProgressBar? = null
    override fun showLoading() {
        if (progressBar == null) addProgressBar() else {

            progressBar?.visibility = View.VISIBLE
            progressBar?.isClickable = true
        }
    }

    /**
     * Hides the bar directly and again through the gone extension; with no bar yet, nothing
     * happens.
     */
    override fun dismissLoading() {
        if (progressBar != null) {
            progressBar?.isClickable = true
            progressBar?.visibility = View.GONE

        }
        progressBar?.gone()
    }

    /**
     * Uses the root if it is a ConstraintLayout, or the first child of a ScrollView root if that
     * child is one.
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
        // The root gets a new generated id so the ConstraintSet can target it, and the bar is
        // centred by 60-pixel margins to all four root edges.
        rootView.id = generateViewId()
        progressBar = ProgressBar(requireContext())
        progressBar?.id = generateViewId()
        progressBar?.isClickable = true
        rootView.addView(progressBar!!)

        val cs = ConstraintSet()
        cs.clone(rootView)
        cs.connect(progressBar!!.id, ConstraintSet.BOTTOM, rootView.id, ConstraintSet.BOTTOM, 60)
        cs.connect(progressBar!!.id, ConstraintSet.TOP, rootView.id, ConstraintSet.TOP, 60)
        cs.connect(progressBar!!.id, ConstraintSet.LEFT, rootView.id, ConstraintSet.LEFT, 60)
        cs.connect(progressBar!!.id, ConstraintSet.RIGHT, rootView.id, ConstraintSet.RIGHT, 60)
        cs.applyTo(rootView)
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View



}
