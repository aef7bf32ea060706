/*
 * Shows countries as rows of a RecyclerView list. Each row uses the item_province_list layout, and
 * BaseAdapter2 gets a DiffUtil callback for list updates. A row click passes the country to the
 * optional listInterface.
 */
package com.selrivel.app.ui.login.countries

import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.selrivel.app.R
import com.selrivel.app.data.model.Country
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseAdapter2

class CountriesAdapter(val listInterface: ListInterfaces<Country>? = null) :
    BaseAdapter2<Country>(DiffCallback) {
    override fun getLayoutId(): Int {
        return R.layout.item_province_list
    }

    /**
     * Each bind sets a new click listener, so a recycled row reports the item it is showing now,
     * and it sets the title to the country name.
     */
    override fun bindView(): (item: Country,view: View, position: Int) -> Unit =
        { item, view, position ->
            view.setOnClickListener {
                listInterface?.onItemClicked(item, 0)
                Log.i("testCLick","runsSu")

            }
            view.findViewById<TextView>(R.id.tv_province_title).text = item.name
        }

    /**
     * Two items count as the same only if they are the same instance. Contents are compared by id
     * alone, so a renamed country with the same id is not redrawn.
     */
    object DiffCallback : DiffUtil.ItemCallback<Country>() {
        override fun areItemsTheSame(oldItem: Country, newItem: Country): Boolean {
            return oldItem === newItem

        }

        override fun areContentsTheSame(oldItem: Country, newItem: Country): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
