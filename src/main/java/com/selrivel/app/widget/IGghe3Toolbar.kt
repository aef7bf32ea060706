/*
 * Configures a toolbar with a title and up to three tappable cards from XML attributes, then
 * routes each card's click to a callback that is set separately. The constructor inflates the
 * layout, applies the attributes through the public setters and attaches the click listeners.
 * Callers later register the left, right and right-extra callbacks, and each new one replaces the
 * previous one. A card tapped before its callback is set does nothing, because every listener uses
 * a safe call.
 */
package com.selrivel.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.selrivel.app.R
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.loadImage
import com.selrivel.app.extentions.visible

/**
 * Toolbar inflated from widget_selrivel_toolbar with left, right and right-extra card buttons. Click
 * callbacks read their fields when the click happens, so the interface and listener setters may be
 * called after construction.
 */
class IGghe3Toolbar : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var rightExtraItemClickListener: ItemClickListener? = null
    private var ighe3ToolbarInterface: IGhe3ToolbarInterface? = null
    private var ighe3RightButtonToolbarInterface: IGhe3RightButtonToolbarInterface? = null
    private var ighe3LeftButtonToolbarInterface: IGhe3LeftButtonToolbarInterface? = null

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {

        val mInflater = LayoutInflater.from(context)
        mInflater.inflate(
            R.layout.widget_selrivel_toolbar,
            this,
            true
        )

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Ighe3Toolbar,
            0, 0
        )
        // Everything below, including the left and right click listeners, runs only when the
        // toolbar is inflated from XML; a toolbar built in code has no click handling on those
        // cards.
        if (attrs != null) {
            a.getString(R.styleable.Ighe3Toolbar_sel_tb_subtitle)
            val leftImage = a.getResourceId(R.styleable.Ighe3Toolbar_sel_tb_left_image, -1)
            val rightImage = a.getResourceId(R.styleable.Ighe3Toolbar_sel_tb_right_image, -1)
            val rightTextImage = a.getString(R.styleable.Ighe3Toolbar_sel_tb_right_text)
            val rightExtraImage = a.getResourceId(R.styleable.Ighe3Toolbar_sel_tb_right_extra_image, -1)
            // A missing color yields -1, which setTitleColor ignores; because opaque white is also
            // the ARGB int -1, a white title color is ignored in the same way.
            val titleColor = a.getColor(R.styleable.Ighe3Toolbar_sel_tb_title_color, -1)
            val title = a.getString(R.styleable.Ighe3Toolbar_sel_tb_toolbar_title)

            setRightImage(rightImage)
            setLeftImage(leftImage)
            setTitleColor(titleColor)
            addRightExtra(rightExtraImage)
            setTitleText(title)

            // When right text is given, the image card is hidden and the text card is shown; both
            // cards then call the same right-button interface.
            if (rightTextImage != null) {
                findViewById<MaterialCardView>(
                    R.id.cv_selrivel_toolbar_right
                ).gone()
                findViewById<View>(
                    R.id.cv_selrivel_toolbar_right_card_with_text
                ).visible()

                findViewById<TextView>(R.id.iv_image_with_text_cardView_text).text = rightTextImage

                findViewById<View>(
                    R.id.cv_selrivel_toolbar_right_card_with_text
                ).setOnClickListener {
                    ighe3RightButtonToolbarInterface?.onClicked()
                }
            }

            findViewById<MaterialCardView>(
                R.id.cv_selrivel_toolbar_right
            ).setOnClickListener {
                ighe3RightButtonToolbarInterface?.onClicked()
            }

            findViewById<MaterialCardView>(
                R.id.cv_selrivel_toolbar_left
            ).setOnClickListener {
                ighe3LeftButtonToolbarInterface?.onClicked()
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    fun setInterface(ighe3ToolbarInterface: IGhe3ToolbarInterface) {
        this.ighe3ToolbarInterface = ighe3ToolbarInterface
    }

    fun setRightExtraClickListener(itemClickListener: ItemClickListener) {
        this.rightExtraItemClickListener = itemClickListener
    }

    fun setRightButtonInterface(ighe3RightButtonToolbarInterface: IGhe3RightButtonToolbarInterface) {
        this.ighe3RightButtonToolbarInterface = ighe3RightButtonToolbarInterface
    }

    fun hideBackButton() {
        findViewById<MaterialCardView>(R.id.cv_selrivel_toolbar_left).gone()
    }

    fun showBackButton() {
        findViewById<MaterialCardView>(R.id.cv_selrivel_toolbar_left).visible()
    }

    fun setLeftButtonInterface(ighe3LeftButtonToolbarInterface: IGhe3LeftButtonToolbarInterface) {
        this.ighe3LeftButtonToolbarInterface = ighe3LeftButtonToolbarInterface
    }

    /**
     * The listener is installed even when imageResource is -1, and the card that was tapped is
     * passed to the callback. The card is only ever made visible, never hidden, so a -1 keeps
     * whatever visibility the layout gave it.
     */
    fun addRightExtra(imageResource: Int) {

        findViewById<MaterialCardView>(
            R.id.cv_selrivel_toolbar_right_extra
        ).setOnClickListener {
            rightExtraItemClickListener?.onClicked(findViewById<MaterialCardView>(
                R.id.cv_selrivel_toolbar_right_extra
            ))
        }

        if (imageResource != -1) {
            findViewById<MaterialCardView>(
                R.id.cv_selrivel_toolbar_right_extra
            ).visible()

            findViewById<ImageView>(
                R.id.iv_selrivel_toolbar_right_extra
            ).loadImage(imageResource)
        }
    }

    /**
     * Changes only the icon and does not make the extra card visible, so the card shows only if
     * addRightExtra or the layout has made it visible.
     */
    fun setRightExtraImage(imageResource: Int) {
        if (imageResource != -1) {
            findViewById<ImageView>(
                R.id.iv_selrivel_toolbar_right_extra
            ).loadImage(imageResource)
        }
    }

    /**
     * Works the same as setRightExtraClickListener: it replaces the current listener rather than
     * adding a second one.
     */
    fun addRightExtraClickListener(itemClickListener: ItemClickListener) {
        setRightExtraClickListener(itemClickListener)
    }

    /**
     * A null title leaves the title view's text and visibility unchanged.
     */
    fun setTitleText(text: String?) {
        if (text != null) {
            findViewById<TextView>(
                R.id.tv_toolbar_title
            ).visible()

            findViewById<TextView>(
                R.id.tv_toolbar_title
            ).text = text
        }
    }

    fun setTitleColor(color: Int?) {
        if (color != null && color != -1) {
            findViewById<TextView>(
                R.id.tv_toolbar_title
            ).setTextColor(color)
        }
    }

    /**
     * Skips null and -1, so a missing right image attribute keeps the icon the layout already has.
     */
    fun setRightImage(imageResource: Int?) {
        if (imageResource != null && imageResource != -1) {
            findViewById<ImageView>(
                R.id.iv_selrivel_toolbar_right
            ).loadImage(imageResource)
        }
    }

    fun setLeftImage(imageResource: Int?) {
        if (imageResource != null) {
            imageResource.toInt()
        }
    }

    interface IGhe3ToolbarInterface{
        fun onBackClicked()
    }

    interface IGhe3RightButtonToolbarInterface{
        fun onClicked()
    }

    interface IGhe3LeftButtonToolbarInterface{
        fun onClicked()
    }

    /**
     * Declared as a fun interface so that callers can pass a Kotlin lambda; the three interfaces
     * above need an object expression instead.
     */
    fun interface ItemClickListener {
        fun onClicked(view: View)
    }

}
