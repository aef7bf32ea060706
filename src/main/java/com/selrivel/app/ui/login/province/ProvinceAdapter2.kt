/*
 * Shows a fixed list of Province names in a RecyclerView without diffing, using the same row
 * layout as ProvinceAdapter. Each MyViewHolder registers itself as its row's click listener. On a
 * tap it passes the Province at its current adapter position to the listener set through
 * setInterface. With no listener set, taps do nothing.
 */
package com.selrivel.app.ui.login.province

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.R
import com.selrivel.app.data.model.Province

class ProvinceAdapter2 (val items: List<Province> ): RecyclerView.Adapter<ProvinceAdapter2.MyViewHolder>() {
    /**
     * Reassigned in each onCreateViewHolder, so it holds only the title view of the most recently
     * inflated row. Reading it before any row is created throws.
     */
    lateinit var titleTextView: TextView
    private var provinceAdapterInterface: ProvinceAdapterInterface? = null


    fun setInterface(provinceAdapterInterface: ProvinceAdapterInterface){
        this.provinceAdapterInterface=provinceAdapterInterface
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_province_list, parent, false)
        titleTextView=itemView.findViewById(R.id.tv_province_title)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Log.i("onBindViewHolder", "runs")
        // Update the view with the data in the items list at the current position
        val currentProvince = items[position]

        // The title view is looked up again on every bind, so a recycled holder shows the name for
        // its new position.
        holder.itemView.findViewById<TextView>(R.id.tv_province_title).text = currentProvince.name
    }

    interface ProvinceAdapterInterface{
        fun onItemClicked(province: Province)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }
        override fun onClick(v: View?) {
            provinceAdapterInterface?.onItemClicked(items[adapterPosition])


        }
    }
}
