/*
 * Exercises the three sign-in screens (phone with captcha, authorisation code and QR code) against
 * the local API server. Toasts are read through toast(), which first drains the main looper so
 * that toasts posted by a click exist. Slower network steps are awaited with waitFor. The phone
 * login test reads the captcha from HostApp.server.sentCaptcha, so it first waits for
 * countDownTask to be set after the send-code click.
 */
package com.dirror.music.ui.activity

import android.os.Environment
import android.os.Looper
import android.view.View
import app.account.UserManager
import com.sayqz.tunefree.R
import host.HostApp
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Declared as a getter, so each use fetches the main looper's shadow again rather than holding
     * one from construction.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun toast(): String? {
        looper.idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun emptyPhoneGivesTheToastAndSendsNothing() {
        val activity = Robolectric.buildActivity(LoginByPhoneCaptchaActivity::class.java).setup().get()
        activity.binding.etCode.setText("1234")
        activity.binding.btnLogin.performClick()
        assertEquals("请输入手机号或验证码", toast())
        // After the rejected attempt, the activity must neither finish nor leave a stored cookie.
        assertFalse(activity.isFinishing || UserManager.hasCookie())
    }

    @Test
    fun phoneLoginWithTheSentCaptchaKeepsTheCookie() {
        val activity = Robolectric.buildActivity(LoginByPhoneCaptchaActivity::class.java).setup().get()
        activity.binding.etPhone.setText("13800000001")
        activity.binding.btnSendCode.performClick()
        waitFor { activity.countDownTask != null }
        activity.binding.etCode.setText(HostApp.server.sentCaptcha("13800000001"))
        activity.binding.btnLogin.performClick()
        waitFor { activity.isFinishing }
        // The server's login answer carries the userId of the user registered to this phone as
        // account.id, so this uid must match it.
        assertEquals(1001L, UserManager.uid)
    }

    @Test
    fun sendCodeButtonCountsDownThenComesBack() {
        val activity = Robolectric.buildActivity(LoginByPhoneCaptchaActivity::class.java).setup().get()
        val button = activity.binding.btnSendCode
        activity.binding.etPhone.setText("13800000002")
        button.performClick()
        // The countdown starts at 60. idleFor moves the looper's clock forward so the one-second
        // ticks run with no real waiting. After 61 simulated seconds the button shows its first
        // text again and is enabled.
        waitFor { button.text == "60 秒后重新发送" }
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("59 秒后重新发送", button.text)
        assertFalse(button.isEnabled)
        looper.idleFor(Duration.ofSeconds(60))
        assertEquals("发送验证码", button.text)
        assertTrue(button.isEnabled)
    }

    @Test
    fun emptyCodeToastsAndWrongCodeRestoresTheUi() {
        val activity = Robolectric.buildActivity(LoginByCodeActivity::class.java).setup().get()
        val binding = activity.binding
        binding.btnLogin.performClick()
        assertEquals("请输入授权码", toast())
        binding.etCode.setText("WRONG")
        binding.btnLogin.performClick()
        // The loading view is shown as soon as the click happens, before any answer arrives. Once
        // the failure comes back, the button is visible again and the loading view is gone.
        assertEquals(View.VISIBLE, binding.loadingView.visibility)
        waitFor { binding.btnLogin.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.loadingView.visibility)
        assertEquals("登录失败：授权码错误", toast())
    }

    @Test
    fun qrCodeIsShownAndSaved() {
        val activity = Robolectric.buildActivity(LoginByQRCodeActivity::class.java).setup().get()
        waitFor { activity.viewModel.mQRCodeBitMutable.value != null }
        activity.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(toast()!!.startsWith("二维码已保存"))
        // Saving writes login_qrcode.jpg under the app's external Pictures directory, and a
        // non-empty file is the proof that it worked.
        assertTrue(File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "login_qrcode.jpg").length() > 0)
    }
}
