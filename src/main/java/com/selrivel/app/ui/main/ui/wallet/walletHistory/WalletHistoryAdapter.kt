/*
 * Binds wallet history records to list rows. Each row shows the creation date converted by
 * DateUtil, the formatted final price and a status label, and a tap passes the record to the
 * optional listener. The base adapter takes the layout and the binding lambda from here, and it
 * uses DiffCallback to work out row changes when a new list is submitted.
 */
package com.selrivel.app.ui.main.ui.wallet.walletHistory

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.textview.MaterialTextView
import com.selrivel.app.R
import com.selrivel.app.data.model.WalletHistory
import com.selrivel.app.extentions.toFormatNumber
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseAdapter2
import com.selrivel.app.utils.DateUtil

class WalletHistoryAdapter(val listInterface: ListInterfaces<WalletHistory>? = null) :
    BaseAdapter2<WalletHistory>(DiffCallback) {

    override fun getLayoutId(): Int = R.layout.item_wallet_history

    /**
     * Runs for each bound row. Only "PAID" gets its own status label; "INITIALIZED" and any other
     * or unknown state share the other label.
     */
    override fun bindView(): (item: WalletHistory, view: View, position: Int) -> Unit =
        { item, view, _ ->
            view.setOnClickListener {
                // The position is always passed as 0, because the lambda ignores the real row
                // position.
                listInterface?.onItemClicked(item, 0)
            }
            view.findViewById<MaterialTextView>(R.id.wallet_history_tv_date_value).text = DateUtil.convertToPersianDate(item.created_at)
            view.findViewById<MaterialTextView>(R.id.wallet_history_tv_volume_value).text = item.final_price.toFormatNumber()
            view.findViewById<MaterialTextView>(R.id.wallet_history_tv_status_value).text =
                when (item.last_state) {
                    "PAID" -> "پرداخت شده"
                    "INITIALIZED" -> "پرداخت نشده"
                    else -> "پرداخت نشده"
                }
        }

    /**
     * Rows match when their ids match; contents count as equal when all their fields are equal.
     */
    object DiffCallback : DiffUtil.ItemCallback<WalletHistory>() {
        /**
         * A record whose id is unchanged but whose other fields differ counts as the same row, so
         * DiffUtil rebinds it in place instead of removing it and inserting a new one.
         */
        override fun areItemsTheSame(oldItem: WalletHistory, newItem: WalletHistory): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: WalletHistory, newItem: WalletHistory): Boolean =
            oldItem == newItem
    }
}
