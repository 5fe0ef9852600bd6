/*
 * Runnable that settles a constraint-tracking worker's future while holding the worker's lock. If
 * the constraints are unmet when it runs, the future gets a Retry result; otherwise it follows the
 * supplied completer's outcome.
 */
package worker.constraint;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.ListenableFuture;

public final class ConstrainedWorkCompleter implements Runnable {
  public final ConstraintTrackingWorker worker;
  public final ListenableFuture completer;

  public ConstrainedWorkCompleter(ConstraintTrackingWorker worker, ListenableFuture completer) {
    this.worker = worker;
    this.completer = completer;
  }

  @Override
  public final void run() {
    synchronized (worker.mLock) {
      if (worker.mAreConstraintsUnmet) {
        worker.mFuture.set(new ListenableWorker.Result.Retry());
      } else {
        worker.mFuture.setFuture(completer);
      }
    }
  }
}
