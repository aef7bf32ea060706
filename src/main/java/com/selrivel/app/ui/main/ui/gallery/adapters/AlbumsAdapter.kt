/*
 * Binds a list of album categories into cards that show a title, an HTML description, an optional
 * background color and a banner image, and forwards card taps to an AlbumsAdapterInterface. Items
 * arrive through the constructor or addItems, and the listener can be set later with setInterface,
 * so either may be null at any time. The view fields are shared by the whole adapter rather than
 * held per holder, so they are reassigned from the holder's own views at the start of every bind.
 */
package com.selrivel.app.ui.main.ui.gallery.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.R
import com.selrivel.app.data.model.Category
import com.selrivel.app.extentions.getPx
import com.selrivel.app.extentions.loadImageWithRoundedCorner
import com.selrivel.app.extentions.setHTMLText
import com.selrivel.app.ui.base.BaseAdapter

class AlbumsAdapter(private var items: List<Category>? = null,
                    private var albumsAdapterInterface: AlbumsAdapterInterface? = null
) : BaseAdapter<AlbumsAdapter.MyViewHolder, List<Category>>() {
    override fun getItems(): List<Category>? {
        return items
    }

    fun setInterface(albumsAdapterInterface: AlbumsAdapterInterface) {
        this.albumsAdapterInterface = albumsAdapterInterface
    }

    interface AlbumsAdapterInterface {
        fun onItemClicked(category: Category)
    }

    /**
     * Replaces the whole list and redraws every row, since no per-item change is computed.
     */
    override fun addItems(list: List<Category>) {
        this.items = list
        notifyDataSetChanged()
    }

    private lateinit var title_TextView: TextView
    private lateinit var description_TextView: TextView
    private lateinit var image: ImageView
    private lateinit var cardView: CardView



    /**
     * These lookups fill the shared fields only for the newest holder, and onBindViewHolder looks
     * the views up again, so nothing relies on them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder  {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_album_list_main_fragment, parent, false)
        title_TextView = view.findViewById(R.id.tv_item_album_title)
        description_TextView = view.findViewById(R.id.tv_item_album_description)
        image = view.findViewById(R.id.iv_item_album_image)
        cardView = view.findViewById(R.id.cv_item_album_background)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // bind to the views of this holder, not the last one created
        title_TextView = holder.itemView.findViewById(R.id.tv_item_album_title)
        description_TextView = holder.itemView.findViewById(R.id.tv_item_album_description)
        image = holder.itemView.findViewById(R.id.iv_item_album_image)
        cardView = holder.itemView.findViewById(R.id.cv_item_album_background)
        // With no items set nothing is bound; otherwise position must lie inside the current list.
        items?.let {
            val item = it[position]
            title_TextView.setText(item.title)
            description_TextView.setHTMLText(item.description)
            // A null color leaves the card's background as it was, and Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            item.backgroundColor?.let {
                cardView.setCardBackgroundColor(Color.parseColor(it))
            }
            image.loadImageWithRoundedCorner(item.banner?.path,getPx(20),100)
        }

    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        init {
            view.setOnClickListener(this)
        }

        /**
         * adapterPosition gives the holder's current position, so the click maps to the item shown
         * now. While the holder has no position it returns -1, and the click is ignored.
         */
        override fun onClick(v: View?) {
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // The tap is dropped when either the list or the listener is still null.
            items?.let { items ->
                albumsAdapterInterface?.let {
                    it.onItemClicked(items[adapterPosition])
                }
            }
        }

    }
}
