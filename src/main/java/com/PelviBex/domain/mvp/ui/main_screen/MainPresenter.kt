/*
 * On create, the presenter sets up the view's listeners. It then requests categories through the
 * shared use cases and prints either the result or the error.
 */
package com.pelvibex.domain.mvp.ui.main_screen

import com.pelvibex.domain.mvp.base.ui.BasePresenterImpl

class MainPresenter : BasePresenterImpl<MainMvp.View>(), MainMvp.Presenter {
    private val getCategories by lazy { useCases.getCategories }

    override fun onCreate() {
        initScreen()
    }

    fun initScreen() {
        view?.initListeners()
        testReq()
    }

    private fun testReq() {
        subscribeUi(getCategories
            .invoke(), { println(it) }, {
                println(it)
            }
        )
    }

}
