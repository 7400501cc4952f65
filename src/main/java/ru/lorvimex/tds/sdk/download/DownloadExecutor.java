/*
 * Provides one process-wide executor with five worker threads, created once when the class first
 * loads.
 */
package ru.lorvimex.tds.sdk.download;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Simple abstraction around {@link Executors#newFixedThreadPool(int)}
 */
public final class DownloadExecutor {
	public static final Executor executor =
			Executors.newFixedThreadPool(5);

}
