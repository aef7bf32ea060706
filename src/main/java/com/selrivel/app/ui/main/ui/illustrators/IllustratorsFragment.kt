/*
 * Lists the members of one role and looks them up again on every search input. The role and
 * heading come from the arguments. Each search change and the first load go to the view model,
 * whose members list fills the adapter. A tap on a member adds their profile page.
 */
package com.selrivel.app.ui.main.ui.illustrators

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivel.app.R
import com.selrivel.app.data.model.Author
import com.selrivel.app.databinding.FragmentIllustratorsBinding
import com.selrivel.app.extentions.gone
import com.selrivel.app.extentions.hideKeyboard
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.interfaces.ListInterfaces
import com.selrivel.app.ui.base.BaseViewModelFragment
import com.selrivel.app.ui.main.ui.illustrators.adapter.IllustratorsAdapter2
import com.selrivel.app.ui.main.ui.profile.auther.AuthorProfileFragment
import com.selrivel.app.widget.SearchBar

/**
 * The members of one role, searchable by name; a tap opens the member's profile.
 */
class IllustratorsFragment : BaseViewModelFragment<IllustratorsFragmentViewModel>() {

    companion object {
        /**
         * The keys "role" and "title" written here are the ones read back in onViewCreated.
         */
        fun newInstance(role: String, title: String) = IllustratorsFragment().apply {
            arguments = Bundle().apply {
                putString("role", role)
                putString("title", title)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_illustrators

    override fun getViewModelJavaClass(): Class<out IllustratorsFragmentViewModel> =
        IllustratorsFragmentViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentIllustratorsBinding.bind(view)
        // Without a role argument the query is sent with an empty role.
        val role = arguments?.getString("role") ?: ""
        // The members screen above already has the toolbar.
        binding.toolbar.gone()
        binding.tvIllustratorsListTitle.text = arguments?.getString("title")
        binding.rvIllustratorsList.layoutManager = LinearLayoutManager(requireContext())
        val adapter = IllustratorsAdapter2(object : ListInterfaces<Author> {
            override fun onItemClicked(item: Author, position: Int) {
                hideKeyboard()
                switchFragment(AuthorProfileFragment.newInstance(item))
            }
        })
        binding.rvIllustratorsList.adapter = adapter
        // Each list the view model posts is handed whole to submitList.
        viewModel.members.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Only doAfterTextChanged sends a query, with the current text; beforeDelayTextChanged
        // does nothing.
        binding.searchbar.addEditTextChangeListener(object : SearchBar.IGhe3SearchBarEditTexInterface {
            override fun beforeDelayTextChanged(text: String?) {}

            override fun doAfterTextChanged(text: String?) {
                viewModel.getIllustrators(role, text)
            }
        })
        // The first load has no search text, so it asks for the role's members without a filter.
        viewModel.getIllustrators(role, null)
    }
}
