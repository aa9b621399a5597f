/*
 * Plays a simulated incoming video call for the contact passed in the navigation arguments, with a
 * looping ringtone and a pulsing answer button until the user answers or declines. Answering hides
 * the caller card, stops the ringtone, and starts a bundled looping video beside a live camera
 * preview. Declining or hanging up stops playback and navigates up. Camera permission is requested
 * when the view is created; once it is granted, the CameraX provider future completes on the main
 * executor and binds a preview to the view lifecycle. Ads on the hosting MainActivity are paused
 * while ringing and resumed on answer.
 */
package com.main.ui.videocall;

import res.R;

import ringtone.RingtoneSettings;

import args.VideoCallFragmentArgs;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.main.MainActivity;
import com.main.model.ContactModel;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutionException;

public class VideoCallFragment extends Fragment {

    /**
     * Created in onViewCreated and stopped by onStop, answerCall and endCall; released only in
     * onDestroyView, so each instance lives for one view.
     */
    private MediaPlayer ringtonePlayer;
    private TextView nameText, statusText;
    private ImageView avatarImage;
    private RelativeLayout hangupLayout, cameraLayout;
    private LinearLayout buttonsLayout;
    private VideoView videoView;
    private boolean isActive = true;
    /**
     * Starts true, so the first tap on the play control pauses the video rather than starting it.
     */
    private boolean isPlaying = true;
    ProcessCameraProvider cameraProvider;
    /**
     * CameraX lens constant, where 0 means front-facing and 1 means back-facing; bindCamera binds
     * a preview only if the device has a camera matching it.
     */
    int lensFacing = 0;
    private final CameraSelector cameraSelector = new CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build();
    private PreviewView previewView;
    /**
     * Kept so that bindCameraProvider can read the provider once the listener registered in
     * startCamera fires.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_call, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        ringtonePlayer.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ringtonePlayer.release();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Logs one analytics event, with no parameters, each time the view is created.
        FirebaseAnalytics.getInstance(view.getContext()).logEvent("santa_video_call_started", null);
        nameText = view.findViewById(R.id.contact_name);
        avatarImage = view.findViewById(R.id.contact_image);
        statusText = view.findViewById(R.id.status_text);
        hangupLayout = view.findViewById(R.id.hangup_layout);
        RelativeLayout declineLayout = view.findViewById(R.id.decline_layout);
        RelativeLayout answerLayout = view.findViewById(R.id.answer_layout);
        videoView = view.findViewById(R.id.video_view);
        buttonsLayout = view.findViewById(R.id.buttons_layout);
        previewView = view.findViewById(R.id.preview_view);
        cameraLayout = view.findViewById(R.id.camera_layout);
        RelativeLayout playLayout = view.findViewById(R.id.play_layout);

        // get contact name
        ContactModel model = VideoCallFragmentArgs.fromBundle(getArguments()).getContact();
        nameText.setText(model.getName());
        avatarImage.setImageResource(model.getCallImage());

        // play call
        if(getContext() != null) {
            RingtoneSettings ringtoneManager = new RingtoneSettings(getContext());
            // Uses the ringtone chosen in RingtoneSettings, with the system default ringtone in
            // the other branch.
            ringtonePlayer = MediaPlayer.create(getContext(), ringtoneManager.getSelectedRingtone().getSource());
        }else {
            ringtonePlayer = MediaPlayer.create(getContext(),RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        }

        ringtonePlayer.start();
        // Looping keeps the ring going until answerCall or endCall stops it.
        ringtonePlayer.setLooping(true);


        // prepare videos
        ArrayList<Integer> videos = new ArrayList<>();
        videos.add(R.raw.call_video);
        String path = "android.resource://" + getContext().getPackageName() + "/" + videos.get(new Random().nextInt(videos.size()));
        Uri videoUri = Uri.parse(path);
        videoView.setVideoURI(videoUri);
        videoView.requestFocus();
        // Looping is set once the video is prepared, so the answered video repeats until the call
        // ends.
        videoView.setOnPreparedListener(VideoCallFragment::enableLooping);

        ((MainActivity) getActivity()).pauseAds();

        // listeners
        answerLayout.setOnClickListener(this::answerCall);
        declineLayout.setOnClickListener(this::endCall);
        hangupLayout.setOnClickListener(this::endCall);

        // Starts the permission flow that leads to startCamera; the preview stays hidden until
        // answerCall shows it.
        requestCameraPermission();
        playLayout.setOnClickListener(this::togglePlayback);

        // animate answer button
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.answer_animation);
        // An infinite repeat keeps the answer button pulsing for as long as the view is shown.
        animation.setRepeatCount(Animation.INFINITE);
        answerLayout.startAnimation(animation);
    }

    /**
     * Requests the process camera provider asynchronously. The listener runs bindCameraProvider on
     * the main thread when the future completes, because binding to a lifecycle must happen on the
     * main thread.
     */
    private void startCamera(){
        if(getContext() == null) return;

        cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
        cameraProviderFuture.addListener(this::bindCameraProvider, ContextCompat.getMainExecutor(getContext()));
        cameraLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Shared by the decline and hang-up buttons. While getRewardEarned is false, the first ending
     * sets the flag and defers navigation to runWhenAdReady; later endings navigate up at once.
     * Example: the first decline calls setRewardEarned(true) and navigates when the ad is ready,
     * while a second call goes straight to navigateBack.
     */
    private void endCall(View view){
        if(getActivity() == null) return;
        ringtonePlayer.stop();
        videoView.pause();

        if(!((MainActivity) getActivity()).getRewardEarned()){
            ((MainActivity) getActivity()).setRewardEarned(true);
            ((MainActivity) getActivity()).runWhenAdReady(()-> navigateBack(view));
        }
        else{
            navigateBack(view);
        }
    }


    /**
     * Runs on the main executor after the future completes, so get() returns without blocking; any
     * failure to obtain the provider or camera info leaves no preview bound.
     */
    private void bindCameraProvider(){
        try {
            cameraProvider = cameraProviderFuture.get();
            bindCamera(cameraProvider, lensFacing);
        } catch (ExecutionException | InterruptedException | CameraInfoUnavailableException exception){

        }
    }

    private static void navigateBack(View view) {
        Navigation.findNavController(view).navigateUp();
    }

    private static void enableLooping(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }

    /**
     * Hides the caller card and buttons, reveals the hang-up control and camera preview, stops the
     * ringtone and starts the video; it also resumes the ads paused in onViewCreated.
     */
    private void answerCall(View view) {
        ((MainActivity) getActivity()).resumeAds();
        buttonsLayout.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        nameText.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        avatarImage.setVisibility(View.GONE);
        hangupLayout.setVisibility(View.VISIBLE);
        previewView.setVisibility(View.VISIBLE);
        ringtonePlayer.stop();
        videoView.setVisibility(View.VISIBLE);
        videoView.start();
    }

    /**
     * Flips isPlaying after each tap so that the next tap does the opposite action.
     */
    private void togglePlayback(View view){
        if(isPlaying){
            videoView.pause();
        } else {
            videoView.start();
        }
        isPlaying = !isPlaying;
    }
    /**
     * Dismisses the dialog before opening the app settings.
     */
    private void onGotoSettingsClicked(DialogInterface dialog, int id) {
        dialog.cancel();
        openAppSettings();
    }


    private static void onCancelClicked(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * A granted permission leads to startCamera and a denied one to showPermissionDialog; when a
     * rationale is requested, it continues straight to the system prompt without showing an
     * explanation.
     */
    private void requestCameraPermission(){
        Dexter.withContext(getContext())
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        startCamera();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        showPermissionDialog();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Builds a preview routed to previewView and binds it for the chosen lens. Example: lensFacing
     * 0 on a device with a front camera takes the second branch and binds the front preview; if no
     * camera matches, nothing is bound.
     */
    void bindCamera(ProcessCameraProvider cameraProvider ,int lensFacing) throws CameraInfoUnavailableException {
        Preview preview = new Preview.Builder().build();
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing)
                .build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        // The provider future may complete after the view is gone, and getViewLifecycleOwner
        // throws when there is no view, so binding stops here.
        if(!isAdded() || getView() == null || getContext() == null) return;
        // bind only when the requested lens is available on the device
        if(cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) && lensFacing == 1){
            cameraProvider.bindToLifecycle(getViewLifecycleOwner(),
                    cameraSelector, preview);
        } else if(cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
                && lensFacing == 0){
            cameraProvider.bindToLifecycle(getViewLifecycleOwner(),
                    cameraSelector, preview);
        }
    }

    /**
     * Opens this app's details page in system settings so the user can grant camera access by
     * hand; any failure to launch it is only printed.
     */
    public void openAppSettings() {
        if(getContext() == null) return;
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 123);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Shown when camera permission is denied; Cancel just closes the dialog and leaves the camera
     * off.
     */
    public void showPermissionDialog() {
        if(getContext() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> onGotoSettingsClicked(dialog, which));
        builder.setNegativeButton("Cancel", (dialog, which) -> onCancelClicked(dialog, which));
        builder.show();
    }
}
