/*
 * Runs the home screen. It shows the stored user name and a profile photo, and wires taps to a
 * name-input dialog, the system photo picker and navigation onward. onCreateView inflates the
 * binding and creates one UserProfile that the name and avatar listeners share. onViewCreated then
 * loads the photo, registers the picker, passes a container to the host activity and installs the
 * toolbar menu. A picker result comes back through handleMediaUri into the photo view. Analytics
 * events are logged when the page starts and when the photo or the name is tapped.
 */
package com.main.ui.home;

import res.R;
import com.main.MainActivity;
import databinding.FragmentHomeBinding;
import user.UserProfile;
import dialog.DialogUtils;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.Navigation;
import androidx.navigation.NavController;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.media.CameraUtils;
import app.media.ImageLoading;
import app.media.MediaUtils;

import rating.RateDialog;

public class HomeFragment extends Fragment {
    /**
     * Valid only between onCreateView and onDestroyView; each method that reads it assumes the
     * view currently exists.
     */
    private FragmentHomeBinding binding;

    private void setupMenu() {
        // Tying the provider to the view lifecycle at RESUMED adds the items while the view is
        // resumed and removes them when it drops below that state, so entries do not pile up when
        // the view is recreated.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.home_menu, menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_rate) {
                    new RateDialog(requireActivity()).showRateDialog();
                    return true;
                } else if (menuItem.getItemId() == R.id.action_share) {
                    MediaUtils.shareApp(requireActivity(), getString(R.string.share_message));
                    return true;
                }

                // Returning false leaves any other item to other menu handlers.
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    private void navigateToMain(View button) {
        if (getActivity() == null) return;

        NavController navController = Navigation.findNavController(button);
        // Navigating only while the current destination is still this screen ignores repeated taps
        // that arrive after navigation has already moved on.
        if (navController.getCurrentDestination().getId() == R.id.homeFragment) {
            navController.navigate(HomeFragmentDirections.actionToMainFragment());
        }
    }

    private void onUserNameClick(UserProfile userProfile, View button) {
        showUserNameDialog(userProfile);
    }

    /**
     * The avatar and the name label open the same dialog; the clicked view is not used.
     */
    private void onUserAvatarClick(UserProfile userProfile, View button) {
        showUserNameDialog(userProfile);
    }

    private void handleMediaUri(Uri uri) {
        // The photo picker delivers null when the user closes it without choosing anything.
        if (uri != null) {
            CameraUtils.saveBitmapToFile(getContext(), uri);
            ImageLoading.loadUriInto(binding.photoImage, uri);
        } else {
            Log.d("PhotoPicker", "No media selected");
        }
    }

    private void onProfileButtonClick(ActivityResultLauncher<PickVisualMediaRequest> photoPicker, View button) {
        if (getContext() == null) return;

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        firebaseAnalytics.logEvent("santa_profile_clicked", null);

        photoPicker.launch(new PickVisualMediaRequest.Builder().build());
    }

    /**
     * Passed to the dialog as its callback to re-read the name from the profile into the label; it
     * needs the binding, so the view must still exist.
     */
    private void updateUserName(UserProfile userProfile) {
        binding.userNameText.setText(userProfile.getUserName());
    }

    private void showUserNameDialog(UserProfile userProfile) {
        if (getActivity() == null || getContext() == null) return;

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        firebaseAnalytics.logEvent("santa_user_name_clicked", null);

        DialogUtils.showTextInput(getActivity(), () -> updateUserName(userProfile));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        binding.navigateButton.setOnClickListener(button -> navigateToMain(button));

        // One profile instance serves the initial label and both click listeners.
        final UserProfile userProfile = new UserProfile(getContext());
        binding.userNameText.setText(userProfile.getUserName());
        binding.userNameText.setOnClickListener(button -> onUserNameClick(userProfile, button));
        binding.avatarImage.setOnClickListener(button -> onUserAvatarClick(userProfile, button));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageLoading.clearImage(binding.backgroundImage);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(view.getContext());
        firebaseAnalytics.logEvent("santa_home_page_started", null);

        // Falls back to the bundled default picture when no saved user picture file exists.
        if (!MediaUtils.getUserPictureFile(view.getContext()).exists()) {
            ImageLoading.loadResourceInto(binding.photoImage, R.drawable.default_photo);
        } else {
            ImageLoading.loadFileInto(binding.photoImage, MediaUtils.getUserPictureFile(view.getContext()));
        }

        // Registration has to happen before the fragment is started; the callback routes the
        // chosen uri, or null, to handleMediaUri.
        final ActivityResultLauncher<PickVisualMediaRequest> photoPicker = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> handleMediaUri(uri));
        binding.photoImage.setOnClickListener(button -> onProfileButtonClick(photoPicker, button));

        // The cast requires the host activity to be MainActivity, which receives the container for
        // native content.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setNativeContainer(binding.nativeContainer);
        }

        // Called here because setupMenu needs the view lifecycle owner, which exists only once the
        // view has been created.
        setupMenu();
    }
}
