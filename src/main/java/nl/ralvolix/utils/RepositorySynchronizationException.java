package nl.ralvolix.utils;

/**
 * Checked exception, so callers must catch or declare sync failures.
 */
public class RepositorySynchronizationException extends Exception {

    /**
     * Custom exception that can be thrown to handle repository sync exceptions.
     *
     * @param errorMessage That will be handled.
     */
    public RepositorySynchronizationException(String errorMessage) {
        super(errorMessage);
    }
}
