// Stand-in for Firebase Remote Config's merged lambdas that end a put or fetch chain with a Task<Void>.
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

@SuppressWarnings("rawtypes")
public final class IndexedContinuation implements SuccessContinuation {
    public final int index;

    public IndexedContinuation(int index) {
        this.index = index;
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
