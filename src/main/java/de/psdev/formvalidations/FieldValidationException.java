/*
 * Carries a validation failure out of a Field: the exception message is the error text, and the
 * EditText it holds is the failing view, returned unchanged, null included, by getTextView.
 */
package de.psdev.formvalidations;

import android.widget.EditText;

/**
 * Thrown by an invalid {@link Field} with the message to show
 */
public class FieldValidationException extends Exception {

    /**
     * The view which caused the validation error
     */
    private final EditText mTextView;

    /**
     * @param message the error message to show
     * @param textView the view which caused the validation error
     */
    public FieldValidationException(String message, EditText textView) {
        super(message);
        mTextView = textView;
    }

    /**
     * @return the view which caused the validation error
     */
    public EditText getTextView() {
        return mTextView;
    }
}
