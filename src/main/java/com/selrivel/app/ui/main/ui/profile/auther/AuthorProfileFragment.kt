/*
 * Shows an author's profile screen built from an Author passed in through the fragment arguments:
 * full name, username, summary, picture, score, a follow toggle in the toolbar and a three-column
 * grid of options that open other fragments. newInstance stores the author, onCreate reads it
 * back, and onViewCreated fills the views from it before asking the view model for a fresher
 * profile and the option list. The view model reports follow changes back through the navigator
 * callbacks userFollowed and userUnFollowed. Those callbacks update author.isFollowing, which the
 * toolbar click handler reads and onDestroyView reports to the optional listener.
 */
package com.selrivel.app.ui.main.ui.profile.auther

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.app.R
import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Profile
import com.selrivel.app.data.model.SimpleItem
import com.selrivel.app.extentions.loadCircularImage
import com.selrivel.app.extentions.switchFragment
import com.selrivel.app.ui.base.BaseFragment
import com.selrivel.app.ui.main.ui.accounts.AccountsFragment
import com.selrivel.app.ui.main.ui.favorites.FavoritesFragment
import com.selrivel.app.ui.main.ui.profile.adapter.ProfileOptionsAdapter
import com.selrivel.app.ui.main.ui.stories.StoriesFragment
import com.selrivel.app.widget.IGghe3Toolbar
import com.selrivel.app.widget.Ighe3Dialog

class AuthorProfileFragment : BaseFragment<AuthorProfileFragmentNavigator, AuthorProfileFragmentViewModel>(), AuthorProfileFragmentNavigator {
    /**
     * Set only in onCreate from the "author" argument, so reading it before then, or when no
     * arguments were supplied, throws.
     */
    lateinit var author: Author

    companion object {
        /**
         * The key "author" must match the one read in onCreate, and putSerializable requires
         * Author to be Serializable.
         */
        fun newInstance(author: Author): AuthorProfileFragment {
            val fragment = AuthorProfileFragment()
            val args = Bundle()
            args.putSerializable("author", author)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * A null value makes the follow button show the login prompt instead of following. It is set
     * both in onStart and by the view model's userProfile observer.
     */
    private var userProfile: Profile? = null
    /**
     * Runs as a navigator callback once the view model has unfollowed. It resets the flag so the
     * next toolbar click follows again instead of opening the unfollow dialog.
     */
    override fun userUnFollowed() {
        author.isFollowing = false
        requireView().findViewById<IGghe3Toolbar>(R.id.toolbar).setRightExtraImage(R.drawable.ic_add_user_green)
    }

    override fun userFollowed() {
        author.isFollowing = true
        requireView().findViewById<IGghe3Toolbar>(R.id.toolbar).setRightExtraImage(R.drawable.ic_user_followed_orange)
    }

    /**
     * Runs before super so the listener receives the last follow state, whether it is true, false
     * or null, each time the view is torn down.
     */
    override fun onDestroyView() {
        if(authorProfileFragmentInterface != null){
            authorProfileFragmentInterface?.onAuthorProfileFollowingChange(author.isFollowing)
        }
        super.onDestroyView()
    }

    var authorProfileFragmentInterface: AuthorProfileFragmentInterface? = null
    fun setAuthorProfileInterface(authorProfileFragmentInterface: AuthorProfileFragmentInterface?){
        this.authorProfileFragmentInterface = authorProfileFragmentInterface
    }

    interface AuthorProfileFragmentInterface{
         fun onAuthorProfileFollowingChange(following:Boolean?)
    }

    /**
     * Runs on every start, not once, so the login state used by the follow button is re-read
     * whenever the screen returns.
     */
    override fun onStart() {
        super.onStart()
        userProfile = viewModel.getUserProfile(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            author = it.getSerializable("author") as Author
        }
    }

    /**
     * setNavigator(this) is what routes the view model's follow results to userFollowed and
     * userUnFollowed.
     */
    override fun getViewModels(): AuthorProfileFragmentViewModel {
        viewModel =
            ViewModelProviders.of(this).get(AuthorProfileFragmentViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_auther_profile
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDefaultToolbarInterfaces(requireView().findViewById<IGghe3Toolbar>(R.id.toolbar))
        // Keeps userProfile in step with the view model's copy, so it can turn non-null after
        // onStart has run.
        viewModel.userProfile.observe(viewLifecycleOwner, object : Observer<Profile?> {
            override fun onChanged(t: Profile?) {
                userProfile = t
            }
        })
        // These strings become the accessibility labels of the back icon and the follow icon.
        requireView().findViewById<IGghe3Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.iv_selrivel_toolbar_left).contentDescription = "برگشت"
        requireView().findViewById<IGghe3Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.iv_selrivel_toolbar_right_extra).contentDescription = "اضافه کردن و حذف کاربر"

        // The first non-null of name, familyName and username is passed, so with name null and
        // familyName "F" the list is requested for "F".
        viewModel.getList(requireContext(), author.name ?: author.familyName ?: author.username,author.type)
        // Without an id no profile is fetched, so the screen keeps only the argument values.
        author.id?.let { viewModel.getProfile(it) }
        // Argument values are shown immediately and are overwritten when the profile observer
        // fires.
        setDefaultValues(author.name, author.familyName, author.username, author.summery)
        // Only true switches to the followed icon; false or null leaves the layout's default icon.
        when (author.isFollowing) {
            true -> {
                requireView().findViewById<IGghe3Toolbar>(R.id.toolbar).setRightExtraImage(R.drawable.ic_user_followed_orange)
            }
            else -> {}
        }
        viewModel.profile.observe(viewLifecycleOwner, object : Observer<Profile> {
            override fun onChanged(t: Profile?) {
                setDefaultValues(t!!.name, t.familyName, t.username, t.summery)
                // The score appears only here, so it stays unset until a profile arrives.
                requireView().findViewById<TextView>(R.id.tv_score_value).text = t.score.toString()
                // A followed profile sets author.isFollowing too, which the click handler reads, so
                // the button offers to unfollow.
                when (t.isFollowing) {
                    true -> {
                        userFollowed()
                    }
                    else -> {}
                }
            }
        })
        // The picture always comes from the argument author and is not refreshed from the loaded
        // profile.
        requireView().findViewById<ImageView>(R.id.iv_profile_image)
            .loadCircularImage(author.profilePicture?.path, 80)
        requireView().findViewById<IGghe3Toolbar>(R.id.toolbar).setRightExtraClickListener(object : IGghe3Toolbar.ItemClickListener {
            override fun onClicked(view: View) {
                if(userProfile == null){
                    showNeedToLoginFragment()
                }else{
                    // Unfollowing needs confirmation in a dialog, while following is sent at once.
                    // In both cases the icon changes only when the view model calls back.
                    when (author.isFollowing) {
                        true -> {
                            Ighe3Dialog.newInstance(getString(R.string.unfollow), getString(R.string.unfollow_description), ighe3DialogInterface = object : Ighe3Dialog.Ighe3DialogInterface {
                                override fun onConfirmButtonClicked() {
                                    author.id?.let { viewModel.unFollow(it) }
                                }

                                override fun onCancelButtonClicked() {

                                }
                            }).show(childFragmentManager, ::Ighe3Dialog.javaClass.name)
                        }
                        else -> {
                            author.id?.let { viewModel.follow(it) }
                        }
                    }
                }
            }
        })
        // Three columns, so for example seven options fill two full rows and one item on a third
        // row.
        requireView().findViewById<RecyclerView>(R.id.rv_profile_options).layoutManager = GridLayoutManager(requireContext(), 3)
        viewModel.getMainList().observe(viewLifecycleOwner, object : Observer<ArrayList<SimpleItem>> {
            override fun onChanged(t: ArrayList<SimpleItem>) {
                // Every emission builds a new adapter and replaces the old one, so the grid always
                // shows the latest list.
                val adapter = ProfileOptionsAdapter(t, requireContext())
                adapter.setInterface(object : ProfileOptionsAdapter.onProfileOptionsListItemClickListener {
                    override fun itemClicked(position: Int, item: SimpleItem) {
                        // Titles are compared to localized strings in order, and the first match
                        // wins. A title matching none of them falls through to the favorites
                        // branch at the end.
                        when (item.title) {
                            getString(R.string.followers) -> {
                                this@AuthorProfileFragment.switchFragment(AccountsFragment.newInstance(author, pageTitle = requireContext().getString(R.string.followers)))
                            }
                            getString(R.string.followings) -> {
                                this@AuthorProfileFragment.switchFragment(
                                    AccountsFragment.newInstance(author, pageTitle = getString(R.string.followings))
                                )
                            }
                            getString(R.string.messages) -> {

                            }
                            getString(R.string.works) -> {
                                this@AuthorProfileFragment.switchFragment(StoriesFragment.newInstance(author))
                            }
                            // This matches labels of the form works text, a space, then the
                            // display name. With name null and username "u" that is the works text
                            // followed by " u".
                            requireContext().getString(R.string.works) + " " + (author.name ?: author.familyName ?: author.username) -> {
                                this@AuthorProfileFragment.switchFragment(StoriesFragment.newInstance(author))
                            }
                            getString(R.string.profile) -> {

                            }
                            getString(R.string.wallet) -> {

                            }
                            getString(R.string.listened) -> {

                            }
                            getString(R.string.stories) -> {
                                this@AuthorProfileFragment.switchFragment(StoriesFragment.newInstance(author))
                            }
                            getString(R.string.favorites) -> {
                                this@AuthorProfileFragment.switchFragment(
                                    FavoritesFragment.newInstance(author.id, author.name ?: author.username)
                                )
                            }
                            else -> {
                                // The page title is the favorite string, a space and author.name;
                                // unlike the other branches there is no fallback to familyName or
                                // username.
                                this@AuthorProfileFragment.switchFragment(
                                    FavoritesFragment.newInstance(author.id, String.format("%s %s", getString(R.string.favorite), author.name))
                                )
                            }
                        }
                    }
                })
                requireView().findViewById<RecyclerView>(R.id.rv_profile_options).adapter = adapter
            }
        })
    }

    /**
     * This is shared by the argument author and the loaded profile, so both paths show the same
     * fields.
     */
    private fun setDefaultValues(name: String?, familyName: String?, username: String?, summery: String?) {
        // Missing parts become empty text, so name "A" with familyName null shows "A " with a
        // trailing space.
        requireView().findViewById<TextView>(R.id.tv_profile_fullname).text = String.format(
            "%s %s",
            name ?: "", familyName ?: ""
        )
        // A null username leaves the previous text in place; "u" is shown as "@u".
        username?.let { requireView().findViewById<TextView>(R.id.tv_author_profile_username).text = String.format("@%s", it) }
        requireView().findViewById<TextView>(R.id.tv_author_profile_about).text = summery
        // This reads the fragment's author, not the profile being shown, so the icon follows the
        // current follow state.
        when (author.isFollowing) {
            true -> {
                requireView().findViewById<IGghe3Toolbar>(R.id.toolbar).setRightExtraImage(R.drawable.ic_user_followed_orange)
            }
            else -> {}
        }
    }
}
