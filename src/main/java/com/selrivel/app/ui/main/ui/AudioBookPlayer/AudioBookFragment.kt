/*
 * Shows one audio book in a two-page ViewPager with tabs. For an owned book it loads the chapters
 * into the application's AudioBookPlayer and starts playback; otherwise it shows the store page.
 * Arguments set in newInstance are read in onCreate. onViewCreated then wires observers on the
 * ViewModel and picks which request to make. Companion fields carry state that other screens set
 * before a chapter is picked, along with the last preview chapter and the last owned book.
 */
package com.selrivel.app.ui.main.ui.AudioBookPlayer

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayoutMediator
import com.selrivel.app.BaseApplication
import com.selrivel.app.R
import com.selrivel.app.data.model.ChapterAudioBook
import com.selrivel.app.data.model.CompleteAudioBook
import com.selrivel.app.databinding.FragmentAudioBookBinding
import com.selrivel.app.extentions.gone
import com.selrivel.app.player.AudioBookPlayer
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.main.MainActivity
import com.squareup.picasso.Picasso

/**
 * A book's page: two tabs, the player (owned book) or the buy page, and the about page. While it
 * is shown the book mini players are hidden; on leaving, the one for what still plays comes back.
 */
class AudioBookFragment : BaseFragment<AudioPlayerBookFragmentNavigation, AudioBookViewModel>() {

    /**
     * Filled from arguments in onCreate. The defaults remain when no arguments are set.
     */
    private var bookId: Int = 0
    private var isPaid: Boolean = false
    private var chapter: ChapterAudioBook? = null
    private var audioBookPlayer: AudioBookPlayer? = null

    override fun getLayoutId(): Int = R.layout.fragment_audio_book

    override fun getViewModels(): AudioBookViewModel {
        viewModel = ViewModelProviders.of(this).get(AudioBookViewModel::class.java)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bookId = it.getInt("bookId")
            // fromRouter becomes isPaid. True asks for the full book, false goes straight to the
            // store page.
            isPaid = it.getBoolean("fromRouter")
            // The nullable cast accepts a missing value, so a missing filePath leaves chapter
            // null.
            chapter = it.getSerializable("filePath") as ChapterAudioBook?
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAudioBookBinding.bind(view)
        binding.ivBackAudioBookIv.setOnClickListener { removeFragment() }
        // The player is looked up from the application rather than created by this fragment.
        audioBookPlayer = (activity?.application as BaseApplication).getAudioBookPlayer()
        (activity as? MainActivity)?.run {
            hideAudioBookPlayerFragment()
            hideAudioPlayerFragmentPreview()
        }

        viewModel.completeAudioBook.observe(viewLifecycleOwner) { book ->
            completeAudioBookCompanion = book
            // The playlist is kept when it already holds this book, e.g. when opened from the
            // mini player.
            val current = audioBookPlayer?.getCurrentChapter()
            // Example: if chapter 3 of this book is already playing, playback continues untouched.
            // If nothing plays, or a chapter of another book plays, this book's chapters replace
            // the playlist and playback starts at index 0. An empty chapter list never reaches
            // loadPlayList.
            if ((current == null || !book.chapterAudioBook.contains(current)) && book.chapterAudioBook.isNotEmpty()) {
                audioBookPlayer?.loadPlayList(book.chapterAudioBook)
                audioBookPlayer?.playStory(0)
            }
            // The owned branch passes true for both flags. The store branch below passes false and
            // the ViewModel's isBookBought.
            val adapter = MainAudioViewPagerAdapter(this, true, true)
            adapter.setCompleteAudioBook1(book)
            // The chapter from the arguments, when given, is handed to the adapter as well.
            chapter?.let { adapter.setChapeter1(it) }
            showBook(binding, book.title, book.imageAddress, adapter, "پخش کتاب")
        }
        viewModel.bookNotPaid.observe(viewLifecycleOwner) { book ->
            val adapter = MainAudioViewPagerAdapter(this, false, viewModel.isBookBought)
            adapter.setBookNotPaid1(book)
            showBook(binding, book.title, book.imageAddress, adapter, "خرید کتاب")
        }
        // Any error also hides the progress bar. When the owned-book request fails, the ViewModel
        // then loads the store page, so this can run before bookNotPaid arrives.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            binding.progressBarAudioBooks.gone()
            toast(it)
        }
        // A chapter picked in the chapter list: play it and show the page asked for.
        getSelectedAudioBookLiveData().observe(viewLifecycleOwner) {
            // The flag is cleared first. When the view is recreated, LiveData hands the last
            // chapter to the new observer, and this check keeps that chapter from playing again.
            if (bookSelected) {
                bookSelected = false
                audioBookPlayer?.playStory(it)
                // viewPagerAudioPage counts from 1 and the pager from 0. Example: page 2 selects
                // item 1, the about page.
                binding.audioViewPager.currentItem = viewPagerAudioPage - 1
            }
        }

        // Both a true fromRouter and a stored user id are needed for the full book. Otherwise the
        // store page is loaded.
        val accountId = viewModel.getUser(requireContext())?.id
        if (isPaid && accountId != null) viewModel.getCompleteAudioBook(accountId, bookId.toString())
        else viewModel.getBookNotPaid(bookId.toString())
    }

    private fun showBook(
        binding: FragmentAudioBookBinding,
        title: String?,
        imageAddress: String?,
        adapter: MainAudioViewPagerAdapter,
        firstTab: String
    ) {
        binding.progressBarAudioBooks.gone()
        binding.audioBookTitleTv.text = title
        // The image path is appended to a fixed host prefix.
        Picasso.get().load("https://api.storyapp.example/$imageAddress").into(binding.audioBookBg)
        binding.audioViewPager.adapter = adapter
        // Tab labels are chosen by position: the first comes from the caller, and the second is
        // fixed.
        TabLayoutMediator(binding.tabLayout, binding.audioViewPager) { tab, position ->
            tab.text = if (position == 0) firstTab else "درباره کتاب"
        }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nothing is playing, so neither mini player is shown again.
        val current = audioBookPlayer?.getCurrentChapter() ?: return
        // Compared with == against the last preview chapter, so ChapterAudioBook equality decides
        // which mini player comes back.
        if (current == preview) (activity as? MainActivity)?.showAudioBookPlayerFragmentPreview()
        else (activity as? MainActivity)?.showAudioBookPlayerFragment()
    }

    companion object {
        /**
         * Companion fields are static. They outlive any one fragment and are shared by every
         * instance.
         */
        private var previewChapter: ChapterAudioBook? = null
        private var viewPagerAudioPage = 1
        private var bookSelected = false

        /**
         * The demo chapter the about page last handed to the player.
         */
        val preview: ChapterAudioBook? get() = previewChapter

        /**
         * The owned book last opened; the mini player shows its image.
         */
        var completeAudioBookCompanion: CompleteAudioBook? = null

        /**
         * A chapter picked in ChaptersActivity; it is played only after setBookSelected(true).
         */
        val _selectedAudioBookLiveData = MutableLiveData<ChapterAudioBook>()

        /**
         * Exposed read-only, while the backing MutableLiveData stays public for writers.
         */
        fun getSelectedAudioBookLiveData(): LiveData<ChapterAudioBook> = _selectedAudioBookLiveData

        fun setPreview(chapter: ChapterAudioBook?) {
            previewChapter = chapter
        }

        /**
         * Pages count from 1: 1 is the player or buy page, 2 the about page.
         */
        fun setViewPagerAudioChangeNumPage(page: Int) {
            viewPagerAudioPage = page
        }

        fun setBookSelected(selected: Boolean) {
            bookSelected = selected
        }

        /**
         * The keys must match those read in onCreate. The chapter may be null.
         */
        fun newInstance(bookId: Int, fromRouter: Boolean, chapter: ChapterAudioBook?) =
            AudioBookFragment().apply {
                arguments = Bundle().apply {
                    putInt("bookId", bookId)
                    putBoolean("fromRouter", fromRouter)
                    putSerializable("filePath", chapter)
                }
            }
    }
}
