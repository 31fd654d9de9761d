/*
 * Shows a list of apps in which tapping the favorite button on a row toggles its blacklist entry,
 * and tapping anywhere else on the row launches the app. The constructor inflates the layout and
 * wires the views. Setting queryIntent builds the presenter and passes it the intent. The
 * presenter then updates the screen through the AppChooserView callbacks and receives row clicks,
 * and it is disposed when the view is detached.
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
internal class AppChooserFavoriteView(context: Context) : FrameLayout(context), AppChooserView {
  private val debounceMillis = 50L

  init {
    inflate(context, AppResources.LayoutRes.view_app_chooser, this)
    // Android calls onFinishInflate only for views inflated from XML, so a view built in code
    // calls it itself. Its view lookups must run before the click handlers and the adapter setup
    // use those fields.
    onFinishInflate()
  }

  lateinit var presenter: MouseAppListPresenter
  private lateinit var adapter: AppListAdapter

  private lateinit var alwaysCheckBox: CompoundButton
  private lateinit var okButton: View
  private lateinit var appList: RecyclerView
  private lateinit var emptyView: View
  private lateinit var contentView: View
  private lateinit var seeAllView: View
  private lateinit var containerView: View
  private lateinit var titleView: TextView

  /**
   * A non-null value builds a new presenter and starts a query, while null only clears the field.
   * Row clicks read this with !!, so it must be set before any row is clicked.
   */
  var queryIntent: Intent? = null
    set(value) {
      field = value
      if (value != null) {
        initPresenter()

        presenter.onQueryIntent(value)
      }
    }

  var contract: ResolverContract? = null

  override fun onFinishInflate() {
    super.onFinishInflate()

    findViews()
    bindClickListeners()

    setupAppList()
  }

  private fun findViews() {
    alwaysCheckBox = findViewById(AppResources.IdRes.btAlways)
    okButton = findViewById(AppResources.IdRes.btOk)
    titleView = findViewById(AppResources.IdRes.tvTitle)
    emptyView = findViewById(AppResources.IdRes.vEmpty)
    contentView = findViewById(AppResources.IdRes.vContent)
    containerView = this
    seeAllView = findViewById(AppResources.IdRes.tvSeeAll)
    // This variant never shows the See all link.
    seeAllView.visibility = View.GONE
    appList = findViewById(AppResources.IdRes.lvApps)
  }

  private fun setupAppList() {
    adapter = AppListAdapter(AppResources.LayoutRes.item_app_expand)
    appList.layoutManager = LinearLayoutManager(context)
    // The id of the clicked view decides the action: the favorite button toggles the blacklist,
    // and any other view launches the app with the current state of the always box.
    adapter.setOnItemClickListener { view, position ->
      if (view.id == AppResources.IdRes.btFavorite) {
        presenter.toggleBlacklist(position, queryIntent!!)
      } else {
        presenter.launchApp(position, alwaysCheckBox.isChecked, queryIntent!!)
      }
    }
    // With a 50 ms debounce, a burst of clicks reaches selectApp only as its last item.
    adapter.observeClicks()
        .debounce(debounceMillis, TimeUnit.MILLISECONDS)
        .subscribe { presenter.selectApp(it) }

    // Turning off change animations lets rows refreshed by a diff result update in place instead
    // of cross-fading. The cast holds for the default item animator.
    appList.adapter = adapter
    (appList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
  }

  override fun onDetachedFromWindow() {
    presenter.dispose()

    super.onDetachedFromWindow()
  }

  private fun initPresenter() {
    DaggerAppComponent.builder()
        .appModule(ChooserModule(context, this))
        .build()
        .handleScreenEvent(this)
  }

  private fun bindClickListeners() {
    okButton.setOnClickListener { contract?.close() }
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

  override fun showError() {
    contentView.visibility = View.GONE
    emptyView.visibility = View.VISIBLE
  }

  override fun showEmpty() {
    alwaysCheckBox.visibility = View.GONE
  }
}
