/*
 * Shows a grid cell for each Avatar and passes taps to the optional ListInterfaces listener.
 * BaseAdapter2 gets the item layout from getLayoutId and binds each row with the lambda from
 * bindView. DiffCallback tells list updates which rows are the same item and which rows changed.
 */
package com.selrivel.app.ui.login.register.avatar

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.selrivel.app.R
import com.selrivel.app.data.model.Avatar
import com.selrivel.app.extentions.loadCircularImage
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseAdapter2

class AvatarAdapter(val listInterface: ListInterfaces<Avatar>? = null) :
    BaseAdapter2<Avatar>(DiffCallback) {
    override fun getLayoutId(): Int {
        return R.layout.item_friend_list
    }


    override fun bindView(): (Avatar, View, Int) -> Unit {
        // The position argument is ignored, so onItemClicked always receives 0 and not the row's
        // real index.
        return { item: Avatar, view: View, _: Int ->
            view.setOnClickListener {
                listInterface?.onItemClicked(item, 0)
                Log.i("testCLick","runsSu")
            }
            val ivFriendIcon = view.findViewById<ImageView>(R.id.iv_friend_icon)
            ivFriendIcon.loadCircularImage(item.path,80)
        }
    }

    /**
     * Two rows count as the same item only when they are the same object instance. Their contents
     * count as equal when their ids match.
     */
    object DiffCallback : DiffUtil.ItemCallback<Avatar>() {
        override fun areItemsTheSame(oldItem: Avatar, newItem: Avatar): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: Avatar, newItem: Avatar): Boolean {
            return oldItem.id == newItem.id
        }
    }

}
