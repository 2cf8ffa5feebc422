/*
 * Lists every stored medicine in a RecyclerView fed by MedicineAdapter, which is handed the
 * fragment itself. showOptions opens a delete popup whose choice returns to onMenuItemClick, and
 * onMenuItemClick asks the adapter to delete. deleteMedicine takes no argument, so the row to
 * remove must already be held by the adapter. The add item navigates to the edit destination, and
 * each resume reads the whole table again and passes it to the adapter.
 */
package com.zennomex.medicinetracker.ui.medicine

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
import app.databinding.FragmentMedicinesBinding
import app.ui.medicine.adapter.MedicineAdapter
import com.medicationtracker.R
import com.zennomex.medicinetracker.App
import com.zennomex.medicinetracker.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The medicine list, as DoctorFragment is the doctor list: a long press offers delete, the add
 * item opens MedicineEditActivity, and the list is reloaded on every resume.
 */
class MedicineFragment : Fragment(), PopupMenu.OnMenuItemClickListener {
    /**
     * Created in onCreateView and used by onResume and onMenuItemClick, both of which run only
     * after the view exists.
     */
    private lateinit var medicineAdapter: MedicineAdapter

    fun showOptions(view: View) {
        // Anchors the popup to the view that was pressed.
        val popup = PopupMenu(context, view)
        popup.menuInflater.inflate(R.menu.delete, popup.menu)
        // The fragment is the listener, so the chosen item arrives in onMenuItemClick.
        popup.setOnMenuItemClickListener(this)
        popup.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The add item appears only because onCreateView calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.add, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentMedicinesBinding>(
            inflater, R.layout.fragment_medicines, container, false
        )
        // A new adapter is made each time the view is created, so the rows shown come from the
        // next onResume load.
        medicineAdapter = MedicineAdapter(this)
        binding.medicinesRecyclerView.adapter = medicineAdapter
        binding.medicinesRecyclerView.addItemDecoration(SpacingDecoration())
        binding.medicinesRecyclerView.layoutManager = LinearLayoutManager(binding.medicinesRecyclerView.context)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete) {
            medicineAdapter.deleteMedicine()
        }
        // Returns true for every item, so any popup choice counts as handled.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            // Navigates with no arguments, unlike the detail's edit item, which passes the row as
            // "medicine".
            activity?.findNavController(R.id.nav_host_fragment)?.navigate(R.id.to_medicine_edit)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The database is fetched on the main thread; only the query moves to IO.
        val db = AppDatabase.getDatabase(App.appContext)
        GlobalScope.launch(Dispatchers.Main) {
            val data = withContext(Dispatchers.IO) { db.medicineDao().getAllMedicines() }
            // Runs on Main after the query returns, so the adapter is changed only on the UI
            // thread.
            medicineAdapter.addData(data)
        }
    }
}
