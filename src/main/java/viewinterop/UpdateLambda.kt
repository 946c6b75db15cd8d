package viewinterop

import androidx.compose.ui.viewinterop.AndroidViewHolder

internal class UpdateLambda(
    val holder: AndroidViewHolder,
) : Function0<Unit> {
    override fun invoke() {
        // Update runs only while the holder is attached and still the direct parent of its view;
        // otherwise the call does nothing.
        if (holder.e &&
            holder.isAttachedToWindow &&
            holder.view.parent === holder
        ) {
            // Run the update block while observing the state it reads.
            AndroidViewHolder.j(holder).b(
                holder,
                AndroidViewHolder.a.a,
                holder.update,
            )
        }
    }
}
