/*
 * Keeps process-wide ExoPlayer download singletons and can fetch an image into the app cache.
 * getDownloadManager builds its DownloadManager on first use from the shared database provider and
 * from the SimpleCache in the external "stories" folder, so downloads and cached media share one
 * database, and later calls reuse the same objects. downloadImgFile works on its own: it streams a
 * URL into cacheDir/background/<filename>.png and reports success as a Boolean.
 */
package com.selrivel.app.service

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection

object ExoPlayerDownloadUtil {


    /**
     * Volatile so that a provider written by one thread is seen by other threads doing the
     * unlocked first check in getExoDatabase.
     */
    @Volatile
    private var exoDatabaseProvider : ExoDatabaseProvider?=null
    private fun getExoDatabase(context: Context):ExoDatabaseProvider{
        if(exoDatabaseProvider == null){
            synchronized(this){
                // Second check inside the lock: a thread that waited on the lock finds the
                // provider already built and keeps it, so only one instance is made.
                if(exoDatabaseProvider == null){
                    exoDatabaseProvider = ExoDatabaseProvider(context)
                }
            }
        }
        return exoDatabaseProvider!!
    }

    var cache :Cache?=null
    fun getCache(context: Context): Cache {
        if(cache == null){
            val cacheDirectory = File(context.getExternalFilesDir(null),"stories")
            // NoOpCacheEvictor never drops content to save space, so downloaded stories stay in
            // this folder.
            cache =  SimpleCache(cacheDirectory, NoOpCacheEvictor(), getExoDatabase(context))
        }
        return cache!!
    }




    var downloadManager : DownloadManager? =null
    fun getDownloadManager(context: Context): DownloadManager {
        if(downloadManager == null){
            // Built once, with the same database provider and cache as getCache, so download
            // records and stored media match; Runnable::run as the executor runs its tasks on the
            // calling thread.
            downloadManager = DownloadManager(context,
                getExoDatabase(context),
                getCache(context),
                DefaultDataSourceFactory(context,
                    Util.getUserAgent(context,"selrivel")), Runnable::run)
        }
        // Set on every call, not just when the manager is created, so up to three downloads run at
        // once.
        downloadManager!!.maxParallelDownloads = 3
        return downloadManager!!
    }


    /**
     * Returns true once the whole body is written, and false if opening, reading or writing
     * throws.
     */
    fun downloadImgFile(filename:String,path:String?,context: Context):Boolean{

        val folder= File(context.cacheDir.toString()+"/background")



        try {
            // mkdir also returns false when the folder already exists, so "not created" is not an
            // error, and the download goes ahead either way.
            if (folder.mkdir()) {
                println("Directory created")
            } else {
                println("Directory is not created")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val url = URL(path)
            // instrument wraps the connection so Firebase Performance can record the request; the
            // cast keeps the plain URLConnection type.
            val urlConnection: URLConnection =
                FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            urlConnection.setReadTimeout(5000)
            urlConnection.setConnectTimeout(10000)
            val inputStream: InputStream = urlConnection.getInputStream()
            val bufferedInputStream =
                BufferedInputStream(inputStream, 1024 * 5)

            val file = File("${context.cacheDir}/background/$filename.png")

            // An earlier file with the same name is replaced, not appended to.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()

            val outputStream: OutputStream = FileOutputStream(file)

            val b = ByteArray(1024 * 5)

            var count=bufferedInputStream.read(b)

            // read returns -1 at end of stream; each pass writes only the count bytes just read,
            // which can be fewer than the 5 KB buffer holds.
            while (count !=-1) {
                outputStream.write(b, 0, count)
                count=bufferedInputStream.read(b)
            }
            outputStream.flush()
            outputStream.close()
            bufferedInputStream.close()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }



    }


}
