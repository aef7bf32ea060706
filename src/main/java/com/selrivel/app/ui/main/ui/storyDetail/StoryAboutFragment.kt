package com.selrivel.app.ui.main.ui.storyDetail

import android.os.Bundle
import android.view.View
import com.selrivel.app.R
import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Story
import com.selrivel.app.databinding.FragmentAboutStoryBinding
import com.selrivel.app.ui.base.BaseSingleFragment

/**
 * About a story: its writers, illustrators, speakers, age range, year, likes and plays.
 */
class StoryAboutFragment : BaseSingleFragment() {

    companion object {
        fun newInstance(story: Story) = StoryAboutFragment().apply {
            arguments = Bundle().apply { putParcelable("story", story) }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_about_story

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAboutStoryBinding.bind(view)
        initDefaultToolbarInterfaces(binding.toolbar)
        val story = arguments?.getParcelable<Story>("story") ?: return
        binding.toolbar.setTitleText(story.title)
        binding.tvAboutStoryWritersValue.text = names(story.authors)
        binding.tvAboutStoryIllustratorsValue.text = names(story.illustrators)
        binding.tvAboutStorySpeakersValue.text = names(story.narrators)
        binding.tvAboutStoryAgeRangeValue.text = String.format("%s - %s", story.min_age ?: "", story.maxAge ?: "")
        binding.tvAboutStoryYearOfConstructionValue.text = story.publishDate ?: ""
        binding.tvAboutStoryLikedValue.text = story.totalLikesCount.toString()
        binding.tvAboutStoryNumberOfPlayedValue.text = story.total_views_count.toString()
    }

    private fun names(authors: List<Author>?): String =
        authors?.joinToString("، ") { String.format("%s %s", it.name ?: "", it.familyName ?: "").trim() } ?: ""
}
