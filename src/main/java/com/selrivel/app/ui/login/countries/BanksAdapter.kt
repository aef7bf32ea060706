/*
 * Shows a list of banks by name in a reusable province-style row and forwards row clicks to an
 * optional listener.
 */
package com.selrivel.app.ui.login.countries

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.selrivel.app.R
import com.selrivel.app.data.model.Bank
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseAdapter2

class BanksAdapter(
    val listInterface: ListInterfaces<Bank>? = null
): BaseAdapter2<Bank>(DiffCallback) {
    override fun getLayoutId(): Int = R.layout.item_province_list

    /**
     * The click listener is set again on every bind, so a recycled view always reports the bank it
     * currently shows.
     */
    override fun bindView(): (Bank, View, Int?) -> Unit = {item, view, _ ->

        view.setOnClickListener {
            // The position is always passed as 0, whatever row was clicked.
            listInterface?.onItemClicked(item, 0)
            Log.i("testCLick", "runsSu")
        }

        view.findViewById<TextView>(R.id.tv_province_title).text = item.name
    }

    object DiffCallback: DiffUtil.ItemCallback<Bank>() {
        override fun areItemsTheSame(
           oldItem: Bank,
            newItem: Bank
        ): Boolean {
            // Rows are treated as the same item only when the two banks are equal as whole
            // objects.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Bank,
            newItem: Bank
        ): Boolean {
            // Contents count as unchanged when the bank ids match.
            return oldItem.id == newItem.id
        }
    }
}
