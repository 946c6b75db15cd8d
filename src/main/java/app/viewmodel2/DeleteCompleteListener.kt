package app.viewmodel2

import br.com.velnodor.ajudaai.AjudaAiApplication
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Kind 0: once the account is deleted, the app goes on with a new anonymous user. */
class DeleteCompleteListener(private val viewModel: MainViewModel, val kind: Int) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            viewModel.getApplication<AjudaAiApplication>().signInAnonymously2()
        }
    }
}
