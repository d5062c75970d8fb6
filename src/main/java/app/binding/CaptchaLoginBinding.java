/*
 * Holds the views of the captcha phone login screen, so callers reach the phone and code fields
 * and the send-code and login buttons through fields instead of lookups.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public final class CaptchaLoginBinding {
  public final EditText etPhone;
  public final EditText etCode;
  public final Button btnSendCode;
  public final Button btnLogin;

  /**
   * The phone and captcha fields with their two buttons; rootLayout is not kept.
   */
  public CaptchaLoginBinding(View rootLayout, EditText etPhone, EditText etCode, Button btnSendCode, Button btnLogin) {
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.btnSendCode = btnSendCode;
    this.btnLogin = btnLogin;
  }

}
