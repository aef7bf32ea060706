/*
 * Shows the gallery images of one story as a vertical list. newInstance puts the story into the
 * arguments, and onViewCreated reads it back to set the toolbar title and the list. The adapter is
 * an anonymous class over the gallery list as it was at view creation. Each row inflates the
 * gallery item layout and loads the image at that position by its path.
 */
package com.selrivel.app.ui.main.ui.storyDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.R
import com.selrivel.app.data.model.Gallery
import com.selrivel.app.data.model.Story
import com.selrivel.app.databinding.FragmentStoryGalleryBinding
import com.selrivel.app.databinding.ItemStoryDetailGalleryItemBinding
import com.selrivel.app.extentions.loadImage
import com.selrivel.app.ui.base.BaseSingleFragment

/**
 * The pictures of a story.
 */
class StoryGalleryFragment : BaseSingleFragment() {

    companion object {
        /**
         * The "story" key must match the one read in onViewCreated.
         */
        fun newInstance(story: Story) = StoryGalleryFragment().apply {
            arguments = Bundle().apply { putParcelable("story", story) }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_story_gallery

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentStoryGalleryBinding.bind(view)
        initDefaultToolbarInterfaces(binding.toolbarStoryGallery)
        // If the arguments or the story are missing, the title is null and the list is empty
        // rather than failing.
        val story = arguments?.getParcelable<Story>("story")
        binding.toolbarStoryGallery.setTitleText(story?.title)
        val images: List<Gallery> = story?.gallery ?: listOf()
        binding.rvStoryGalleryListItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvStoryGalleryListItems.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    ItemStoryDetailGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The item binding is re-bound from itemView on each bind instead of being kept in
                // the holder.
                ItemStoryDetailGalleryItemBinding.bind(holder.itemView).imgStoryDetailGalleryItem
                    .loadImage(images[position].path)
            }

            // images is fixed when the view is created, so later changes to the story are not
            // shown.
            override fun getItemCount(): Int = images.size
        }
    }
}
