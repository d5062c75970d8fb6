/*
 * Draws a scrollable menu page: a column tinted with the page colour holds one rounded group of
 * tappable rows, each an icon plus a label. The top padding follows the view model's navigation
 * bar height, so the page recomposes whenever that value changes. Each row forwards its tap to a
 * matching MenuScreenUpdate call, passing the activity to all except exit.
 */
package app.menu

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.main.MainViewModel
import app.widget.RoundedColumn
import com.dirror.music.App
import com.sayqz.tunefree.R

/**
 * Main menu screen
 *
 */
@Composable
fun menuScreen(activity: Activity, mainViewModel: MainViewModel) {
    // Starts as null until the observed value arrives, which the padding below treats as 0.
    val navigationBarHeight by mainViewModel.navigationBarHeight.observeAsState()
    // Padding example: a 144 px height at density 3.0 gives 48 dp; a null height gives 0 dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(colorResource(R.color.dso_color_page))
            // Pixel height converted to dp
            .padding(top = ((navigationBarHeight ?: 0) / App.context.resources.displayMetrics.density).dp)
    ) {
        RoundedColumn {
            menuItemList(activity)
        }
    }
}

/**
 * Single menu item
 *
 * @param icon Menu item icon
 * @param text Menu item text
 * @param onClick Click callback, none by default
 */
@Composable
fun menuItem(@DrawableRes icon: Int, text: String, onClick: (() -> Unit)? = null) {
    // Keyed on onClick, so the wrapper lambda is rebuilt only when the callback changes; a null
    // callback still makes the row clickable but does nothing.
    val clickAction: () -> Unit = remember(onClick) {
        { onClick?.invoke() }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = clickAction)
    ) {
        // The 16 dp padding inside the 56 dp box leaves a 24 dp glyph at the row's start.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .padding(16.dp),
            tint = colorResource(R.color.colorIconForeground)
        )
        // The 56 dp start padding places the label just past the icon box; converting 16 dp to sp
        // divides out the font scale, so the label stays 16 dp tall whatever the user's text size
        // setting.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 56.dp, vertical = 0.dp)
                .align(Alignment.CenterStart),
            fontSize = with(LocalDensity.current) { 16.dp.toSp() }
        )
    }
}

/**
 * Menu item list
 *
 */
@Composable
private fun menuItemList(activity: Activity) {
    menuItem(
        R.drawable.ic_settings,
        "设置"
    ) {
        MenuScreenUpdate.settings(activity)
    }
    menuItem(
        R.drawable.ic_about,
        "关于"
    ) {
        MenuScreenUpdate.about(activity)
    }
    menuItem(
        R.drawable.ic_download,
        "下载列表"
    ) {
        MenuScreenUpdate.downloads(activity)
    }
    menuItem(
        R.drawable.ic_sponsor,
        "赞赏列表"
    ) {
        MenuScreenUpdate.sponsors(activity)
    }
    menuItem(
        R.drawable.ic_scan_login,
        "用户登录"
    ) {
        MenuScreenUpdate.login(activity)
    }
    menuItem(
        R.drawable.ic_exit_app,
        "退出应用"
    ) {
        // This is the only entry whose action does not receive the activity.
        MenuScreenUpdate.exitApp()
    }
}
