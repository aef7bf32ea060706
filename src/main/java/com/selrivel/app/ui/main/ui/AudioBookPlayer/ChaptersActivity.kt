/*
 * Shows a list of chapters and returns the tapped one to the caller as an activity result. A
 * missing or mistyped extra gives an empty list instead of a crash. Each row's click calls back
 * into the activity, which sets the result and finishes.
 */
package com.selrivel.app.ui.main.ui.AudioBookPlayer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.R
import com.selrivel.app.data.model.ChapterAudioBook
import com.selrivel.app.databinding.ItemChapterBinding
import java.io.Serializable

/**
 * Lists the chapters passed in "chapters"; a tap returns the chapter as the "chapter" extra with
 * RESULT_OK.
 */
class ChaptersActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_chapters)
        // as? checks only that the extra is an ArrayList. The element type is erased and
        // unchecked, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val chapters = intent.getSerializableExtra("chapters") as? ArrayList<ChapterAudioBook> ?: arrayListOf()
        val list = findViewById<RecyclerView>(R.id.rv_chapters)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = ChaptersAdapter(chapters)
    }

    private fun onChapterClicked(chapter: ChapterAudioBook) {
        // The cast to Serializable selects the Serializable putExtra overload.
        setResult(Activity.RESULT_OK, Intent().putExtra("chapter", chapter as Serializable))
        // Finishing right away delivers the result. Leaving with back instead gives the caller
        // RESULT_CANCELED and no extra.
        finish()
    }

    /**
     * An inner class, so a row click can reach the activity's private onChapterClicked.
     */
    private inner class ChaptersAdapter(val chapters: List<ChapterAudioBook>) :
        RecyclerView.Adapter<ChaptersAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemChapterBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemChapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val chapter = chapters[position]
            holder.binding.chapterTitleTv.text = chapter.chapterName
            /**
             * The listener is set on every bind, so a recycled row always reports the chapter now
             * bound to it.
             */
            holder.binding.root.setOnClickListener { onChapterClicked(chapter) }
        }

        override fun getItemCount(): Int = chapters.size
    }
}
