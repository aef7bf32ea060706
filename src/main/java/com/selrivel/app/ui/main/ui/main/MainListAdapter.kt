/*
 * Turns a list of SimpleItem into main menu cells for a RecyclerView. Positions 0 to 2 show a
 * fixed drawable and a fixed text label, with the circular image hidden. Later positions hide that
 * label and fill the CircleImageViewWithTitle from the item's title and imageSource. A tap reports
 * its adapter position to the listener passed to setInterface, and nothing happens if no listener
 * was set.
 */
package com.selrivel.app.ui.main.ui.main

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.R
import com.selrivel.app.data.model.SimpleItem
import com.selrivel.app.widget.CircleImageViewWithTitle

class MainListAdapter(val items: ArrayList<SimpleItem>, val context: Context) :
    RecyclerView.Adapter<MainListAdapter.MyViewHolder>() {

    var mainListClickListener: onMainListItemClickListener? = null
    /**
     * Each create and bind reassigns this field to the view it is handling, so it only points at
     * the most recent row and is not state kept per holder.
     */
    lateinit var circleImageView: CircleImageViewWithTitle

    fun setInterface(onMainListItemClickListener: onMainListItemClickListener) {
        mainListClickListener = onMainListItemClickListener
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val img_item_menu: ImageView = view.findViewById(R.id.img_item_menu)
        val img_item_menu_txt: TextView = view.findViewById(R.id.img_item_menu_txt)

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being removed or
            // is not yet laid out, and that value is passed on as it is.
            mainListClickListener?.itemClicked(adapterPosition)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val mainItemParentView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_main_list, parent, false)

        circleImageView = mainItemParentView.findViewById(R.id.civ_item_main)

        // Sizes the circle to a third of the parent's measured width, less 40. For example, a
        // parent 1080 px wide gives 1080 / 3 - 40 = 320. This runs once per created view, not on
        // each bind.
        val circleSize = (parent.measuredWidth / 3) - 40
        circleImageView.setCircleSize(circleSize)

        return MyViewHolder(mainItemParentView)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        Log.i("onBindViewHolder", "runs")

        val mainItem = items[position]
        circleImageView = holder.itemView.findViewById(R.id.civ_item_main)

        // Recycled holders move between both branches, so each branch sets the visibility of the
        // circle and the label itself.
        if (position <= 2) { //first items in the MainMenu
            circleImageView.visibility = View.GONE
            holder.img_item_menu_txt.visibility = View.VISIBLE

            when (position) {
                0 -> {
                    holder.img_item_menu.setImageDrawable(context.getDrawable(com.selrivel.app.R.drawable.home_page_icon))


                    holder.img_item_menu_txt.text = "\u0635\u0641\u062d\u0647 \u0627\u0635\u0644\u06cc"
                }
                1 -> {
                    holder.img_item_menu.setImageDrawable(context.getDrawable(com.selrivel.app.R.drawable.gheseha_icon))

                    holder.img_item_menu_txt.text = "\u0642\u0635\u0647\u200c\u0647\u0627"
                }
                2 -> {
                    holder.img_item_menu.setImageDrawable(context.getDrawable(com.selrivel.app.R.drawable.audio_book_icon))
                    holder.img_item_menu_txt.text = "\u06a9\u062a\u0627\u0628\u200c \u0648 \u0645\u0648\u0633\u06cc\u0642\u06cc"
                }
            }

        } else {

            holder.img_item_menu_txt.visibility = View.GONE
            holder.img_item_menu.setImageDrawable(null)
            circleImageView.visibility = View.VISIBLE
            circleImageView.setText(mainItem.title)
            circleImageView.setImage(mainItem.imageSource, true)
        }
    }


    interface onMainListItemClickListener {
        fun itemClicked(position: Int)
    }

}
