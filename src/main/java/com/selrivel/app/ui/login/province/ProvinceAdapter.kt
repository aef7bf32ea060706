/*
 * Binds Province items into item_province_list rows for BaseAdapter2. BaseAdapter2 is given
 * DiffCallback to compare lists and calls bindView for each row. A tap on a row goes to the
 * optional ListInterfaces listener.
 */
package com.selrivel.app.ui.login.province

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.selrivel.app.R
import com.selrivel.app.data.model.Province
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseAdapter2

class ProvinceAdapter(val listInterface: ListInterfaces<Province>? = null) :
    BaseAdapter2<Province>( DiffCallback) {

    /**
     * Items count as the same only when they are the same object, and their contents count as
     * equal when their ids match.
     */
    object DiffCallback: DiffUtil.ItemCallback<Province>() {
        override fun areItemsTheSame( oldItem: Province,  newItem: Province): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame( oldItem: Province,  newItem: Province): Boolean {
            return oldItem.id == newItem.id
        }
    }

    override fun bindView(): (province: Province, view: View, position: Int) -> Unit = {province, view, _ ->


            (view.findViewById<TextView>(R.id.tv_province_title)).text = province?.name
            view.setOnClickListener {
                // The position passed is always 0, not the row's index, so listeners must identify
                // the row by the Province alone.
                listInterface?.onItemClicked(province!!, 0)
                Log.i("testCLick", "runsSu")

            }


    }

    override fun getLayoutId(): Int = R.layout.item_province_list


}
