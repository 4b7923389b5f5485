/*
 * Shows a vertical list of video tutorials under a toolbar. onCreateView inflates the layout and
 * sets binding, which onViewCreated relies on. onViewCreated then asks the CatalogViewModel for
 * "video" banners for the logged-in user and attaches a MultiViewAdapter built over
 * videoTutorials. Each result from commonSearchGroupsData is copied into that same list instance,
 * and the adapter is then notified.
 */
package com.jallarel.app.view.helpline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.adapter.MultiViewAdapter
import app.catalog.CatalogViewModel
import com.jallarel.app.R
import com.jallarel.app.databinding.FragmentVideoTutorialsBinding
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment
import javax.inject.Inject

class VideoTutorialFragment : BaseFragment() {
    lateinit var binding: FragmentVideoTutorialsBinding
    lateinit var videoTutorialAdapter: MultiViewAdapter
    lateinit var socialViewModel: CatalogViewModel

    /**
     * This list is handed to the adapter when the adapter is built. After that it is only changed
     * in place and never reassigned.
     */
    val videoTutorials = ArrayList<Any>()
    @Inject
    lateinit var loginRepository: LoginRepository

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_video_tutorials, container, false)
        binding = FragmentVideoTutorialsBinding.bind(rootView)
        // The cast throws if the host activity is not a MainActivity.
        val activity = activity as MainActivity
        activity.logScreen(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setupToolbar(this, binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.back_icon_new_tool)
        binding.toolbar.title = "Video Tutorials"

        // The ViewModel is scoped to this fragment and built through baseViewModelFactory, which
        // comes from BaseFragment.
        socialViewModel = ViewModelProvider(
            this,
            baseViewModelFactory,
        )[CatalogViewModel::class.java]
        // The load is started before the observer below is registered, so results reach the list
        // through commonSearchGroupsData.
        socialViewModel.loadBanners(loginRepository.userId, "video")
        // requireParentFragment throws if this fragment is not nested inside another fragment.
        videoTutorialAdapter = MultiViewAdapter(requireContext(), videoTutorials,requireParentFragment())
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvVideo.layoutManager = linearLayoutManager
        binding.rvVideo.adapter = videoTutorialAdapter
        // Each non-null emission replaces the contents of videoTutorials and the whole list is
        // redrawn. A null emission leaves the list as it is.
        socialViewModel.commonSearchGroupsData.observe(viewLifecycleOwner){ tutorials->
            tutorials?.let {
                // Clearing first stops rows from an earlier emission from piling up with the new
                // ones.
                videoTutorials.clear()
                videoTutorials.addAll(it as Collection<Any>)
                videoTutorialAdapter.notifyDataSetChanged()
            }
        }
    }


}
