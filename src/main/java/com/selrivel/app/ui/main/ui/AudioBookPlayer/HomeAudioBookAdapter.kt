/*
 * Shows up to six audiobooks in a RecyclerView. When the list holds more than six, a seventh tile
 * links to more books. getItemCount caps the count at seven, and onBindViewHolder turns position 6
 * into that tile and sends its click to moreOnClickListener. Every other position shows a book's
 * title and cover and reports its click through onclick.
 */
package com.selrivel.app.ui.main.ui.AudioBookPlayer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrivel.app.R
import com.selrivel.app.data.model.AudioBook
import com.squareup.picasso.Picasso

class HomeAudioBookAdapter(
    val bookList: List<AudioBook>,
    val context: Context,
    val onClickListener: OnClickListener
) : RecyclerView.Adapter<HomeAudioBookAdapter.ViewHolder>() {

    /**
     * Callbacks for the host: onclick gets the tapped view and its book, and moreOnClickListener
     * is called only from the more tile, always with true.
     */
    interface OnClickListener{
        fun onclick(view: View, audioBook: AudioBook)
        fun moreOnClickListener(isMore:Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.main_audio_item,parent,false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The seventh tile is a "more books" entry instead of a book
        if (position ==6){
            holder.itemView.setOnClickListener {
                onClickListener.moreOnClickListener(true)
            }
            holder.bannerIv.setImageDrawable(context.getDrawable(R.drawable.more_books))
            // Holders are reused, so clearing the text removes a title left over from a book bound
            // to this holder earlier.
            holder.audioBookTv.text = ""
        }else{
            // Positions here run from 0 to 5 and never exceed the list size, because getItemCount
            // caps the count.
            val audioBook = bookList[position]
            holder.audioBookTv.text = audioBook.title
            // The cover address is a fixed base address joined to the book's imageAddress.
            Picasso.get().load("https://api.bookstore.example/"+audioBook.imageAddress).into(holder.bannerIv)
            holder.itemView.setOnClickListener{
                onClickListener.onclick(it,audioBook)
            }
        }

    }

    override fun getItemCount(): Int {

        // With 10 books this returns 7: books 0 to 5 plus the more tile, so bookList[6] is never
        // read.
        return if (bookList.size<=6){
            bookList.size
        }else{
            7
        }

    }

    /**
     * The two views are looked up once per holder, so each bind reuses them.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView){
        val bannerIv: ImageView = itemView.findViewById<ImageView>(R.id.banner_audio_bookIv)
        val audioBookTv: TextView =itemView.findViewById<TextView>(R.id.title_audio_bookTv)
    }
}
