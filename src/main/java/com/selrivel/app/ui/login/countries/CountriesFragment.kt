/*
 * Shows countries in a bottom sheet for the user to pick from. The chosen country goes to the
 * given listInterface, or else to a parent fragment that implements ListInterfaces, and then the
 * sheet closes. The list is cached in the companion object, so the view model fetches only while
 * that cache is still null.
 */
package com.selrivel.app.ui.login.countries

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrivel.app.R
import com.selrivel.app.data.model.Country
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseBottomSheetDialogFragment


class CountriesFragment(val listInterface: ListInterfaces<Country>? = null) :
    BaseBottomSheetDialogFragment<CountriesViewModel>() {
    /**
     * This looks up the view through requireView on every access, so it works only after the
     * fragment's view exists.
     */
    private val rv_countries_list get() = requireView().findViewById<RecyclerView>(R.id.rv_countries_list)
    override fun getViewModels(): CountriesViewModel {
        viewModel = ViewModelProviders.of(this).get(CountriesViewModel::class.java)
        return viewModel
    }

    companion object {
        // Shared across instances so the countries are only fetched once
        var countriesList: List<Country>? = null

    }

    override fun startObserving() {
        rv_countries_list.layoutManager = LinearLayoutManager(requireContext())
        val adapter = CountriesAdapter(object : ListInterfaces<Country> {
            override fun onItemClicked(item: Country, position: Int) {
                (listInterface ?: parentFragment as? ListInterfaces<Country>)?.onItemClicked(item, position)
                dismiss()
            }

        })
        rv_countries_list.adapter = adapter
        // The first emission fills the cache, and later sheets submit the cached list straight
        // away without observing.
        if (countriesList == null) {
            viewModel.fetchCountries()
            viewModel.countries.observe(this@CountriesFragment) {
                countriesList = it

                adapter.submitList(it)
            }
        } else {
            adapter.submitList(countriesList)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_countries
    }
}
