/*
 * Shows the audiobook player page: it takes the app-wide AudioBookPlayer from BaseApplication,
 * wires buttons and a seek bar to it, and reflects the player's state back into the layout. A
 * CountDownTimer polls the player once per second and feeds durationUi and initSeekBar, which
 * write the time labels only when the chosen chapter matches the one the player had when the view
 * was built. Play state flows both ways through setPlayPauseUi, from the play button and from the
 * player's PlayerEventListener callbacks registered between onStart and onStop. Chapter picks
 * return from ChaptersActivity and are passed to AudioBookFragment's shared live data. Audio focus
 * requested in onResume pauses playback when it is lost.
 */
package com.selrivel.app.ui.main.ui.AudioBookPlayer.viewPagerFragments

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.exoplayer2.Player
import com.selrivel.app.BaseApplication
import com.selrivel.app.R
import com.selrivel.app.data.model.ChapterAudioBook
import com.selrivel.app.data.model.CompleteAudioBook
import com.selrivel.app.player.AudioBookPlayer
import com.selrivel.app.ui.main.MainActivity
import com.selrivel.app.ui.main.ui.AudioBookPlayer.AudioBookFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.ChaptersActivity
import com.selrivel.app.ui.main.ui.storyDetail.StoryDetailNewFragment

import java.util.concurrent.TimeUnit

/**
 * Implements both the player's event listener and the focus listener, so user taps, player
 * callbacks and focus losses all end up in the same setPlayPauseUi path.
 */
class PlayAudioBookViewPager : Fragment(), AudioBookPlayer.PlayerEventListener, AudioManager.OnAudioFocusChangeListener {
    private var completeAudioBook: CompleteAudioBook? = null
    private  var chapterId: Long? = null
    private var serviceIsConnected: Boolean = false
    /**
     * Assigned in onViewCreated; setDuration dereferences it with !!, so it must be non-null by
     * then.
     */
    var audioBookPlayer: AudioBookPlayer? = null
    /**
     * True while the player is in REPEAT_MODE_ONE; the click listener and updateRepeatButton keep
     * it in step.
     */
    var repeatStatus: Boolean = false
    var chapter: ChapterAudioBook? = null
    var isBookBought: Boolean?=null
    var chapterAudioBookSelected: ChapterAudioBook? = null
    /**
     * The player's chapter, captured once in onViewCreated; the time labels are written only while
     * currentPlayChapter has the same id.
     */
    var audioBookCurrent: ChapterAudioBook? = null
    lateinit var audioManager: AudioManager
    var timer: CountDownTimer?=null
    lateinit var playbackAttributes: AudioAttributes

    /**
     * These live in the companion, so every instance shares them: isOpen is cleared on pause and
     * destroy and gates pausing on a permanent focus loss, and currentPlayChapter is the chapter
     * whose times the labels show.
     */
    companion object{
        var isOpen: Boolean = false
        var currentPlayChapter: ChapterAudioBook? = null

        @JvmStatic
        fun newInstance(completeAudioBook: CompleteAudioBook,chapter: ChapterAudioBook?,isBookBought: Boolean?): PlayAudioBookViewPager {
            return PlayAudioBookViewPager().apply {
                arguments = Bundle().apply {
                    putSerializable("audioBook",completeAudioBook)
                    chapter?.let {
                        putSerializable("chapter", chapter)
                    }
                    isBookBought?.let {
                        putBoolean("isBookBought",it)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key is checked before it is read, so a missing argument leaves its field null
        // instead of failing the cast.
        arguments?.let {
            if (it.getSerializable("audioBook") !=null)
                completeAudioBook = it.getSerializable("audioBook") as CompleteAudioBook
            if (it.getSerializable("chapterId")!=null)
                chapterId = it.getLong("chapterId")
            if (it.getSerializable("chapter")!=null)
                chapter = it.getSerializable("chapter") as ChapterAudioBook
            if (it.getSerializable("isBookBought")!=null)
                isBookBought = it.getBoolean("isBookBought")
        }

    }
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            Log.i("connectionRobin","onServiceConnected")
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            serviceIsConnected = false
            unBindService()
            Log.i("connectionRobin","onServiceDisconnected")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_play_audio_book_view_pager, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.btn_play_audioBook).setOnClickListener {
            Toast.makeText(requireContext(),"Test",Toast.LENGTH_SHORT).show()
        }
        // The player belongs to the application, so this page only attaches to it, and every
        // instance drives the same playback.
        audioBookPlayer = (activity?.application as BaseApplication).getAudioBookPlayer()
        audioBookCurrent = audioBookPlayer?.getCurrentChapter()
        view.findViewById<TextView>(R.id.title_chapterTv).text = audioBookCurrent?.chapterName
        // currentPlayChapter is chosen in priority order: the chapter passed in, else whatever the
        // player is already on, else the book's first chapter, else null.
        if (chapter != null){
            PlayAudioBookViewPager.currentPlayChapter = chapter
        }else if (audioBookPlayer?.getCurrentChapter() != null){
            PlayAudioBookViewPager.currentPlayChapter = audioBookPlayer?.getCurrentChapter()
        }else{
            val chapters =   completeAudioBook?.chapterAudioBook
            PlayAudioBookViewPager.currentPlayChapter = if (completeAudioBook!= null && chapters!=null) chapters[0] else null
        }
        view.findViewById<ImageView>(R.id.repeat_mode_audio_bookIv).setOnClickListener {
            // Repeat mode ONE means on and ALL means off; updateRepeatButton reads the same values
            // back to pick the icon.
            if (repeatStatus){
                repeatStatus = false
                audioBookPlayer?.setRepeatMode(Player.REPEAT_MODE_ALL)
            }else{
                repeatStatus = true
                audioBookPlayer?.setRepeatMode(Player.REPEAT_MODE_ONE)
            }
            updateRepeatButton()
        }
        // Polling starts before the play state is applied; isPlayAudio starts as true, so
        // setPlayPauseUi(true) starts playback and flips the flag to false, and the next tap
        // pauses.
        setDuration()
        setPlayPauseUi(isPlayAudio)
        // Each tap passes the flag back into setPlayPauseUi, which inverts it, making the button a
        // play/pause toggle.
        view.findViewById<ImageView>(R.id.btn_play_audioBook).setOnClickListener {
            setPlayPauseUi(isPlayAudio)
        }

        view.findViewById<Button>(R.id.all_seriesBtn).setOnClickListener {
            val intent = Intent(activity,ChaptersActivity::class.java)
            // The chapter list is cast to ArrayList so it can travel as a Serializable extra;
            // request code 100 is what onActivityResult checks for.
            intent.putExtra("chapters",completeAudioBook?.chapterAudioBook as ArrayList<ChapterAudioBook>)
            intent.putExtra("bgAddress",completeAudioBook?.imageAddress)
            startActivityForResult(intent, 100)
        }

        view.findViewById<ImageView>(R.id.btn_next_audioBook).setOnClickListener {
            audioBookPlayer?.next()
        }

        view.findViewById<ImageView>(R.id.btn_per_audioBook).setOnClickListener {
            audioBookPlayer?.previous()
        }
        // The bar runs in whole seconds, so dragging to progress 90 seeks to 90 * 1000 = 90000 ms;
        // updates made by initSeekBar arrive with fromUser false and cause no seek.
        view.findViewById<SeekBar>(R.id.seekbar)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    audioBookPlayer?.seekTo((progress * 1000).toLong());
                    Log.i("seektBarPoistion",((progress*1000).toLong()).toString() + "  = seekto")
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // When a chapter is selected elsewhere, calling onFinish starts the polling timer again
        // unless playback has already reached the end.
        AudioBookFragment.getSelectedAudioBookLiveData().observe(getViewLifecycleOwner()
        ) {
            timer?.onFinish()
        }
    }
    /**
     * Reads the mode back from the player rather than trusting repeatStatus, so the flag and the
     * icon follow the player; modes other than ALL and ONE leave both unchanged. It uses view!!,
     * so it must only run while the view exists.
     */
    private fun updateRepeatButton(){
        when (audioBookPlayer?.getRepeatMode()) {
            Player.REPEAT_MODE_ALL -> {
                repeatStatus = false
                view!!.findViewById<ImageView>(R.id.repeat_mode_audio_bookIv).setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_player_repeat)
                )
            }
            Player.REPEAT_MODE_ONE -> {
                repeatStatus = true
                view!!.findViewById<ImageView>(R.id.repeat_mode_audio_bookIv).setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_repeat_player_on)
                )
            }
        }
    }
    /**
     * Unbinds only while the flag is set; onServiceDisconnected clears the flag before calling
     * here. Any exception from unbindService is logged and dropped.
     */
    private fun unBindService() {
        if (serviceIsConnected) {
            try {
                requireContext().unbindService(connection)
            } catch (e: Exception) {
                Log.i("newService","Exception " + e.message)
            }
        }
    }

    /**
     * Cancelling the timer here stops later ticks from touching a view that no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        unBindService()
    }

    override fun onDestroy() {
        super.onDestroy()
        isOpen = false
    }
    override fun onPause() {
        super.onPause()
        isOpen = false
    }

    /**
     * Holds the opposite of what setPlayPauseUi just did: false after play, true after pause, so
     * passing it back in toggles.
     */
    private var isPlayAudio: Boolean = true
    fun setDuration(){
        audioBookPlayer!!.getPosition()
        // Set once position equals duration; after that, onFinish no longer restarts the timer, so
        // polling stops at the end of the current 20 s run.
        var finishedFlag = false

         // The timer ticks every second for 20 s, then onFinish starts it again, so the UI keeps
         // updating until the end is reached or the view is destroyed.
         timer = object :
            CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val position: Long? = audioBookPlayer?.getPosition()
                durationUi(audioBookPlayer?.getDuration()!!)
                // Exact equality of position and duration marks the end, and onAudioBookFinished
                // is called on every tick for as long as the two stay equal.
                if (audioBookPlayer?.getPosition() == audioBookPlayer?.getDuration()) {
                    finishedFlag = true
                    StoryDetailNewFragment.onAudioBookFinished()
                }
                initSeekBar(
                    position!!, audioBookPlayer?.getDuration()!!
                )
            }

            // Keeps polling the player until playback reaches the end
            override fun onFinish() {
                if (!finishedFlag) {
                    this.start()
                }
            }
        }.start()

    }

    override fun onStart() {
        super.onStart()
        audioBookPlayer?.addEventListener(this)
    }

    override fun onStop() {
        super.onStop()
        audioBookPlayer?.removeEventListener(this)
    }
    /**
     * Formats the value as minutes and leftover seconds without zero padding. For example, 125000
     * ms gives toMinutes 2 and 125 - 120 = 5 seconds, shown as 2:5. A zero or negative duration
     * leaves the label unchanged.
     */
    fun durationUi(duration: Long){

        if(PlayAudioBookViewPager.currentPlayChapter?.id == audioBookCurrent?.id) {
            if (duration > 0) {
                view?.findViewById<TextView>(R.id.tv_detail_full_during_audioBook)?.text = String.format(
                    "%d:%d",
                    TimeUnit.MILLISECONDS.toMinutes(duration),
                    TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(duration)
                    )
                )
            }
        }
    }

    /**
     * Scales both values to seconds to match the seek bar: a 300500 ms chapter gives a max of 300,
     * and a position of 61900 ms gives progress 61. The max is set only for a positive duration
     * and the current-time label only when the ids match, but progress is always written.
     */
    private fun initSeekBar(position: Long, fullDuration: Long) {
        if (fullDuration > 0) view?.findViewById<SeekBar>(R.id.seekbar)?.max = (fullDuration / 1000).toInt()

        view?.findViewById<SeekBar>(R.id.seekbar)?.progress = (position / 1000).toInt()
        val id = PlayAudioBookViewPager.currentPlayChapter!!.id
        if(audioBookCurrent != null) {
            if (id == audioBookCurrent!!.id) {
                if (fullDuration > 0){
                    view?.findViewById<TextView>(R.id.tv_detail_current_during_audioBook)?.text =
                        String.format(
                            "%d:%d",
                            TimeUnit.MILLISECONDS.toMinutes(position),
                            TimeUnit.MILLISECONDS.toSeconds(position) -
                                    TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(position)
                                    )
                        )
                }
            }
        }
    }
    /**
     * false pauses and shows the play icon; true plays and shows the pause icon. Either way,
     * isPlayAudio is set to the other action, ready for the next tap.
     */
    private fun setPlayPauseUi(isPlay : Boolean) {
        if (!isPlay) {
            this.isPlayAudio = true
            audioBookPlayer?.pause()
            view?.findViewById<ImageView>(R.id.btn_play_audioBook)?.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_player_play)
            )
        } else {
            this.isPlayAudio = false
            audioBookPlayer?.play()
            view?.findViewById<ImageView>(R.id.btn_play_audioBook)?.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_player_pause)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested again every time the fragment resumes, not only on first display.
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager


        // Only API 26 and up build an AudioFocusRequest; older versions request no focus here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val focusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                    setAudioAttributes(AudioAttributes.Builder().run {
                        setUsage(AudioAttributes.USAGE_GAME)
                        setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        build()
                    })
                    // Delayed gain lets the system grant focus later through onAudioFocusChange
                    // instead of refusing the request outright.
                    setAcceptsDelayedFocusGain(true)
                    setOnAudioFocusChangeListener(this@PlayAudioBookViewPager)
                    build()
                }
            val focusLock = Any()
            audioManager.requestAudioFocus(focusRequest)
            synchronized(focusLock) {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 matches the request sent from all_seriesBtn; the picked chapter is posted to
        // AudioBookFragment's live data, which the observer in onViewCreated reacts to, and the
        // pager is moved to page 1.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            chapterAudioBookSelected = data?.getSerializableExtra("chapter")  as ChapterAudioBook
            chapterAudioBookSelected?.let {
                AudioBookFragment._selectedAudioBookLiveData.postValue(it)
                AudioBookFragment.setViewPagerAudioChangeNumPage(1)
                AudioBookFragment.setBookSelected(true)
            }
        }
    }





    /**
     * The player's own play and pause reports go through setPlayPauseUi, so the icon and
     * isPlayAudio follow playback started or stopped elsewhere.
     */
    override fun onPlayStatusChange(player: AudioBookPlayer?, isPlay: Boolean) {
        setPlayPauseUi(isPlay)
    }

    override fun onAudioBookChange(player: AudioBookPlayer?, chapterAudioBook: ChapterAudioBook?) {


    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Focus callbacks can arrive after the fragment is detached; without a context,
        // requireContext in setPlayPauseUi would throw.
        if (context == null) return
        when (focusChange) {
            // A permanent loss pauses only when the player is still on audioBookCurrent, this page
            // is not marked open and MainActivity reports onStop; otherwise playback carries on.
            AudioManager.AUDIOFOCUS_LOSS -> {
                if (audioBookPlayer?.getCurrentChapter()
                        ?.equals(audioBookCurrent) == true
                    && !PlayAudioBookViewPager.isOpen && MainActivity.getLifeCycleAndroid() == "onStop"
                ) {
                    setPlayPauseUi(false)
                }
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
            }
            // A transient loss always pauses, and regaining focus does not resume playback, since
            // the GAIN branch is empty.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                setPlayPauseUi(false)
            }
            else -> {
            }
        }
    }



}
