package app.rating.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.medicationtracker.R;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressDialogFragment extends AppCompatDialogFragment {

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            // Removes any earlier attachment of this same instance before it is shown again.
            fragmentManager.beginTransaction().remove(this).commit();
            super.show(fragmentManager, tag);
            dismissAfterDelay();
        } catch (Exception ignored) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog().getWindow() != null) {
            // A transparent window background, so only the inflated layout is visible.
            getDialog().getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }
        return inflater.inflate(R.layout.fragment_progress, container, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps cannot close it, so the timer is the only dismiss path.
        setCancelable(false);
    }

    private void dismissAfterDelay() {
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The one task is done, so the Timer's thread ends; the dismiss itself is a fragment
                // commit, which belongs on the main thread and may come after the state was saved.
                timer.cancel();
                new Handler(Looper.getMainLooper()).post(() -> dismissAllowingStateLoss());
            }
        };

        // 1000 * 3 = 3000 ms. The long literal makes this a long multiplication.
        long delay = 1000 * 3L;
        // The task runs on the Timer's own thread, not the main thread.
        timer.schedule(task, delay);
    }
}
