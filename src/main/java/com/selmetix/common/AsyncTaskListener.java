/*
 * Receives a finished CommonAsyncTask's result; the activity that starts the task must implement
 * it.
 */
package com.selmetix.common;

public interface AsyncTaskListener {
    <T> void onTaskComplete(T result);
}
