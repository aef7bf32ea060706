/*
 * Shows authors as round images with full names, using BaseAdapter2 with a DiffUtil callback and
 * reporting taps through an optional ListInterfaces listener.
 */
package com.selrivel.app.ui.main.ui.gallery.adapters

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.selrivel.app.R
import com.selrivel.app.data.model.Author
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseAdapter2
import com.selrivel.app.widget.CircleImageViewWithTitle

class AuthorsAdapter(val listInterface: ListInterfaces<Author>? = null) :
    BaseAdapter2<Author>(DiffCallback) {
    override fun getLayoutId(): Int {
        return R.layout.item_author_list
    }

    /**
     * The returned lambda sets the click listener and fills the view for one author, and a null
     * position is reported as 0.
     */
    override fun bindView(): ((item: Author, view: View, position: Int?) -> Unit)? {
        return { item: Author, view: View, position: Int? ->
            view.setOnClickListener { listInterface?.onItemClicked(item,position ?: 0) }
            view.findViewById<CircleImageViewWithTitle>(R.id.civ_item_main)
                .setFullImageSize(item.profilePicture?.path,80)
            // A missing name part becomes empty, so the name "A" with a null family name shows "A
            // " with a trailing space.
            view.findViewById<CircleImageViewWithTitle>(R.id.civ_item_main)
                .setText(String.format("%s %s", item.name?:"", item.familyName?:""))

        }
    }


    /**
     * Rows count as the same author when their ids match and as unchanged when the objects are
     * equal.
     */
    object DiffCallback : DiffUtil.ItemCallback<Author>() {
        override fun areItemsTheSame(oldItem: Author, newItem: Author): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Author, newItem: Author): Boolean =
            oldItem == newItem
    }

}
