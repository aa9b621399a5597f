/*
 * Plays an incoming voice call from the contact in the fragment arguments. onViewCreated shows the
 * contact, starts a looping ringtone and animates the answer button. Answering stops the ring,
 * hides the buttons layout and shows the hang-up button. Declining or hanging up stops the ring
 * and navigates up. The player lives from onViewCreated until it is released in onDestroyView.
 */
package com.main.ui.voicecall;

import res.R;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.model.ItemModel;

import com.main.model.ContactModel;

import util.PrefManager;

public class VoiceCallFragment extends Fragment {

    private MediaPlayer ringtonePlayer;
    private TextView statusText;
    private View buttonsLayout, hangupButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voice_call, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // This stops the ring whenever the fragment leaves the screen. Nothing starts it again
        // later, because start is called only in onViewCreated.
        ringtonePlayer.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release frees the player, so it must not be touched afterwards. The next onViewCreated
        // creates a new one.
        ringtonePlayer.release();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusText = view.findViewById(R.id.status_text);
        buttonsLayout = view.findViewById(R.id.buttons_layout);
        hangupButton = view.findViewById(R.id.hangup_button);
        View answerButton = view.findViewById(R.id.answer_button);

        ContactModel model = requireArguments().getParcelable("contactModel");
        ((TextView) view.findViewById(R.id.contact_name)).setText(model.getName());
        ((ImageView) view.findViewById(R.id.contact_image)).setImageResource(model.getCallImage());

        ItemModel sound = new PrefManager(requireContext()).getVoiceSound();
        // If no voice sound was chosen in settings, the first primary sound rings.
        ringtonePlayer = MediaPlayer.create(requireContext(), sound != null ? sound.getSourceUri() : R.raw.primary1);
        ringtonePlayer.setLooping(true);
        ringtonePlayer.start();

        answerButton.setOnClickListener(this::answerCall);
        view.findViewById(R.id.decline_button).setOnClickListener(this::endCall);
        hangupButton.setOnClickListener(this::endCall);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.answer_animation);
        // INFINITE replaces the repeat count from the anim resource, so the answer button keeps
        // animating.
        animation.setRepeatCount(Animation.INFINITE);
        answerButton.startAnimation(animation);
    }

    private void answerCall(View view) {
        ringtonePlayer.stop();
        buttonsLayout.setVisibility(View.GONE);
        hangupButton.setVisibility(View.VISIBLE);
        statusText.setText(R.string.in_call);
    }

    private void endCall(View view) {
        // Stopping before navigateUp ends the ring at once. onStop later stops the already stopped
        // player again.
        ringtonePlayer.stop();
        Navigation.findNavController(view).navigateUp();
    }
}
