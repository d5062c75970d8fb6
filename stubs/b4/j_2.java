// Stand-in for WorkManager's OneTimeWorkRequest and its Builder (a_2) under the names R8 gave them; it wraps the real ones.
package b4;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import java.util.concurrent.TimeUnit;

public final class j_2 {
    public final OneTimeWorkRequest request;

    public j_2(OneTimeWorkRequest request) {
        this.request = request;
    }

    public static final class a_2 {
        public final OneTimeWorkRequest.Builder builder;

        public a_2(Class<? extends ListenableWorker> workerClass) {
            this.builder = new OneTimeWorkRequest.Builder(workerClass);
        }

        // setInitialDelay
        public a_2 c(long duration, TimeUnit unit) {
            builder.setInitialDelay(duration, unit);
            return this;
        }

        // addTag
        public a_2 a(String tag) {
            builder.addTag(tag);
            return this;
        }

        // build
        public j_2 b() {
            return new j_2(builder.build());
        }
    }
}
