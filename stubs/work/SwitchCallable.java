// Stand-in for Firebase Remote Config's task lambdas; kind 3 applies ConfigSettings to a RemoteConfig.
package work;

import java.util.concurrent.Callable;

import options.ConfigSettings;
import remoteconfig.RemoteConfig;

public final class SwitchCallable implements Callable<Void> {
    private final int kind;
    private final Object target;
    private final Object arg;

    public SwitchCallable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Void call() {
        // Any kind other than 3 throws here, while the library's lambdas each run their own task.
        if (kind != 3) throw new IllegalStateException("kind " + kind);
        ((RemoteConfig) target).fetchHandler.metadata.setConfigSettings((ConfigSettings) arg);
        return null;
    }
}
