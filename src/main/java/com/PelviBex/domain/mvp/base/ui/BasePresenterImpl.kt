/*
 * Base for screen presenters. attachView and detachView hold the view, and the protected getters
 * read components from ComponentProvider.instance. subscribeUi ties each Single to one
 * CompositeDisposable, and onDestroy clears it.
 */
package com.pelvibex.domain.mvp.base.ui

import com.pelvibex.domain.component.ComponentProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the attached view and the component accessors; results of subscribeUi arrive on the ui
 * scheduler and are dropped once the presenter is destroyed.
 */
abstract class BasePresenterImpl<V : BaseMvp.BaseView> : BaseMvp.BasePresenter<V> {

    protected var view: V? = null
        private set

    /**
     * It is cleared, not disposed, so subscribeUi still accepts work after onDestroy. A result
     * still pending at the clear is never delivered.
     */
    private val disposables = CompositeDisposable()

    /**
     * These are read on every access, so ComponentProvider.inject must have run before any of them
     * is used.
     */
    protected val useCases get() = ComponentProvider.instance.useCases
    protected val dataRepository get() = ComponentProvider.instance.dataRepository
    protected val preferences get() = ComponentProvider.instance.preferences
    protected val appListeners get() = ComponentProvider.instance.appListeners
    protected val isTablet get() = ComponentProvider.instance.isTablet()

    override fun attachView(view: V) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun onResume() {
    }

    override fun onDestroy() {
        disposables.clear()
    }

    /**
     * Only observeOn is set here; the thread the work itself runs on is left to the Single.
     */
    protected fun <T : Any> subscribeUi(single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        disposables.add(
            single.observeOn(ComponentProvider.instance.appSchedulers.ui).subscribe(onSuccess, onError)
        )
    }

    /**
     * An error is only printed.
     */
    protected fun <T : Any> subscribeUi(single: Single<T>, onSuccess: (T) -> Unit) =
        subscribeUi(single, onSuccess, Throwable::printStackTrace)
}
