package com.norrevex.genesisapp.messages

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.messages.db.Message
import com.norrevex.genesisapp.messages.db.MessagesDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The stored messages for the list tabs; the MessagesWorker fills the database, so the lists follow
 * each sync.
 */
class MessagesViewModel(application: Application) : AndroidViewModel(application) {

    private val messageDao = MessagesDatabase.getDatabase(application).messageDao()

    fun getAllMesages(): LiveData<List<Message>> = messageDao.getAllMessages()

    fun getUnreadMessages(): LiveData<List<Message>> = messageDao.getUnreadMessages()

    /**
     * Marks every message read and clears the unread badge of the menus.
     */
    fun markAllAsRead() {
        // The database write runs on IO, off the main thread. The badge is cleared without
        // counting, as every row is read afterwards.
        viewModelScope.launch(Dispatchers.IO) {
            messageDao.markAllAsRead()
            KitUtils.setUnreadMessagesBadge(getApplication(), false)
        }
    }
}
