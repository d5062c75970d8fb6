/*
 * Wraps App.cloudMusicManager's login calls so that callers get their callbacks on the main
 * thread: onMain wraps failure handlers and login wraps success. Phone-code and code logins differ
 * only in the path and query they add to the given base. LoginQRCodeViewModel turns the server's
 * key into a 300 by 300 QR bitmap and publishes it through LiveData.
 */
package com.dirror.music.ui.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.account.UserManager
import app.ui.util.AppUtils
import com.dirror.music.App
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** The login requests; their callbacks run on the main thread. */
class LoginCellphoneViewModel : ViewModel() {
    /**
     * Returns a new handler that reposts each message to the main thread.
     */
    private fun onMain(failure: (String) -> Unit): (String) -> Unit = { AppUtils.runOnMainThread { failure(it) } }

    private fun login(url: String, success: (String, Long) -> Unit, failure: (String) -> Unit) =
        App.cloudMusicManager.login(url, { cookie, uid -> AppUtils.runOnMainThread { success(cookie, uid) } }, onMain(failure))

    fun sendCaptcha(phone: String, success: () -> Unit, failure: (String) -> Unit) =
        App.cloudMusicManager.sendCaptcha(phone, { AppUtils.runOnMainThread { success() } }, onMain(failure))

    fun loginByCellphoneVerifyCode(api: String, phone: String, captcha: String, success: (String, Long) -> Unit, failure: (String) -> Unit) =
        login("$api/login/cellphone?phone=$phone&captcha=$captcha", success, failure)

    fun loginByCode(url: String, code: String, success: (String, Long) -> Unit, failure: (String) -> Unit) =
        login("$url/login/code?code=$code", success, failure)
}

/** The login QR code: the server's key, encoded as a QR bitmap. */
class LoginQRCodeViewModel : ViewModel() {
    val mQRCodeBitMutable = MutableLiveData<Bitmap>()

    fun load() = App.cloudMusicManager.getQrKey { key ->
        val matrix = QRCodeWriter().encode("${UserManager.apiBaseUrl}/login/qr?key=$key", BarcodeFormat.QR_CODE, 300, 300)
        // Row-major: index i maps to x = i % width and y = i / width; with width 300, index 301 is
        // x 1, y 1.
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE }
        // Built on the thread of the key callback; only the LiveData assignment moves to the main
        // thread.
        val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        AppUtils.runOnMainThread { mQRCodeBitMutable.value = bitmap }
    }
}
