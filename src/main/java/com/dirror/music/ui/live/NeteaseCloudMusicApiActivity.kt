/*
 * Shows the current API base address in an editable field and saves the typed text through
 * UserManager.setApiServer, with a toast. Taps on the link text go to ClickHandler with code 9.
 */
package com.dirror.music.ui.live

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.account.UserManager
import app.binding.FormBinding
import app.callbacks.ClickHandler
import app.ui.util.AppUtils
import com.sayqz.tunefree.R

/** The API server setting, and a link to the API project. */
class NeteaseCloudMusicApiActivity : AppCompatActivity() {
    lateinit var binding: FormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_api)
        binding = FormBinding(findViewById(R.id.rootLayout), findViewById(R.id.btnSave), findViewById(R.id.etApi), findViewById(R.id.tvLink))
        // Prefilled, so saving unchanged text keeps the same server.
        binding.inputField.setText(UserManager.apiBaseUrl)
        binding.submitButton.setOnClickListener {
            // Saved as typed; the QR login later reads UserManager.apiBaseUrl to build its link.
            UserManager.setApiServer(binding.inputField.text.toString())
            AppUtils.showToast("已保存")
        }
        binding.statusText.setOnClickListener(ClickHandler(this, 9))
    }

    companion object {
        @JvmField
        var classInitMarker = 0
    }
}
