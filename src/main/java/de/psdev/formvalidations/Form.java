package de.psdev.formvalidations;

import android.content.Context;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Form Representation with a list of {@link Field}s
 */
public class Form {

    /**
     * Context used to show the keyboard for a field that failed validation
     */
    private final Context mContext;

    /**
     * List of fields the form is composed with
     */
    private final List<Field> mFields;

    /**
     * Stays null until errorHandler is called.
     */
    @Nullable
    private FormErrorHandler mHandler;

    /**
     * Creates a new Form instance with the given context
     *
     * @param context the current activity context or any other Context the form
     *                   should work with
     * @return the new Form instance
     */
    public static Form with(Context context) {
        return new Form(context);
    }

    /**
     * Private constructor; use with(Context) to create a new Form instance
     * @param context The Context the form is created for
     */
    private Form(Context context) {
        mContext = context;
        mFields = new ArrayList<>();
    }

    /**
     * Add a new Field to the form
     * @param field to be added
     */
    public void addField(Field field) {
        mFields.add(field);
    }

    /**
     * Set the {@link FormErrorHandler} which is called when an error occurs during validation
     * and when errors are reset.
     *
     * @param handler the handler called if validation fails
     * @return this form
     */
    public Form errorHandler(FormErrorHandler handler) {
        mHandler = handler;
        return this;
    }

    /**
     * Returns true when every field is valid, or the form has none. Fields are checked in the
     * order they were added. The first field that throws ends the loop, so later fields go
     * unchecked and only that field gets focus and a message.
     */
    public boolean isValid() {
        boolean result = true;
        try {
            // First reset any error messages which may be set from before
            resetErrors();
            // &= keeps checking after a field returns false, so every field runs unless one
            // throws.
            for (final Field field : mFields) {
                // Call isValid on each field. A field may throw an exception
                // when it is invalid
                result &= field.isValid();
            }
        } catch (FieldValidationException e) {
            // We get here when isValid on a field throws an exception
            result = false;
            // Get the View which caused the validation error
            final EditText textView = e.getTextView();
            // Request Focus
            textView.requestFocus();
            // Select all to allow user to replace it
            textView.selectAll();
            // Show the keyboard for the text view
            FormUtils.showKeyboard(mContext, textView);
            // Show an error message
            showErrorMessage(e);
        }
        return result;
    }

    public void resetErrors() {
        // With no handler, nothing is reset and no message is shown, but a failing field still
        // gets focus and the keyboard.
        if (mHandler != null) {
            for (final Field field : mFields) {
                mHandler.resetError(field);
            }
        }
    }

    /**
     * Called from {@link Form#isValid()} when a validation error occurs
     * @param e is the Exception containing all information to display the error message
     */
    protected void showErrorMessage(FieldValidationException e) {
        if (mHandler != null) {
            // Display the text with information about the problem
            mHandler.handleError(e);
        }
    }
}
