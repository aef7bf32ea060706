/*
 * Shows a list of Profile entries as rows with the username and a circular picture, and reports a
 * tapped row through AccountsAdapterInterface. The list lives in items and is replaced as a whole
 * by addItems, which redraws every row. Binding and clicks both read from items by position. While
 * items is null nothing is bound or reported, and taps do nothing until setInterface or the
 * property supplies a listener.
 */
package com.selrivel.app.ui.main.ui.accounts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrivel.app.R
import com.selrivel.app.data.model.Profile
import com.selrivel.app.extentions.loadCircularImage
import com.selrivel.app.ui.base.BaseAdapter

/**
 * items starts null unless given at construction, and getItems hands back that same reference.
 */
class AccountsAdapter(private var items: List<Profile>? = null) : BaseAdapter<RecyclerView.ViewHolder, List<Profile>>() {

    override fun getItems(): List<Profile>? {
        return items
    }

    /**
     * While this is null, taps on rows are ignored.
     */
    var accountsAdapterInterface: AccountsAdapterInterface? = null

    fun setInterface(accountsAdapterInterface: AccountsAdapterInterface) {
        this.accountsAdapterInterface = accountsAdapterInterface
    }

    interface AccountsAdapterInterface {
        fun onProfileClicked(profile: Profile)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        init {
            view.setOnClickListener(this)
        }

        /**
         * The profile is looked up at the holder's current adapter position in items, so after
         * addItems a tap reports the entry from the new list.
         */
        override fun onClick(v: View?) {
            items?.let {
                accountsAdapterInterface?.apply {
                    this.onProfileClicked(it[adapterPosition])
                }
            }
        }
    }

    /**
     * Each create and each bind reassigns these, so they point at the views of whichever holder
     * was handled last.
     */
    lateinit var title: TextView
    lateinit var image: ImageView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_friend_list,
                parent, false
            )
        ).apply {
            title = itemView.findViewById(R.id.tv_friend_title)
            image = itemView.findViewById(R.id.iv_friend_icon)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items?.apply {
            val profile = this[position]
            // Bind to the views of the holder being bound, not the last created one
            title = holder.itemView.findViewById(R.id.tv_friend_title)
            image = holder.itemView.findViewById(R.id.iv_friend_icon)
            title.text = profile.username
            // A null profilePicture passes a null path to loadCircularImage.
            image.loadCircularImage(profile.profilePicture?.path, 80)
        }
    }

    /**
     * Stores the given list reference rather than copying it, then redraws all rows.
     */
    override fun addItems(list: List<Profile>) {
        this.items = list
        notifyDataSetChanged()
    }

}
