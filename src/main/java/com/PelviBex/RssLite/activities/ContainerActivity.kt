/*
 * Shows a news screen inside one container. On creation, and again on a new intent, it reads an
 * optional News object and a category id from the intent extras and swaps in a ContentFragment
 * built from them. The presenter drives the toolbar state and title through the View callbacks.
 * The menu button toggles a popup menu that passes each item click to the registered providers in
 * order; each provider is dropped when its lifecycle is destroyed. The notification switch goes
 * through a runtime permission request on Android 13 and later before the presenter is told.
 */
package com.PelviBex.RssLite.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.PelviBex.RssLite.R
import com.PelviBex.RssLite.adapters.CustomMenuAdapter
import com.PelviBex.RssLite.base.BaseActivityMvp
import com.PelviBex.RssLite.databinding.ActivityContainerBinding
import com.PelviBex.RssLite.fragments.ContentFragment
import com.PelviBex.RssLite.util.getPushPermissionGranted
import com.PelviBex.RssLite.util.openUrl
import com.PelviBex.RssLite.util.statusBarColor
import com.pelvibex.domain.data.News
import com.pelvibex.domain.data.Screens
import com.pelvibex.domain.mvp.ui.container_screen.ContainerMvp
import com.pelvibex.domain.mvp.ui.container_screen.ContainerPresenter

class ContainerActivity :
    BaseActivityMvp<ContainerMvp.Presenter, ContainerMvp.View, ActivityContainerBinding>(),
    ContainerMvp.View {

    /**
     * Built lazily, so the presenter is only created the first time the base class or a callback
     * reads it.
     */
    override val presenter by lazy {
        ContainerPresenter()
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API requires. The grant result is passed to the presenter unchanged.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            if (isGranted) {
                presenter.onShowNotification(true)
            } else {
                presenter.onShowNotification(false)
            }
        }

    // Asked in turn when a menu item is clicked; the first one returning true closes the menu.
    internal val customMenuProviders = mutableListOf<(CustomMenuAdapter.MenuItem) -> Boolean>()
    /**
     * A lifecycle that is already destroyed would never fire onDestroy again, so the listener is
     * skipped rather than kept forever. Otherwise the observer removes this exact lambda instance
     * when its owner is destroyed.
     */
    fun addCustomMenuProvider(
        lifecycle: Lifecycle,
        listener: (CustomMenuAdapter.MenuItem) -> Boolean,
    ) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return

        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    customMenuProviders.remove(listener)
                }
            },
        )
        customMenuProviders.add(listener)
    }

    override val inflate: (LayoutInflater) -> ActivityContainerBinding
        get() = ActivityContainerBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarColor(R.color.colorPrimary)

        // Below Android 13 the untyped getter is cast to News; a wrong type throws and falls to
        // the catch, giving null. On 13 and later the typed overload is used instead.
        val newsFromNotification =
            try {
                if (intent?.hasExtra(NEWS_FROM_NOTIFICATION) == true) {
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                        intent?.getSerializableExtra(NEWS_FROM_NOTIFICATION) as News
                    } else {
                        intent?.getSerializableExtra(NEWS_FROM_NOTIFICATION, News::class.java)
                    }
                } else {
                    null
                }
            } catch (ex: Exception) {
                null
            }

        // Both a missing extra and a null string end up as an empty category id.
        val categoryID =
            try {
                if (intent?.hasExtra(CATEGORY_FROM_NOTIFICATION) == true) {
                    intent?.getStringExtra(CATEGORY_FROM_NOTIFICATION).orEmpty()
                } else {
                    ""
                }
            } catch (ex: Exception) {
                ""
            }

        // savedInstanceState is not checked, so a recreated activity also replaces its fragment
        // with a fresh one.
        showNewsFragment(newsFromNotification, categoryID)
    }

    override fun initListeners() {
        binding?.apply {
            // The icon switches to the active drawable while the popup is visible and back when it
            // is hidden.
            menuButton.showMenuByClick(
                arrayOf(
                    CustomMenuAdapter.MenuItem.ABOUT,
                    CustomMenuAdapter.MenuItem.WEBSITE,
                    CustomMenuAdapter.MenuItem.SHOW_NOTIFICATION,
                ),
            ) { view, value ->
                view.setImageResource(
                    if (value) {
                        R.drawable.actionbar_ic_menu_actively
                    } else {
                        R.drawable.actionbar_ic_menu
                    },
                )
            }

            // Back is dispatched first; an open popup is then hidden so it does not stay over the
            // previous screen.
            menuBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
                if (includeMenu.root.visibility == View.VISIBLE) {
                    includeMenu.root.visibility = View.GONE
                }
            }

            // Bound to the activity's own lifecycle. It handles WEBSITE and ABOUT and returns
            // false for any other item, so later providers still get a chance to handle it.
            addCustomMenuProvider(lifecycle) { item ->
                when (item) {
                    CustomMenuAdapter.MenuItem.WEBSITE -> {
                        this@ContainerActivity.openUrl("http://phys.org/")
                        true
                    }

                    CustomMenuAdapter.MenuItem.ABOUT -> {
                        showAboutDialog()
                        return@addCustomMenuProvider true
                    }

                    else -> return@addCustomMenuProvider false
                }
            }
        }
    }

    /**
     * A runtime grant is needed only on Android 13 and later. If it is already held, true is
     * reported at once; otherwise the answer arrives later through requestPermissionLauncher.
     * Older versions always report true.
     */
    private fun askPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (getPushPermissionGranted()) {
                presenter.onShowNotification(true)
            } else {
                requestPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS,
                )
            }
        } else {
            presenter.onShowNotification(true)
        }
    }

    /**
     * DETAIL_NEWS shows the back arrow and the full-news container and hides the logo; NEWS does
     * the reverse.
     */
    override fun showToolbarState(screen: Screens) {
        when (screen) {
            Screens.DETAIL_NEWS -> {
                showToolbarType(true)
            }

            Screens.NEWS -> {
                showToolbarType(false)
            }
        }
    }

    private fun showToolbarType(isBackShow: Boolean) {
        binding?.apply {
            menuBack?.visibility = if (isBackShow) View.VISIBLE else View.GONE
            menuLogo?.visibility = if (isBackShow) View.GONE else View.VISIBLE
            containerMenuFullNews?.visibility = if (isBackShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Linkify marks the web URLs in the text as spans, and LinkMovementMethod makes those spans
     * respond to taps. The padding is given in pixels.
     */
    private fun showAboutDialog() {
        val aboutText = SpannableString(getText(R.string.about_text))
        val textView = TextView(this)
        textView.setPadding(16, 0, 0, 0)

        Linkify.addLinks(aboutText, Linkify.WEB_URLS)
        textView.text = aboutText
        textView.movementMethod = LinkMovementMethod.getInstance()

        AlertDialog.Builder(this)
            .setTitle(R.string.about)
            .setCancelable(true)
            .setPositiveButton(
                "OK",
            ) { dialog, _ ->
                dialog.cancel()
            }
            .setView(textView)
            .create()
            .show()
    }

    override fun showToolbarTitle(title: String) {
        binding?.apply {
            toolbarTitle.text = title
        }
    }

    /**
     * replace removes whatever fragment is in the container. commit is asynchronous, so the new
     * fragment is not attached when this returns.
     */
    private fun showNewsFragment(
        newsFromNotification: News?,
        categoryID: String,
    ) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.activity_layout_container,
                ContentFragment().newInstance(
                    newsFromNotification,
                    categoryID,
                ),
            ).commit()
    }

    /**
     * Unlike onCreate, this returns early when no News can be read. For example, an intent that
     * carries only a category leaves the current fragment in place.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val newsFromNotification =
            try {
                if (intent?.hasExtra(NEWS_FROM_NOTIFICATION) == true) {
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                        intent?.getSerializableExtra(NEWS_FROM_NOTIFICATION) as News
                    } else {
                        intent?.getSerializableExtra(NEWS_FROM_NOTIFICATION, News::class.java)
                    }
                } else {
                    null
                }
            } catch (ex: Exception) {
                null
            } ?: return

        val categoryID =
            try {
                if (intent?.hasExtra(CATEGORY_FROM_NOTIFICATION) == true) {
                    intent?.getStringExtra(CATEGORY_FROM_NOTIFICATION).orEmpty()
                } else {
                    ""
                }
            } catch (ex: Exception) {
                ""
            }

        showNewsFragment(newsFromNotification, categoryID)
    }

    /**
     * Each click creates a new adapter and sets the overlay listener again, then flips the popup:
     * a visible menu is hidden and a hidden one is shown.
     */
    private fun <T : View> T.showMenuByClick(
        items: Array<CustomMenuAdapter.MenuItem>,
        onVisibleState: (T, Boolean) -> Unit,
    ) {
        setOnClickListener {
            binding?.apply {
                // Keeps the popup visibility and the caller's icon callback in step.
                val setMenuVisible: (Boolean) -> Unit = { value ->
                    includeMenu.root.visibility = if (value) View.VISIBLE else View.GONE
                    onVisibleState.invoke(this@showMenuByClick, value)
                }

                // Tapping the dimmed overlay around the list closes the menu.
                includeMenu.root.setOnClickListener {
                    if (includeMenu.root.visibility == View.VISIBLE) {
                        setMenuVisible(false)
                    }
                }

                includeMenu.listMenu.adapter =
                    CustomMenuAdapter(
                        items.toList(),
                        onMenuItemClick = { item ->
                            for (listener in customMenuProviders) {
                                if (listener.invoke(item)) {
                                    setMenuVisible(false)
                                    break
                                }
                            }
                        },
                        onShowNotificationClick = { checked ->
                            if (checked) {
                                askPermissions()
                            } else {
                                presenter.onShowNotification(false)
                            }
                        },
                    )

                setMenuVisible(includeMenu.root.visibility != View.VISIBLE)
            }
        }
    }

    /**
     * Intent extra keys read by both onCreate and onNewIntent. Intents that open this screen must
     * use the same keys.
     */
    companion object {
        const val CATEGORY_FROM_NOTIFICATION = "category"
        const val NEWS_FROM_NOTIFICATION = "news"
    }
}
