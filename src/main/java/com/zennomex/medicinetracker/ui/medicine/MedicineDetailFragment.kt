/*
 * Displays one medicine chosen by id. start pushes the detail destination with the id in its
 * arguments, onResume reads that row on an IO thread and gives it to the binding, and the edit
 * item forwards whatever row was last read. The medicine field is the only state shared between
 * the load and the edit item, so edit does nothing until a load has finished.
 */
package com.zennomex.medicinetracker.ui.medicine

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.AdUtils
import app.databinding.FragmentMedicineDetailBinding
import com.medicationtracker.R
import com.zennomex.medicinetracker.App
import com.zennomex.medicinetracker.data.AppDatabase
import com.zennomex.medicinetracker.data.Medicine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows one stored medicine, read again on every resume so an edit shows at once. The edit item
 * opens MedicineEditActivity with the row as the "medicine" extra.
 */
class MedicineDetailFragment : Fragment() {

    companion object {
        /**
         * Goes through the activity's nav host, so a caller needs only an Activity. The id is
         * stored under "id", the key that onResume reads back.
         */
        fun start(activity: Activity, id: Long) {
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.medicine_detail, bundleOf("id" to id))
        }
    }

    /**
     * Set in onCreateView, which the lifecycle runs before onResume, so the coroutine there finds
     * it assigned.
     */
    private lateinit var binding: FragmentMedicineDetailBinding
    /**
     * Stays null until the first read completes, and is null again if no row has the id.
     */
    private var medicine: Medicine? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_medicine_detail, container, false)
        AdUtils.showBannerAd(binding.bannerAdLayout)
        AdUtils.showNativeAd(binding.nativeAdLayout)
        // Without this call, onCreateOptionsMenu is never called and the edit item never appears.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // requireArguments throws when there is no bundle at all. getLong gives 0 when the key is
        // absent, so a bundle without "id" loads id 0.
        val id = requireArguments().getLong("id")
        // The query runs on Dispatchers.IO and the result is assigned back on Main, so the field
        // and the binding are touched only on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            medicine = withContext(Dispatchers.IO) {
                AppDatabase.getDatabase(App.appContext).medicineDao().getMedicineById(id)
            }
            // A null result leaves the binding's medicine null.
            binding.medicine = medicine
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit) {
            // Returns true even when medicine is still null, so the tap is consumed without
            // navigating.
            medicine?.let { findNavController().navigate(R.id.to_medicine_edit, bundleOf("medicine" to it)) }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
