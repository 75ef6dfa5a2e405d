/*
 * Shows the unread messages in a list backed by MessagesViewModel. The view model is fetched in
 * onCreateView, setupUI styles the views and attaches the adapter once the view exists, and
 * onStart observes the unread query. Each emission from the database replaces the list, sets the
 * count and switches between the list and the empty state. The mark-all button only updates the
 * database; the observed query then delivers the empty list.
 */
package com.norrevex.genesisapp.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevex.genesisapp.databinding.FragmentUnreadMessagesBinding
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.GenesisBaseFragment

/**
 * The "Unread" tab: the unread messages, their count (also in the tab's title) and "mark all as
 * read"; an empty state once everything is read.
 */
class UnreadMessagesFragment : GenesisBaseFragment() {

    private var binding: FragmentUnreadMessagesBinding? = null
    private lateinit var viewModel: MessagesViewModel

    /**
     * Created in setupUI from onViewCreated, which runs before onStart, where the observer uses
     * it.
     */
    private lateinit var adapter: MessageListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUnreadMessagesBinding.inflate(inflater, container, false)
        viewModel = ViewModelProviders.of(this).get(MessagesViewModel::class.java)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        binding?.contentContainer?.setBackgroundColor(Config.themeColors.backgroundColor)
        binding?.numberOfMessages?.setTextColor(Config.themeColors.secondaryTextColor)
        binding?.allCaughtUp?.setTextColor(Config.themeColors.primaryTextColor)
        binding?.noNewMessages?.setTextColor(Config.themeColors.secondaryTextColor)
        binding?.markAllAsRead?.setTextColor(Config.themeColors.actionColor)
        binding?.markAllAsRead?.setOnClickListener { viewModel.markAllAsRead() }

        binding?.messagesRecyclerview?.setHasFixedSize(false)
        val context = requireContext()
        adapter = MessageListAdapter(context)
        binding?.messagesRecyclerview?.adapter = adapter
        binding?.messagesRecyclerview?.layoutManager = LinearLayoutManager(context)
        binding?.messagesRecyclerview?.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // An empty list, as after mark all as read sets every isRead to 1, shows the empty state
        // and hides the sub-header and list. Two unread messages show "2" and the list. The tab
        // title gets the same count only when the host is a MessageListActivity; with any other
        // host the cast yields null and nothing happens.
        viewModel.getUnreadMessages().observe(this, { messages ->
            binding?.numberOfMessages?.text = messages.size.toString()
            adapter.setMessages(messages)
            val empty = messages.isEmpty()
            binding?.messagesNoMessages?.visibility = if (empty) View.VISIBLE else View.GONE
            binding?.messagesSubHeader?.visibility = if (empty) View.GONE else View.VISIBLE
            binding?.messagesRecyclerview?.visibility = if (empty) View.GONE else View.VISIBLE
            (activity as? MessageListActivity)?.setUnreadTitle(messages.size)
        })
    }
}
