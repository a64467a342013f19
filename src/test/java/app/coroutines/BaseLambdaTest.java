/*
 * Checks that a hand-written state machine on BaseLambda behaves like a compiled suspend lambda.
 * runBlocking calls invoke, which makes a fresh Body through create and runs invokeSuspend. The
 * first pass logs "start" and suspends in a 5 ms delay. When the delay resumes the body, the
 * second pass logs "resumed" and returns "done".
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import org.junit.Test;

/** A hand-compiled coroutine body on BaseLambda suspends and resumes under kotlinx, as the app's bodies do. */
public class BaseLambdaTest {
    static final class Body extends BaseLambda implements Function2<Object, Object, Object> {
        final List<String> log;
        int label;

        Body(List<String> log, Continuation continuation) {
            super(2, continuation);
            this.log = log;
        }

        public Object invoke(Object scope, Object continuation) {
            // Each call works on a new instance from create, so the label of the instance handed
            // to runBlocking stays 0.
            return ((Body) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        public Continuation create(Object o, Continuation continuation) {
            return new Body(log, continuation);
        }

        public Object invokeSuspend(Object o) {
            // A failure resumed into the body is rethrown here before any step runs.
            kotlin.ResultKt.throwOnFailure(o);
            if (label == 0) {
                // The label is set before delay, so the resumed call skips straight to the final
                // step instead of starting over.
                label = 1;
                log.add("start");
                Object r = DelayKt.delay(5, this);
                // Returning the suspension marker hands control back until the delay resumes this
                // continuation.
                if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return r;
            }
            log.add("resumed");
            return "done";
        }
    }

    @Test
    public void suspendsAndResumes() throws Exception {
        List<String> log = new ArrayList<>();
        assertEquals("done", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new Body(log, null)));
        assertEquals(Arrays.asList("start", "resumed"), log);
    }
}
