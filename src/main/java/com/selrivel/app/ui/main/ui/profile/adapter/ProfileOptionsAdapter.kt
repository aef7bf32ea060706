/*
 * Binds a list of SimpleItem entries to item_profile_list rows, each showing a title and a
 * drawable icon. Row taps go to an optional listener set through setInterface. Each holder
 * registers itself as its row's click handler and reports the tapped position and item.
 * circleImageView and title are shared adapter fields reassigned on every create and bind, so they
 * point at whichever row was handled last.
 */
package com.selrivel.app.ui.main.ui.profile.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.R
import com.selrivel.app.data.model.SimpleItem

class ProfileOptionsAdapter(
    val items: ArrayList<SimpleItem>,
    val context: Context
) :
    RecyclerView.Adapter<ProfileOptionsAdapter.MyViewHolder>() {
    var displayMetrics: DisplayMetrics = DisplayMetrics()
    interface onProfileOptionsListItemClickListener {
        fun itemClicked(position: Int, item: SimpleItem)
    }

    var profileOptionsListClickListener: onProfileOptionsListItemClickListener? = null

    lateinit var circleImageView: ImageView
    lateinit var title: TextView
    public fun setInterface(profileOptionsListClickListener: onProfileOptionsListItemClickListener) {
        this.profileOptionsListClickListener = profileOptionsListClickListener
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        override fun onClick(v: View) {
            // Taps made before any listener is set are ignored.
            if (profileOptionsListClickListener != null) {
                profileOptionsListClickListener!!.itemClicked(adapterPosition, items[adapterPosition])
            }
        }

        init {
            view.setOnClickListener(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_profile_list,
                parent, false
            )
        // Passing 0 for both specs means UNSPECIFIED, so the row measures to its content's desired
        // size.
        itemView.measure(0, 0)
        circleImageView = itemView.findViewById(R.id.civ_item_profile_option)
        title = itemView.findViewById(R.id.title_profile_item_tv)

        val imageViewWidth = itemView.measuredWidth

        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Log.i("onBindViewHolder", "runs")
        val item = items[position]
        // bind to the views of this holder, not the last one created
        title = holder.itemView.findViewById(R.id.title_profile_item_tv)
        circleImageView = holder.itemView.findViewById(R.id.civ_item_profile_option)
        title.text = item.title
        // item.imageSource is used as a drawable resource ID, and the !! throws if getDrawable
        // returns null.
        val icon = context.getDrawable(item.imageSource)!!
        circleImageView.setImageDrawable(icon)
    }


}
