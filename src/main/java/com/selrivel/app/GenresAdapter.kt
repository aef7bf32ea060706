/*
 * Shows categories as tappable text labels and forwards the tapped Category to the
 * SetOnClickListener. Each bind sorts the list by order and checks the title against a fixed set
 * of substrings to pick a shorter label. If a title matches none of them, the label is never set,
 * so a recycled view keeps whatever text it showed before.
 */
package com.selrivel.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.data.model.Category

class GenresAdapter(
    var categories : List<Category?>? = null ,
    val setOnClickListener: SetOnClickListener
    ) : RecyclerView.Adapter<GenresAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var genresTitle: TextView = view.findViewById(R.id.genres_title_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_genres_layout , parent , false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Null entries and null order values stay in the list, and sortedBy puts null keys first.
        // For example, orders [2, null, 1] bind as null, 1, 2.
        val categories = categories?.sortedBy { it?.order }
        val category = categories?.get(position)
        // Show a short label for known category titles
        if (category?.title?.contains("علمی") == true) holder.genresTitle.text = "علمی"
        // None of these checks use else, so when a title contains more than one substring, the
        // last match decides the label.
        if (category?.title?.contains("نوستالژیک") == true) holder.genresTitle.text = "نوستالژیک"
        if (category?.title?.contains("حیوانکی") == true) holder.genresTitle.text = "حیوانکی"
        if (category?.title?.contains("قصه\u200cبازی و آی\u200cقصه") == true) holder.genresTitle.text = "قصه\u200cبازی"
        if (category?.title?.contains("مناسب خواب") == true) holder.genresTitle.text = "مناسب خواب"
        if (category?.title?.contains("سرگرم\u200cکننده") == true) holder.genresTitle.text = "سرگرم\u200cکننده"
        if (category?.title?.contains("نجوم") == true) holder.genresTitle.text = "نجوم"
        if (category?.title?.contains("بهداشت") == true) holder.genresTitle.text = "بهداشت"
        if (category?.title?.contains("محیط زیست") == true) holder.genresTitle.text = "محیط زیست"
        holder.itemView.setOnClickListener {
            // A null category does nothing when tapped.
            view -> category?.let { clickedCategory -> setOnClickListener.onClick(view, clickedCategory) }
        }
    }

    override fun getItemCount(): Int {
        // Null entries are counted too, so each one still gets a row.
        return categories?.size ?: 0
    }

    interface SetOnClickListener{
        fun onClick(view : View , category: Category)
    }
}
