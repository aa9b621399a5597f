/*
 * Shows the contact list and turns a tap on a contact into navigation to a chat, video call or
 * voice call screen, chosen by the callType navigation argument. onViewCreated wires a
 * ContactListAdapter whose click callback goes to onContactClicked. That method navigates at once
 * when the host MainActivity reports an ad ready, or otherwise defers the navigation through
 * runWhenAdReady. navigateToCallScreen then checks the current destination and picks the action
 * for the call type.
 */
package com.main.ui.contactlist;

import res.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.media.CameraUtils;
import app.media.MediaUtils;

import model.CallType;

import com.main.MainActivity;
import com.main.model.ContactModel;

import args.ContactListFragmentArgs;

public class ContactListFragment extends Fragment {
    RecyclerView recyclerView;
    ImageView chatImage, callImage;

    private static void navigateToVideoCall(NavController navController, ContactModel contactModel) {
        navController.navigate(ContactListFragmentDirections.actionToVideoCall(contactModel));
    }

    /**
     * Sets the activity's ad-ready flag to true, then navigates the same way a direct click does.
     */
    private void navigateAfterConfirm(View view, ContactModel contactModel) {
        ((MainActivity) getActivity()).setAdReady(true);
        navigateToCallScreen(view, contactModel);
    }

    /**
     * Ignores clicks once the fragment no longer has a view. Casting getActivity() requires the
     * host activity to be MainActivity.
     */
    private void onContactClicked(View view, ContactModel contactModel) {
        if (getView() == null) return;
        if (((MainActivity) getActivity()).getAdReady()) {
            navigateToCallScreen(view, contactModel);
        } else {
            ((MainActivity) getActivity()).runWhenAdReady(() -> navigateAfterConfirm(view, contactModel));
        }
    }

    private void navigateToCallScreen(View view, ContactModel contactModel) {
        NavController navController = Navigation.findNavController(view);
        // Navigates only while the contact list is the current destination. All three actions
        // start there, so a deferred callback or repeated tap that arrives after the screen has
        // changed would otherwise try an action the new destination lacks.
        if (navController.getCurrentDestination() == null) return;
        if(navController.getCurrentDestination().getId() != R.id.contactListFragment) return;
        String callType = ContactListFragmentArgs.fromBundle(getArguments()).getCallType();

        // callType is compared with enum names; for example "VIDEO" selects the video branch, and
        // any other string navigates nowhere.
        if (callType.equals(CallType.CHAT.name())) {
            navController.navigate(ContactListFragmentDirections.actionToChat(contactModel));
        } else if (callType.equals(CallType.VIDEO.name())) {
            // Video navigation is handed to CameraUtils.requestCameraPermission as a callback
            // instead of being run here.
            CameraUtils.requestCameraPermission(view.getContext(),
                    () -> navigateToVideoCall(navController, contactModel));
        } else if (callType.equals(CallType.VOICE.name())) {
            navController.navigate(ContactListFragmentDirections.actionToVoiceCall(contactModel));
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_contact_list, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chatImage = view.findViewById(R.id.chatImage);
        callImage = view.findViewById(R.id.callImage);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        ContactListAdapter adapter = new ContactListAdapter(MediaUtils.getSantaContacts(),
                contactModel -> onContactClicked(view, contactModel));

        recyclerView.setAdapter(adapter);
    }
}
