/*
 * Base activity that inflates the subclass's view binding through the inflate function in onCreate
 * and makes its root the content view. It then turns on vector drawables from resources and forces
 * light mode. It drops the binding again in onDestroy.
 */
package com.PelviBex.RssLite.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding

abstract class BaseActivity <VB: ViewBinding> : AppCompatActivity(){

    protected var binding: VB? = null

    //Night mode flag
    private fun isNightModeEnable() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    // binding inflate function used in onCreate
    abstract val inflate: (LayoutInflater) -> VB


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding?.root)
        // vector drawables and always-light theme
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }


    override fun onDestroy() {
        // The binding is cleared before super.onDestroy, so code that runs later sees null;
        // subclasses must null-check it.
        binding = null
        super.onDestroy()
    }



}
