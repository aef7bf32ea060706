/*
 * Shows banners as a RecyclerView list. On every bind it sorts the list by each banner's order
 * value, loads that banner's image from a remote media path with Picasso, and hands the tapped
 * banner to the caller's OnClickListener. Binding and counting both read the mutable banners
 * property, so assigning a new list shows up after the adapter is told to refresh.
 */
package com.selrivel.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.data.model.BannerDetail
import com.squareup.picasso.Picasso

class BannersAdapter (
    var banners : List<BannerDetail>? = null,
    val onclickListener: OnClickListener,
    val contentDescription: String?
    ) : RecyclerView.Adapter<BannersAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var bannerImg: ImageView = view.findViewById(R.id.banner_item_image_iv)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_banner_one_two_three, parent, false))
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The sort runs on each bind and makes a new list, so position indexes the sorted copy.
        // For example, orders [3, 1] put the order-1 banner at position 0.
        val banners = banners?.sortedBy { it.order }
        val banner = banners?.get(position)
        Picasso.get().load("https://api.media-host.example//v1/media/download//" + banner?.image?.path).into(holder.bannerImg)
        holder.bannerImg.contentDescription = contentDescription
        // The lambda captures the banner from this bind, so a tap on a recycled view reports the
        // item bound to it most recently.
        holder.itemView.setOnClickListener {
            view ->
            banner?.let { bannerDetail -> onclickListener.onClick(view, bannerDetail) }
        }
    }
    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return banners?.size ?: 0
    }

    interface OnClickListener{
        fun onClick(view : View , bannerDetail: BannerDetail)
    }
}
