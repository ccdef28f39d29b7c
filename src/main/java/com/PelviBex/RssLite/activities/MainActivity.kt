/*
 * Main screen as an MVP view: the base activity inflates ActivityMainBinding through inflate and
 * pairs it with a lazily built MainPresenter.
 */
package com.PelviBex.RssLite.activities

import android.view.LayoutInflater
import com.PelviBex.RssLite.base.BaseActivityMvp
import com.PelviBex.RssLite.databinding.ActivityMainBinding
import com.pelvibex.domain.mvp.ui.main_screen.MainMvp
import com.pelvibex.domain.mvp.ui.main_screen.MainPresenter

class MainActivity : BaseActivityMvp<MainMvp.Presenter, MainMvp.View, ActivityMainBinding>(), MainMvp.View
{
    override val presenter by lazy { MainPresenter() }
    override val inflate: (LayoutInflater) -> ActivityMainBinding
        get() = ActivityMainBinding::inflate

    // Left empty because the main screen binds no listeners.
    override fun initListeners() { }
}
