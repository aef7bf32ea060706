/*
 * Shows one tab per member role, with a pager page under each. Every page is an
 * IllustratorsFragment built from the role at that index, and the tab label is the title at the
 * same index.
 */
package com.selrivel.app.ui.main.ui.igheMembers

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.selrivel.app.R
import com.selrivel.app.databinding.FragmentIgghe3MembersBinding
import com.selrivel.app.ui.base.BaseSingleFragment
import com.selrivel.app.ui.main.ui.illustrators.IllustratorsFragment

/**
 * The app's people in tabs: writers, speakers and illustrators, one list each.
 */
class Ighe3MembersFragment : BaseSingleFragment() {

    /**
     * roles and titles are parallel lists. The same index gives a page its role for the query and
     * its heading text.
     */
    private val roles = listOf("AUTHOR", "NARRATOR", "ILLUSTRATOR")
    private val titles = listOf("نویسنده", "گوینده", "تصویرگر")

    override fun getLayoutId(): Int = R.layout.fragment_igghe3_members

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentIgghe3MembersBinding.bind(view)
        // Touches on blank areas stay here instead of reaching the screen below.
        view.setOnClickListener { }
        initDefaultToolbarInterfaces(binding.ighe3MembersToolbar)
        binding.ighe3MembersToolbar.setTitleText(getString(R.string.selrivel_members))
        // The pager adapter is bound to this fragment, so the pages are child fragments of it. The
        // tab count equals roles.size, so titles needs at least as many entries.
        binding.ighe3MembersViewPagerFragments.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = roles.size

            // A new page fragment is made for each position the pager asks for.
            override fun createFragment(position: Int): Fragment =
                IllustratorsFragment.newInstance(roles[position], titles[position])
        }
        // attach() must run after the pager has its adapter. Each tab gets a custom layout, and
        // its title view shows titles at the tab's position.
        TabLayoutMediator(binding.ighe3MembersTabLayout, binding.ighe3MembersViewPagerFragments) { tab, position ->
            tab.setCustomView(R.layout.view_custom_tab_bar_layout)
            tab.customView?.findViewById<TextView>(R.id.tv_custom_tab_bar_title)?.text = titles[position]
        }.attach()
    }
}
