package com.selrivel.app.extentions

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen

/**
 * Shows itemCount placeholder rows until hide(), which gives the list back its current adapter.
 */
fun RecyclerView.addSkeleton(@LayoutRes layout: Int, itemCount: Int = 10): RecyclerViewSkeletonScreen =
    Skeleton.bind(this).adapter(adapter).load(layout).count(itemCount).show()

/**
 * Shows the placeholder layout in the view's place until hide().
 */
fun View.addSkeleton(@LayoutRes layout: Int): ViewSkeletonScreen = Skeleton.bind(this).load(layout).show()

@JvmName("addViewSkeleton")
fun addSkeleton(view: View, @LayoutRes layout: Int): ViewSkeletonScreen = view.addSkeleton(layout)

@JvmName("addRecyclerViewSkeleton")
fun addSkeleton(recyclerView: RecyclerView, @LayoutRes layout: Int, itemCount: Int): RecyclerViewSkeletonScreen =
    recyclerView.addSkeleton(layout, itemCount)
