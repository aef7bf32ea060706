/*
 * Runs the search screen, which switches between a placeholder state (toolbar, placeholder image
 * and text) and a results state (tab layout plus a two-page ViewPager). The view model is given
 * this fragment as its navigator, so it can call setSearchListVisibility just as the SearchBar
 * callbacks do. Typed text flows from the SearchBar listener into SearchFragmentAdapter.search,
 * which forwards it to the pages. Tabs and pager are kept in step in both directions: a tab
 * selection moves the pager, and a page change restyles the tab titles through
 * SearchFragmentPageChangeListener.
 */
package com.selrivel.app.ui.main.ui.search

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.selrivel.app.R
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.visible
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.widget.SearchBar

class SearchFragment : BaseFragment<SearchFragmentNavigator, SearchFragmentViewModel>(),
    SearchFragmentNavigator {

    companion object {
        fun newInstance(): SearchFragment {
            return SearchFragment()
        }
    }

    /**
     * Set on the first layout pass in initKeyboardVisibility that finds the keyboard open; until
     * then, a closed keyboard never hides the results.
     */
    private var keyboardOpenedForFirstTime = false

    override fun getLayoutId(): Int = R.layout.fragment_search

    /**
     * True hides the toolbar and placeholder and shows the tabs and pager; false does the reverse.
     * Each call looks the views up again through requireView, so it throws if the fragment has no
     * view.
     */
    override fun setSearchListVisibility(visibility: Boolean) {
        if (visibility) {
            requireView().findViewById<View>(R.id.toolbar_search).gone()
            requireView().findViewById<View>(R.id.tab_layout_search).visible()
            requireView().findViewById<View>(R.id.vp_search).visible()
            requireView().findViewById<View>(R.id.iv_search_placeholder).gone()
            requireView().findViewById<View>(R.id.tv_search_placeholder).gone()
        } else {
            requireView().findViewById<View>(R.id.toolbar_search).visible()
            requireView().findViewById<View>(R.id.tab_layout_search).gone()
            requireView().findViewById<View>(R.id.vp_search).gone()
            requireView().findViewById<View>(R.id.iv_search_placeholder).visible()
            requireView().findViewById<View>(R.id.tv_search_placeholder).visible()
        }
    }

    /**
     * Besides returning the view model, this registers the fragment as its navigator, which lets
     * the view model toggle the result views.
     */
    override fun getViewModels(): SearchFragmentViewModel {
        viewModel = ViewModelProviders.of(this).get(SearchFragmentViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDefaultToolbarInterfaces(requireView().findViewById(R.id.toolbar_search))
        // The screen starts in the placeholder state until text arrives.
        setSearchListVisibility(false)
        requireView().findViewById<SearchBar>(R.id.search_bar)
            .setOnFocusChangeListener { v, hasFocus ->
                Log.i("setOnFocusChang", hasFocus.toString())
            }

        requireView().findViewById<SearchBar>(R.id.search_bar)
            .addEditTextChangeListener(object : SearchBar.IGhe3SearchBarEditTexInterface {
                override fun doAfterTextChanged(query: String?) {
                    // Blank or null text starts no search. viewPagerAdapter is lateinit and only
                    // set in initUi, so a callback that reaches here before initUi would throw.
                    if (!query.isNullOrBlank()) {
                        viewPagerAdapter.search(query)
                    }
                }

                // runOnUiThread keeps the view changes on the main thread whichever thread calls
                // this, and nothing happens without an activity. Example: typing "a" while the
                // toolbar is showing switches to the results, and later letters find the toolbar
                // gone and change nothing.
                override fun beforeDelayTextChanged(query: String?) {
                    if (query.isNullOrBlank()) {
                        activity?.runOnUiThread {
                            setSearchListVisibility(false)
                        }
                    } else {
                        activity?.runOnUiThread {
                            if (requireView().findViewById<View>(R.id.toolbar_search).visibility == View.VISIBLE) {
                                setSearchListVisibility(true)
                            }
                        }
                    }
                }
            })
        // Runs after the listeners are attached.
        initUi()
    }

    /**
     * Assigned in initUi and read by the text listener and nowhere else in this class.
     */
    lateinit var viewPagerAdapter: SearchFragmentAdapter

    /**
     * The adapter sits on childFragmentManager so its pages are nested in this fragment. Exactly
     * two tabs are added to match the adapter's count of 2, and tab index equals page position.
     */
    private fun initUi() {
        childFragmentManager.let {
            viewPagerAdapter = SearchFragmentAdapter(it)
            requireView().findViewById<ViewPager>(R.id.vp_search).adapter = viewPagerAdapter
            requireView().findViewById<ViewPager>(R.id.vp_search).currentItem = 0

            requireView().findViewById<TabLayout>(R.id.tab_layout_search).addTab(
                requireView().findViewById<TabLayout>(R.id.tab_layout_search).newTab()
                    .setCustomView(R.layout.view_custom_tab_bar_layout)
            )

            requireView().findViewById<TabLayout>(R.id.tab_layout_search).addTab(
                requireView().findViewById<TabLayout>(R.id.tab_layout_search).newTab()
                    .setCustomView(R.layout.view_custom_tab_bar_layout)
            )

            // GRAVITY_FILL spreads the two tabs across the full width.
            requireView().findViewById<TabLayout>(R.id.tab_layout_search).tabGravity =
                TabLayout.GRAVITY_FILL

            // This is null if the tab or its custom view has no title view, in which case the
            // styling below and the page listener skip it.
            val tv_stories = requireView().findViewById<TabLayout>(R.id.tab_layout_search)
                .getTabAt(0)?.customView
                ?.findViewById<TextView>(R.id.tv_custom_tab_bar_title)
                .apply {
                    this?.text = this@SearchFragment.resources.getString(R.string.stories)
                }
            // The members title starts greyish while stories gets the highlight background, which
            // matches the page-0 look the page listener sets. The stories text colour is left as
            // laid out.
            val tv_members = requireView().findViewById<TabLayout>(R.id.tab_layout_search)
                .getTabAt(1)?.customView
                ?.findViewById<TextView>(R.id.tv_custom_tab_bar_title)
                .apply {
                    this?.text = this@SearchFragment.resources.getString(R.string.selrivel_members)
                    this?.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyish))
                }

            tv_stories?.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.background_rounded_light_green
            )


            // Only selection matters here; reselecting or unselecting a tab needs no action.
            requireView().findViewById<TabLayout>(R.id.tab_layout_search)
                .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            requireView().findViewById<ViewPager>(R.id.vp_search).currentItem =
                                it.position
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {

                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {

                    }

                })

            // The listener keeps the title views found above, so any restyling after this goes
            // through it.
            requireView().findViewById<ViewPager>(R.id.vp_search).addOnPageChangeListener(
                SearchFragmentPageChangeListener(tv_stories, this@SearchFragment, tv_members)
            )
        }
    }

    /**
     * On every layout pass of the root view, this treats the gap between the root view height and
     * the bottom of the visible window frame as the keyboard height.
     */
    private fun initKeyboardVisibility() {

        val rl =
            view?.findViewById<ConstraintLayout>(R.id.cl_search_root)

        rl?.viewTreeObserver?.addOnGlobalLayoutListener {
            val r = Rect()
            requireView().findViewById<ConstraintLayout>(R.id.cl_search_root)
                .getWindowVisibleDisplayFrame(r)
            val screenHeight =
                requireView().findViewById<ConstraintLayout>(R.id.cl_search_root).rootView.height
            // Example: with a root height of 2000 and a visible bottom of 1200, keypadHeight is
            // 800, which is above 300, so the keyboard counts as open. With a bottom of 1900 it is
            // 100, so the keyboard counts as closed.
            val keypadHeight = screenHeight - r.bottom
            // The keyboard counts as open when it hides more than 15% of the root view
            if (keypadHeight > screenHeight * 0.15) {
                // The first open always shows the results, even with an empty bar. Later opens
                // show them only when there is text and the placeholder toolbar is still showing.
                if (!keyboardOpenedForFirstTime) {
                    keyboardOpenedForFirstTime = true
                    setSearchListVisibility(true)
                } else {
                    if (!requireView().findViewById<SearchBar>(R.id.search_bar).text.isNullOrBlank()) {
                        if (requireView().findViewById<View>(R.id.toolbar_search).visibility == View.VISIBLE) {
                            setSearchListVisibility(true)
                        }
                    }
                }
                Toast.makeText(requireContext(), "VISIBLE KEYBOARD", Toast.LENGTH_LONG).show()
            } else {
                // Closing the keyboard returns to the placeholder only after a first open and only
                // when the bar is blank.
                if (keyboardOpenedForFirstTime) {
                    if (requireView().findViewById<SearchBar>(R.id.search_bar).text.isNullOrBlank()) {
                        setSearchListVisibility(false)
                    }
                }
                Toast.makeText(requireContext(), "NO KEYBOARD", Toast.LENGTH_LONG).show()
            }
        }
    }
}
