package com.selrivel.app

import com.selrivel.app.data.AppDataManager
import com.selrivel.stub.BackendStub
import org.robolectric.RuntimeEnvironment

/** Starts the backend stand-in once for the test run, points the app at it, and starts each test clean. */
object TestBackend {
    private val url: String by lazy { BackendStub.start().also { System.setProperty("selrivel.api.url", it) } }

    fun fresh() {
        url
        BackendStub.reset()
        AppDataManager.logOut(RuntimeEnvironment.getApplication())
    }
}
