/*
 * Inflates or wraps the fragment_study_together tree and keeps its ConstraintLayout root plus
 * thirteen child views: two Lottie animation views, three LinearLayouts, a button, an image
 * button, a progress bar and five text views. inflate always goes through bind. bind looks the
 * children up in a fixed order and constructs the object only when all thirteen are present, so
 * every public field is non-null. The first child that is absent aborts the search with a
 * NullPointerException naming its resource id.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import ru.mellefen.application.R;

public final class FragmentStudyTogetherBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so the layout must declare that class for this id.
   */
  @NonNull
  public final LottieAnimationView animationQuestion;

  @NonNull
  public final LinearLayout bottomTogether;

  @NonNull
  public final Button btnJoinToMeditation;

  /**
   * An ImageButton, unlike btnJoinToMeditation, which is a plain Button.
   */
  @NonNull
  public final ImageButton btnRefreshUsers;

  /**
   * Also a LottieAnimationView, even though its id says image.
   */
  @NonNull
  public final LottieAnimationView imageShare;

  @NonNull
  public final LinearLayout layoutMeditationRules;

  @NonNull
  public final LinearLayout layoutUsersJoin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDescriptionUsersJoin;

  @NonNull
  public final TextView textMeditationRules;

  @NonNull
  public final TextView textNextMeditationTime;

  @NonNull
  public final TextView textRefreshImgbtn;

  @NonNull
  public final TextView textUsersJoin;

  @NonNull
  public static FragmentStudyTogetherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyTogetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params to the inflater. Attaching is done separately below, so
    // passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_study_together, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyTogetherBinding bind(@NonNull View rootView) {
    int id;
    // Resource ids mix snake_case and camelCase while the fields are camelCase; for example,
    // R.id.btn_refresh_users maps to btnRefreshUsers. Renaming an id in the layout changes only
    // the R.id constant here.
    missingId: {
      // id is reassigned before each lookup, so a break leaves it holding the failing id. For
      // example, if progressBar is missing, the seven views before it were found, the five after
      // it are never searched, and the message names progressBar.
      id = R.id.animation_question;
      LottieAnimationView animationQuestion = ViewBindings.findChildViewById(rootView, id);
      if (animationQuestion == null) {
        break missingId;
      }

      id = R.id.bottom_together;
      LinearLayout bottomTogether = ViewBindings.findChildViewById(rootView, id);
      if (bottomTogether == null) {
        break missingId;
      }

      id = R.id.btn_join_to_meditation;
      Button btnJoinToMeditation = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinToMeditation == null) {
        break missingId;
      }

      id = R.id.btn_refresh_users;
      // A view found under this id but of another type fails the implicit cast with
      // ClassCastException, not the missing-view NullPointerException.
      ImageButton btnRefreshUsers = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshUsers == null) {
        break missingId;
      }

      id = R.id.image_share;
      LottieAnimationView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.layoutMeditationRules;
      LinearLayout layoutMeditationRules = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeditationRules == null) {
        break missingId;
      }

      id = R.id.layoutUsersJoin;
      LinearLayout layoutUsersJoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsersJoin == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textDescriptionUsersJoin;
      TextView textDescriptionUsersJoin = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionUsersJoin == null) {
        break missingId;
      }

      id = R.id.textMeditationRules;
      TextView textMeditationRules = ViewBindings.findChildViewById(rootView, id);
      if (textMeditationRules == null) {
        break missingId;
      }

      id = R.id.textNextMeditationTime;
      TextView textNextMeditationTime = ViewBindings.findChildViewById(rootView, id);
      if (textNextMeditationTime == null) {
        break missingId;
      }

      id = R.id.text_refresh_imgbtn;
      TextView textRefreshImgbtn = ViewBindings.findChildViewById(rootView, id);
      if (textRefreshImgbtn == null) {
        break missingId;
      }

      id = R.id.textUsersJoin;
      TextView textUsersJoin = ViewBindings.findChildViewById(rootView, id);
      if (textUsersJoin == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Several share a type, such as
      // five TextViews and three LinearLayouts, so swapping two of them would still compile but
      // store the views in the wrong fields.
      return new FragmentStudyTogetherBinding((ConstraintLayout) rootView, animationQuestion,
          bottomTogether, btnJoinToMeditation, btnRefreshUsers, imageShare, layoutMeditationRules,
          layoutUsersJoin, progressBar, textDescriptionUsersJoin, textMeditationRules,
          textNextMeditationTime, textRefreshImgbtn, textUsersJoin);
    }
    // Reached only by a break; getResourceName turns id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Assigns all fields without checks; bind calls it only after every lookup has returned
   * non-null.
   */
  private FragmentStudyTogetherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationQuestion, @NonNull LinearLayout bottomTogether,
      @NonNull Button btnJoinToMeditation, @NonNull ImageButton btnRefreshUsers,
      @NonNull LottieAnimationView imageShare, @NonNull LinearLayout layoutMeditationRules,
      @NonNull LinearLayout layoutUsersJoin, @NonNull ProgressBar progressBar,
      @NonNull TextView textDescriptionUsersJoin, @NonNull TextView textMeditationRules,
      @NonNull TextView textNextMeditationTime, @NonNull TextView textRefreshImgbtn,
      @NonNull TextView textUsersJoin) {
    this.rootView = rootView;
    this.animationQuestion = animationQuestion;
    this.bottomTogether = bottomTogether;
    this.btnJoinToMeditation = btnJoinToMeditation;
    this.btnRefreshUsers = btnRefreshUsers;
    this.imageShare = imageShare;
    this.layoutMeditationRules = layoutMeditationRules;
    this.layoutUsersJoin = layoutUsersJoin;
    this.progressBar = progressBar;
    this.textDescriptionUsersJoin = textDescriptionUsersJoin;
    this.textMeditationRules = textMeditationRules;
    this.textNextMeditationTime = textNextMeditationTime;
    this.textRefreshImgbtn = textRefreshImgbtn;
    this.textUsersJoin = textUsersJoin;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
