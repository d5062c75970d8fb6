/*
 * Writes the response bytes to a fixed file, "封面.jpg", in the app's files directory and passes
 * that File to the callback. Failed calls are ignored, so the callback runs only after a
 * successful write. Every response overwrites the same file.
 */
package net.jalvovia;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CoverImageCallback implements Callback {
    public final Context context;
    public final Function1<File, Unit> callback;

    public CoverImageCallback(Context context, Function1<? super File, Unit> callback) {
        super();
        this.context = context;
        this.callback = (Function1<File, Unit>) callback;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ResponseBody body = response.body();
        // A null body throws here, before any file is opened.
        Intrinsics.checkNotNull(body);
        byte[] bytes = body.bytes();
        File file = new File(this.context.getFilesDir(), "封面.jpg");
        FileOutputStream stream = null;

        try {
            FileOutputStream output = new FileOutputStream(file);
            stream = output;
            output.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning inside the try still runs the finally block, so the stream is closed and
            // the callback is skipped.
            return;
        } finally {
            if(stream != null) {
                stream.close();
            }

        }

        // Reached only when the write succeeded and the stream closed without throwing.
        this.callback.invoke(file);
    }
}
