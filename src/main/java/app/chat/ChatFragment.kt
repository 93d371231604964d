/*
 * Shows a full-screen chat: a message list fed by ChatViewModel's LiveData and an input whose send
 * button or Enter key posts text through that view model. Messages load when the view is created
 * and again on each refresh event from the MainViewModel shared with the parent fragment. Sending
 * toasts the outcome and, on success, clears the input and hides the keyboard.
 */
package app.chat

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.MessageInputBinding as FragmentChatBinding
import app.data.settings.viewBinding
import app.dialog.CompleteMessageDialogFragment
import app.dialog.FullScreenDialogFragment
import app.main.MainViewModel
import app.di.ViewModelFactory
import kotlin.reflect.KProperty

class ChatFragment(viewModelFactory: ViewModelFactory, private val messagesAdapter: ChatAdapter) : FullScreenDialogFragment() {

    private val binding by viewBinding(FragmentChatBinding::bind)

    val chatViewModel: ChatViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the parent fragment, so this instance is shared with it; first access throws if
     * this fragment has no parent fragment.
     */
    private val mainViewModel: MainViewModel by viewModels(::requireParentFragment) { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentChatBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        with(binding) {
            // Each tap opens a new untagged dialog for that message in the child fragment manager.
            messagesAdapter.onMessageClickListener = { message ->

                CompleteMessageDialogFragment().apply {
                    this.message = message
                }.show(childFragmentManager, null)
            }
            list.adapter = messagesAdapter
            sendButton.setOnClickListener {
                sendMessage(input.text.toString())
            }
            input.setOnEditorActionListener { _, actionId, event ->
                // A hardware Enter calls this for its key-down and its key-up, both with the send
                // action; only the key-down sends.
                if ((actionId == EditorInfo.IME_ACTION_SEND || event?.keyCode == KeyEvent.KEYCODE_ENTER) && event?.action != KeyEvent.ACTION_UP) {
                    // A soft keyboard passes a null event, so its send action alone passes the
                    // check.
                    sendMessage(input.text.toString())
                }
                // Returning true consumes every editor action, including ones that did not send.
                true
            }
        }
        chatViewModel.messages.observe(viewLifecycleOwner) { messages ->
            val isEmpty = messagesAdapter.currentList.isEmpty()
            messagesAdapter.submitList(messages) {
                //If the recycler view is empty and we got new items,
                //means, we are populating recycler view, so focus must at the end
                if (isEmpty && messages.isNotEmpty()) {
                    //if messages are less than 5, we pin focus to 0
                    if (messages.size < 5) {
                        // Example: 3 messages scroll to position 0; 12 messages scroll to position
                        // 11, the last.
                        binding.list.scrollToPosition(0)
                    } else {
                        binding.list.scrollToPosition(messages.size - 1)
                    }
                }
                // Runs after every commit, not only the first fill.
                MessagesUpdater(false, messages, binding, this).run()
            }
        }
        mainViewModel.epgRefreshEvents.observe(viewLifecycleOwner) {
            chatViewModel.loadMessages()
        }
        chatViewModel.apply {
            loadMessages()
        }
    }

    fun sendMessage(message: String) {
        // Whitespace-only text counts as blank and is not sent.
        if (message.isBlank()) {
            Toast.makeText(requireContext(), "Message can't be empty", Toast.LENGTH_LONG).show()
        } else {
            // Waits until the fragment is at least started; the send itself runs on the IO
            // dispatcher inside ChatViewModel.sendMessage, then the UI work resumes here.
            lifecycleScope.launchWhenStarted {
                with(this@ChatFragment.binding) {
                    if (chatViewModel.sendMessage(message)) {
                        Toast.makeText(
                            requireContext(),
                            "Message Sent Successfully",
                            Toast.LENGTH_LONG
                        ).show()
                        // The input is cleared only on success, so failed text stays for a retry.
                        input.setText("")
                        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                            requireView().windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Message couldn't be sent",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    companion object {
        /** Index 0 is the view binding property, for the click listeners that name it. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(ChatFragment::binding)
    }
}
