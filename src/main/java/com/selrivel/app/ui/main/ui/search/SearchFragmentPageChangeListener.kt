/*
 * Restyles the two tab titles whenever the search pager settles on a page. The selected title gets
 * petrol text and the rounded light-green drawable, and the other gets greyish text and a
 * transparent background colour. Position 0 highlights stories and any other position highlights
 * members. Both views are nullable because the fragment finds them through safe calls, so a
 * missing view is simply skipped. Each colour lookup goes through fragment.requireContext, so the
 * callbacks throw if the fragment is not attached. The scroll callbacks only log.
 */
package com.selrivel.app.ui.main.ui.search

import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.selrivel.app.R

class SearchFragmentPageChangeListener(
    val view_custom_tab_bar_stories: TextView?,
    val fragment: SearchFragment,
    val view_custom_tab_bar_members: TextView?
) :ViewPager.OnPageChangeListener{
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        Log.i("vp_search","onPageScrolled")
    }
    override fun onPageSelected(position: Int) {
        Log.i("vp_search","onPageSelected")
        if(position==0)
        {
            //stories
            view_custom_tab_bar_stories?.setTextColor(ContextCompat.getColor(fragment.requireContext(),R.color.petrol))
            view_custom_tab_bar_stories?.background= ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.background_rounded_light_green
            )

            // setBackgroundColor replaces the rounded drawable that the other branch set, so
            // switching pages back and forth keeps only one title highlighted.
            view_custom_tab_bar_members?.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(),
                R.color.transparent))
            view_custom_tab_bar_members?.setTextColor(ContextCompat.getColor(fragment.requireContext(),R.color.greyish))

        }else{

            //friends
            view_custom_tab_bar_stories?.setTextColor(ContextCompat.getColor(fragment.requireContext(),R.color.greyish))
            // This mirrors the page-0 branch with the roles of the two titles swapped.
            view_custom_tab_bar_stories?.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(),
                R.color.transparent))


            view_custom_tab_bar_members?.background= ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.background_rounded_light_green
            )
            view_custom_tab_bar_members?.setTextColor(ContextCompat.getColor(fragment.requireContext(),R.color.petrol))



        }
    }
    override fun onPageScrollStateChanged(state: Int) {
        Log.i("vp_search","onPageScrollStateChanged")
    }

}
