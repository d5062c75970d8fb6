/*
 * Drives the main activity's Compose drawer menu and checks that it lists six rows. The tests also
 * check that tapping the settings or login row starts the matching activity. The drawer is opened
 * before every test, and each tap is checked through the next activity Robolectric records as
 * started.
 */
package app.main

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.GravityCompat
import com.dirror.music.ui.activity.LoginActivity3
import com.dirror.music.ui.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Opens the drawer without animation on the UI thread, so the rows are composed and can be
     * found by text before each test.
     */
    @Before
    fun openDrawer() = rule.runOnUiThread { rule.activity.binding.drawerLayout.openDrawer(GravityCompat.START, false) }

    /**
     * Clicks the row whose text matches and expects the next started activity to be exactly the
     * given class.
     */
    private fun tapOpens(row: String, screen: Class<*>) {
        rule.onNodeWithText(row).performClick()
        assertEquals(screen.name, shadowOf(rule.activity).nextStartedActivity.component!!.className)
    }

    /**
     * The labels are the drawer rows for settings, about, download list, appreciation list, user
     * login and exit.
     */
    @Test
    fun drawerMenuShowsSixRows() =
        listOf("设置", "关于", "下载列表", "赞赏列表", "用户登录", "退出应用").forEach { rule.onNodeWithText(it).assertExists() }

    @Test
    fun settingsRowOpensSettings() = tapOpens("设置", SettingsActivity::class.java)

    @Test
    fun loginRowOpensLogin() = tapOpens("用户登录", LoginActivity3::class.java)
}
