/*
 * Shows Author records as profile cards through BaseAdapter2, which takes its layout from
 * getLayoutId, calls the lambda from bindView for each row and compares lists with DiffCallback.
 * The lambda fills in the name, follower count and circular picture. It also sets a new click
 * listener on every bind, so a recycled view reports the author that is bound to it now.
 */
package com.selrivel.app.ui.main.ui.illustrators.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.selrivel.app.R
import com.selrivel.app.data.model.Author
import com.selrivel.app.extentions.loadCircularImage
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseAdapter2

class IllustratorsAdapter2(val listInterface: ListInterfaces<Author>? = null) :
  BaseAdapter2<Author>(DiffCallback) {

    override fun getLayoutId() = R.layout.view_profile_card
    override fun bindView(): ((Author, View, Int) -> Unit)? {
        return { item, view, position ->

           view.setOnClickListener {
                // Reports the bound author. If listInterface is null, taps do nothing. The
                // lambda's position argument is not used here.
                listInterface?.onItemClicked(item, 0)
                Log.i("testCLick","runsSu")
            }

            val titleTextView = view.findViewById<TextView>(R.id.tv_profile_card_title)
            titleTextView.text = java.lang.String.format("%s %s", item.name, item.familyName)
            val descriptionTextView = view.findViewById<TextView>(
                R.id.tv_profile_card_descriptions)
            descriptionTextView.text = item.totalFollowersCount.toString()
            val imageImageView = view.findViewById<ImageView>(R.id.iv_profile_card_image)
            val pdpSize = 80
            imageImageView.loadCircularImage( item.profilePicture?.path, pdpSize)
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<Author>() {

        /**
         * Two items count as the same only when both refer to one instance.
         */
        override fun areItemsTheSame(
            oldItem: Author,
            newItem: Author
        ) = oldItem === newItem


        /**
         * Contents count as equal whenever the ids match, whatever the other fields hold.
         */
        override fun areContentsTheSame(
            oldItem: Author,
            newItem: Author
        ) = oldItem.id == newItem.id

    }

}
