/*
 * Shows a list of provinces in a bottom sheet and reports the tapped one back to the caller.
 * newInstance stores the list in the arguments bundle, onCreate reads it back into provinces, and
 * onViewCreated builds a ProvinceAdapter over it. A tap calls onProvinceSelected and dismisses the
 * sheet. The listener is kept only in a field, not in the arguments, so a fragment recreated by
 * the system keeps its list but loses its listener.
 */
package com.selrivel.app.ui.login.province

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrivel.app.R
import com.selrivel.app.data.model.Province
import com.selrivel.app.interfaces.ListInterfaces
import java.io.Serializable

class ProvinceFragment: BottomSheetDialogFragment() {
    private lateinit var provinces: List<Province>
    private var provinceFragmentInterface: ProvinceFragmentInterface? = null


    companion object{
        fun newInstance(provinceList: List<Province>, provinceFragmentInterface: ProvinceFragmentInterface? = null): ProvinceFragment{
                val provinceFragment = ProvinceFragment()
            val bundle = Bundle()
            // The cast succeeds only if the runtime list type implements Serializable; otherwise
            // newInstance throws ClassCastException.
            bundle.putSerializable("provinces", provinceList as Serializable)
                provinceFragment.arguments=bundle
                provinceFragmentInterface?.let {
                provinceFragment.setInterface(it)
            }
                return provinceFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_provinces_list).layoutManager = layoutManager
        val adapter = ProvinceAdapter(object : ListInterfaces<Province> {
            override fun onItemClicked(item: Province, position: Int) {
                provinceFragmentInterface?.onProvinceSelected(item)
                dismiss()
            }

        })
        // provinces is already set here because onCreate runs before onViewCreated.
        adapter.submitList(provinces)
        requireView().findViewById<RecyclerView>(R.id.rv_provinces_list).adapter =
            adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a provinces argument, casting null to a non-null List throws, so the fragment
        // must be built through newInstance.
        provinces= arguments?.getSerializable("provinces") as List<Province>

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

      return  super.onCreateDialog(savedInstanceState)


    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_provinces, container, false)

    }

    fun setInterface(provinceFragmentInterface: ProvinceFragmentInterface){
        this.provinceFragmentInterface=provinceFragmentInterface
    }

    interface ProvinceFragmentInterface{

        fun onProvinceSelected(province: Province)
    }
}
