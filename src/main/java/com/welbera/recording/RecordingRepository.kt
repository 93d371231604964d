/*
 * Reads and deletes stored recordings through a DAO taken from RecDatabase. The DAO is created on
 * first use, suspend calls run on the IO dispatcher, and the paged factories are returned as the
 * DAO gives them.
 */
package com.welbera.recording

import android.content.Context
import androidx.paging.DataSource
import com.welbera.recording.db.RecDatabase
import com.welbera.recording.db.Recording
import com.welbera.recording.db.RecordingDao
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordingRepository(private val context: Context) {

    private val dao: RecordingDao by lazy {
        RecDatabase.getDatabase(context).recordingDao()
    }

    /**
     * Any exception from the lookup is printed and turned into null, so a failed query looks the
     * same as a missing row.
     */
    suspend fun get(id: Int): Recording? = withContext(Dispatchers.IO){
        try {
            dao.get(id)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    suspend fun delete(recording: Recording) = withContext(Dispatchers.IO) {
        // The file is removed before the row. The result of delete() is not checked, so the row is
        // removed either way.
        val file = File(recording.path)
        if (file.exists()) {
            file.delete()
        }
        dao.delete(recording)
    }

    fun all(): DataSource.Factory<Int, Recording> {
        return dao.all()
    }

    fun allCompleted(): DataSource.Factory<Int, Recording> {
        return dao.getCompleted()
    }
}
