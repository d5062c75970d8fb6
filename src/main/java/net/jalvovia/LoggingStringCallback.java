package net.jalvovia;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LoggingStringCallback implements Callback {
    public final jb.l_2<String, ya.j_2> onSuccess;
    public final jb.l_2<String, ya.j_2> onError;

    public LoggingStringCallback(jb.l_2<? super String, ya.j_2> onSuccess, jb.l_2<? super String, ya.j_2> onError) {
        super();
        this.onSuccess = (jb.l_2<String, ya.j_2>) onSuccess;
        this.onError = (jb.l_2<String, ya.j_2>) onError;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        c2.d.K(call, "call");
        c2.d.K(e, "e");
        this.onError.invoke(String.valueOf(e.getMessage()));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        c2.d.K(call, "call");
        c2.d.K(response, "response");
        Log.e("MagicHttp", "onResponse: getWithHeader()");
        ResponseBody body = response.body();
        String result;
        if(body != null) {
            String text = body.string();
            result = text != null?text:"";
        } else {
            result = "";
        }

        this.onSuccess.invoke(result);
    }
}
