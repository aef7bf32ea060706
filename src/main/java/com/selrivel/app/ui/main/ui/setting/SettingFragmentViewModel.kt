/*
 * Loads the setting entries from AppDataManager using the given context. It publishes them through
 * the lazily created mainList LiveData, which observers read to fill the settings list.
 */
package com.selrivel.app.ui.main.ui.setting

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.model.SimpleItem
import com.selrivel.app.ui.base.BaseViewModel

class SettingFragmentViewModel: BaseViewModel<SettingFragmentNavigator>(){

    val mainList: MutableLiveData<ArrayList<SimpleItem>> by lazy {
        MutableLiveData<ArrayList<SimpleItem>>()
    }

    fun getSettingItems(context: Context){
        val settingList = AppDataManager.getSettingList(context)
        // postValue lets this be called from any thread; observers receive the list on the main
        // thread.
        mainList.postValue(settingList)
    }
}
