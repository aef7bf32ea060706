/*
 * Interface whose default method adds a loading overlay to the root CoordinatorLayout the first
 * time it is needed, and after that only toggles its visibility.
 */
package com.selrivel.app.ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.selrivel.app.R

interface Ighe3View {
    fun getRootView(): CoordinatorLayout?
    fun getViewContext(): Context?

    fun setProgressIndicator(mustShow: Boolean) {
        getRootView()?.let { root ->
            var loadingView = root.findViewById<View>(R.id.loadingView)
            // The overlay is inflated only once; later calls find it by R.id.loadingView and reuse
            // it. A hide before any show finds nothing and does nothing.
            if (loadingView == null && mustShow) {
                loadingView =
                    LayoutInflater.from(getViewContext()).inflate(R.layout.view_loading, root, false)
                root.addView(loadingView)
                // Swallow clicks so the content under the loading overlay stays untouchable
                root.findViewById<ConstraintLayout>(R.id.loadingView).setOnClickListener { }
            }

            loadingView?.visibility = if (mustShow) View.VISIBLE else View.GONE
        }
    }
}
