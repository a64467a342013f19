/*
 * Switches state listening on or off and starts a background task on the download executor when
 * listening goes from off to on. The state registry is the only shared state. The executor is
 * resolved from its provider only at the moment a task is submitted.
 */
package app.transfer;

import android.os.Handler;
import android.os.Looper;

import app.dispatch3.TimerTask;
import common.TaggedLogger;
import inject.CachedProvider;
import inject.LazyValue;
import listener.ListenerRegistry;

import java.util.concurrent.Executor;

public final class AssetPackManager {
	public static final TaggedLogger LOG_TAG = new TaggedLogger("AssetPackManager");
	public final AssetPackRegistry registry;
	public final StateListenerRegistry stateManager;
	public final LazyValue listenerExecutor;

	public final LazyValue downloadExecutor;

	public AssetPackManager(AssetPackRegistry registry, LazyValue stateManager, StateListenerRegistry directExecutor, LazyValue executor) {
		new Handler(Looper.getMainLooper());
		this.registry = registry;
		this.stateManager = directExecutor;
		this.listenerExecutor = stateManager;
		this.downloadExecutor = executor;
	}

	/**
	 * The task is submitted only on an off-to-on change. Calling with true while already active,
	 * or with false, just passes the flag to setEnabled.
	 */
	public final void setForeground(boolean active) {
		ListenerRegistry localStateManager = this.stateManager;
		boolean wasActive;
		// The previous receiver state is read under the registry's own monitor before setEnabled
		// runs, so the transition test compares against the state from before this call.
		synchronized (localStateManager) {
			wasActive = (localStateManager.receiver != null);
		}
		this.stateManager.setEnabled(active);
		// Only kick off the background task when listening has just been switched on.
		if (active && !wasActive) {
			Object executorProvider = downloadExecutor;
			((Executor) ((CachedProvider) executorProvider).get()).execute(new TimerTask(this, 15));
		}
	}


}
