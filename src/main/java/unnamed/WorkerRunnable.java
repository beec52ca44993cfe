/*
 * Callable base that holds the parameter array its subclasses read in call.
 */
package unnamed;

import java.util.concurrent.Callable;

abstract class WorkerRunnable<Params, Result> implements Callable<Result> {
    Params[] params;
}
