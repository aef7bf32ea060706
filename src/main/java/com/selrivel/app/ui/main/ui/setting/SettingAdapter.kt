/*
 * Shows setting items as rows, each with a button titled from its item and an arrow image on the
 * left. Taps are reported to an optional listener along with the item and its position. Each view
 * holder registers itself as the click listener of its whole row. The listener can be given in the
 * constructor or set later with setInterface. With no listener, taps do nothing.
 */
package com.selrivel.app.ui.main.ui.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.R
import com.selrivel.app.data.model.SimpleItem
import com.selrivel.app.ui.base.BaseAdapter
import com.selrivel.app.widget.IgheseButton

class SettingAdapter(
    private var items: List<SimpleItem>,
    private var settingAdapterInterface: SettingAdapterInterface? = null
) :
    BaseAdapter<SettingAdapter.MyViewHolder, List<SimpleItem>>() {

    /**
     * Returns the list given at construction; this class never replaces it.
     */
    override fun getItems(): List<SimpleItem> = items


    interface SettingAdapterInterface {
        fun onItemClicked(settingItem: SimpleItem, position: Int)
    }


    fun setInterface(settingAdapterInterface: SettingAdapterInterface) {
        this.settingAdapterInterface = settingAdapterInterface
    }


    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The position is read at click time, so it reflects the row's current place rather
            // than its place when bound.
            settingAdapterInterface?.onItemClicked(items[adapterPosition], adapterPosition)
        }
    }

    /**
     * A single field shared by all rows. It is reassigned on every create and bind, so it only
     * ever holds the most recently touched button.
     */
    private lateinit var itemIghe3Button: IgheseButton

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_setting_list, parent, false)
        itemIghe3Button = v.findViewById(R.id.btn_setting_item)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val item = items[position]
        // Bind to the button of this holder, not the one of the last created view
        itemIghe3Button = holder.itemView.findViewById(R.id.btn_setting_item)
        itemIghe3Button.title = item.title
        itemIghe3Button.setLeftImage(R.drawable.ic_arrow_left_green, true)

    }

}
