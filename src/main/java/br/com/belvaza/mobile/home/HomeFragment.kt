/*
 * Two-tab home screen: a ViewPager2 shows the trip and event pages from HomeFragmentAdapter with
 * labels set through a TabLayoutMediator, and a logout signal from HomeViewModel navigates to the
 * token screen. The adapter and mediator are attached in onStart and detached in onStop, so they
 * are bound only while the fragment is started.
 */
package br.com.belvaza.mobile.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ui.main.TabPagerBinding
import app.ui.fragment.BaseFragment
import app.ui.fragment.BindingProperty
import com.awarelog.bluebee.driverapp.R
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment() {

    private val homeFragmentAdapter: HomeFragmentAdapter by lazy {
        HomeFragmentAdapter(this, navigation)
    }

    private val binding: TabPagerBinding by BindingProperty(this, R.layout.fragment_home)

    private val viewModel: HomeViewModel by viewModel()

    /**
     * A new mediator is created on each onStart; the field is null until the first start.
     */
    private var tabMediator: TabLayoutMediator? = null

    private fun observeLogout() {
        viewModel.logoutState.observe(viewLifecycleOwner, Observer { logout ->
            if(logout == true) {
                navigation.openToken()
            }
        })
    }

    override fun onStop() {
        super.onStop()

        // Dropping the adapter and the mediator on stop releases the pager's child fragments;
        // onStart attaches both again.
        tabMediator?.detach()
        binding.pager.adapter = null
    }

    override fun onStart() {
        super.onStart()

        binding.pager.adapter = homeFragmentAdapter

        tabMediator = TabLayoutMediator(binding.tabLayout, binding.pager, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = getString(if (position == 0) R.string.trip_label else R.string.event_label)
        }).apply { attach() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Lets data-bound expressions in the layout observe LiveData with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        enableHomeAsUp()

        observeLogout()

        return binding.root
    }
}
