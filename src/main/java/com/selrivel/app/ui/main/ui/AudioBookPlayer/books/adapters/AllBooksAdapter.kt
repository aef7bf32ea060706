/*
 * Binds store books into rows of the my_books_items layout and loads each cover with Picasso. Taps
 * are reported through OnClickListener with the tapped view and its book. The adapter reads
 * bookList directly, so a caller that changes the list must notify the adapter itself.
 */
package com.selrivel.app.ui.main.ui.AudioBookPlayer.books.adapters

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

/**
 * One row per book of the store, in the order given.
 */
class AllBooksAdapter(
    val bookList: MutableList<AudioBook>,
    val context: Context,
    val onClickListener: OnClickListener
) : RecyclerView.Adapter<AllBooksAdapter.ViewHolder>() {

    interface OnClickListener {
        /**
         * Receives the row view and the book bound to it at the time of the tap.
         */
        fun onclick(view: View, audioBook: AudioBook)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.my_books_items, parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val book = bookList[position]
        holder.titleTv.text = book.title
        holder.writerTv.text = book.authors
        holder.publisherTv.text = book.publication
        // Picasso cancels any earlier request into the same ImageView, so a recycled row does not
        // end up showing a previous book's cover.
        Picasso.get().load("https://api.bookstore.example/" + book.imageAddress).into(holder.bannerIv)
        // Set on every bind, so a recycled row reports the book now bound to it.
        holder.itemView.setOnClickListener {
            onClickListener.onclick(it, book)
        }
    }

    override fun getItemCount(): Int = bookList.size

    /**
     * Views are looked up once per holder rather than on every bind.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val bannerIv: ImageView = itemView.findViewById(R.id.banner_mybook_Iv)
        val titleTv: TextView = itemView.findViewById(R.id.title_my_books_tv)
        val writerTv: TextView = itemView.findViewById(R.id.myBook_witter_tv)
        val publisherTv: TextView = itemView.findViewById(R.id.myBook_publisherTv)
    }
}
