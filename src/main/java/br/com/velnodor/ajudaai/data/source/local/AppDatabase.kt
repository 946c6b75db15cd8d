package br.com.velnodor.ajudaai.data.source.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.preferences.SeedPromptsCallback
import br.com.velnodor.ajudaai.AjudaAiApplication
import prompts.PromptsDao
import salvos.SalvosDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun salvoDao(): SalvosDao

    abstract fun promptDao(): PromptsDao

    // RoomOpenCallback is no RoomDatabase subclass, so it reaches these protected members here.
    internal val openCallbacks: List<Callback>?
        get() = mCallbacks

    internal fun onOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "ajudaai_database")
                    // The prompts table gets its four prompts when the database is first created.
                    .addCallback(SeedPromptsCallback(context.applicationContext as AjudaAiApplication))
                    .build().also { INSTANCE = it }
            }
    }
}
