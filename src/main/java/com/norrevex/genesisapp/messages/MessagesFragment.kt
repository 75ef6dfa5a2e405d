/*
 * Shows every message from the view model in a RecyclerView, with a label showing how many there
 * are. onCreateView inflates the binding and gets the view model, onViewCreated builds and
 * attaches the adapter, and onStart observes the view model's messages. Each list it emits updates
 * both the count and the adapter.
 */
package com.norrevex.genesisapp.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevex.genesisapp.databinding.FragmentMessagesBinding
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.GenesisBaseFragment

class MessagesFragment : GenesisBaseFragment() {

    /**
     * Nullable, so every view access goes through a safe call; it is set in onCreateView.
     */
    private var binding: FragmentMessagesBinding? = null
    private lateinit var viewModel: MessagesViewModel

    /**
     * Set in setupUI during onViewCreated, which runs before onStart, where the observer uses it.
     */
    private lateinit var adapter: MessageListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMessagesBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so it survives configuration changes but is
        // not shared with other fragments.
        viewModel = ViewModelProviders.of(this).get(MessagesViewModel::class.java)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        binding?.messagesRecyclerview?.setBackgroundColor(Config.themeColors.backgroundColor)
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
        // Each emitted list replaces the adapter contents, and its size becomes the count; for
        // example, 3 messages show "3".
        viewModel.getAllMesages().observe(this, { messages ->
            binding?.numberOfMessages?.text = messages.size.toString()
            adapter.setMessages(messages)
        })
    }
}
