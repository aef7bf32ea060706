package com.selrivel.app.ui.main.ui.storyDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.data.model.Comment
import com.selrivel.app.databinding.ItemCommentListBinding
import com.selrivel.app.extentions.loadCircularImage
import com.selrivel.app.utils.DateUtil

class CommentsAdapter : ListAdapter<Comment, CommentsAdapter.ViewHolder>(DiffCallback) {

    class ViewHolder(val binding: ItemCommentListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCommentListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val comment = getItem(position)
        holder.binding.tvCommentUserName.text = String.format(
            "%s %s", comment.account?.name ?: comment.account?.username ?: "", comment.account?.familyName ?: ""
        )
        holder.binding.tvCommentContent.text = comment.content
        holder.binding.tvCommentDate.text = comment.created_at?.let { DateUtil.convertToPersianDate(it) }
        holder.binding.ivCommentUser.loadCircularImage(comment.account?.profilePicture?.path, 40)
    }

    object DiffCallback : DiffUtil.ItemCallback<Comment>() {
        override fun areItemsTheSame(oldItem: Comment, newItem: Comment) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Comment, newItem: Comment) = oldItem == newItem
    }
}
