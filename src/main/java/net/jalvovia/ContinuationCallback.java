package net.jalvovia;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ContinuationCallback implements Callback {
    public final cb.d<String> continuation;

    public ContinuationCallback(cb.d<? super String> continuation) {
        super();
        this.continuation = (cb.d<String>) continuation;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        c2.d.K(call, "call");
        c2.d.K(e, "e");
        cb.d<String> continuation = this.continuation;
        continuation.resumeWith(f7.z_2.i(e));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        c2.d.K(call, "call");
        c2.d.K(response, "response");
        ResponseBody body = response.body();
        String result;
        if(body != null) {
            String text = body.string();
            result = text != null?text:"";
        } else {
            result = "";
        }

        this.continuation.resumeWith(result);
    }
}
