/*
 * Shows a compact bar for the shared story player, with the current story's title, description,
 * banner and a play/pause button. onViewCreated takes the GhessehPlayer from BaseApplication and
 * wires the card, play/pause and close taps. onStart registers for player events and calls
 * initRequirement, which reads the current story and redraws the bar; player callbacks rerun that
 * refresh until onStop unregisters. Tapping the card opens the story detail screen with the story
 * list held in StoryDetailNewFragment's live data.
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
import com.selrivel.app.data.model.Story
import com.selrivel.app.extentions.loadImage
import com.selrivel.app.extentions.setHTMLText
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.player.GhessehPlayer
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.viewPagerFragments.PlayAudioBookViewPager
import com.selrivel.app.ui.main.ui.storyDetail.StoryDetailNewFragment

class AudioPlayerFragment : BaseFragment<AudioPlayerFragmentNavigation, AudioPlayerFragmentViewModel>(),
    AudioPlayerFragmentNavigation, GhessehPlayer.PlayerEventListener {

    /**
     * These getters call requireView on every access, so they are valid only while the fragment
     * has a view.
     */
    private val cardView_audio_player_root get() = requireView().findViewById<ConstraintLayout>(R.id.cardView_audio_player_root)
    private val tv_audio_player_title get() = requireView().findViewById<TextView>(R.id.tv_audio_player_title)
    private val tv_audio_player_description get() = requireView().findViewById<TextView>(R.id.tv_audio_player_description)
    private val iv_audio_player_image get() = requireView().findViewById<ImageView>(R.id.iv_audio_player_image)

    /**
     * Set in onViewCreated and dereferenced with !! in onStart and onStop, so it relies on
     * onViewCreated running first.
     */
    var ghessehPlayer: GhessehPlayer? = null
    var stories: List<Story>? = null

    private var story: Story? = null
    private var isPlaying:Boolean = false

    companion object {
        fun newInstance(): AudioPlayerFragment {
            return AudioPlayerFragment()
        }
    }

    override fun navigateToStoryDetailFragment() {
        // The list is read at tap time rather than cached, so the detail screen gets the latest
        // live-data value along with the story currently playing.
        stories = StoryDetailNewFragment.getStoriesLiveData().value
        switchFragment(StoryDetailNewFragment.newInstance(story, stories = stories as ArrayList<Story>?))

    }

    override fun getViewModels(): AudioPlayerFragmentViewModel {
        viewModel = ViewModelProviders.of(this).get(AudioPlayerFragmentViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_audio_player

    override fun onStart() {
        super.onStart()
        // Listening only while started keeps callbacks within the time a view exists for
        // initButton. The refresh catches changes made while stopped.
        ghessehPlayer!!.addEventListener(this)
        initRequirement()
    }

    override fun onStop() {
        super.onStop()
        ghessehPlayer!!.removeEventListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player belongs to the application object and is shared with other screens.
        ghessehPlayer = activity?.application.let { (it as BaseApplication).getGhessehPlayer() }

        cardView_audio_player_root.setOnClickListener {
            PlayAudioBookViewPager.isOpen = true
            navigateToStoryDetailFragment()
        }

        requireView().findViewById<ImageView>(R.id.iv_audio_player_play_pause).setOnClickListener {
            ghessehPlayer?.togglePlayState()
        }

        requireView().findViewById<ImageView>(R.id.iv_audio_player_close).setOnClickListener {
            // The player is ended before the fragment is removed, so closing stops playback too.
            ghessehPlayer?.end()
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        }

    }

    fun initRequirement() {

        isPlaying = ghessehPlayer?.status!!
        // The story is pulled from the player rather than from the onStoryChange argument, so each
        // refresh path ends in the same state.
        story = ghessehPlayer?.getCurrentStory()

        initUi()
    }

    override fun onDestroyView() {
        // This clears the shared flag that the card tap sets to true.
        PlayAudioBookViewPager.isOpen = false
        super.onDestroyView()
    }

    private fun initUi() {
        tv_audio_player_title.text = story?.title
        tv_audio_player_description.setHTMLText(story?.description)
        iv_audio_player_image.loadImage(story?.banner?.path,40)
        initButton()
    }

    private fun initButton() {
        // A playing player shows the pause icon and a paused one the play icon. Either way the
        // status is copied into StoryDetailNewFragment.playingStatus.
        if (ghessehPlayer?.status!!) {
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

    /**
     * isPlay is not used, because initButton asks the player for its status directly.
     */
    override fun onPlayStatusChange(player: GhessehPlayer, isPlay: Boolean) {
        initButton()
    }

    fun findIndex(arr: List<Story>, item: Story): Int {
        return arr.indexOf(item)
    }

    /**
     * The passed story is not used; initRequirement reads the current story from the player.
     */
    override fun onStoryChange(player: GhessehPlayer, story: Story?) {
        initRequirement()
    }


}
