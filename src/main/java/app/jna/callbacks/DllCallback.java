package app.jna.callbacks;

import com.sun.jna.Callback;

/**
 * Signature of a function that gets given to the native code.
 */
public interface DllCallback extends Callback {
    /**
     * The value is a shared constant that implementers can read through the interface.
     */
    int DLL_FPTRS = 0x10;
}
