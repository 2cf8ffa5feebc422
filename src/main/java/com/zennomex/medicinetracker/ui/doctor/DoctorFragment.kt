/*
 * Shows the saved doctors in a vertical RecyclerView and reloads them from the database each time
 * the fragment resumes. The toolbar gets an add item that navigates to the doctor edit screen. A
 * popup menu's delete item is passed on to the adapter. onCreateView builds the adapter, which is
 * given this fragment, and stores it in a field. onResume and the popup handler both rely on that
 * field, so they work only after onCreateView has run.
 */
package com.zennomex.medicinetracker.ui.doctor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.SpacingDecoration
import app.databinding.FragmentDoctorsBinding
import app.ui.doctor.DoctorAdapter
import com.medicationtracker.R
import com.zennomex.medicinetracker.App
import com.zennomex.medicinetracker.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DoctorFragment : Fragment(), PopupMenu.OnMenuItemClickListener{
    /**
     * This is a lateinit field assigned in onCreateView. Reading it in onResume or onMenuItemClick
     * before the view exists throws.
     */
    private lateinit var doctorAdapter: DoctorAdapter

    // 点击extra item显示菜单
    fun showPopWindow(view: View) {
        val popup = PopupMenu(context, view)

        // 加载menu文件
        popup.menuInflater.inflate(
            R.menu.delete,
            popup.menu
        )
        // The user's choice comes back to this fragment's onMenuItemClick.
        popup.setOnMenuItemClickListener(this)
        popup.show()
    }

    // 加载menu item
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // If the inflater is null, the add item is not added to the menu.
        inflater?.inflate(R.menu.add, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val binding = DataBindingUtil
            .inflate<FragmentDoctorsBinding>(
                inflater
                , R.layout.fragment_doctors
                , container
                , false)

        doctorAdapter = DoctorAdapter(this)
        binding.doctorsRecyclerView.adapter = doctorAdapter
        binding.doctorsRecyclerView.addItemDecoration(SpacingDecoration())
        binding.doctorsRecyclerView.layoutManager = LinearLayoutManager(binding.doctorsRecyclerView.context)
        // Without this call, the framework does not invoke onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    // 点击extra item菜单项菜单处理函数
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item or any other id does nothing, yet true is still returned, so the click
        // counts as handled.
        if (item?.itemId == R.id.action_delete) {
            doctorAdapter.deleteDoctor()
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The item is matched by its title against the localized add string, not by id, so any
        // item showing that same text navigates.
        when (item?.title) {
            getString(R.string.add) -> {
                activity?.findNavController(R.id.nav_host_fragment)?.navigate(R.id.to_doctor_edit)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the edit screen, so newly saved
        // doctors show up.
        initData(doctorAdapter)
    }



    private fun initData(adapter: DoctorAdapter) {
        val db = AppDatabase.getDatabase(App.appContext)
        // The query runs on the IO dispatcher. The result is handed to the adapter back on the
        // main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val data = withContext(Dispatchers.IO) {
                return@withContext db.doctorDao().getAllDoctors()
            }

            adapter.addData(data)
        }
    }
}
