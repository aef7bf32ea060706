/*
 * A mini player that shows the chapter held by the application-wide AudioBookPlayer, with
 * play/pause, close and tap-to-open controls. onViewCreated fetches the player, onStart registers
 * this fragment as a listener and redraws from the player's state, and onStop unregisters it, so
 * the player must be set before onStart runs. Player callbacks redraw either the button or the
 * whole view. The companion isOpen flag is shared by all instances and tracks whether the fragment
 * is shown.
 */
package com.selrivel.app.ui.main.ui.audioPlayer

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.selrivel.app.BaseApplication
import com.selrivel.app.R
import com.selrivel.app.data.model.ChapterAudioBook
import com.selrivel.app.data.model.Story
import com.selrivel.app.extentions.setHTMLText
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.player.AudioBookPlayer
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.AudioBookFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.viewPagerFragments.PlayAudioBookViewPager
import com.selrivel.app.ui.main.ui.storyDetail.StoryDetailNewFragment
import com.squareup.picasso.Picasso

class AudioBookPlayerFragment :
    BaseFragment<AudioPlayerFragmentNavigation, AudioPlayerFragmentViewModel>(),
    AudioPlayerFragmentNavigation, AudioBookPlayer.PlayerEventListener {

    var chapterAudioBook: ChapterAudioBook? = null
    var audioBookPlayer: AudioBookPlayer? = null
    private var isPlaying: Boolean = false
    private var story: Story? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_audio_player
    }

    override fun navigateToStoryDetailFragment() {
        // When chapterAudioBook or its bookId is null, the let is skipped and switchFragment
        // receives null.
        switchFragment(chapterAudioBook?.bookId?.toInt()
            ?.let { AudioBookFragment.newInstance(it, true, chapterAudioBook) })
    }

    override fun getViewModels(): AudioPlayerFragmentViewModel {
        viewModel = ViewModelProviders.of(this).get(
            AudioPlayerFragmentViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }
    override fun onStart() {
        super.onStart()
        isOpen = true
        // The !! throws if onViewCreated has not yet set the player.
        audioBookPlayer!!.addEventListener(this)
        initRequirement()
    }

    override fun onStop() {
        super.onStop()
        isOpen = false
        audioBookPlayer!!.removeEventListener(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails if the fragment has no activity or the application is not a
        // BaseApplication.
        audioBookPlayer = (activity?.application as BaseApplication).getAudioBookPlayer()
        requireView().findViewById<ConstraintLayout>(R.id.cardView_audio_player_root)
            .setOnClickListener {
                // Marks the full-player pager as open before switching to it.
                PlayAudioBookViewPager.isOpen = true
                navigateToStoryDetailFragment()
            }
        requireView().findViewById<ImageView>(R.id.iv_audio_player_play_pause)
            .setOnClickListener {
                audioBookPlayer?.togglePlayState()
            }

        requireView().findViewById<ImageView>(R.id.iv_audio_player_close)
            .setOnClickListener {
                audioBookPlayer?.end()
                // Playback is ended first, then this fragment removes itself from the activity's
                // fragment manager.
                requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            }

    }
    fun initRequirement() {
        // The !! throws if the player is null; the chapter is re-read so the text matches what the
        // player holds now.
        isPlaying = audioBookPlayer?.getStatus()!!
        chapterAudioBook = audioBookPlayer?.getCurrentChapter()
        initUi()
    }
    override fun onDestroyView() {
        isOpen = false
        super.onDestroyView()
    }
    private fun initUi() {
        requireView().findViewById<TextView>(R.id.tv_audio_player_title).apply {
            text = chapterAudioBook?.bookName
        }
        requireView().findViewById<TextView>(R.id.tv_audio_player_description).apply {
            setHTMLText(chapterAudioBook?.chapterName)
        }
        // The image comes from AudioBookFragment's companion, not from chapterAudioBook; if
        // imageAddress is null, Kotlin appends the text "null" to the base URL.
        Picasso.get()
            .load("https://api.audiobooks.example/" + AudioBookFragment.completeAudioBookCompanion?.imageAddress)
            .into(requireView().findViewById<ImageView>(R.id.iv_audio_player_image))
        initButton()
    }
    private fun initButton() {
        // The status is read from the player again rather than from isPlaying, and is copied into
        // StoryDetailNewFragment's shared playingStatus flag.
        if (audioBookPlayer?.getStatus()!!)
        { StoryDetailNewFragment.playingStatus = true
            requireView().findViewById<ImageView>(R.id.iv_audio_player_play_pause).setImageDrawable(ContextCompat.getDrawable(requireContext(),
                R.drawable.ic_pause_orange))
        }
        else
        {
            StoryDetailNewFragment.playingStatus = false
            requireView().findViewById<ImageView>(R.id.iv_audio_player_play_pause).setImageDrawable(ContextCompat.getDrawable(requireContext(),
                R.drawable.ic_play_orange))
        }
    }
    private fun setPlayPause(play: Boolean) {
        initButton()
    }
    /**
     * Equality follows Story's equals; the result is -1 when the item is absent.
     */
    fun findIndex(arr: List<Story>, item: Story): Int {
        return arr.indexOf(item)
    }


    companion object {
        // Whether the mini player fragment is currently shown
        var isOpen : Boolean = true

        fun newInstance(): AudioBookPlayerFragment {
           return AudioBookPlayerFragment()
        }

    }

    /**
     * The button is redrawn from the player's current status.
     */
    override fun onPlayStatusChange(player: AudioBookPlayer, isPlay: Boolean) {
        initButton()
    }

    /**
     * The new chapter is not used directly; initRequirement fetches it from the player and redraws
     * everything.
     */
    override fun onAudioBookChange(player: AudioBookPlayer, chapterAudioBook: ChapterAudioBook?) {
       initRequirement()
    }

}
