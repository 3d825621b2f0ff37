/*
 * Pairs a value with a load status of LOADING, SUCCESS, FAILED or CANCELLED. Nothing stops data
 * from being null.
 */
package app.ui.base;

public final class Resource<T> {
    public final Status status;
    public final T data;

    public enum Status {
        LOADING,
        SUCCESS,
        FAILED,
        CANCELLED,
    }

    public Resource(Status status, T data) {
        this.status = status;
        this.data = data;
    }
}
