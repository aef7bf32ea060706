/*
 * ListAdapter base: DiffUtil works out list changes, subclasses give a row layout and a bind
 * function, and each bind passes the item, the row view and the adapter position to that function.
 */
package com.selrivel.app.ui.base

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter2<T>(diffUtilCallback: DiffUtil.ItemCallback<T>):ListAdapter<T,BaseAdapter2.MyViewHolder<T>>(diffUtilCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder<T> {
        // bindView is called once for each new holder, and the holder keeps that function for
        // every later rebind.
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(),parent,false),bindView())
    }

    override fun onBindViewHolder(holder: MyViewHolder<T>, position: Int) {
        holder.bind(getItem(position))
    }

      abstract fun getLayoutId():Int
      abstract fun bindView(): ((T, View, Int) ->Unit)?


     class MyViewHolder<T2>(view:View,private val bindFunction:((T2, View, Int) ->Unit)?):RecyclerView.ViewHolder(view){
         fun bind(item:T2?){
             itemView.setOnClickListener { Log.i("testCLick","runsS") }
             // A null item or null bind function leaves the row showing its previous content.
             item?.let { bindFunction?.invoke(it,itemView,adapterPosition) }

         }
     }
}
