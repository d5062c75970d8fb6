package net.jalvovia;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CoverImageCallback implements Callback {
    public final Context context;
    public final jb.l_2<File, ya.j_2> callback;

    public CoverImageCallback(Context context, jb.l_2<? super File, ya.j_2> callback) {
        super();
        this.context = context;
        this.callback = (jb.l_2<File, ya.j_2>) callback;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        c2.d.K(call, "call");
        c2.d.K(e, "e");
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        c2.d.K(call, "call");
        c2.d.K(response, "response");
        ResponseBody body = response.body();
        c2.d.I(body);
        byte[] bytes = body.bytes();
        File file = new File(this.context.getFilesDir(), "封面.jpg");
        FileOutputStream stream = null;

        try {
            FileOutputStream output = new FileOutputStream(file);
            stream = output;
            output.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(stream != null) {
                stream.close();
            }

        }

        this.callback.invoke(file);
    }
}
