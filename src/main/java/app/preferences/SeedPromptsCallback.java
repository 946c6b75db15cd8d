/*
 * Room callback that, when the database is first created, starts a background coroutine to insert
 * the default prompt rows through SeedPromptsEffect.
 */
package app.preferences;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import br.com.velnodor.ajudaai.AjudaAiApplication;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SeedPromptsCallback extends RoomDatabase.Callback {
    public final AjudaAiApplication app;

    public SeedPromptsCallback(AjudaAiApplication app) {
        this.app = app;
    }

    // launches a coroutine that inserts the default prompts
    @Override
    public final void onCreate(SupportSQLiteDatabase database) {
        // launch returns at once, on a new IO-dispatcher scope. onCreate therefore finishes before
        // any row is inserted, and errors from the inserts do not reach it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeedPromptsEffect(database, this, null));
    }
}
