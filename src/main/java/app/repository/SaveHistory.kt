/*
 * Inserts the given History through the holder's dao when invoked.
 */
package app.repository

import com.welbera.dataprovider.models.History

class SaveHistory(private val repository: VodDaoHolder, private val history: History){
    suspend operator fun invoke() = repository.dao.insertItem(history)
}
