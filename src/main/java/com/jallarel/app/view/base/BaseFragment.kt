/*
 * Open base fragment that runs Dagger injection in onAttach and lazily obtains a CoinViewModel
 * scoped to the host activity.
 */
package com.jallarel.app.view.base

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ViewModelMapFactory
import app.viewmodel.support.CoinViewModel
import dagger.android.support.AndroidSupportInjection

open class BaseFragment : Fragment() {

    lateinit var baseViewModelFactory: ViewModelMapFactory
    /**
     * Lazy, so baseViewModelFactory is read only on first access; activity scope lets fragments of
     * one activity share the instance.
     */
    private val coinsViewModel: CoinViewModel by lazy {
        ViewModelProvider(requireActivity(), baseViewModelFactory)[CoinViewModel::class]
    }


    override fun onAttach(context: Context) {
        // Inject dependencies before the fragment attaches
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
