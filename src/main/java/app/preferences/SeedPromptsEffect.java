/*
 * Coroutine body launched by SeedPromptsCallback that inserts four rows into the prompts table of
 * the database Room passed to onCreate. Each row takes its descricao from a string resource of the
 * application and a fixed data_ultimo_uso literal. The statements run one after another through
 * execSQL, without suspending.
 */
package app.preferences;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SeedPromptsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SupportSQLiteDatabase sink;
    /**
     * Supplies the application, used both to fetch the first string and as the Context for the
     * later lookups.
     */
    public final SeedPromptsCallback callbackProvider;

    public SeedPromptsEffect(SupportSQLiteDatabase sink, SeedPromptsCallback callbackProvider, Continuation continuation) {
        super(2, continuation);
        this.sink = sink;
        this.callbackProvider = callbackProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored. The new instance only copies the database and callback,
        // so every run seeds the same database.
        SupportSQLiteDatabase database = this.sink;
        SeedPromptsCallback callbackProvider = this.callbackProvider;
        return new SeedPromptsEffect(database, callbackProvider, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SeedPromptsEffect create = (SeedPromptsEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    // inserts the default prompts; single quotes are doubled so the SQL literals stay intact
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SeedPromptsCallback seedPromptsCallback = this.callbackProvider;
        // For resource text Don't, the statement holds the literal 'Don''t', which the database
        // stores as Don't.
        String s2 = seedPromptsCallback.app.getString(2131689943).replace("'", "''");
        String Arq = "INSERT INTO prompts (descricao, data_ultimo_uso) VALUES ('" + s2 + "', '1683166195373')";
        // Each insert is its own execSQL call. If one throws, the later rows are not inserted and
        // the exception leaves invokeSuspend.
        this.sink.execSQL(Arq);
        Context context = seedPromptsCallback.app;
        String str1 = "INSERT INTO prompts (descricao, data_ultimo_uso) VALUES ('" + context.getString(2131690025).replace("'", "''") + "', '1683166187604')";
        this.sink.execSQL(str1);
        String str2 = "INSERT INTO prompts (descricao, data_ultimo_uso) VALUES ('" + context.getString(2131690049).replace("'", "''") + "', '1683165424145')";
        this.sink.execSQL(str2);
        String str3 = "INSERT INTO prompts (descricao, data_ultimo_uso) VALUES ('" + context.getString(2131689946).replace("'", "''") + "', '1683165404404')";
        this.sink.execSQL(str3);
        return Unit.INSTANCE;
    }
}
