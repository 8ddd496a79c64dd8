/*
 * Shows an exit confirmation dialog from a BottomSheetDialogFragment, using yes and no buttons
 * from the dialog_exit layout. The host context must implement BottomSheetListener, which onAttach
 * stores. A tap on yes casts that listener to MainActivity and calls finishAffinity, and both
 * buttons then dismiss the dialog. onCreateDialog returns an AlertDialog instead of a bottom
 * sheet, and onStart dims what lies behind it and sizes its window to its content.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.fragment;

import bottomsheet.BottomSheetListener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melrozo.digitalcompass.finddirection.forandroid.R;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.MainActivity;

import androidx.appcompat.app.AlertDialog;

public class ExitBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener{
    public TextView noButton;
    public BottomSheetListener listener;

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not being shown as a dialog, so the window
        // is changed only when one exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setDimAmount(0.9f); // Adjust the transparency level as needed
            // Wrap-content sizing keeps the window at the size of the inflated layout instead of
            // the full-width dialog default.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A context that does not implement BottomSheetListener fails at attach time with a
        // message naming that context.
        try {
            listener = (BottomSheetListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement BottomSheetListener");
        }
    }
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-cancelable fragment ignores the back key and outside touches, so only a button tap
        // closes it.
        setCancelable(false);

    }
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        View view = inflater.inflate(R.layout.dialog_exit, null);
        builder.setView(view);

        TextView yesButton = view.findViewById(R.id.yes_exit_dialog);
        // noButton is kept in a public field, while the yes button stays local to this method.
        noButton = view.findViewById(R.id.no_exit_dialog);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);

        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Both buttons fall through to the dismiss below. For yes, the cast throws if the host is
        // not MainActivity. finishAffinity finishes this activity and the ones below it in the
        // task that share its affinity.
        if (id == R.id.no_exit_dialog) {
            // "No" only closes the dialog below.
        } else if (id == R.id.yes_exit_dialog) {
            ((MainActivity) listener).finishAffinity();
        } else {
            // Clicks from any other view return without dismissing.
            return;
        }
        // The dialog can already be gone, for example after finishAffinity, so dismiss is called
        // only while one exists.
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }
}
