package com.selrivel.app

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.selrivel.app.data.AppDataManager
import com.selrivel.stub.BackendStub
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Starts the backend stand-in once for the test run, points the app at it, and starts each test clean. */
object TestBackend {
    private val url: String by lazy { BackendStub.start().also { System.setProperty("selrivel.api.url", it) } }

    fun fresh() {
        AppRunner.closeAll()
        url
        BackendStub.reset()
        val app = RuntimeEnvironment.getApplication()
        AppDataManager.logOut(app)
        // Robolectric leaves out what Android does at process start: creating the manifest's content providers
        // (Picasso's context, Firebase's initialisation).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }
}
