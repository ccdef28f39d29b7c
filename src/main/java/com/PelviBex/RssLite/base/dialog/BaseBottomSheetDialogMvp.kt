/*
 * Base for bottom sheet dialogs. On creation it inflates and shows its binding, attaches itself to
 * the presenter and reports that it was created. On dismiss it detaches from the presenter and
 * drops the binding. The presenter can ask it to expand the sheet fully.
 */
package com.PelviBex.RssLite.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelvibex.domain.mvp.base.dialog.BaseBottomDialogMvp

abstract class BaseBottomSheetDialogMvp <P : BaseBottomDialogMvp.BasePresenter<D>, D: BaseBottomDialogMvp.BaseDialog, VB: ViewBinding> (context: Context, protected val presenter: P): BottomSheetDialog(context),
    BaseBottomDialogMvp.BaseDialog {

    abstract val TAG: String
    protected var binding: VB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = inflate(layoutInflater)
        setContentView(binding.root)
        // The binding is stored before the presenter is attached, so presenter callbacks made from
        // onCreatedDialog already find it set.
        this.binding = binding
        presenter.attachDialog(this as D)
        presenter.onCreatedDialog()
    }


    override fun dismiss() {
        // Detaching comes first, so the presenter is unlinked before the binding becomes null.
        presenter.detachDialog()
        binding = null
        super.dismiss()
    }

    override fun expandBottomSheet() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    protected abstract fun inflate(inflate: LayoutInflater): VB

}
