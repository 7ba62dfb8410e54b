package de.psdev.formvalidations;

/**
 * Shows and resets the errors of a {@link Form}
 */
public interface FormErrorHandler {

    /**
     * Shows the error of a field that failed validation
     * @param e the exception the field threw
     */
    void handleError(FieldValidationException e);

    /**
     * Resets the error shown for a field
     * @param field the field to reset
     */
    void resetError(Field field);
}
