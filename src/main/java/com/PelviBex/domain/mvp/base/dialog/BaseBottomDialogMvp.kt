package com.pelvibex.domain.mvp.base.dialog

/**
 * The contract of a bottom sheet dialog and its presenter.
 */
interface BaseBottomDialogMvp {
    interface BaseDialog {
        fun expandBottomSheet()
    }

    interface BasePresenter<D : BaseDialog> {
        fun attachDialog(dialog: D)
        fun detachDialog()
        fun onCreatedDialog()
    }
}
