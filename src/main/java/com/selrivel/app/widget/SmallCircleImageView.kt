/*
 * Small composite view that inflates a layout holding one ImageView and, when created from XML,
 * loads the resource named by its sel_sci_image attribute into it through the loadImage extension.
 */
package com.selrivel.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import com.selrivel.app.R
import com.selrivel.app.extentions.loadImage

class SmallCircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    init {
        val mInflater = LayoutInflater.from(context)
        mInflater.inflate(R.layout.view_small_circule_image_view, this, true)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SmallCircleImageView, 0, 0)
        attrs?.let {
            // A missing attribute yields -1, which is still passed on, because setImage only
            // filters out null.
            setImage(a.getResourceId(R.styleable.SmallCircleImageView_sel_sci_image, -1))
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, this.left, this.top, this.right, this.bottom)
    }

    private fun setImage(resourceId: Int?) {
        resourceId?.let {
            val iv = findViewById<ImageView>(R.id.iv_small_circule_image)
            iv.loadImage(it)
        }
    }
}
