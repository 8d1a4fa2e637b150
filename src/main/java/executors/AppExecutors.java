/*
 * Shares one pool of two threads; tasks beyond two wait in an unbounded queue in arrival order.
 */
package executors;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppExecutors {
    public static final ThreadPoolExecutor THREAD_POOL = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
}
