/*
 * Subclasses supply a layout id and a view model. onCreateView inflates that layout without
 * attaching it to the container. The error observer is bound to viewLifecycleOwner, so it stops
 * when the view is destroyed and subscribes again when the view is recreated.
 */
package com.selrivel.app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrivel.app.widget.Ighe3Toast

/**
 * Bottom sheet with a view model: getViewModels() runs in onCreate, startObserving() once the view
 * exists, and the view model's messages are shown as toasts.
 */
abstract class BaseBottomSheetDialogFragment<V : BaseViewModel2> : BottomSheetDialogFragment() {

    /**
     * JvmName renames the generated accessors to viewModel() and viewModel(V), so they do not
     * clash on the JVM with the explicit getViewModel and setViewModel below.
     */
    @get:JvmName("viewModel") @set:JvmName("viewModel")
    lateinit var viewModel: V
    fun getViewModel() = viewModel
    fun setViewModel(viewModel: V) { this.viewModel = viewModel }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getViewModels(): V

    open fun startObserving() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is lateinit, so reading it before this line runs throws
        // UninitializedPropertyAccessException.
        viewModel = getViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each message the view model emits shows as one toast.
        viewModel.observeErrorLiveData().observe(viewLifecycleOwner) {
            Ighe3Toast(requireContext()).makeView(it).show()
        }
        startObserving()
    }
}
