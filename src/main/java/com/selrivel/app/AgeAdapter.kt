/*
 * Shows age-group categories as tappable labels and reports taps through the SetOnClickListener
 * given to the constructor. Each bind sorts the categories by order and takes the entry at the
 * adapter position. It then rewrites that entry's title into a range label and wires the item
 * click to the listener with that category.
 */
package com.selrivel.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrivel.app.data.model.Category

class AgeAdapter(private val categoryList: List<Category?>  ,val setOnClickListener:SetOnClickListener):RecyclerView.Adapter<AgeAdapter.MyViewHolder>() {
     interface SetOnClickListener {
         fun onClick(view: View, category: Category)
    }
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var genresTitle: TextView =view.findViewById(R.id.genres_title_tv)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_genres_layout, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * The list is re-sorted on every bind, so position p always means the p-th category by
     * ascending order; sortedBy places entries whose order is null, including null categories,
     * before all others.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val sortedListBasedOnOrder = categoryList.sortedBy {
            it?.order
        }
        val category = sortedListBasedOnOrder.get(position)
        // Each known upper-bound title gets its lower bound added, e.g. a title of "تا 3 سال" is
        // shown as "0 تا 3 سال", and "تا ۹۹ سال" becomes the open-ended "12 سال به بالا".
        if (category?.title =="تا 3 سال"){
            holder.genresTitle.text ="0 تا 3 سال"
        }
        if (category?.title =="تا ۷ سال"){
            holder.genresTitle.text ="3 تا ۷ سال"
        }
        if (category?.title =="تا ۱۲ سال"){
            holder.genresTitle.text ="7 تا ۱۲ سال"
        }
        if (category?.title =="تا ۹۹ سال"){
            holder.genresTitle.text ="12 سال به بالا"
        }
        // Null entries still take up a row, but clicks on them never reach the listener.
        holder.itemView.setOnClickListener {
           if (category != null) {
                setOnClickListener.onClick(it,category)
           }
        }

    }

    /**
     * Counts null entries too, which matches the size of the sorted copy indexed in
     * onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return categoryList.size
    }
}
