/*
 * Routes one View click to an action picked by the kind fixed at construction, with target as the
 * object that action works on. Each branch casts target to the type it expects and null-checks it.
 * It then reads that object's views or fields and does one of several things: shows a toast, calls
 * a view model or manager with success and error callbacks, opens a screen or dialog, or schedules
 * background work. Some branches also reach shared app singletons such as App.Companion and
 * UserManager. Because kind and target are only matched at click time, a mismatched pair fails
 * with a ClassCastException on the first click.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.airbnb.lottie.LottieAnimationView;
import com.dirror.music.App;
import com.dirror.music.manager.CloudMusicManager;
import com.dirror.music.service.MusicService;
import com.dirror.music.service.SimpleWorker;
import com.dirror.music.ui.activity.CommentActivity;
import com.dirror.music.ui.activity.LoginActivity3;
import com.dirror.music.ui.activity.LoginByCodeActivity;
import com.dirror.music.ui.activity.LoginByPhoneCaptchaActivity;
import com.dirror.music.ui.activity.LoginByQRCodeActivity;
import com.dirror.music.ui.live.NeteaseCloudMusicApiActivity;
import com.dirror.music.ui.playlist.SongPlaylistActivity;
import com.dirror.music.ui.viewmodel.LoginCellphoneViewModel;
import com.dirror.music.ui.wheelView.view.ScrollPickerView;

import app.account.UserManager;
import app.binding.SearchBinding;
import app.dialog.MenuDialog;
import app.dialog.PlaylistDialog;
import app.dialog.SleepTimerDialog;
import app.dialog.SliderDialog;
import app.playlist.PlaylistLoadTask;
import app.ui.util.AppUtils;
import app.widget.HomeCard;
import extensions.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Click listener that performs one of several actions, chosen by {@code kind}.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * kind selects the branch in onClick and decides what target must be: kind 5 expects a
     * SleepTimerDialog and kind 10 a HomeCard, for example. Any kind outside 0 to 10, negatives
     * included, takes the default branch and expects a SongPlaylistActivity.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    /**
     * The receiver of the chosen action; its runtime type must match what the selected branch
     * casts it to.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CommentActivity commentActivity = (CommentActivity) this.target;
                int commentInit = CommentActivity.classInitMarker;
                // Kotlin intrinsic guard, repeated in every branch: throws a NullPointerException
                // naming this$0 if target is null.
                Intrinsics.checkNotNullParameter(commentActivity, "this$0");
                SearchBinding commentBinding = commentActivity.binding;
                // A null binding was never initialized, so this throws the Kotlin
                // uninitialized-property error instead of going on with null.
                if (commentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String commentText = commentBinding.queryField.getText().toString();
                // Empty input falls through to the "please enter" toast below. Non-empty text is
                // sent only when commentType is 2; any other type returns with nothing sent and no
                // message.
                if (!Intrinsics.areEqual(commentText, "")) {
                    if (commentActivity.commentType == 2) {
                        App.Companion companion = App.Companion;
                        CloudMusicManager manager = companion.getCloudMusicManager();
                        String commentId = commentActivity.id;
                        if (commentId != null) {
                            // The outcome is reported through the two singleton callbacks, not a
                            // return value, so the branch returns right after the call.
                            manager.sendComment(1, 0, commentId, commentText, 0L, CommentSentCallback.INSTANCE, CommentErrorCallback.INSTANCE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("id");
                            throw null;
                        }
                    }
                    return;
                }
                AppUtils.showToast("请输入");
                return;
            case 1:
                LoginActivity3 loginActivity3 = (LoginActivity3) this.target;
                int loginInit = LoginActivity3.classInitMarker;
                Intrinsics.checkNotNullParameter(loginActivity3, "this$0");
                App.Companion.getActivityManager();
                // Started for a result with request code 0, so whatever the captcha screen returns
                // is delivered back to loginActivity3 under that code.
                loginActivity3.startActivityForResult(new Intent(loginActivity3, LoginByPhoneCaptchaActivity.class), 0);
                return;
            case 2:
                LoginByCodeActivity loginByCodeActivity = (LoginByCodeActivity) this.target;
                int codeInit = LoginByCodeActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(loginByCodeActivity, "this$0");
                String code = ((EditText) loginByCodeActivity.getBinding().etCode).getText().toString();
                // An empty authorization code only shows a prompt and leaves the button and
                // loading view untouched.
                if (Intrinsics.areEqual(code, "")) {
                    AppUtils.showToast("请输入授权码");
                    return;
                }
                // The login button is hidden and the loading view shown before the request, so it
                // cannot be pressed again while waiting. A repeat count of -1 makes the Lottie
                // animation loop until something stops it.
                loginByCodeActivity.getBinding().btnLogin.setVisibility(View.GONE);
                loginByCodeActivity.getBinding().loadingView.setVisibility(View.VISIBLE);
                ((LottieAnimationView) loginByCodeActivity.getBinding().lottieView).setRepeatCount(-1);
                ((LottieAnimationView) loginByCodeActivity.getBinding().lottieView).playAnimation();
                ((LoginCellphoneViewModel) loginByCodeActivity.viewModelLazy.getValue())
                        .loginByCode("https://auth.login.example", code,
                                new CodeLoginSuccessCallback(loginByCodeActivity),
                                new CodeLoginErrorCallback(loginByCodeActivity));
                return;
            case 3:
                LoginByPhoneCaptchaActivity captchaActivity = (LoginByPhoneCaptchaActivity) this.target;
                int captchaInit = LoginByPhoneCaptchaActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(captchaActivity, "this$0");
                String phone = captchaActivity.getBinding().etPhone.getText().toString();
                String captcha = captchaActivity.getBinding().etCode.getText().toString();
                // If either field is empty, one shared prompt for phone or code is shown; both
                // must be non-empty to reach the view model.
                if (Intrinsics.areEqual(phone, "") || Intrinsics.areEqual(captcha, "")) {
                    AppUtils.showToast("请输入手机号或验证码");
                    return;
                }
                LoginCellphoneViewModel loginViewModel = captchaActivity.getLoginViewModel();
                UserManager userManager = UserManager.INSTANCE;
                // Phone and captcha are also handed to the success callback, so it has them after
                // login without reading the fields again.
                loginViewModel.loginByCellphoneVerifyCode(UserManager.apiBaseUrl, phone, captcha,
                        new CaptchaLoginSuccessCallback(captchaActivity, phone, captcha),
                        new CaptchaLoginErrorCallback(captchaActivity));
                return;
            case 4:
                LoginByQRCodeActivity qrCodeActivity = (LoginByQRCodeActivity) this.target;
                int qrInit = LoginByQRCodeActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(qrCodeActivity, "this$0");
                // Takes the current QR bitmap from the view model's LiveData. If no bitmap has
                // been produced yet, the click does nothing.
                Bitmap qrBitmap = qrCodeActivity.getViewModel().getMQRCodeBitMutable().getValue();
                if (qrBitmap != null) {
                    try {
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        // A quality of 100 keeps the code sharp enough to scan.
                        qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        // The JPEG bytes are buffered in memory and passed to saveImage as a
                        // stream. Any exception from compressing or saving is caught, printed and
                        // reported with a failure toast instead of propagating.
                        qrCodeActivity.saveImage(new ByteArrayInputStream(outputStream.toByteArray()));
                        AppUtils.showToast("二维码已保存，请在网易云音乐扫码中选择对应图片");
                        return;
                    } catch (Exception saveException) {
                        saveException.printStackTrace();
                        AppUtils.showToast("二维码保存失败");
                        return;
                    }
                }
                return;
            case 5:
                SleepTimerDialog sleepTimerDialog = (SleepTimerDialog) this.target;
                int sleepInit = SleepTimerDialog.classInitMarker;
                Intrinsics.checkNotNullParameter(sleepTimerDialog, "this$0");
                ScrollPickerView hourView = sleepTimerDialog.hourView;
                if (hourView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hourView");
                    throw null;
                }
                // The picker's current index is used directly as a count, both here for hours and
                // below for minutes.
                int hours = hourView.getCurrentItem();
                ScrollPickerView minuteView = sleepTimerDialog.minuteView;
                if (minuteView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("minuteView");
                    throw null;
                }
                int minutes = minuteView.getCurrentItem();
                App.Companion timerCompanion = App.Companion;
                MusicService.MusicController timerController = (MusicService.MusicController) ExtensionsKt.getMusicService(timerCompanion);
                if (timerController != null) {
                    // Total delay in minutes: hour item 1 and minute item 30 give 90. It is stored
                    // on the service only when a controller is available, while the work request
                    // below is scheduled either way.
                    timerController.musicService.sleepTimerMinutes = (hours * 60) + minutes;
                }
                // The same total sets the WorkManager initial delay, so in that example
                // SimpleWorker runs about 90 minutes later; a 0/0 selection gives no delay. The
                // tag lets the request be looked up or cancelled by tag.
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(SimpleWorker.class).setInitialDelay((hours * 60) + minutes, TimeUnit.MINUTES).addTag("lbccc").build();
                WorkManager.getInstance(sleepTimerDialog.requireContext()).enqueue(workRequest);
                // With zero hours the toast names only minutes; otherwise it names both, e.g. 1
                // hour 30 minutes.
                if (hours == 0) {
                    Toast.makeText(sleepTimerDialog.getContext(), "设置成功，将于" + minutes + " 分钟后关闭 ", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(sleepTimerDialog.getContext(), "设置成功，将于" + hours + " 小时 " + minutes + " 分钟后关闭 ", Toast.LENGTH_SHORT).show();
                }
                sleepTimerDialog.dismiss();
                return;
            case 6:
                MenuDialog menuDialog = (MenuDialog) this.target;
                int menuInit = MenuDialog.classInitMarker;
                Intrinsics.checkNotNullParameter(menuDialog, "this$0");
                // The menu is dismissed first, and its context is reused to build the slider
                // dialog.
                menuDialog.dismiss();
                Context dialogContext = menuDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(dialogContext, "context");
                new SliderDialog(dialogContext).show();
                return;
            case 7:
                PlaylistDialog playlistDialog = (PlaylistDialog) this.target;
                int playlistInit = PlaylistDialog.classInitMarker;
                Intrinsics.checkNotNullParameter(playlistDialog, "this$0");
                App.Companion playlistCompanion = App.Companion;
                MusicService.MusicController playlistController = (MusicService.MusicController) ExtensionsKt.getMusicService(playlistCompanion);
                // Clearing needs a controller, but refreshList is called whether or not one was
                // available.
                if (playlistController != null) {
                    playlistController.clearPlaylist();
                }
                playlistDialog.refreshList();
                return;
            case 8:
                SliderDialog sliderDialog = (SliderDialog) this.target;
                int sliderInit = SliderDialog.classInitMarker;
                Intrinsics.checkNotNullParameter(sliderDialog, "this$0");
                sliderDialog.setValue(45);
                return;
            case 9:
                NeteaseCloudMusicApiActivity apiActivity = (NeteaseCloudMusicApiActivity) this.target;
                int apiInit = NeteaseCloudMusicApiActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(apiActivity, "this$0");
                // Opens a fixed external web page through AppUtils, using the activity as context.
                AppUtils.openInBrowser(apiActivity, "https://github.com/Binaryify/NeteaseCloudMusicApi");
                return;
            case 10:
                HomeCard homeCard = (HomeCard) this.target;
                Intrinsics.checkNotNullParameter(homeCard, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Click feedback: the tapped view fades from 30% to full opacity over 300 ms,
                // slowing towards the end. This plays before the login check and whatever its
                // result is.
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1.0f);
                Intrinsics.checkNotNullExpressionValue(animator, "ofFloat(view, \"alpha\", 0.3f, 1f)");
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(300);
                animator.start();
                // Only a session with a cookie may start personal FM. Otherwise the toast reports
                // error code 2: a UID-only offline login cannot use this feature.
                if (UserManager.INSTANCE.hasCookie()) {
                    App.Companion fmCompanion = App.Companion;
                    MusicService.MusicController fmController = (MusicService.MusicController) ExtensionsKt.getMusicService(fmCompanion);
                    // fmModeOn stays false when there is no controller or no mode value, and that
                    // counts as off, which triggers the switch below.
                    boolean fmModeOn = false;
                    if (fmController != null) {
                        LiveData fmModeLiveData = fmController.personFmMode;
                        if (fmModeLiveData != null) {
                            fmModeOn = Intrinsics.areEqual(fmModeLiveData.getValue(), Boolean.TRUE);
                        }
                    }
                    if (!fmModeOn) {
                        // The mode is read through getMusicService but switched on through
                        // App.musicController. If that LiveData holds no controller the switch is
                        // skipped, yet the FM screen still opens.
                        MusicService.MusicController currentController = App.musicController.getValue();
                        if (currentController != null) {
                            currentController.setPersonFm(true);
                        }
                    }
                    // hostContext is cast to Activity, so the card must live in an Activity
                    // context or this throws ClassCastException.
                    fmCompanion.getActivityManager().startPersonalFm((Activity) homeCard.hostContext);
                } else {
                    AppUtils.showToast("错误代码：2，UID 离线状态无法使用此功能，请使用手机号等方式登录");
                }
                return;
            default:
                // Every kind not matched above ends here, and a new PlaylistLoadTask for this
                // activity is handed to T0.
                SongPlaylistActivity songPlaylistActivity = (SongPlaylistActivity) this.target;
                int songPlaylistInit = SongPlaylistActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(songPlaylistActivity, "this$0");
                androidx.compose.ui.platform.e0_2.T0(new PlaylistLoadTask(songPlaylistActivity));
                return;
        }
    }
}
