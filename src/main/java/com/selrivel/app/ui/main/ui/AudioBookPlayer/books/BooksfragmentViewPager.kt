package com.selrivel.app.ui.main.ui.AudioBookPlayer.books

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selrivel.app.R
import com.selrivel.app.ui.base.BaseSingleFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.books.fragments.AllBooksFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.books.fragments.MyBooksFragment

/**
 * The audio-book library: page 1 is my books, page 2 all books.
 */
class BooksfragmentViewPager : BaseSingleFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_books_view_pager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = view.findViewById<ViewPager2>(R.id.books_view_pager)
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) MyBooksFragment.newInstance() else AllBooksFragment.newInstance()
        }
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.books_tab_layout), viewPager) { tab, position ->
            tab.text = if (position == 0) "کتاب‌های من" else "همه کتاب‌ها"
        }.attach()
        viewPager.setCurrentItem((arguments?.getInt("page") ?: 1) - 1, false)
    }

    companion object {
        fun newInstance(page: Int) = BooksfragmentViewPager().apply {
            arguments = Bundle().apply {
                putInt("page", page)
            }
        }
    }
}
