/*
 * Writes each story response to a file named after its "id" field, once the stories directory
 * exists, and failures are only printed.
 */
package com.selrivel.app.data.remote

import android.content.Context
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.File
import retrofit2.Call
import retrofit2.Response

class StoryDetailCacheCallback(private val context: Context) : retrofit2.Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // string() consumes the body, so it can be read only once, and the value is null when no
        // body is present.
        val contentResponse = response.body()?.string()
        // The directory is created even when the body is null.
        AppApiHelper.createStoriesDir(context)
        if (contentResponse != null) {
            val jsonObject = JSONObject(contentResponse)
            // get throws if "id" is absent, and toString turns a numeric id such as 42 into "42".
            val id = jsonObject.get("id").toString()
            if (isPlainFileName(id)) {
                AppApiHelper.writeToFile(id, contentResponse, context)
            }
        }
    }

    private fun isPlainFileName(name: String): Boolean {
        // A path such as "a/b" has the name "b", so it is rejected, while "." and ".." are
        // excluded explicitly.
        return name.isNotEmpty() && name != "." && name != ".." && File(name).name == name
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.printStackTrace()
    }
}
