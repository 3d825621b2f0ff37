/*
 * RxJava consumer that passes each ApkDetails to the view model's apkDetails holder with
 * postValue. That call is allowed off the main thread, and observers receive the value later on
 * the main thread.
 */
package app.detail.list;

import com.jalvorix.ps.model.ApkDetails;
import com.jalvorix.ps.presentation.detail.PackageDetailViewModel;

import io.reactivex.functions.Consumer;

public final class ApkDetailsPublisher<T> implements Consumer {

  public final PackageDetailViewModel viewModel;

  public ApkDetailsPublisher(PackageDetailViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object obj) {
    ApkDetails details = (ApkDetails) obj;
    viewModel.apkDetails
        .postValue(details);
  }
}
