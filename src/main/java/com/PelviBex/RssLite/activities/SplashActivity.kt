/*
 * Entry screen that either forwards a notification payload or runs token and permission steps
 * before opening ContainerActivity. onCreate reads an optional News and a category from the
 * launching intent. When News parses, it goes straight to ContainerActivity with both extras.
 * getToken fetches the Firebase messaging token asynchronously and passes the token, or a failure,
 * to the presenter. askPermissions ends in startContainerActivity on every branch, including after
 * the permission result.
 */
package com.PelviBex.RssLite.activities

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.PelviBex.RssLite.R
import com.PelviBex.RssLite.base.BaseActivityMvp
import com.PelviBex.RssLite.databinding.ActivitySplashBinding
import com.PelviBex.RssLite.util.getPushPermissionGranted
import com.PelviBex.RssLite.util.getPushPermissionShouldShowExplanation
import com.PelviBex.RssLite.util.startActivityClearTask
import com.PelviBex.RssLite.util.statusBarColor
import com.google.firebase.messaging.FirebaseMessaging
import com.pelvibex.domain.data.News
import com.pelvibex.domain.mvp.ui.splash_screen.SplashMvp
import com.pelvibex.domain.mvp.ui.splash_screen.SplashPresenter

class SplashActivity : BaseActivityMvp<SplashMvp.Presenter, SplashMvp.View, ActivitySplashBinding>(), SplashMvp.View
{
    override val presenter by lazy { SplashPresenter() }
    override val inflate: (LayoutInflater) -> ActivitySplashBinding
        get() = ActivitySplashBinding::inflate
    // Registered in a property initializer so it exists before the activity is started, as the
    // Activity Result API requires. The callback ignores whether the permission was granted.
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        startContainerActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        statusBarColor(R.color.colorPrimary)
        val data = intent
        val news = try
        {
            when (data?.hasExtra("news"))
            {
                true ->
                {
                    // Android 13 added the typed getSerializableExtra. On older versions a missing
                    // or wrong-typed value fails the cast, and the catch turns it into null.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) data.getSerializableExtra("news") as News
                    else data.getSerializableExtra("news", News::class.java)
                }
                else -> null
            }
        }
        catch (exc: Exception)
        {
            null
        }
        val category = try
        {
            when (data?.hasExtra("category"))
            {
                // A present key with a null value becomes an empty string.
                true -> data.getStringExtra("category").orEmpty()
                else -> String()
            }
        }
        catch (exc: Exception)
        {
            String()
        }
        if (news != null) startActivityClearTask(ContainerActivity::class) {
            putExtra("news", news)
            putExtra("category", category)
        }
    }

    override fun getToken()
    {
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { presenter.onTokenSuccess(it) }
            .addOnFailureListener { presenter.onTokenError(false) }
    }

    override fun askPermissions()
    {
        // Below Android 13, posting notifications needs no runtime grant, so the flow proceeds at
        // once.
        when (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        {
            true -> startContainerActivity()
            else -> when (getPushPermissionGranted())
            {
                true -> startContainerActivity()
                else -> when (getPushPermissionShouldShowExplanation())
                {
                    // When a rationale is due, the request is skipped and the app continues
                    // without asking.
                    true -> startContainerActivity()
                    else -> requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    override fun startContainerActivity() = startActivityClearTask(ContainerActivity::class)
}
