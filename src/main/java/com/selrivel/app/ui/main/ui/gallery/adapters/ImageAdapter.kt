/*
 * Supplies banner pages to a ViewPager: each page is inflated from a layout, shows the banner's
 * image path in a MainBannerView and reports taps through an optional ImageAdapterInterface. The
 * inflated view itself serves as the page key, which is why isViewFromObject compares by equality
 * and destroyItem casts the key back to a View.
 */
package com.selrivel.app.ui.main.ui.gallery.adapters

import android.content.Context
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.selrivel.app.R
import com.selrivel.app.data.model.Banner
import com.selrivel.app.widget.MainBannerView

class ImageAdapter(
    val context: Context,
    val images: List<Banner>,
    val isMainBanner: Boolean
) : PagerAdapter() {
    var imageAdapterInterface: ImageAdapterInterface? = null

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    fun setInterface(imageAdapterInterface: ImageAdapterInterface) {
        this.imageAdapterInterface = imageAdapterInterface
    }

    interface ImageAdapterInterface {
        fun onItemClicked(banner: Banner)
    }


    /**
     * Inflating with attachToRoot false and then adding the view to the container is required,
     * since the pager expects instantiateItem to add the page itself.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val banner = images[position]
        val view =
            LayoutInflater.from(context)
                .inflate(
                    R.layout.view_image_adapter_list_main_banner_item,
                    container,
                    false
                )

        val bannerView = view.findViewById<MainBannerView>(R.id.bannerView_image_adapter)
        bannerView.setImage(banner?.image?.path)
        Log.i("ImageAdapter", "Banners : ${banner?.image?.path}")
        // The listener is read at tap time, so one set with setInterface after the pages are built
        // still receives taps.
        bannerView.setOnClickListener {
            imageAdapterInterface?.let {
                it.onItemClicked(banner)
            }
        }

        container.addView(view, 0)
        return view
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        super.restoreState(state, loader);
    }

    /**
     * Returning null means the adapter keeps no state of its own across restores.
     */
    override fun saveState(): Parcelable? {
        return null
    }


}
