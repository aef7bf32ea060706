/*
 * Binds each Author to a row of the horizontal authors layout, showing the full name and a
 * circular profile picture, and forwards taps to the optional listener. DiffCallback is handed to
 * BaseAdapter2 for comparing old and new lists.
 */
package com.selrivel.app.ui.main.ui.authors

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.selrivel.app.R
import com.selrivel.app.data.model.Author
import com.selrivel.app.extentions.loadCircularImage
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseAdapter2

class AuthorsAdapter(
        val listInterface: ListInterfaces<Author>? = null
) : BaseAdapter2<Author>(DiffCallback) {

    /**
     * The title joins the name and family name with a space. A missing name shows the without_name
     * string, and a missing family name leaves the name followed by a trailing space.
     */
    override fun bindView(): (Author, View, Int?) -> Unit = { item, view, position ->
        view.setOnClickListener {
            // A null position is reported to the listener as 0.
            listInterface?.onItemClicked(item, position ?: 0)
        }

        view.findViewById<TextView>(R.id.tv_horizontal_author_title).text = String.format(
                "%s %s",
                item.name ?: view.context.getString(R.string.without_name),
                item.familyName ?: ""
        )

        view.findViewById<ImageView>(R.id.iv_horizontal_author_image)
                .loadCircularImage(item.profilePicture?.path, 80)

    }

    /**
     * Item identity compares ids; content equality compares every field.
     */
    object DiffCallback : DiffUtil.ItemCallback<Author>() {
        override fun areItemsTheSame(oldItem: Author, newItem: Author): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Author, newItem: Author): Boolean {
            return oldItem == newItem
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_horizontal_authors_list
    }
}
