/*
 * Loads the country list from AppDataManager inside viewModelScope and exposes it as read-only
 * LiveData.
 */
package com.selrivel.app.ui.login.countries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.Country
import com.selrivel.app.data.remote.Result
import com.selrivel.app.ui.base.BaseViewModel2

import kotlinx.coroutines.launch

class CountriesViewModel : BaseViewModel2() {
    private val _countries =
        MutableLiveData<List<Country>>()
    val countries: LiveData<List<Country>>
        get() = _countries

    fun fetchCountries() {
        viewModelScope.launch {

            val result = AppDataManager.getCountries()
            if (result is Result.Success) {
                // If data or items is null, this posts null; any result other than Success or
                // Error is ignored.
                _countries.value = result.data?.items

            } else if (result is Result.Error) {
                dispatchMessage(result.exception)
            }
        }
    }

}
