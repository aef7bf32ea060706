/*
 * Lists the signed-in user's own audiobooks and opens the player for a tapped one. After the view
 * is created, it asks the fragment-scoped BooksFragmentViewModel for the profile. Only when a
 * stored user is found does it also request that user's books. Each non-null emission of
 * myBooksLiveData replaces the RecyclerView adapter, and an empty list reveals the not-found text
 * and image. Taps return through onclick, which swaps in AudioBookFragment.
 */
package com.selrivel.app.ui.main.ui.AudioBookPlayer.books.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrivel.app.R
import com.selrivel.app.data.model.MyBook
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.AudioBookFragment
import com.selrivel.app.ui.main.ui.AudioBookPlayer.books.BooksFragmentNavigation
import com.selrivel.app.ui.main.ui.AudioBookPlayer.books.BooksFragmentViewModel
import com.selrivel.app.ui.main.ui.AudioBookPlayer.books.adapters.MyBooksAdapter

class MyBooksFragment : BaseFragment<BooksFragmentNavigation, BooksFragmentViewModel>(),
    MyBooksAdapter.OnClickListener {

    companion object {
        fun newInstance(): MyBooksFragment {
            return MyBooksFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.my_books_fragment, container, false)
    }

    override fun getLayoutId(): Int
        = R.layout.my_books_fragment
    override fun getViewModels(): BooksFragmentViewModel
        {
            viewModel = ViewModelProviders.of(this).get(BooksFragmentViewModel::class.java)
            return viewModel
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getProfile(requireContext())
        // Setting even an empty listener makes the root layout clickable, so taps on its blank
        // area are consumed here rather than reaching views underneath.
        view.findViewById<ConstraintLayout>(R.id.ConstraintLayout_my_books_fragment)
            .setOnClickListener {
            }

        val user = viewModel.getUser(requireContext())
        Log.i("MyBooksFragment", "onViewCreated: ${user?.id}")
        // Without a stored user, no books request is sent, and rows appear only if myBooksLiveData
        // already holds a value.
        if (user != null) viewModel.getMyBooks(user.id)
        // A null emission is ignored, so the last adapter and its rows stay on screen.
        viewModel.myBooksLiveData.observe(viewLifecycleOwner, { myBooks ->
            if (myBooks != null) {
                val myBookAdapter =
                    MyBooksAdapter(myBooks, requireContext(), this@MyBooksFragment)
                // A new adapter is still installed for an empty list, so any rows shown earlier
                // are cleared.
                if (myBooks.isEmpty()) {
                    view.findViewById<TextView>(R.id.notFoundTv).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.iv_notFound).visibility = View.VISIBLE
                }
                view.findViewById<RecyclerView>(R.id.myBook_rec).layoutManager =
                    LinearLayoutManager(requireContext())
                view.findViewById<RecyclerView>(R.id.myBook_rec).adapter =
                    myBookAdapter
            }
        }
        )
    }

    override fun onclick(view: View, myBook: MyBook) {
        // Every book here is opened with the paid flag set to true. If the id is null, let yields
        // null and switchFragment receives null instead of a fragment.
        switchFragment(myBook.id?.let { AudioBookFragment.newInstance(it, true, null) })
    }
}
