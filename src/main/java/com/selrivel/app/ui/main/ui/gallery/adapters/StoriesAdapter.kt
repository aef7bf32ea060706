/*
 * Binds Story items into rows of the item_today_story_list layout for a list on BaseAdapter2,
 * which compares list updates with DiffCallback. Each bind wires the row click to listInterface
 * and dims premium-only stories when the given profile is missing or not premium. It then fills
 * the title, the joined contributor names, the HTML description and a rounded image. The profile
 * is read on every bind, and getNames is a stateless helper.
 */
package com.selrivel.app.ui.main.ui.gallery.adapters

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import com.selrivel.app.R
import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.Story
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.loadImageWithRoundedCorner
import com.selrivel.app.extentions.setHTMLText
import com.selrivel.app.extentions.visible
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseAdapter2

class StoriesAdapter(
    val listInterface: ListInterfaces<Story>? = null,
    val profile: Profile? = null
) :
    BaseAdapter2<Story>(DiffCallback) {

    override fun getLayoutId(): Int = R.layout.item_today_story_list

    /**
     * Returns the lambda that BaseAdapter2 runs for each row. Badge visibility, image alpha and
     * text colours are set on every path, so a reused row view never keeps the dimmed look of an
     * earlier premium story.
     */
    override fun bindView(): (Story, view: View, position: Int?) -> Unit = { item, view, position ->

        view.setOnClickListener {

            // With a null position no click callback is made; the position passed is the one
            // captured at bind time.
            position?.let {
                listInterface?.onItemClicked(item, it)
            }

        }

        var colorTitle = ContextCompat.getColor(view.context, R.color.black)
        var colorAuthor = ContextCompat.getColor(view.context, R.color.warm_grey)

        if (item.premium_required)
            view.findViewById<ImageView>(R.id.today_story_list_img_need_to_purchase).visible()
        else
            view.findViewById<ImageView>(R.id.today_story_list_img_need_to_purchase).gone()

        if (item.premium_required) {
            // A premium story is dimmed unless the profile exists with is_premium true. For
            // example, profile null or is_premium false gives alpha 0.5 and greyish text, while
            // is_premium true gives alpha 1.
            if (profile?.is_premium != true || profile == null) {
                view.findViewById<ImageView>(R.id.iv_item_today_story_image).alpha = 0.5f
                colorTitle = ContextCompat.getColor(view.context, R.color.greyish)
                colorAuthor = ContextCompat.getColor(view.context, R.color.greyish)

                view.findViewById<ImageView>(R.id.today_story_list_img_need_to_purchase).visible()

            } else {
                view.findViewById<ImageView>(R.id.iv_item_today_story_image).alpha = 1F

            }
        } else {
            view.findViewById<ImageView>(R.id.iv_item_today_story_image).alpha = 1F
        }

        view.findViewById<TextView>(R.id.tv_item_today_story_title).setTextColor(colorTitle)
        view.findViewById<TextView>(R.id.tv_item_today_story_description).setTextColor(colorTitle)
        view.findViewById<TextView>(R.id.tv_item_today_story_authors).setTextColor(colorAuthor)

        view.findViewById<TextView>(R.id.tv_item_today_story_title).text = item.title
        view.findViewById<TextView>(R.id.tv_item_today_story_authors).text =
            getNames(item.authors, item.illustrators, item.narrators)
        view.findViewById<TextView>(R.id.tv_item_today_story_description).setHTMLText(item.description ?: "")
        Log.i("StoriesAdapter","path: ${item.banner?.path}")
        if (item.banner?.path != null)
            view.findViewById<ImageView>(R.id.iv_item_today_story_image).loadImageWithRoundedCorner(item.banner?.path, radius = 20,size = 154)
        else
            view.findViewById<ImageView>(R.id.iv_item_today_story_image).loadImageWithRoundedCorner(item.image?.path, radius = 20,size = 154)


    }

    /**
     * Appends authors, then illustrators, then narrators, skipping null lists and null entries.
     * Every entry ends with a space, so one author Ann Lee and one narrator Bo Kim give "Ann Lee
     * Bo Kim ". All-null or empty input gives "".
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

    // region Overrides
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position is its own view type, so RecyclerView only reuses a row view for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * These three overrides only delegate to the superclass.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun getCurrentList(): MutableList<Story> {
        return super.getCurrentList()
    }

    // endregion

    // region Inner Class
    object DiffCallback : DiffUtil.ItemCallback<Story>() {
        /**
         * Items match only when they are the same object, so an equal Story rebuilt from fresh
         * data counts as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
            return oldItem === newItem
        }

        /**
         * DiffUtil asks this only for pairs that passed areItemsTheSame, so it compares the id of
         * one object with itself.
         */
        override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
            return oldItem.id == newItem.id
        }
    }

    // endregion
}
