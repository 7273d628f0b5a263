package com.melrevia.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import com.melrevia.R
import com.melrevia.configuration.model.IConfigurationRepository

/**
 * The launcher shortcuts: each opens one of the app's screens through its deep link
 * (`<scheme>://<screen>`), which the navigation flow routes like any other deep link.
 */
object AppShortcuts {

    /**
     * Each entry holds the screen id, a label string resource and an icon drawable resource. The
     * launcher receives them in this order.
     */
    private val SCREENS = listOf(
        Triple("shop", R.string.shortcut_shop, R.drawable.ic_shop),
        Triple("basket", R.string.shortcut_basket, R.drawable.ic_basket),
        Triple("myaccount", R.string.shortcut_my_account, R.drawable.ic_account),
        Triple("savedforlater", R.string.shortcut_saved_items, R.drawable.ic_saved_inactive)
    )

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun createShortcut(context: Context, configurationRepository: IConfigurationRepository) {
        // Returns without changing anything when the shortcut service is unavailable.
        val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return
        // Assigning dynamicShortcuts replaces the whole set. Calling this again leaves exactly
        // these four shortcuts, with no duplicates.
        shortcutManager.dynamicShortcuts = SCREENS.map { (screen, label, icon) ->
            ShortcutInfo.Builder(context, screen)
                .setShortLabel(context.getString(label))
                .setIcon(Icon.createWithResource(context, icon))
                .setIntent(
                    Intent(Intent.ACTION_VIEW, Uri.parse("${configurationRepository.urlScheme}://$screen"))
                        .setPackage(context.packageName)
                )
                .build()
        }
    }
}
