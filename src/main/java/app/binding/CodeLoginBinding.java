/*
 * Holds the code login screen's views. CodeLoginErrorCallback uses btnLogin, loadingView and
 * lottieView to swap the loading animation back to the login button after a failed login.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.airbnb.lottie.LottieAnimationView;

public final class CodeLoginBinding {
  public final EditText etCode;
  public final Button btnLogin;
  public final View loadingView;
  public final LottieAnimationView lottieView;

  /**
   * loadingView holds lottieView and starts hidden; rootLayout is not kept.
   */
  public CodeLoginBinding(View rootLayout, EditText etCode, Button btnLogin, View loadingView, LottieAnimationView lottieView) {
    this.etCode = etCode;
    this.btnLogin = btnLogin;
    this.loadingView = loadingView;
    this.lottieView = lottieView;
  }

}
