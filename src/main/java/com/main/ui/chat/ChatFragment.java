/*
 * Runs a local chat with the contact from the fragment arguments. onViewCreated fills the header,
 * backs the list with an in-memory adapter and wires the send button. Each send adds the user's
 * line and a random reply, then plays the chat sound if sounds are on.
 */
package com.main.ui.chat;

import res.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.model.ItemModel;

import com.main.model.ContactModel;

import java.util.Random;

import util.ChatSoundPlayer;
import util.PrefManager;

public class ChatFragment extends Fragment {

    private ContactModel model;
    private ArrayAdapter<String> messagesAdapter;
    private EditText messageInput;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if no arguments were set. The bundle must hold the contact under
        // "contactModel".
        model = requireArguments().getParcelable("contactModel");
        ((TextView) view.findViewById(R.id.contact_name)).setText(model.getName());
        ((ImageView) view.findViewById(R.id.contact_image)).setImageResource(model.getCallImage());

        // A new adapter is made each time the view is created, so earlier messages are gone when
        // the view is rebuilt.
        messagesAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.message_list)).setAdapter(messagesAdapter);
        messageInput = view.findViewById(R.id.message_input);
        view.findViewById(R.id.send_button).setOnClickListener(this::sendMessage);
    }

    private void sendMessage(View view) {
        String message = messageInput.getText().toString().trim();
        // Blank input after trimming sends nothing; "  hi " is sent as "hi".
        if (message.isEmpty()) return;
        messageInput.setText("");
        messagesAdapter.add(getString(R.string.chat_line, getString(R.string.you), message));

        String[] replies = getResources().getStringArray(R.array.santa_replies);
        // The replies array must not be empty, since nextInt needs a positive bound. With 5
        // replies the index runs from 0 to 4.
        messagesAdapter.add(getString(R.string.chat_line, model.getName(), replies[new Random().nextInt(replies.length)]));

        PrefManager prefManager = new PrefManager(requireContext());
        // Preferences are read again on every send, so a change in settings applies to the next
        // message. If no chat sound was chosen, secondary1 plays.
        if (prefManager.isEnabled()) {
            ItemModel sound = prefManager.getChatSound();
            ChatSoundPlayer.INSTANCE.play(requireContext(), sound != null ? sound.getSourceUri() : R.raw.secondary1);
        }
    }
}
