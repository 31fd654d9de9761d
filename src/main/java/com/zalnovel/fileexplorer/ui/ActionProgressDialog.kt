/*
 * Dialog fragment that shows the progress of a running action: a per-item bar and labels, plus an
 * overall bar that appears only when the action covers two or more items. newInstance stores the
 * initial TotalProgress in the fragment arguments. onViewCreated binds the views, injects the
 * ProgressCoordinator through the host context, fills in the initial totals, and then subscribes
 * to the coordinator's progress and totals streams. Those subscriptions are held in a
 * CompositeDisposable that is disposed in onDestroyView. Neither a back press nor a touch outside
 * closes the dialog.
 */
package com.zalnovel.fileexplorer.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalnovel.fileexplorer.R
import com.zalnovel.framework.internal.BaseDialogFragment
import io.reactivex.disposables.CompositeDisposable
import com.zalnovel.framework.internal.FileExplorerInjector
import com.zalnovel.framework.internal.ProgressCoordinator
import com.zalnovel.framework.internal.TotalProgress
import com.zalnovel.framework.internal.ValueProvider
import com.zalnovel.framework.internal.addDisposable

/**
 * Progress dialog for total progress action and item progress action.
 */
class ActionProgressDialog : BaseDialogFragment() {

  /**
   * Created anew in each onViewCreated and disposed in onDestroyView, so subscriptions last only
   * as long as the view.
   */
  private lateinit var disposeBag: CompositeDisposable

  @BindView(R.id.progressItem)
  lateinit var progressItem: ProgressBar
  @BindView(R.id.progressTotal)
  lateinit var progressTotal: ProgressBar
  @BindView(R.id.tvCurrentName)
  lateinit var tvCurrentName: TextView
  @BindView(R.id.tvDestination)
  lateinit var tvDestination: TextView
  @BindView(R.id.tvProgressItem)
  lateinit var tvProgressItem: TextView
  @BindView(R.id.tvProgressTotal)
  lateinit var tvProgressTotal: TextView
  @BindView(R.id.tvSize)
  lateinit var tvSize: TextView
  @BindView(R.id.tvSource)
  lateinit var tvSource: TextView
  @BindView(R.id.tvTotal)
  lateinit var tvTotal: TextView

  /**
   * Set by FileExplorerInjector.inject in injectComponent; reading it before injection throws.
   */
  internal lateinit var progressCoordinator: ProgressCoordinator

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

    val dialog = object : Dialog(activity, theme) {
      override fun onBackPressed() {
        // Back press must not dismiss the dialog.
      }
    }
    dialog.window!!.let {
      val params = it.attributes
      params.width = resources.getDimensionPixelSize(R.dimen.progress_dialog_width)
      // The dialog fills the window height while its width comes from the dimension resource.
      params.height = WindowManager.LayoutParams.MATCH_PARENT
      // The modified attributes are assigned back to the window so the new width and height take
      // effect.
      dialog.window!!.attributes = params
    }
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.dialog_progress, container, false)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    ButterKnife.bind(this, view)

    disposeBag = CompositeDisposable()

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCanceledOnTouchOutside(false)
    dialog.window!!.setBackgroundDrawableResource(
      android.R.color.transparent
    )

    // Injection must run first: it assigns progressCoordinator, which observeProgress reads.
    injectComponent()
    updateTotalProgress()
    observeProgress()
  }

  override fun onDestroyView() {
    // Disposing here stops the subscribers from writing to views that have been destroyed.
    disposeBag.dispose()
    super.onDestroyView()
  }

  /**
   * Injects dependencies from the component provided by the host context.
   */
  private fun injectComponent() {
    // A host without ValueProvider fails with AssertionError; a provider whose value is not a
    // FileExplorerInjector fails the check below with IllegalStateException.
    if (context !is ValueProvider<*>) {
      throw AssertionError("host context must implement " + ValueProvider::class.java.name)
    }
    val provider = context as ValueProvider<*>
    check(provider.get() is FileExplorerInjector) {
      ("Component must be " + FileExplorerInjector::class.java.name
              + " or " + FileExplorerInjector::class.java.name)
    }
    (provider.get() as FileExplorerInjector).inject(this)
  }

  @SuppressLint("SetTextI18n")
  private fun updateTotalProgress() {
    val totalProgress = arguments?.getParcelable<TotalProgress>(argumentKey)
    // Example: total 1 leaves the overall views hidden; total 3 with current 1 and progress 33
    // shows them with the formatted total text and "33%".
    if (totalProgress == null || totalProgress.total < 2) return
    // If the overall bar is already visible, it is assumed to be filled in already and is left
    // unchanged.
    if (progressTotal.visibility == View.VISIBLE) return
    progressTotal.visibility = View.VISIBLE
    tvTotal.visibility = View.VISIBLE
    tvTotal.text = context?.getString(
      R.string.total_item,
      totalProgress.current,
      totalProgress.total
    )
    tvProgressTotal.text = "${totalProgress.progress}%"
  }

  @SuppressLint("SetTextI18n")
  private fun observeProgress() {

    // No scheduler is set here, so these view writes run on whichever thread the stream emits on.
    val progressDisposable = progressCoordinator.observeProgress()
      .subscribe {
        tvCurrentName.text = it.currentName
        tvProgressItem.text = "${it.percent}%"
        tvSource.text = it.source
        tvDestination.text = it.destination
        progressItem.progress = it.percent
        tvSize.text = it.size
      }
    disposeBag.addDisposable(progressDisposable)

    // This subscriber updates the overall views but never changes their visibility, so when the
    // initial total was below 2 they stay hidden.
    val totalsDisposable = progressCoordinator.observeTotals()
      .subscribe {
        tvProgressTotal.text = "${it.progress}%"
        tvTotal.text = it.totalText
        progressTotal.progress = it.progress
      }
    disposeBag.addDisposable(totalsDisposable)

  }

  companion object ActionProgressDialogFactory {

    /**
     * The companion itself, as Java callers reach it.
     */
    @JvmField
    val factory: ActionProgressDialogFactory = this

    /**
     * The same key is used to write the argument in newInstance and to read it back in
     * updateTotalProgress.
     */
    internal val argumentKey = "init"

    /**
     * Creates a new instance
     *
     * @param total initial total progress; it is shown only when it covers two or more items
     */
    fun newInstance(total: TotalProgress): ActionProgressDialog {
      // Passing the value through arguments rather than the constructor keeps it available when
      // the system recreates the fragment.
      return ActionProgressDialog().apply {
        arguments = Bundle().apply {
          putParcelable(argumentKey, total)
        }
      }
    }

  }

}
