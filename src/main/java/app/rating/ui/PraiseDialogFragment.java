/*
 * Shows a rating dialog with a close button and five star images. showPraise stores the app id and
 * shows the dialog, and onViewCreated records the time through PrefsTimeHelper and wires every
 * button to onClick. A tap on stars one to four fills the stars up to that one and, after 800 ms,
 * opens FeedbackActivity. Star five fills all stars and, after 400 ms, opens the store page for
 * appId, or shows a toast if nothing can handle that page. The actionTaken flag lets only the
 * first choice count.
 */
package app.rating.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.medicationtracker.R;

import com.caizhixing.praisemodule.FeedbackActivity;

public class PraiseDialogFragment extends DialogFragment implements View.OnClickListener {

    public static int ratingOne = 1;

    public static int ratingTwo = 2;

    public static int ratingThree = 3;

    public static int ratingFour = 4;

    public static int ratingFive = 5;

    /**
     * Appended to the store URI in goToMarket; it stays empty until showPraise sets it.
     */
    public String appId = "";

    /**
     * Set when the close button is handled or a star's delayed action is scheduled, so taps made
     * during the delay start nothing more.
     */
    public boolean actionTaken = false;

    public View rootView;

    /**
     * Index i holds star i + 1, and updateStars relies on this order to map a filled count to
     * icons.
     */
    public int[] starIds = {
            R.id.praise_star_1,
            R.id.praise_star_2,
            R.id.praise_star_3,
            R.id.praise_star_4,
            R.id.praise_star_5
    };

    /**
     * Does nothing, so a plain show call never displays the dialog; showPraise calls super.show
     * directly instead.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
    }

    private void goToFeedback() {
        if (!actionTaken && getContext() != null) {
            actionTaken = true;
            // The check inside runs only after the delay, so the action is skipped if the fragment
            // was detached in the meantime.
            rootView.postDelayed(() -> {
                if (getActivity() == null) {
                    return;
                }

                startActivity(new Intent(rootView.getContext(), FeedbackActivity.class));
                dismissAllowingStateLoss();
            }, 800);
        }
    }

    private void goToMarket() {
        if (!actionTaken && getContext() != null) {
            actionTaken = true;
            rootView.postDelayed(() -> {
                if (getActivity() == null) {
                    return;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + appId));
                // resolveActivity returns null when no installed app handles the market URI, and
                // in that case the toast replaces startActivity, which would otherwise throw.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), getString(R.string.does_not_install_shop), Toast.LENGTH_SHORT).show();
                }

                dismissAllowingStateLoss();
            }, 400);
        }
    }

    public void showPraise(FragmentManager fragmentManager, @NonNull String appId) {
        try {
            this.appId = appId;
            // Removing this instance before show avoids adding the same fragment twice; an
            // exception in either step is swallowed, so the dialog may simply not appear.
            fragmentManager.beginTransaction().remove(this).commit();
            super.show(fragmentManager, "praise");
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.praise_close) {
            dismiss();
            // Marks the dialog as done, so no later star tap schedules an action.
            actionTaken = true;
        } else if (v.getId() == R.id.praise_star_1) {
            updateStars(ratingOne, v);
            goToFeedback();
        } else if (v.getId() == R.id.praise_star_2) {
            updateStars(ratingTwo, v);
            goToFeedback();
        } else if (v.getId() == R.id.praise_star_3) {
            updateStars(ratingThree, v);
            goToFeedback();
        } else if (v.getId() == R.id.praise_star_4) {
            updateStars(ratingFour, v);
            goToFeedback();
        } else if (v.getId() == R.id.praise_star_5) {
            updateStars(ratingFive, v);
            goToMarket();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.fragment_praise, container, true);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        PrefsTimeHelper.recordLastTime(v.getContext());
        // Back presses and outside taps no longer dismiss the dialog, which leaves the close
        // button and the star actions as the only ways out.
        setCancelable(false);

        v.findViewById(R.id.praise_close).setOnClickListener(this);
        v.findViewById(R.id.praise_star_1).setOnClickListener(this);
        v.findViewById(R.id.praise_star_2).setOnClickListener(this);
        v.findViewById(R.id.praise_star_3).setOnClickListener(this);
        v.findViewById(R.id.praise_star_4).setOnClickListener(this);
        v.findViewById(R.id.praise_star_5).setOnClickListener(this);
    }

    /**
     * Star i (1-based) gets the happy icon when i <= filledCount. For example, a count of 3 gives
     * stars 1 to 3 happy and 4 to 5 sad.
     */
    private void updateStars(int filledCount, View v) {
        // Only ImageView taps change the icons, and the lookup goes through the tapped view's
        // parent, so all five stars must share that parent.
        if (!(v instanceof ImageView)) {
            return;
        }

        ViewGroup parent = (ViewGroup) v.getParent();
        for (int i = 0; i < starIds.length; i++) {
            int res = (i + 1) <= filledCount ? R.drawable.icon_happy_star : R.drawable.icon_sad_star;
            ((ImageView) parent.findViewById(starIds[i])).setImageResource(res);
        }
    }
}
