/*
 * Thread factory that gives every thread it creates the fixed name AssetPackBackgroundExecutor;
 * the stateless INSTANCE can be shared.
 */
package app.transfer;

import java.util.concurrent.ThreadFactory;

public final class AssetPackBackgroundThreadFactory implements ThreadFactory {
	public static final AssetPackBackgroundThreadFactory INSTANCE = new AssetPackBackgroundThreadFactory();
	@Override
	public final Thread newThread(Runnable runnable) {
		return new Thread(runnable, "AssetPackBackgroundExecutor");
	}
}
