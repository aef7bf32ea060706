/*
 * Bottom sheet that lists banks and hands the chosen bank to a caller before closing. It obtains
 * its view model, builds the adapter and list, and either loads banks through the view model or
 * reuses a list cached in the companion object. The cache is static, so after the first successful
 * load every later instance skips the network call.
 */
package com.selrivel.app.ui.login.countries

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.R
import com.selrivel.app.data.model.Bank
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseBottomSheetDialogFragment

class BanksFragment(val listInterface: ListInterfaces<Bank>? = null) : BaseBottomSheetDialogFragment<BanksViewModel>() {
    /**
     * The view is looked up on each access, so this only works after the fragment's view exists.
     */
    private val rv_countries_list get() = requireView().findViewById<RecyclerView>(R.id.rv_countries_list)

    override fun getLayoutId(): Int = R.layout.fragment_countries

    override fun getViewModels(): BanksViewModel {
        setViewModel( ViewModelProviders.of(this).get(BanksViewModel::class.java))
        return getViewModel()
    }

    override fun startObserving() {
        rv_countries_list.layoutManager =
            LinearLayoutManager(requireContext())
        val banksAdapter = BanksAdapter(object : ListInterfaces<Bank> {
            override fun onItemClicked(item: Bank, position: Int) {
                (listInterface ?: parentFragment as? ListInterfaces<Bank>)?.onItemClicked(item, position)
                dismiss()
            }
        })
        rv_countries_list.adapter = banksAdapter
        // Observation is only attached on this branch, so once the cache is filled, later updates
        // from the view model are not shown.
        if(banksList == null) { //avoid multiple load from network
            getViewModel().getBanks()
            getViewModel().banks.observe(this){
                banksList = it
                banksAdapter.submitList(it as MutableList<Bank>)
            }
        } else {
            banksAdapter.submitList( banksList as MutableList<Bank>)
        }
    }

    companion object{
        /**
         * Shared across all instances and kept for the life of the process, with null meaning not
         * loaded yet.
         */
        var banksList : List<Bank>? = null
    }
}
