/*
 * Thread factory that gives every thread it creates the fixed name UpdateListenerExecutor; the
 * stateless INSTANCE can be shared.
 */
package app.transfer;

import java.util.concurrent.ThreadFactory;

public final class UpdateListenerThreadFactory implements ThreadFactory {
	public static final UpdateListenerThreadFactory INSTANCE = new UpdateListenerThreadFactory();
	@Override
	public final Thread newThread(Runnable runnable) {
		return new Thread(runnable, "UpdateListenerExecutor");
	}
}
