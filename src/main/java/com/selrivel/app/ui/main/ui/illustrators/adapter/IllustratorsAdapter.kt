/*
 * Shows a list of Author records in a RecyclerView, one profile card per row with full name,
 * follower count and a circular profile picture. addItems replaces the whole list, and
 * onBindViewHolder fills a row from the author at its position. Taps go through the inner view
 * holder, which hands the position and author to the listener set with setInterface. The three
 * view fields are shared by all rows and hold whichever row was created or bound last.
 */
package com.selrivel.app.ui.main.ui.illustrators.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrivel.app.R
import com.selrivel.app.data.model.Author
import com.selrivel.app.extentions.loadCircularImage
import com.selrivel.app.ui.base.BaseAdapter

class IllustratorsAdapter(private var items: List<Author>? = null): BaseAdapter<IllustratorsAdapter.MyViewHolder, List<Author>>() {
   lateinit var  imageImageView: ImageView
    lateinit var  titleTextView: TextView
    lateinit var  descriptionTextView: TextView
    /**
     * Stays null until setInterface is called, and while it is null taps do nothing.
     */
    var authorClickListener : onAuthorOptionsListItemClickListener? = null
    fun setInterface(onAuthorOptionsListItemClickListener: onAuthorOptionsListItemClickListener) {
        this.authorClickListener = onAuthorOptionsListItemClickListener
    }

    override fun getItems(): List<Author>? {
        return items
    }

    /**
     * Keeps the given list by reference and redraws every row without diffing.
     */
    override fun addItems(items: List<Author>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_profile_card, parent, false)
        // onBindViewHolder looks these views up again from its own holder before setting any text,
        // so these values never reach a bound row.
        titleTextView= view.findViewById(R.id.tv_profile_card_title)
        descriptionTextView= view.findViewById(R.id.tv_profile_card_descriptions)
        imageImageView= view.findViewById(R.id.iv_profile_card_image)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Log.i("onBindViewHolder", "runs")
        // bind to the views of this holder, not the last one created
        titleTextView = holder.itemView.findViewById(R.id.tv_profile_card_title)
        descriptionTextView = holder.itemView.findViewById(R.id.tv_profile_card_descriptions)
        imageImageView = holder.itemView.findViewById(R.id.iv_profile_card_image)
        // With items null, the row's views are left as they were.
        this.items?.let {
            val author= it[position]
            // Joins name and family name with one space, so "Jo" and "Ray" give "Jo Ray". A null
            // part prints as "null".
            titleTextView.text = java.lang.String.format("%s %s", author.name, author.familyName)
            descriptionTextView.text = author.totalFollowersCount.toString()
            // A missing profile picture passes a null path to loadCircularImage.
            imageImageView.loadCircularImage( author.profilePicture?.path )
            }
    }

    /**
     * Declared inner so it can read the adapter's items and authorClickListener.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
        // Does nothing while items or the listener is null, or while the row has no position.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        this@IllustratorsAdapter.items?.let{ authors ->
            authorClickListener?.let {
                        it.itemClicked(adapterPosition, authors[adapterPosition])
                    }
        }
        }

    }
  /**
   * Receives the tapped row's position and its Author.
   */
  interface onAuthorOptionsListItemClickListener {
        fun itemClicked(position: Int, author: Author)
    }
}
