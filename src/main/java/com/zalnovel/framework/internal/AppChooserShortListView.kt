/*
 * Shows a short list of apps in which tapping a row launches that app, and the See all link calls
 * confirm on the contract. The layout is inflated and wired in the constructor. Assigning
 * queryIntent creates the presenter and starts the query. After that the presenter drives the
 * list, empty and error states through the AppChooserView callbacks, until the view is detached
 * and the presenter is disposed.
 */
package com.zalnovel.framework.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import java.util.concurrent.TimeUnit
import android.support.v7.util.DiffUtil

@SuppressLint("ViewConstructor")
internal class AppChooserShortListView(context: Context) : FrameLayout(context), AppChooserView {
  var queryIntent: Intent? = null
    set(value) {
      field = value
      // Each non-null assignment builds a fresh presenter. The field is lateinit and read right
      // after initPresenter, so the component call has to assign it by then.
      if (value != null) {
        initPresenter()

        presenter.onQueryIntent(value)
      }
    }

  private val debounceMillis = 50L

  init {
    inflate(context, AppResources.LayoutRes.view_app_chooser, this)
    // This view is created in code, so the framework never calls onFinishInflate on it, and the
    // constructor calls it directly.
    onFinishInflate()
  }

  lateinit var presenter: InstalledAppListPresenter
  private lateinit var adapter: AppListAdapter

  private lateinit var titleView: TextView
  private lateinit var alwaysCheckBox: CompoundButton
  private lateinit var okButton: View
  private lateinit var appList: RecyclerView
  private lateinit var emptyView: View
  private lateinit var contentView: View
  private lateinit var seeAllView: View
  private lateinit var containerView: View

  var contract: ResolverContract? = null

  override fun onFinishInflate() {
    super.onFinishInflate()

    findViews()
    bindClickListeners()

    setupAppList()
  }

  private fun findViews() {
    titleView = findViewById(AppResources.IdRes.tvTitle)
    alwaysCheckBox = findViewById(AppResources.IdRes.btAlways)
    okButton = findViewById(AppResources.IdRes.btOk)
    seeAllView = findViewById(AppResources.IdRes.tvSeeAll)
    emptyView = findViewById(AppResources.IdRes.vEmpty)
    contentView = findViewById(AppResources.IdRes.vContent)
    appList = findViewById(AppResources.IdRes.lvApps)
    containerView = this
  }

  private fun setupAppList() {
    adapter = AppListAdapter(AppResources.LayoutRes.item_app)

    appList.adapter = adapter
    appList.layoutManager = LinearLayoutManager(context)
    // Every part of a row launches the app. queryIntent must already be set, because the !! throws
    // otherwise.
    adapter.setOnItemClickListener { _, position ->
      presenter.launchApp(position, alwaysCheckBox.isChecked, queryIntent!!)
    }

    // Clicks closer together than 50 ms are collapsed, so only the last one reaches selectApp.
    adapter.observeClicks()
        .debounce(debounceMillis, TimeUnit.MILLISECONDS)
        .subscribe { presenter.selectApp(it) }

    (appList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
  }

  private fun initPresenter() {
    DaggerAppComponent.builder()
        .appModule(ChooserModule(context, this))
        .build()
        .handleAppEvent(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dispose()

    super.onDetachedFromWindow()
  }

  private fun bindClickListeners() {
    // Only this variant uses See all, handing control back to the contract through confirm.
    seeAllView.setOnClickListener { contract?.confirm() }
    okButton.setOnClickListener { contract?.close() }
    // Tapping the root view outside the content closes the chooser, just as the OK button does.
    containerView.setOnClickListener { contract?.close() }
  }

  override fun showLoading() {
    contract?.close()
  }

  override fun hideLoading() {
    Toast.makeText(context, context.getString(AppResources.StringRes.app_chooser_remove_error), Toast.LENGTH_SHORT).show()
  }

  override fun showApps(dataSource: Pair<DiffUtil.DiffResult, List<AppChooserViewModel>>) {
    adapter.updateData(dataSource)
  }

  /**
   * Swaps the list area for the empty view; the title and buttons stay visible.
   */
  override fun showError() {
    contentView.visibility = View.GONE
    emptyView.visibility = View.VISIBLE
  }

  override fun showEmpty() {
    alwaysCheckBox.visibility = View.GONE
  }
}
