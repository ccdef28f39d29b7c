package com.PelviBex.RssLite.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment <VB: ViewBinding>: Fragment(){


    //viewBinding
    protected var binding: VB? = null

    // binding inflate function used in onCreateView
    abstract val inflate: (inflate: LayoutInflater, ViewGroup?, Boolean) -> VB


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        return inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        // The binding lives only as long as its view, which a fragment on the back stack outlives.
        binding = null
        super.onDestroyView()
    }





}
