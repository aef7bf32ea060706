/*
 * Shows a list of Profile items in a RecyclerView, inflating one item_friend_list row per holder
 * and sending row taps to whatever FriendsAdapterInterface was registered through setInterface.
 * addItems swaps in a new list and redraws every row. RecyclerView calls the generic
 * onBindViewHolder, which casts and hands off to the typed overload that writes the username into
 * the row. The title and image fields are shared by all rows and are overwritten on every create
 * and bind.
 */
package com.selrivel.app.ui.main.ui.friends

import android.util.Log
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

class FriendsAdapter(
    private var items:MutableList<Profile>?=null):

    BaseAdapter<RecyclerView.ViewHolder, MutableList<Profile>>() {
    /**
     * Holds whichever row was created or bound most recently, not a particular row.
     */
    lateinit var title: TextView
    lateinit var image: ImageView
    /**
     * Stays null until setInterface runs, and while it is null row taps do nothing.
     */
    var friendsAdapterInterface: FriendsAdapterInterface? = null
    override fun getItems(): MutableList<Profile>? {
        return items
    }

    fun setInterface(friendsAdapterInterface: FriendsAdapterInterface) {
        this.friendsAdapterInterface = friendsAdapterInterface
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view),View.OnClickListener {

        init{
            view.setOnClickListener(this);
        }
        override fun onClick(v: View?) {
            if (items != null) {
                // Reads the list at tap time, so a list swapped in by addItems is the one that
                // gets indexed.
                friendsAdapterInterface?.onProfileClicked(items!![adapterPosition])
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_friend_list, parent, false)
        title = view.findViewById<TextView>(R.id.tv_friend_title)
        image = view.findViewById<ImageView>(R.id.iv_friend_icon)
        return MyViewHolder(view)
    }


    /**
     * Typed overload reached only through the generic override below, and it binds nothing while
     * items is null.
     */
    fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Log.i("onBindViewHolder", "runs")
        val item = items?.get(position)
        if (item != null) {
            // bind to the views of this holder, not the last one created
            title = holder.itemView.findViewById<TextView>(R.id.tv_friend_title)
            image = holder.itemView.findViewById<ImageView>(R.id.iv_friend_icon)
            title.text = item.username
                image.loadCircularImage("test")


        }

    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here.
     */
    public override fun addItems(listItem: MutableList<Profile>) {
        this.items = listItem
       notifyDataSetChanged()
    }

    interface FriendsAdapterInterface {
        fun onProfileClicked(profile: Profile)
    }

    /**
     * The cast holds because onCreateViewHolder is the only place holders come from, and it always
     * returns MyViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        this.onBindViewHolder(holder as MyViewHolder,position);
    }
}
