/*
 * Compound banner widget: it inflates widget_banner_view into itself and fills its title, image
 * and during text, either from XML attributes at construction or later through the setters. Each
 * setter looks its child up by id on every call, so it only works after the constructor has
 * inflated the layout. Null or missing inputs leave the current content as it is rather than
 * clearing it.
 */
package com.selrivel.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selrivel.app.R
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.loadImage
import com.selrivel.app.extentions.visible

class BannerView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {

        val mInflater = LayoutInflater.from(context)
        mInflater.inflate(
            R.layout.widget_banner_view,
            this,
            true
        )

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BannerView,
            0, 0
        )
        // Attributes are applied only when the view comes from XML; a missing image attribute
        // yields -1, which setImage treats as no image.
        if (attrs != null) {
            val text = a.getString(R.styleable.BannerView_sel_bv_text)
            val image = a.getResourceId(R.styleable.BannerView_sel_bv_image, -1)
            val during = a.getString(R.styleable.BannerView_sel_bv_during)

            setText(text)
            setImage(image)
            setDuring(during)

        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    /**
     * A null value leaves the during text and its visibility as they were; a non-null value both
     * shows the view and sets its text, so even an empty string makes it visible.
     */
    fun setDuring(during: String?) {
        if (during != null) {
            findViewById<TextView>(
                R.id.tv_banner_view_during
            ).visible()
            findViewById<TextView>(
                R.id.tv_banner_view_during
            ).text = during
        }
    }

    fun setText(text: String?) {
        if (text != null) {
            findViewById<TextView>(
                R.id.tv_banner_view_title
            ).text = text
        }
    }

    fun setImage(imageResource: Int?) {
        if(imageResource != null && imageResource != -1) {
            findViewById<ImageView>(
                R.id.iv_banner_view
            ).loadImage(imageResource)
        }
    }

    /**
     * Unlike the Int overload, this one hands a null value on to loadImage without checking it.
     */
    fun setImage(imageResource: String?) {
        findViewById<ImageView>(
            R.id.iv_banner_view
        ).loadImage(imageResource, 400)
    }

    fun showNeedToPurchase() {
        findViewById<ImageView>(
            R.id.banner_view_img_need_to_purchase
        ).visible()
    }

    fun hideNeedToPurchase() {
        findViewById<ImageView>(
            R.id.banner_view_img_need_to_purchase
        ).gone()
    }

    fun getImageView(): ImageView {
        return findViewById<ImageView>(
            R.id.iv_banner_view
        )
    }
}
