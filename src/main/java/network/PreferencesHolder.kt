package network

import android.content.Context

/** What MainActivity holds for its preferences; the activity only creates it. */
class PreferencesHolder(context: Context)
