/*
 * Item count comes from the subclass's getItems, zero when null; addItems stores a list and
 * refreshes every row.
 */
package com.selrivel.app.ui.base

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<V: RecyclerView.ViewHolder,L:List<Any?>> : RecyclerView.Adapter<V>() {

     private var items: L?=null

       abstract fun getItems():L?

    override fun getItemCount(): Int {
        return getItems()?.size?:0
    }

     open fun addItems(list:L){
        this.items = list
        notifyDataSetChanged()
    }


}
