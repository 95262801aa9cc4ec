package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class TaskExecutor {
    private static final String TAG = "";
    private static ExecutorService executor;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The {@link TaskCallback} encapsulates the computation to be carried out in
     * the different phases of the task execution lifecycle. The {@link TaskCallback#doInBackground2()}
     * method is called in the background thread and does not block the UI.
     * {@link TaskCallback#onPostExecute(Object)} and {@link TaskCallback#onCancelled()}
     * are called in the UI thread.
     * @param <T> The computed result. This result is passed to the
     * {@link TaskCallback#onPostExecute(Object)} method.
     */
    public static abstract class TaskCallback<T> {

        /**
         * Called when the task was interrupted or cancelled, before
         * {@link #onCancelled()} is posted to the UI thread. Does nothing by default.
         */
        protected void onPreExecute() { }

        /**
         * The actual background computation.
         * @return The result to be passed to the {@link TaskCallback#onPostExecute(Object)} method.
         */
        protected abstract T doInBackground2();

        /**
         * Called after doInBackground is called, in the UI thread. Performs
         * return value handling and cleanup.
         * @param result The computation result.
         */
        protected void onPostExecute(T result) { }

        /**
         * Called in the UI thread if a task was interrupted or cancelled.
         * Perform any necessary cleanup when a task was cancelled.
         * Does nothing by default.
         */
        protected void onCancelled() { }
    }

    /**
     * Creates a new TaskExecutor with a default cached thread pool.
     */
    public TaskExecutor() {
        this(null);
    }

    /**
     * Creates a new TaskExecutor with the given ExecutorService.
     */
    public TaskExecutor(ExecutorService threadPool) {
        if (executor != null) {
            shutdown();
        }

        if (threadPool == null) {
            executor = Executors.newCachedThreadPool();
        } else {
            executor = threadPool;
        }
    }

    /**
     * Shuts the underlying {@link ExecutorService} down immediately and
     * clears it until a new TaskExecutor is created.
     */
    public static synchronized void shutdown() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        executor = null;
    }

    /**
     * Executes the asynchronous task specified by the given {@link TaskCallback}.
     */
    public <T> FutureTask<T> execute(final TaskCallback<T> task) {
        Callable<T> callable = new Callable<T>() {
            public T call() throws Exception {
                return postResult(task, task.doInBackground2());
            }
        };

        FutureTask<T> future = new FutureTask<T>(callable) {
            protected void done() {
                try {
                    get();
                } catch (InterruptedException e) {
                    Log.e(TAG, e.getMessage());
                    task.onPreExecute();
                    postCancel(task);
                    LogUtil.printStackTrace(e);
                } catch (ExecutionException e) {
                    Log.e(TAG, e.getMessage());
                    LogUtil.printStackTrace(e);
                    throw new RuntimeException(
                            "An error occured while executing doInBackground()",
                            e.getCause());
                } catch (CancellationException e) {
                    task.onPreExecute();
                    postCancel(task);
                    Log.e(TAG, String.valueOf(e.getMessage()));
                    LogUtil.printStackTrace(e);
                }
            }
        };

        // Run the task on the shared executor.
        executor.execute(future);
        return future;
    }

    /**
     * Posts the result in the given {@link TaskCallback} in the UI thread.
     */
    private <T> T postResult(final TaskCallback<T> task, final T result) {
        mainHandler.post(new Runnable() {
            public void run() {
                task.onPostExecute(result);
            }
        });
        return result;
    }

    /**
     * Posts the cancellation of a task in the UI thread.
     */
    private void postCancel(final TaskCallback task) {
        mainHandler.post(new Runnable() {
            public void run() {
                task.onCancelled();
            }
         });
    }

}
