// Stand-in for Cloud Firestore's internal transaction runner (firestore.core, not served by the
// registry). The app's merged completion listener (RemoteConfigCompleteListener kinds 2 and 3)
// hands it completed tasks: the user's update, then the commit of a Transaction. The in-memory
// Firestore stand-in starts no transactions; a runner settles its own task from what it is handed.
package com.google.firebase.firestore.core

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class Transaction

class TransactionRunner {
    private val source = TaskCompletionSource<Any?>()

    /** Completes with the transaction's result, or fails with its error. */
    val task: Task<Any?>
        get() = source.task

    companion object {
        /** The user's update has finished: a failure fails the transaction. */
        fun c(runner: TransactionRunner, userTask: Task<*>, task: Task<*>) {
            if (!userTask.isSuccessful) runner.fail(userTask)
        }

        /** The commit has finished: its outcome settles the transaction. */
        fun a(runner: TransactionRunner, transaction: Transaction, task: Task<*>) {
            if (task.isSuccessful) runner.source.trySetResult(task.result) else runner.fail(task)
        }

        private fun TransactionRunner.fail(task: Task<*>) {
            source.trySetException(task.exception ?: IllegalStateException("Transaction failed"))
        }
    }
}
