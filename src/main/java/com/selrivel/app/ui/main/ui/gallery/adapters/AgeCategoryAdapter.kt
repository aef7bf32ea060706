/*
 * Shows age categories in a RecyclerView, choosing a fixed drawable and label for each row by
 * comparing the category title against four literal strings, and reports row taps with the tapped
 * category through the SetOnClickListener passed in.
 */
package com.selrivel.app.ui.main.ui.gallery.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.R
import com.selrivel.app.data.model.Category

class AgeCategoryAdapter(
    val context: Context,
    private val categoryList: List<Category>,
    val setOnClickListener: SetOnClickListener,
) :
    RecyclerView.Adapter<AgeCategoryAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.age_category_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category: Category = categoryList[position]
        // Matching is exact string equality, so the four checks are independent, and a title that
        // equals none of them skips all four and only gets the click listener below.
        if (category.title == "تا 3 سال") {
            holder.ageCateImageView.setImageDrawable(context.getDrawable(R.drawable.years3))
            holder.ageCateTextView.setText("تا ۳ سال")
        }
        if (category.title == "تا ۷ سال") {
            holder.ageCateImageView.setImageDrawable(context.getDrawable(R.drawable.years7))
            holder.ageCateTextView.setText("تا ۷ سال")
        }
        if (category.title == "تا ۱۲ سال") {
            holder.ageCateImageView.setImageDrawable(context.getDrawable(R.drawable.years12))
            holder.ageCateTextView.setText("تا ۱۲ سال")
        }
        if (category.title == "تا ۹۹ سال") {
            holder.ageCateImageView.setImageDrawable(context.getDrawable(R.drawable.years12))
            holder.ageCateTextView.setText("تا ۹۹ سال")
        }
        // The listener is replaced on every bind and captures this row's category, so a recycled
        // view reports the item it currently shows.
        holder.itemView.setOnClickListener {
            setOnClickListener.onClick(
                holder.itemView,
                category
            )
        }
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val ageCateImageView: ImageView
        val ageCateTextView: TextView

        init {
            ageCateImageView = itemView.findViewById(R.id.age_cate_iv)
            ageCateTextView = itemView.findViewById(R.id.age_cate_text)
        }
    }

    /**
     * Both parameters are nullable, though this adapter always passes the row view and a non-null
     * category.
     */
    interface SetOnClickListener {
        fun onClick(view: View?, category: Category?)
    }
}
