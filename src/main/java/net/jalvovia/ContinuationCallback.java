/*
 * Bridges an OkHttp callback to a coroutine Continuation. A network failure resumes it with a
 * failure result carrying the IOException, and a response resumes it with the body text. OkHttp
 * calls exactly one of the two methods per call, so the continuation is resumed only once.
 */
package net.jalvovia;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ContinuationCallback implements Callback {
    public final Continuation<String> continuation;

    public ContinuationCallback(Continuation<? super String> continuation) {
        super();
        this.continuation = (Continuation<String>) continuation;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        Continuation<String> continuation = this.continuation;
        continuation.resumeWith(ResultKt.createFailure(e));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ResponseBody body = response.body();
        String result;
        if(body != null) {
            String text = body.string();
            // A missing body or null text becomes an empty string, so responses with an HTTP error
            // status still resume with a value rather than a failure.
            result = text != null?text:"";
        } else {
            result = "";
        }

        this.continuation.resumeWith(result);
    }
}
