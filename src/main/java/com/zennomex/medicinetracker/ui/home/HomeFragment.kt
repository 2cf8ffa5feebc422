/*
 * Lists tasks in a vertical RecyclerView and offers two popup menus, one for disabling and one for
 * enabling. Choices from both popups go through one handler to the adapter. The adapter is built
 * in onCreateView with this fragment. It refreshes itself through updateData on each resume, so
 * onCreateView must run before either happens.
 */
package com.zennomex.medicinetracker.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.SpacingDecoration
import app.databinding.FragmentTasksBinding
import app.ui.home.tasks.TaskAdapter
import com.medicationtracker.R

class HomeFragment : Fragment(), PopupMenu.OnMenuItemClickListener {

    /**
     * This is assigned in onCreateView and read by onMenuItemClick and onResume.
     */
    private lateinit var taskAdapter: TaskAdapter

    // 点击扩展按钮显示菜单
    fun showDisablePopWindow(view: View) {
        val popup = PopupMenu(context, view)

        // 加载菜单xml文件
        popup.menuInflater.inflate(
            R.menu.task_disable,
            popup.menu
        )

        // 设置点击菜单项事件监听
        popup.setOnMenuItemClickListener(this)

        popup.show()
    }

    // 点击扩展按钮显示菜单
    fun showEnablePopWindow(view: View) {
        // This works like showDisablePopWindow but inflates task_enable. Both popups share one
        // handler, which tells them apart only by item id.
        val popup = PopupMenu(context, view)

        // 加载菜单xml文件
        popup.menuInflater.inflate(
            R.menu.task_enable,
            popup.menu
        )

        // 设置点击菜单项事件监听
        popup.setOnMenuItemClickListener(this)

        popup.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil
            .inflate<FragmentTasksBinding>(
                inflater
                , R.layout.fragment_tasks
                , container
                , false)

        taskAdapter = TaskAdapter(this)

        binding.tasksRcv.adapter = taskAdapter
        binding.tasksRcv.addItemDecoration(SpacingDecoration())
        binding.tasksRcv.layoutManager = LinearLayoutManager(binding.tasksRcv.context)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // At most one branch runs. An unmatched or null item changes nothing, but true is still
        // returned.
        if (item?.itemId == R.id.action_disable) {
            taskAdapter.setEnable(false)
        } else if (item?.itemId== R.id.action_enable) {
            taskAdapter.setEnable(true)
        } else if (item?.itemId == R.id.action_delete) {
            taskAdapter.delete()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // The adapter is asked to reload on every resume rather than the fragment loading the data
        // itself.
        taskAdapter.updateData()
    }
}
