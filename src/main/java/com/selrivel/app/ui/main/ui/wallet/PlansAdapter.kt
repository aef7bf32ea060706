/*
 * Binds Plan rows into a RecyclerView through BaseAdapter2, filling in the title, price and day
 * count and reporting taps. A tap sends an analytics event chosen by the plan's day count, then
 * hands the plan to listInterface. A discounted price is shown only when discount_percent is
 * positive and isBazaarAvailable is true; otherwise only the base price appears. The currency
 * label depends on the static WalletFragment.overseasUser flag, which is read on every bind.
 */
package com.selrivel.app.ui.main.ui.wallet

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.textview.MaterialTextView
import com.selrivel.app.R
import com.selrivel.app.data.model.Plan
import com.selrivel.app.extentions.toFormatNumber
import com.selrivel.app.extentions.visible
import com.selrivel.app.extentions.gone
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseAdapter2
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent

class PlansAdapter(
    var context: Context,
    val listInterface: ListInterfaces<Plan>? = null,
    val isBazaarAvailable: Boolean
) : BaseAdapter2<Plan>(DiffCallback) {

    /**
     * This is shared by every row, and once a bind sees overseasUser the label switches; nothing
     * in this class switches it back.
     */
    var currency = "ریال"

    override fun getLayoutId(): Int = R.layout.item_plan_list

    override fun bindView(): (Plan, View, Int) -> Unit = { item, view, _ ->
        run {
            view.setOnClickListener {
                // Only these six day counts send an event; any other count sends none but still
                // reaches the click callback.
                when (item.days_count) {
                    1 -> AdTrace.trackEvent(AdTraceEvent("i4h490"))
                    7 -> AdTrace.trackEvent(AdTraceEvent("9jh2lz"))
                    30 -> AdTrace.trackEvent(AdTraceEvent("zhrp9a"))
                    90 -> AdTrace.trackEvent(AdTraceEvent("b6gyi7"))
                    180 -> AdTrace.trackEvent(AdTraceEvent("bb2u57"))
                    365 -> AdTrace.trackEvent(AdTraceEvent("8j1pua"))
                }
                // The position argument is always 0, not the row's adapter position.
                listInterface?.onItemClicked(
                    item,
                    0
                )
            }
            if (WalletFragment.overseasUser) currency = "یورو"
            var newPrice: Long
            val priceAlignLeft = ContextCompat.getColor(view.context, R.color.black)
            val priceAlignRight = ContextCompat.getColor(view.context, R.color.warm_grey)
            view.findViewById<MaterialTextView>(R.id.plan_list_tv_title).text = item.title
            if (item.discount_percent != null && item.discount_percent > 0 && isBazaarAvailable) {
                // The value is computed in price's type and then truncated to Long; for example,
                // price 200000 with discount 15 gives 200000 * 85 / 100 = 170000.
                newPrice = (item.price * (100 - item.discount_percent) / 100).toLong()
                view.findViewById<MaterialTextView>(R.id.plan_list_tv_discounted_price).text =
                    String.format("%s $currency", toFormatNumber(newPrice))
                view.findViewById<View>(R.id.plan_list_v_price_off)
                    .visible()
                // The original price is shown raw, without toFormatNumber, alongside the visible
                // price-off view.
                view.findViewById<MaterialTextView>(R.id.plan_list_tv_price).text = String.format("%s $currency", item.price)

            } else {
                view.findViewById<View>(R.id.plan_list_v_price_off).gone()
                // Overseas users see the price as it is, while others see it truncated with
                // toInt().
                if (WalletFragment.overseasUser) {
                    view.findViewById<MaterialTextView>(R.id.plan_list_tv_discounted_price).text =
                        String.format("%s $currency", item.price)
                } else {
                    view.findViewById<MaterialTextView>(R.id.plan_list_tv_discounted_price).text =
                        String.format("%s $currency", item.price.toInt())
                }
            }
            // The day count is formatted with toFormatNumber before the day suffix is added.
            view.findViewById<MaterialTextView>(R.id.plan_list_tv_days_count).text =
                String.format("%s روز", toFormatNumber(item.days_count))
        }
    }

    /**
     * Two items count as the same only if they are the identical object, and their contents are
     * compared by id alone.
     */
    object DiffCallback : DiffUtil.ItemCallback<Plan>() {
        override fun areItemsTheSame(oldItem: Plan, newItem: Plan): Boolean = oldItem === newItem
        override fun areContentsTheSame(oldItem: Plan, newItem: Plan) = oldItem.id == newItem.id
    }
}
