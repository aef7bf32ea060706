/*
 * Shows the "about" page of an audiobook inside a pager: its description, a bottom sheet that
 * lists narrators, authors and illustrators, and, when the page is given a BookNotPaid instead of
 * a CompleteAudioBook, a demo player with a play/pause button, seek bar and time labels.
 * newInstance packs the two books into arguments, onCreate reads them back, and onViewCreated
 * takes the player held by the application, starts the demo if needed, wires the controls and
 * starts a timer that polls the player every second. Play, pause and seek act on that
 * application-wide player, not on a private copy. onResume asks for audio focus with this fragment
 * as the listener, and focus loss pauses through the same method the button uses.
 */
package com.selrivel.app.ui.main.ui.AudioBookPlayer.viewPagerFragments

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrivel.app.AuthorAdapter
import com.selrivel.app.BaseApplication
import com.selrivel.app.R
import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.BookNotPaid
import com.selrivel.app.data.model.ChapterAudioBook
import com.selrivel.app.data.model.CompleteAudioBook
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.player.AudioBookPlayer
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.main.MainActivity
import com.selrivel.app.ui.main.ui.AudioBookPlayer.AboutBookViewModel
import com.selrivel.app.ui.main.ui.AudioBookPlayer.AudioBookFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.AudioPlayerBookFragmentNavigation
import com.selrivel.app.ui.main.ui.audioPlayer.AudioPlayerFragmentNavigation
import com.selrivel.app.ui.main.ui.storyDetail.StoryDetailNewFragment
import com.selrivel.app.utils.DateUtil

import java.util.concurrent.TimeUnit

/**
 * Acts as its own player-event, navigation and audio-focus listener, so the player state, timer
 * and focus handling all live on this one object.
 */
class AboutBookViewPager : BaseFragment<AudioPlayerBookFragmentNavigation, AboutBookViewModel>(),
    AudioBookPlayer.PlayerEventListener, AudioPlayerFragmentNavigation,  AudioManager.OnAudioFocusChangeListener {
    private var bookNotPaid: BookNotPaid? = null
    private var audioBookPlayer: AudioBookPlayer? = null
    /**
     * The chapter this page stands for: the player's chapter at view creation, replaced by the
     * demo chapter in demo mode; focus loss compares the player's chapter against it.
     */
    private var audioBookCurrent: ChapterAudioBook? = null
    private var currentPreview: AudioBookPlayer? = null
    private var completeAudioBook: CompleteAudioBook? = null
    /**
     * Polls the player each second; cancelled in onDestroyView.
     */
    var timer: CountDownTimer? = null
    /**
     * The action the next setPlayPauseUi call performs: true means play, false means pause. It
     * starts true, so the first call in onViewCreated starts playback.
     */
    private var isPlayAudio = true
    /**
     * Assigned in every onResume, before the focus request is made.
     */
    lateinit var audioManager: AudioManager
    lateinit var playbackAttributes: AudioAttributes


    override fun getLayoutId(): Int
        = R.layout.fragment_about_book_view_pager
    /**
     * Stores the view model in the base class field as well as returning it;
     * ViewModelProviders.of(this) scopes it to this fragment.
     */
    override fun getViewModels(): AboutBookViewModel
        {
            viewModel = ViewModelProviders.of(this).get(AboutBookViewModel::class.java)
            return viewModel
        }

    /**
     * Either argument may be missing and come back null; which one is set picks demo or full-book
     * mode in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            completeAudioBook = it.getSerializable("completeAudioBook") as CompleteAudioBook?
            bookNotPaid=it.getSerializable("audioBook") as BookNotPaid?
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Clears the flag on destruction as well as in onDestroyView, so it ends false whichever of
     * the two runs last.
     */
    override fun onDestroy() {
        super.onDestroy()
        PlayAudioBookViewPager.isOpen = false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player comes from the application, so it is the same object the rest of the app
        // plays through.
        audioBookPlayer = (activity?.application as BaseApplication).getAudioBookPlayer()
        audioBookCurrent = audioBookPlayer?.getCurrentChapter()
        // A null completeAudioBook means demo mode, driven by bookNotPaid.
        if (completeAudioBook == null) {
            // The preview flag is on only while the demo chapter is built and handed to the
            // player. The setPreview(false) below switches it off again right after.
            audioBookPlayer?.setPreview(true)
            // The chapter is null when bookNotPaid is also null, and then null is what gets handed
            // to AudioBookFragment and the player.
            val chapterAudioBook = bookNotPaid?.let {
                // The audio address is built from the book id, so a book with id 42 gets
                // "v5/book/demo/42"; the same string is checked below.
                ChapterAudioBook(
                    it.id.toLong(),
                    null,
                    null,
                    null,
                    "شنیدن نسخه نمونه",
                    bookNotPaid?.getTitle(),
                    "v5/book/demo/" + bookNotPaid?.getId(),
                    bookNotPaid?.getId().toString(),
                    null,
                    bookNotPaid!!.imageAddress
                )
            }
            AudioBookFragment.setPreview(chapterAudioBook)
            // The demo, not what the player held before, is this page's item from now on.
            audioBookCurrent = chapterAudioBook


            // Restarts the demo only when the player holds no chapter or a different address, so
            // reopening the page while book 42's demo is already loaded does not start it over
            // from the beginning.
            if (audioBookPlayer?.getCurrentChapter() == null || audioBookPlayer?.getCurrentChapter()!!.audioAddress != "v5/book/demo/" + bookNotPaid?.getId()) {
                audioBookPlayer?.playStory(chapterAudioBook)
                audioBookPlayer?.play()
            }
            audioBookPlayer?.setPreview(false)
        } else {
            // A full book has no demo, so its player controls are hidden.
            disablePreviewUi()
        }

        // Runs in both modes and, with isPlayAudio still true, calls play() on the shared player
        // and shows the pause icon.
        setPlayPauseUi(isPlayAudio)
        // Passing the current flag makes each tap a toggle, since setPlayPauseUi flips the flag
        // every time.
        view.findViewById<ImageView>(R.id.play_pause_preview_tv).setOnClickListener {
            setPlayPauseUi(isPlayAudio)
        }

        setDuration()
        view?.findViewById<SeekBar>(R.id.seekBar_preview)
            ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progressValue: Int,
                    fromUser: Boolean
                ) {
                    // The timer also sets progress every second; checking fromUser keeps those
                    // updates from seeking.
                    if (fromUser) {
                        // The bar counts seconds while the player takes milliseconds: dragging to
                        // 90 seeks to 90000.
                        audioBookPlayer?.seekTo((progressValue * 1000).toLong())
                        Log.i("seektBarPoistion", ((progressValue * 1000)).toString() + "  = seekto")

                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }

            })



        // Each tap builds a new bottom sheet with its own view, adapter and list.
        view.findViewById<ImageView>(R.id.iv_more_audioBook).setOnClickListener {
            var view_dialog =
                layoutInflater.inflate(R.layout.fragment_bottom_sheet_dialog, null)
            var dialog =
                context?.let { it1 -> BottomSheetDialog(it1, R.style.CustomBottomSheetDialogTheme) }

            // Expands the sheet fully once it is shown, instead of letting it open partly.
            dialog?.setOnShowListener {

                var dialog_ = it as BottomSheetDialog?
                val bottomSheet =
                    dialog_?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = bottomSheet?.let { it1 ->
                    BottomSheetBehavior.from(it1)
                }
                behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            }
            view_dialog.findViewById<ImageView>(R.id.iv_exit).setOnClickListener {
                dialog?.dismiss()
            }
            // The date comes only from completeAudioBook, so in demo mode the text is set to null
            // and shows nothing.
            view_dialog.findViewById<TextView>(R.id.tv_more_date).text =
                completeAudioBook?.createTime?.let { it1 ->
                    DateUtil.convertToPersianDate(
                        it1
                    )
                }
            dialog?.setContentView(view_dialog)
            dialog?.show()

            // One animation object is shared by all three blocks, so they slide in together.
            val slide_up = AnimationUtils.loadAnimation(context, R.anim.slide_in_up)
            view_dialog.findViewById<ConstraintLayout>(R.id.linearLayout).animation = slide_up
            view_dialog.findViewById<ConstraintLayout>(R.id.linearLayout2).animation = slide_up
            view_dialog.findViewById<ConstraintLayout>(R.id.linearLayout3).animation = slide_up

            // The list gets three rows: narrators, authors and illustrators. Each row carries only
            // the people value and a label, and every other Author field is null.
            val adapter = AuthorAdapter()
            val authorList = mutableListOf<Author>()

            // The rows come from bookNotPaid when it is set; this branch also sets the page
            // description again.
            if (bookNotPaid != null){
                view.findViewById<TextView>(R.id.audio_book_descriptionTv).text =bookNotPaid!!.getDescription()
                val narratorsItem = Author(
                    null,
                    null,
                    null,
                    null,
                    null,
                    bookNotPaid?.getNarrators(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    "Narrators",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                authorList.add(narratorsItem)
                val authorsItem = Author(
                    null,
                    null,
                    null,
                    null,
                    null,
                    bookNotPaid?.getAuthors(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    "Author",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                authorList.add(authorsItem)
                val illustratorsItem = Author(
                    null,
                    null,
                    null,
                    null,
                    null,
                    bookNotPaid?.getIllustrators(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    "Illustrators",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                authorList.add(illustratorsItem)
                // A horizontal layout lines the three rows up side by side.
                view_dialog.findViewById<RecyclerView>(R.id.rv_author).layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                view_dialog.findViewById<RecyclerView>(R.id.rv_author).adapter = adapter
                adapter.authorList = authorList
                // Assigning the list alone does not redraw the RecyclerView, so the adapter is
                // told its data changed.
                adapter.notifyDataSetChanged()
            }else{
                val narratorsItem = Author(
                    null,
                    null,
                    null,
                    null,
                    null,
                    completeAudioBook?.narrators,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "Narrators",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                authorList.add(narratorsItem)
                val authorsItem = Author(
                    null,
                    null,
                    null,
                    null,
                    null,
                    completeAudioBook?.authors,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "Author",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                authorList.add(authorsItem)
                val illustratorsItem = Author(
                    null,
                    null,
                    null,
                    null,
                    null,
                    completeAudioBook?.illustrators,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "Illustrators",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                authorList.add(illustratorsItem)
                view_dialog.findViewById<RecyclerView>(R.id.rv_author).layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                view_dialog.findViewById<RecyclerView>(R.id.rv_author).adapter = adapter
                adapter.authorList = authorList
                adapter.notifyDataSetChanged()
            }


        }

        // When both books are given, the BookNotPaid description wins.
        if (bookNotPaid != null) {
            view.findViewById<TextView>(R.id.audio_book_descriptionTv).text =bookNotPaid!!.getDescription()
        }else if (completeAudioBook != null){
            view.findViewById<TextView>(R.id.audio_book_descriptionTv).text = completeAudioBook!!.description


        }
    }

    /**
     * With true it plays, sets the flag to false and shows the pause icon; with false it pauses,
     * sets the flag to true and shows the play icon. Focus loss calls it with false, so the next
     * tap plays again.
     */
    private fun setPlayPauseUi(isPlay: Boolean) {
        if (isPlay) {
            isPlayAudio = false
            audioBookPlayer?.play()
            view?.findViewById<ImageView>(R.id.play_pause_preview_tv)
                ?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_player_pause
                    )
                )


        } else {
            isPlayAudio = true
            audioBookPlayer?.pause()
            view?.findViewById<ImageView>(R.id.play_pause_preview_tv)
                ?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_player_play
                    )
                )
        }
    }

    override fun onAudioBookChange(player: AudioBookPlayer, chapterAudioBook: ChapterAudioBook) {
    }

    override fun onPlayStatusChange(player: AudioBookPlayer, isPlay: Boolean) {
    }

    /**
     * Builds the polling timer and starts it at once. Besides the view, the player must already be
     * set, because the ticks dereference it without a null check.
     */
    fun setDuration() {
        audioBookPlayer!!.getPosition()
        var finishedFlag = false
        timer = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val position = audioBookPlayer!!.getPosition()
                durationUi(audioBookPlayer!!.getDuration())
                // The end is detected only by exact equality of position and duration. In a round
                // where they stay equal, every remaining tick calls onAudioBookFinished again;
                // finishedFlag only stops further rounds.
                if (audioBookPlayer?.getPosition() == audioBookPlayer?.getDuration()) {
                    finishedFlag = true
                    StoryDetailNewFragment.onAudioBookFinished()
                }
                // Position is read at the start of the tick, while duration is read again here.
                initSeekBar(position, audioBookPlayer!!.getDuration())
            }

            override fun onFinish() {
                // Keep ticking until playback has reached the end
                if (!finishedFlag) {
                    start()
                }
            }

        }
        // The timer polls the player once per second in 20 s rounds, and onFinish starts another
        // round until the finish check has fired or the view is destroyed. Every tick refreshes
        // the total time label and the seek bar.
        timer!!.start()
    }

    /**
     * Formats minutes and leftover seconds with no zero padding: 125000 ms gives 2 minutes and 5
     * seconds, shown as "2:5". Nothing is written while the duration is 0 or below, such as before
     * the audio is loaded.
     */
    fun durationUi(duration: Long) {
        if (duration > 0) {
            view?.findViewById<TextView>(R.id.full_time_preview_tv)?.let {
                String.format(
                    "%d:%d",
                    TimeUnit.MILLISECONDS.toMinutes(duration),
                    TimeUnit.MILLISECONDS.toSeconds(duration) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
                ).also { it3 -> it.text = it3 }
            }
        }
    }

    /**
     * Works in whole seconds: a duration of 300500 ms gives max 300, and a position of 61500 ms
     * gives progress 61 and the label "1:1".
     */
    private fun initSeekBar(position: Long, fullDuration: Long) {
        if (fullDuration > 0) {
            view?.findViewById<SeekBar>(R.id.seekBar_preview)?.max =
                (fullDuration / 1000).toInt()
        }
        // Progress is set even when the duration is unknown, while the max and the current-time
        // label wait for a positive duration.
        view?.findViewById<SeekBar>(R.id.seekBar_preview)?.progress =
            (position / 1000).toInt()

        if (fullDuration > 0) {
            view?.findViewById<TextView>(R.id.current_time_preview_tv)?.let {
                String.format(
                    "%d:%d",
                    TimeUnit.MILLISECONDS.toMinutes(position),
                    TimeUnit.MILLISECONDS.toSeconds(position) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS
                                    .toMinutes(position)
                            )
                ).also { it3 -> it.text = it3 }
            }
        }
    }

    /**
     * Uses view!!, so it must run only while the view exists. onViewCreated is the one place that
     * calls it.
     */
    fun disablePreviewUi() {
        view!!.findViewById<ImageView>(R.id.play_pause_preview_tv).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.current_time_preview_tv).visibility = View.GONE
        view!!.findViewById<SeekBar>(R.id.seekBar_preview).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.preview_txt).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.full_time_preview_tv).visibility = View.GONE
    }

    /**
     * Opens AudioBookFragment for the complete book's id. When completeAudioBook or its id is
     * null, null is what switchFragment receives.
     */
    override fun navigateToStoryDetailFragment() {
        switchFragment(
            completeAudioBook?.id?.let {
                AudioBookFragment.newInstance(
                    it.toInt(),false,null
                )
            }
        )
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the polling and its restarts, since the ticks write into views that are now gone.
        timer?.cancel()
        PlayAudioBookViewPager.isOpen = false
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Focus changes arriving while the fragment is detached are ignored.
        if (context != null){

            when (focusChange) {
                // A permanent loss pauses only when the player is still on this page's chapter,
                // PlayAudioBookViewPager is not open, and MainActivity reports "onStop" as its
                // lifecycle state.
                AudioManager.AUDIOFOCUS_LOSS -> {
                    val audioBookCurrent1= audioBookPlayer?.getCurrentChapter()
                    val isPlayAudioBook =audioBookPlayer!=null && audioBookCurrent1!=null && audioBookCurrent1.equals(audioBookCurrent)

                    if (isPlayAudioBook && !PlayAudioBookViewPager.isOpen && (MainActivity.getLifeCycleAndroid()=="onStop")){
                        setPlayPauseUi(false)
                    }
                }
                // A transient loss always pauses. Other focus changes, such as a gain, leave
                // playback unchanged.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    setPlayPauseUi(false)
                }
            }
        }

    }

    /**
     * Requests focus again on every resume, and only on API 26 and up, where AudioFocusRequest
     * exists. Older versions make no request here.
     */
    override fun onResume() {
        super.onResume()
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request asks for full gain, accepts a delayed grant and sends changes to
            // onAudioFocusChange. The result of the request is not checked.
            val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(this)
                .build()
            val focusLock = Any()
            // Request audio focus for playback
            audioManager.requestAudioFocus(focusRequest)

            synchronized(focusLock) {

            }

        }
    }



    companion object {

        /**
         * The keys must match the ones onCreate reads. Either book may be null, and a null
         * completeAudioBook puts the page into demo mode.
         */
        @JvmStatic
        fun newInstance(bookNotPaid : BookNotPaid?,completeAudioBook: CompleteAudioBook?) =
            AboutBookViewPager().apply {
                arguments = Bundle().apply {
                    putSerializable("audioBook",bookNotPaid)

                    putSerializable("completeAudioBook",completeAudioBook)
                }
            }
    }
}
