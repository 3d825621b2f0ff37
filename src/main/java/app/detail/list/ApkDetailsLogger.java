/*
 * RxJava consumer that writes each ApkDetails it receives to the Timber debug log through
 * toString.
 */
package app.detail.list;

import com.jalvorix.ps.model.ApkDetails;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ApkDetailsLogger<T> implements Consumer {

  public static final ApkDetailsLogger instance = new ApkDetailsLogger<>();

  @Override
  public void accept(Object obj) {
    // An element of any other type fails here with a ClassCastException.
    String text = ((ApkDetails) obj).toString();
    Timber.d(text);
  }
}
