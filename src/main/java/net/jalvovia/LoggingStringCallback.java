/*
 * Routes an OkHttp call's outcome to two String callbacks: failures go to onError with the
 * exception message, and responses go to onSuccess with the body text. Each response also writes
 * an error-level log line under the tag "MagicHttp" before the body is read.
 */
package net.jalvovia;

import android.util.Log;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LoggingStringCallback implements Callback {
    public final Function1<String, Unit> onSuccess;
    public final Function1<String, Unit> onError;

    public LoggingStringCallback(Function1<? super String, Unit> onSuccess, Function1<? super String, Unit> onError) {
        super();
        this.onSuccess = (Function1<String, Unit>) onSuccess;
        this.onError = (Function1<String, Unit>) onError;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // String.valueOf turns a null message into the text "null", so onError always receives a
        // non-null string.
        this.onError.invoke(String.valueOf(e.getMessage()));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Log.e("MagicHttp", "onResponse: getWithHeader()");
        ResponseBody body = response.body();
        String result;
        if(body != null) {
            String text = body.string();
            // Any response, including one with an HTTP error status, goes to onSuccess; a missing
            // body gives an empty string.
            result = text != null?text:"";
        } else {
            result = "";
        }

        this.onSuccess.invoke(result);
    }
}
