/*
 * A horizontal LinearLayout that inflates its banner layout into itself and shows one image, given
 * as a string, through the app's loadImage extension.
 */
package com.selrivel.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selrivel.app.databinding.WidgetMainBannerViewBinding
import com.selrivel.app.extentions.loadImage

/**
 * The slider's banner, inflated from widget_main_banner_view.
 */
class MainBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    /**
     * Attaching with true makes this view the parent, so the banner's children become this
     * LinearLayout's children.
     */
    private val binding = WidgetMainBannerViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setImage(imageResource: String?) {
        binding.ivBannerView.loadImage(imageResource, 400)
    }
}
