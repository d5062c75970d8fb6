/*
 * Login screens. LoginActivity3 offers phone, code and QR login, and closes itself when the code
 * screen returns RESULT_OK. The captcha screen disables its send button, asks
 * LoginCellphoneViewModel for a code, and on success posts a CountdownTimer on a main-looper
 * Handler, which onDestroy removes. Login buttons pass their taps to ClickHandler with per-screen
 * codes. The QR screen observes the view model's bitmap before calling load, and saveImage writes
 * a copy for the gallery.
 */
package com.dirror.music.ui.activity

import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.binding.CaptchaLoginBinding
import app.binding.CodeLoginBinding
import app.callbacks.ClickHandler
import app.callbacks.CountdownTimer
import app.ui.util.AppUtils
import com.dirror.music.ui.viewmodel.LoginCellphoneViewModel
import com.dirror.music.ui.viewmodel.LoginQRCodeViewModel
import com.sayqz.tunefree.R
import java.io.File
import java.io.InputStream

/** Chooses a way to log in; a successful login closes it. */
class LoginActivity3 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Phone login goes through ClickHandler with code 1.
        findViewById<View>(R.id.btnPhone).setOnClickListener(ClickHandler(this, 1))
        findViewById<View>(R.id.btnCode).setOnClickListener { startActivityForResult(Intent(this, LoginByCodeActivity::class.java), 0) }
        // Started without asking for a result, so a QR login does not close this screen through
        // onActivityResult.
        findViewById<View>(R.id.btnQRCode).setOnClickListener { startActivity(Intent(this, LoginByQRCodeActivity::class.java)) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK closes the chooser whatever the request code.
        if (resultCode == RESULT_OK) finish()
    }

    companion object {
        @JvmField
        var classInitMarker = 0
    }
}

class LoginByPhoneCaptchaActivity : AppCompatActivity() {
    lateinit var binding: CaptchaLoginBinding

    val loginViewModel: LoginCellphoneViewModel by viewModels()

    /**
     * Bound to the main looper, so posted runnables run on the UI thread and may touch views.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** The running countdown of the send-code button, or null. */
    @JvmField
    var countDownTask: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_captcha)
        binding = CaptchaLoginBinding(window.decorView, findViewById(R.id.etPhone), findViewById(R.id.etCode), findViewById(R.id.btnSendCode), findViewById(R.id.btnLogin))
        binding.btnSendCode.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            // An empty number stops here with a toast and sends no request.
            if (phone.isEmpty()) return@setOnClickListener AppUtils.showToast("请输入手机号")
            // Disabled before the request so repeated taps do not send again; the failure callback
            // turns it back on.
            binding.btnSendCode.isEnabled = false
            loginViewModel.sendCaptcha(phone, {
                // The timer is kept so onDestroy can cancel it; posting runs it on a later
                // main-loop pass.
                countDownTask = CountdownTimer(this).also { handler.post(it) }
            }, {
                binding.btnSendCode.isEnabled = true
                AppUtils.showToast(it)
            })
        }
        // Login goes through ClickHandler with code 3.
        binding.btnLogin.setOnClickListener(ClickHandler(this, 3))
    }

    override fun onDestroy() {
        // Removes pending runs of the countdown, so it does not touch views after destroy.
        countDownTask?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }

    companion object {
        @JvmField
        var classInitMarker = 0
    }
}

class LoginByCodeActivity : AppCompatActivity() {
    lateinit var binding: CodeLoginBinding

    @JvmField
    val viewModelLazy: Lazy<LoginCellphoneViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_code)
        binding = CodeLoginBinding(window.decorView, findViewById(R.id.etCode), findViewById(R.id.btnLogin), findViewById(R.id.loadingView), findViewById(R.id.lottieView))
        // Login goes through ClickHandler with code 2.
        binding.btnLogin.setOnClickListener(ClickHandler(this, 2))
    }

    companion object {
        @JvmField
        var classInitMarker = 0
    }
}

class LoginByQRCodeActivity : AppCompatActivity() {
    val viewModel: LoginQRCodeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_qr)
        // Observed before load, so the bitmap reaches the ImageView whenever it arrives.
        viewModel.mQRCodeBitMutable.observe(this) { findViewById<ImageView>(R.id.ivQRCode).setImageBitmap(it) }
        findViewById<View>(R.id.btnSave).setOnClickListener(ClickHandler(this, 4))
        viewModel.load()
    }

    /** Saves the image to the app's pictures folder and lets the gallery see it. */
    fun saveImage(input: InputStream) {
        // The app's own external pictures folder, with the same name each time, so a new save
        // overwrites the old one.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "login_qrcode.jpg")
        // use closes the output file; the input stays open for the caller to close.
        file.outputStream().use { input.copyTo(it) }
        // The scan makes the file visible to media apps; null means no completion callback.
        MediaScannerConnection.scanFile(this, arrayOf(file.path), arrayOf("image/jpeg"), null)
    }

    companion object {
        @JvmField
        var classInitMarker = 0
    }
}
