package com.PelviBex.RssLite.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.pelvibex.domain.mvp.base.ui.BaseMvp

/**
 * Attaches the view to its presenter once the binding exists, and passes the screen's life on.
 */
abstract class BaseFragmentMvp<P : BaseMvp.BasePresenter<V>, V : BaseMvp.BaseView, VB : ViewBinding> :
    BaseFragment<VB>(), BaseMvp.BaseView {

    abstract val presenter: P

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unchecked cast, so subclasses must implement V.
        @Suppress("UNCHECKED_CAST")
        presenter.attachView(this as V)
        presenter.onCreate()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        presenter.detachView()
        super.onDestroy()
    }

    override fun showErrorToast(message: String?) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
