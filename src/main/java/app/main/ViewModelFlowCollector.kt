/*
 * Suspends while collecting the view model's paywall state flow into a ResultCollector built from
 * the context, the view model, the activity and 5.
 */
package app.main

import android.annotation.SuppressLint
import android.content.Context
import android.app.Activity
import app.viewmodel2.MainViewModel
import app.drawer.ResultCollector

@SuppressLint("ContextCastToActivity")
private suspend fun ViewModelFlowCollector(
    viewModel: MainViewModel,
    context: Context,
    activity: Activity,
) {

    viewModel.getPaywallState().collect(
        ResultCollector(
            context,
            viewModel,
            activity,
            5
        ))
}
