/*
 * A Task completion listener that picks a branch by the code i: 0 does nothing, and every other
 * value reads task.isSuccessful without storing it.
 */
package app.viewmodel2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class LoggingCompleteListener<T>(private val i: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (i) {
            0 -> {
            }

            1 -> {
                task.isSuccessful
            }

            2 -> {
                task.isSuccessful
            }

            3 -> {
                task.isSuccessful
            }

            else -> {
                task.isSuccessful
            }
        }
    }
}
