/*
 * Circular image widget with an optional title: it inflates view_circle_image_view_with_title,
 * applies XML attributes once in the constructor, and exposes setters that look the children up by
 * id on each call. The circle comes from a CardView whose corner radius is recomputed as half its
 * height whenever this view's size changes. That is why setCircleSize only has to change the
 * card's height and width.
 */
package com.selrivel.app.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.selrivel.app.R
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.loadImage
import com.selrivel.app.extentions.visible

class CircleImageViewWithTitle : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {

        val mInflater = LayoutInflater.from(context)
        mInflater.inflate(
            R.layout.view_circle_image_view_with_title,
            this,
            true
        )

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CircleImageViewWithTitle,
            0, 0
        )
        if (attrs != null) {
            // Defaults are a hidden title and an image of -1, which setImage skips; the title
            // color resource falls back to R.color.white.
            val titleVisibility = a.getBoolean(R.styleable.CircleImageViewWithTitle_sel_civ_show_title, false)
            val text = a.getString(R.styleable.CircleImageViewWithTitle_sel_civ_title)
            val image = a.getResourceId(R.styleable.CircleImageViewWithTitle_sel_civ_image, -1)
            val textColor = a.getResourceId(R.styleable.CircleImageViewWithTitle_sel_civ_title_color, R.color.white)

            Log.i("customViewText", "text = $text")

            setText(text)
            setTextVisibility(titleVisibility)
            setImage(image)
            setTextColor(textColor)

        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Expects a color resource id, not an ARGB value, because ContextCompat.getColor resolves it
     * as a resource and throws for ids that are not resources.
     */
    fun setTextColor(textColor: Int) {
        findViewById<TextView>(
            R.id.tv_title
        ).setTextColor(ContextCompat.getColor(context, textColor))
    }

    private fun setTextVisibility(visible: Boolean) {
        if (visible) {
            findViewById<TextView>(
                R.id.tv_title
            ).visible()
        }else{
            findViewById<TextView>(
                R.id.tv_title
            ).gone()
        }
    }

    fun setText(text: String?) {
        if (text != null) {
            findViewById<TextView>(
                R.id.tv_title
            ).text = text
        }
    }

    /**
     * With isLocal the drawable is set directly on the ImageView; otherwise the resource goes
     * through the loadImage extension. Null and -1 are both ignored.
     */
    fun setImage(imageResource: Int?, isLocal: Boolean = false) {
        if(imageResource != null && imageResource != -1 ) {
            if (isLocal) {
                findViewById<ImageView>(
                    R.id.iv_civ_image
                ).setImageResource(imageResource)
            } else {
                findViewById<ImageView>(
                    R.id.iv_civ_image
                ).loadImage(imageResource)
            }
        }
    }

    fun setImage(imageResource: String?) {
        if(imageResource != null) {
            findViewById<ImageView>(
                R.id.iv_civ_image
            ).loadImage(imageResource)
        }
    }

    /**
     * Replaces the image's layout params with FrameLayout params that fill the parent, so this
     * assumes a FrameLayout-based parent; maxSize is passed on to loadImage unchanged.
     */
    fun setFullImageSize(imageResource: String?, maxSize: Int? = null) {
        findViewById<ImageView>(
            R.id.iv_civ_image
        ).layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<ImageView>(
            R.id.iv_civ_image
        ).loadImage(imageResource, maxSize)
    }

    private fun setRadius(cardRadius: Int) {
        findViewById<CardView>(R.id.cardView).apply {
            radius = cardRadius.toFloat()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Example: a card 120 px tall gets a radius of 60, which draws a circle when its width
        // also equals 120.
        if (w > 0){
            /*
                * half the card height as corner radius, so the card is drawn as a circle
                * */
            val cardRadius = (findViewById<CardView>(R.id.cardView).layoutParams.height) / 2
            setRadius(cardRadius)
        }

        Log.i("customViewSize", "w = $w ,h = $h")
    }

    /**
     * Only ever shrinks the card: with a card height of 200, a size of 150 makes it 150 by 150,
     * while 250 or a negative size leaves it unchanged. Reassigning the params requests a new
     * layout.
     */
    fun setCircleSize(size: Int){
        val params = findViewById<CardView>(
            R.id.cardView
        ).layoutParams

        if(size < 0) return


        if (size < params.height){
            params.height = size
            params.width = size
        }

        findViewById<CardView>(R.id.cardView).layoutParams = params
    }
}
