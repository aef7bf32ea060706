/*
 * Shows a mutable list of Story items in item_today_story_list rows through a hand-written
 * RecyclerView adapter on BaseAdapter. addItems swaps the whole list and redraws every row.
 * onBindViewHolder looks up the row's views, stores them in adapter-level fields shared by all
 * rows, and fills the title, contributor names, HTML description and banner image. MyViewHolder
 * handles clicks by reading the current adapter position and passing the matching Story to
 * todayStoryAdapterInterface, if one is set.
 */
package com.selrivel.app.ui.main.ui.gallery.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrivel.app.R
import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Story
import com.selrivel.app.extentions.loadImageWithRoundedCorner
import com.selrivel.app.extentions.setHTMLText
import com.selrivel.app.ui.base.BaseAdapter

class TodayStoriesAdapter(private var items: MutableList<Story>? = null) :
    BaseAdapter<RecyclerView.ViewHolder, MutableList<Story>>() {

    /**
     * While this stays null, row clicks do nothing.
     */
    var todayStoryAdapterInterface: TodayStoryAdapterInterface? = null

    override fun getItems(): MutableList<Story>? {
        return items
    }

    /**
     * Same effect as assigning todayStoryAdapterInterface directly.
     */
    fun setInterface(todayStoryAdapterInterface: TodayStoryAdapterInterface) {
        this.todayStoryAdapterInterface = todayStoryAdapterInterface

    }

    interface TodayStoryAdapterInterface {
        fun onStoryClicked(story: Story)
    }

    /**
     * These fields are shared by all rows and overwritten on each create and bind. After any call
     * they point at the views of the most recently created or bound row, not at a particular
     * holder.
     */
    lateinit var title: TextView
    lateinit var description: TextView
    lateinit var author: TextView
    lateinit var image: ImageView

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_today_story_list,
                parent, false
            )


        // onBindViewHolder sets these again before using them, so binding does not depend on these
        // assignments.
        title = v.findViewById(R.id.tv_item_today_story_title)
        description = v.findViewById(R.id.tv_item_today_story_description)
        author = v.findViewById(R.id.tv_item_today_story_authors)
        image = v.findViewById(R.id.iv_item_today_story_image)

        return MyViewHolder(v)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        Log.i("onBindViewHolder","runs")
        // Point the fields at this holder's views so a recycled row is bound to itself
        title = holder.itemView.findViewById(R.id.tv_item_today_story_title)
        description = holder.itemView.findViewById(R.id.tv_item_today_story_description)
        author = holder.itemView.findViewById(R.id.tv_item_today_story_authors)
        image = holder.itemView.findViewById(R.id.iv_item_today_story_image)
        // With no list set, the row stays as inflated; pos must be a valid index into items or the
        // lookup throws.
        items?.let { todayStories ->
            val item = todayStories[pos]


            title.text = item.title
            author.text = getNames(item.authors, item.illustrators, item.narrators)
            description.setHTMLText(item.description)
            // Only the banner path is used here, with no fallback to the story image as in
            // StoriesAdapter.
            image.loadImageWithRoundedCorner(item.banner?.path,radius = 20,size = 154)
            Log.i("loadImageWithRou","${item.banner?.path}" + " item.banner?.path")
        }
    }

    /**
     * Joins authors, illustrators and narrators in that order as "name familyName " for each
     * non-null entry. Null lists add nothing, so three null lists give "".
     */
    fun getNames(authors: List<Author?>?, illustrators: List<Author?>?, narrators: List<Author?>?): String {

        val sb = StringBuilder()

        authors?.forEach { author ->
            author?.let {
                sb.append(String.format("%s %s ", it.name, it.familyName))
            }
        }

        illustrators?.forEach { illustrator ->
            illustrator?.let {
                sb.append(String.format("%s %s ", it.name, it.familyName))
            }
        }

        narrators?.forEach { narrator ->
            narrator?.let {
                sb.append(String.format("%s %s ", it.name, it.familyName))
            }
        }

        return sb.toString()
    }

    /**
     * Stores the passed list itself, so later changes made by the caller show up without any
     * notification. Every row is redrawn because no finer change is reported.
     */
    override fun addItems(items: MutableList<Story>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Inner class, so it can read the adapter's current items and listener.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {



        init {

            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition is read at click time, so it follows moves made after binding; it can
            // be RecyclerView.NO_POSITION while an update is pending, and such a click is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // The list and listener are read when the click happens, so a list swapped in by
            // addItems or a listener set after binding is the one used.
            items?.let { items ->
                todayStoryAdapterInterface?.let {
                    it.onStoryClicked(items[adapterPosition])
                }
            }
        }
    }


}
