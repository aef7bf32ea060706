package com.selrivel.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.selrivel.app.databinding.WidgetIgheseButtonBinding
import com.selrivel.app.extentions.loadImage

/**
 * Card button with a title and an image on its left.
 */
class IgheseButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    private val binding = WidgetIgheseButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = null
        set(value) {
            field = value
            binding.tvIghe3ButtonTitle.text = value
        }

    /**
     * isLocal sets the drawable directly; otherwise it goes through loadImage.
     */
    fun setLeftImage(@DrawableRes imageResource: Int, isLocal: Boolean) {
        if (isLocal) binding.ivIghe3ButtonLeftImage.setImageResource(imageResource)
        else binding.ivIghe3ButtonLeftImage.loadImage(imageResource)
    }
}
