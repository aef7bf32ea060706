/*
 * Shows a bottom sheet with a three-column grid of avatars and reports the one the user taps.
 * newInstance puts the list into the arguments Bundle, and onCreate reads it back into avatars.
 * onViewCreated then builds an AvatarAdapter on that list. A tap sends the avatar to
 * AvatarFragmentInterface.onAvatarSelected and closes the sheet, so at most one selection is
 * reported each time the sheet is shown.
 */
package com.selrivel.app.ui.login.register.avatar

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrivel.app.R
import com.selrivel.app.data.model.Avatar
import com.selrivel.app.interfaces.ListInterfaces
import java.io.Serializable

class AvatarFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreate, which runs before onViewCreated reads it. Reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var avatars: List<Avatar>
    /**
     * Kept only on the instance and never put into the arguments. A fragment the system rebuilds
     * from its arguments has no listener until setInterface is called again, and taps then only
     * dismiss the sheet.
     */
    private var avatarFragmentInterface: AvatarFragmentInterface? = null

    companion object {
        fun newInstance(
            avatarList: List<Avatar>,
            avatarFragmentInterface: AvatarFragmentInterface? = null
        ): AvatarFragment {
            return AvatarFragment().apply {
                arguments = Bundle().apply {
                    // The cast throws ClassCastException if the list's runtime class does not
                    // implement Serializable.
                    putSerializable("avatarList", avatarList as Serializable)
                }
                if (avatarFragmentInterface != null) {
                    setInterface(avatarFragmentInterface)
                }
            }
        }
    }

    fun setInterface(avatarFragmentInterface: AvatarFragmentInterface) {
        this.avatarFragmentInterface = avatarFragmentInterface
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv_avatars_list).layoutManager =
            GridLayoutManager(requireContext(), 3)
        // The listener is called first and dismiss comes after it, so the receiver gets the avatar
        // before the sheet closes.
        val avatarAdapter = AvatarAdapter(object : ListInterfaces<Avatar> {
            override fun onItemClicked(item: Avatar, position: Int) {
                avatarFragmentInterface?.onAvatarSelected(item)
                dismiss()
            }
        })
        avatarAdapter.submitList(avatars)
        requireView().findViewById<RecyclerView>(R.id.rv_avatars_list).adapter = avatarAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_avatars, container, false)
    }


    interface AvatarFragmentInterface {
        fun onAvatarSelected(avatar: Avatar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unchecked cast. It throws if the arguments or the "avatarList" entry are missing,
        // because null cannot be cast to a non-null List.
        avatars = arguments?.getSerializable("avatarList") as List<com.selrivel.app.data.model.Avatar>
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }
}
