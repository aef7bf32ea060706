/*
 * Shows a compact bar for the app-wide audiobook player, with the current book name, chapter name,
 * banner and a play/pause button. onViewCreated takes the shared AudioBookPlayer from
 * BaseApplication and wires the card, play/pause and close taps. onStart then registers for player
 * events and calls initRequirement, which reads the current chapter and redraws the bar. Each
 * player callback runs the same refresh, and onStop unregisters. Along the way it writes
 * companion-level flags on this class, PlayAudioBookViewPager and StoryDetailNewFragment.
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

@Suppress("DEPRECATION")
class AudioBookPlayerFragmentPreview : BaseFragment<AudioPlayerFragmentNavigation, AudioPlayerFragmentViewModel>(),
    AudioPlayerFragmentNavigation, AudioBookPlayer.PlayerEventListener {

    /**
     * Each getter looks the view up again on every access through requireView, so it works only
     * between onViewCreated and onDestroyView.
     */
    private val cardView_audio_player_root get() = requireView().findViewById<ConstraintLayout>(R.id.cardView_audio_player_root)
    private val tv_audio_player_title get() = requireView().findViewById<TextView>(R.id.tv_audio_player_title)
    private val tv_audio_player_description get() = requireView().findViewById<TextView>(R.id.tv_audio_player_description)
    private val iv_audio_player_image get() = requireView().findViewById<ImageView>(R.id.iv_audio_player_image)

    /**
     * Set in onViewCreated. onStart and onStop dereference it with !!, which relies on
     * onViewCreated running before onStart in the fragment lifecycle.
     */
    var audioBookPlayer: AudioBookPlayer? = null

    /**
     * Replaced from the player's currentChapter on each refresh. Its bookId and the chapter itself
     * are what the card tap hands to AudioBookFragment.
     */
    var chapterAudioBook: ChapterAudioBook? = null

    private var story: Story? = null
    private var isPlaying:Boolean = false

    companion object {
        /**
         * Lives in the companion, so every instance shares it: onStart sets it true, and onStop
         * and onDestroyView set it false.
         */
        var isOpen = true
        fun newInstance(): AudioBookPlayerFragmentPreview {
            return AudioBookPlayerFragmentPreview()
        }
    }

    override fun navigateToStoryDetailFragment() {
        // A null chapter or bookId makes let yield null, which is what switchFragment then
        // receives. Otherwise bookId goes through toInt, so a bookId of 12 opens book 12 with the
        // flag true and the current chapter.
        switchFragment(chapterAudioBook?.bookId?.let { AudioBookFragment.newInstance(it.toInt(), true, chapterAudioBook) })
    }

    override fun getViewModels(): AudioPlayerFragmentViewModel {
        // The view model is scoped to this fragment, and setNavigator gives it this fragment as
        // its navigation callback.
        viewModel = ViewModelProviders.of(this).get(AudioPlayerFragmentViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_audio_player

    override fun onStart() {
        super.onStart()
        isOpen = true
        // Listening only between onStart and onStop means callbacks arrive while a view exists for
        // initButton. The refresh that follows picks up any change made while the bar was stopped.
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
        // The player comes from the application object, so it is shared rather than created by
        // this fragment.
        audioBookPlayer = activity?.application.let { (it as BaseApplication).getAudioBookPlayer() }

        cardView_audio_player_root.setOnClickListener {
            PlayAudioBookViewPager.isOpen = true
            navigateToStoryDetailFragment()
        }

        requireView().findViewById<ImageView>(R.id.iv_audio_player_play_pause).setOnClickListener {
            audioBookPlayer?.togglePlayState()
        }

        requireView().findViewById<ImageView>(R.id.iv_audio_player_close).setOnClickListener {
            // The player is ended before the fragment is removed, so the close button stops
            // playback as well as hiding the bar.
            audioBookPlayer?.end()
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        }

    }

    fun initRequirement() {

        // State is read from the player, not from callback arguments, so onStart and
        // onAudioBookChange both show the same current chapter.
        isPlaying = audioBookPlayer?.status!!
        chapterAudioBook = audioBookPlayer?.currentChapter

        initUi()
    }

    override fun onDestroyView() {
        isOpen = false
        super.onDestroyView()
    }

    private fun initUi() {
        tv_audio_player_title.text = chapterAudioBook?.bookName
        tv_audio_player_description.setHTMLText(chapterAudioBook?.chapterName)

        // The banner path comes from AudioBookFragment.preview, a companion value, rather than
        // from chapterAudioBook, and is appended to a fixed base address.
        Picasso
            .get()
            .load("https://api.storyapp.example/"+AudioBookFragment.preview?.bannerAddress)
            .into(iv_audio_player_image)
        initButton()
    }

    private fun initButton() {
        // The icon shows the action a tap would take: pause while playing, play while paused. The
        // same status is copied into StoryDetailNewFragment.playingStatus.
        if (audioBookPlayer?.status!!) {
            StoryDetailNewFragment.playingStatus = true
            requireView().findViewById<ImageView>(R.id.iv_audio_player_play_pause).setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_pause_orange
                )
            )

        } else {
            StoryDetailNewFragment.playingStatus = false
            requireView().findViewById<ImageView>(R.id.iv_audio_player_play_pause).setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_play_orange
                )
            )
        }
    }

    private fun setPlayPause(play: Boolean) {
        initButton()
    }


    fun findIndex(arr: List<Story>, item: Story): Int {
        return arr.indexOf(item)
    }

    /**
     * isPlay is not used, because initButton asks the player for its status directly.
     */
    override fun onPlayStatusChange(player: AudioBookPlayer, isPlay: Boolean) {
        initButton()
    }

    override fun onAudioBookChange(player: AudioBookPlayer, chapterAudioBook: ChapterAudioBook?) {
        initRequirement()
    }


}
