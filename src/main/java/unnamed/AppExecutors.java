/*
 * A single shared single-thread executor, so submitted tasks run one at a time in the order they
 * were submitted.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
}
