/*
 * Abstract binding for the feedback dialog. It holds the message field, the cancel and submit
 * buttons and the title, and offers a static inflate over the dialog_feedback layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class DialogFeedbackBinding extends ViewDataBinding {
    public final EditText feedbackEditText;

    public final TextView cancelButton;

    public final TextView submitButton;

    public final TextView feedbackTitle;
    /**
     * Three of the four views are TextView, so a swapped argument compiles silently. Keep the
     * order cancel, field, submit, title.
     */
    public DialogFeedbackBinding(Object obj, View view, int i2, TextView textView, EditText editText, TextView textView2, TextView textView3) {
        super(obj, view, i2);
        this.cancelButton = textView;
        this.feedbackEditText = editText;
        this.submitButton = textView2;
        this.feedbackTitle = textView3;
    }

    /**
     * Gets the default DataBindingComponent and inflates dialog_feedback through the framework,
     * which returns the concrete binding. The boolean controls whether the root is attached to the
     * given parent.
     */
    public static DialogFeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dVar = DataBindingUtil.getDefaultComponent();
        return (DialogFeedbackBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_feedback, viewGroup, z, dVar);
    }
}
