/*
 * Handles the rename button of a rename dialog. It checks the typed name against a pattern of
 * letters, digits, underscore and whitespace. If the name fails, it shows a long toast. If the
 * name passes, it closes the dialog and asks the view model's repository to rename the file of the
 * list item at the stored position. The rename runs on the IO scheduler, its outcome arrives on
 * the main thread, and the subscription is held in the view model's composite disposable.
 */
package app.saved.files;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.elvalia.videodownloaderlib.R;
import app.databinding.RenameDialogBinding;
import app.viewmodel.FileUpdateCompleteConsumer;
import app.viewmodel.FileUpdateErrorConsumer;
import app.viewmodel.SavedVideosViewModel2;

import com.elvalia.videodownloaderlib.data.file.FileUpdateActionType;
import com.elvalia.videodownloaderlib.data.file.FileUpdateRequest;
import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.Regex;

public final class RenameClickListener implements View.OnClickListener {
    public final RenameDialogBinding binding;
    public final SavedFilesFragment fragment;
    public final AlertDialog dialog;
    public final int position;

    public RenameClickListener(
            RenameDialogBinding binding,
            SavedFilesFragment fragment,
            AlertDialog dialog,
            int position
    ) {
        this.binding = binding;
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        AppCompatEditText nameField = binding.nameField;
        String newFileName = String.valueOf(nameField.getText());
        // Kotlin Regex.matches must match the whole text, so "my clip 2" passes while "clip-2"
        // fails on the hyphen; an empty name also passes.
        if (new Regex("^[a-zA-Z0-9_\\s]*").matches(newFileName)) {
            // The dialog closes before the paths are read, so a null path throws
            // NullPointerException after the dialog is already gone.
            dialog.dismiss();
            String filePath = fragment.adapter.getItem(position).getPath();
            Objects.requireNonNull(filePath);
            List rawFilePathParts = Collections.singletonList(filePath);
            filePath = fragment.adapter.getItem(position).getCachePath();
            Objects.requireNonNull(filePath);
            List cachePathParts = Collections.singletonList(filePath);
            nameField = binding.nameField;
            newFileName = String.valueOf(nameField.getText());
            // ".mp4" is always appended to the typed name, so "my clip 2" becomes "my clip 2.mp4".
            FileUpdateRequest fileUpdateRequest = new FileUpdateRequest(cachePathParts, rawFilePathParts, newFileName + ".mp4", new ArrayList<>(), FileUpdateActionType.UPDATE);
            SavedVideosViewModel2 modelOf = fragment.viewModel;

            modelOf.compositeDisposable.add(modelOf.repository.updateFileName(fileUpdateRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FileUpdateCompleteConsumer<>(modelOf), new FileUpdateErrorConsumer<>(modelOf)));
        } else {
            SavedFilesFragment fragment = RenameClickListener.this.fragment;
            Context context = fragment.requireContext();
            String string = fragment.getString(R.string.video_name_not_valid_message);
            // Duration 1 is Toast.LENGTH_LONG, and the dialog stays open so the name can be
            // corrected.
            Toast.makeText(context, string, 1).show();
        }
    }
}
