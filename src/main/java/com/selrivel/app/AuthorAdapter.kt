/*
 * Renders staff members as rows with a remote profile picture, a name, and a role label with its
 * icon. RecyclerView sizes the list through getItemCount and fills each reused holder in
 * onBindViewHolder from the entry at that position. Picasso fetches each image asynchronously into
 * the holder's ImageView.
 */
package com.selrivel.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrivel.app.data.model.Author
import com.squareup.picasso.Picasso

/**
 * The list may be null, which the adapter treats as an empty list.
 */
class AuthorAdapter(var authorList: List<Author>? = null) : RecyclerView.Adapter<AuthorAdapter.MyViewHolder>() {
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var authorImg: ImageView = view.findViewById(R.id.circularImageView_staff)
        var authorIcon: ImageView = view.findViewById(R.id.iv_staff_type_icon)
        var authorName: TextView = view.findViewById(R.id.staff_name)
        var authorTypeName: TextView = view.findViewById(R.id.tv_staff_type_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.more_staff_item_layout, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The ?. yields null only when the list itself is null; otherwise the position stays
        // within bounds because getItemCount returns this same list's size.
        val author = authorList?.get(position)

        if (author != null) {
            // The picture URL is the fixed download prefix followed by the entry's profile picture
            // path, interpolated as a string.
            Picasso.get().load("https://api.storyapp.example//v1/media/download/${author.profilePicture?.path}").into(holder.authorImg)
        }
        if (author != null) {
            holder.authorName.text = author.name
        }
        if (author != null) {
            // Type strings are matched exactly and case-sensitively: "Author" gets the writer
            // label and author icon, "Narrators" the narrator label and icon, "Illustrators" the
            // illustrator label and icon; any other value sets neither label nor icon.
            if (author.type == "Author")
            {
                holder.authorTypeName.text = "نویسنده"
                holder.authorIcon.setImageResource(R.drawable.ic_more_author)
            } else if (author.type == "Narrators")
            {
                holder.authorTypeName.text = "گوینده"
                holder.authorIcon.setImageResource(R.drawable.ic_more_narrators)
            } else if (author.type == "Illustrators")
            {
                holder.authorTypeName.text = "تصویرگر"
                holder.authorIcon.setImageResource(R.drawable.ic_more_illustrators)
            }

        }


    }

    /**
     * Returns 0 for a null list, so RecyclerView never calls onBindViewHolder in that case.
     */
    override fun getItemCount(): Int {
        return authorList?.size ?: 0
    }
}
