// Stand-in for WorkManager under the name R8 gave it (c: getInstance, a: enqueue); it hands on to the real one.
package c4;

import android.content.Context;

import androidx.work.Operation;
import androidx.work.WorkManager;

public final class j_2 {
    public final WorkManager workManager;

    public j_2(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static j_2 c(Context context) {
        return new j_2(WorkManager.getInstance(context));
    }

    public Operation a(b4.j_2 workRequest) {
        return workManager.enqueue(workRequest.request);
    }
}
