/*
 * Shows the whole audiobook catalogue in a list and opens the player screen for a tapped book.
 * Once the view exists, it asks the fragment-scoped BooksFragmentViewModel to load books. It then
 * builds a new RecyclerView adapter on every emission of booksListLiveData. A row tap comes back
 * through onclick, which swaps in AudioBookFragment.
 */
package com.selrivel.app.ui.main.ui.AudioBookPlayer.books.fragments

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrivel.app.data.model.AudioBook
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.AudioBookFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.books.BooksFragmentNavigation
import com.selrivel.app.ui.main.ui.AudioBookPlayer.books.BooksFragmentViewModel
import com.selrivel.app.ui.main.ui.AudioBookPlayer.books.adapters.AllBooksAdapter

class AllBooksFragment : BaseFragment<BooksFragmentNavigation, BooksFragmentViewModel>(),
    AllBooksAdapter.OnClickListener {
    companion object {
        fun newInstance(): AllBooksFragment {
            return AllBooksFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getBooksList()
        viewModel.booksListLiveData.observe(viewLifecycleOwner, { books ->
            var booksData = books.sortedBy { it.order }.toMutableList()
            booksData = booksData.reversed().toMutableList()
            val allBooksAdapter =
                AllBooksAdapter(
                    booksData,
                    requireContext(),
                    this@AllBooksFragment
                )
            requireView().findViewById<RecyclerView>(com.selrivel.app.R.id.all_books_rv).layoutManager =
                LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(com.selrivel.app.R.id.all_books_rv).adapter =
                allBooksAdapter
        })
    }

    override fun getLayoutId(): Int
        = com.selrivel.app.R.layout.all_books_fragment
    override fun getViewModels(): BooksFragmentViewModel
        {
            // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so it survives
            // configuration changes but is not shared with sibling fragments.
            viewModel = ViewModelProviders.of(this).get(BooksFragmentViewModel::class.java)
            return viewModel
        }

    override fun onclick(view: View, audioBook: AudioBook) {
        switchFragment(AudioBookFragment.newInstance(audioBook.id, audioBook.paid, null))
    }
}
