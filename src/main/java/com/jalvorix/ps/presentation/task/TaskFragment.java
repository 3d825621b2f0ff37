/*
 * Hosts the install-history screen. It inflates the data-bound layout, wires the toolbar menu, the
 * history list and the view model's event streams, and turns those events into dialogs, file
 * pickers, intents and navigation. The view model is created lazily from this fragment's own
 * ViewModelStore. The binding is assigned in onCreateView, and every later read checks it and
 * throws an uninitialized-property error while it is null. Install requests reach
 * handleInstallRequest, which first checks the unknown-sources permission and then opens either a
 * MaterialDialog file chooser or the system content picker, whose result goes back to
 * installPackage.
 */
package com.jalvorix.ps.presentation.task;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;
import app.task2.ApkFileFilter;
import app.task2.BaseTaskFragment;
import app.task2.HistoryDeleteAllConsumer;
import app.task2.HistoryDeleteConsumer;
import app.task2.TaskCleanupCallable;
import app.task2.TaskDeleteAllLogger;
import app.task2.TaskDeleteLogger;
import app.task2.TaskFileChosenAction;
import app.task2.TaskHistoryAdapter;
import app.ui.base.DismissDialogAction;
import app.ui.base.Resource;
import app.ui.binding.TaskBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.files.DialogFileChooserExtKt;
import com.jalvorix.ps.R;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TaskFragment extends BaseTaskFragment {
  /**
   * Preference key selecting the picker: the value "1" means the system content picker, and
   * anything else, including the default "0", means the built-in file chooser.
   */
  private static final String KEY_FILE_PICKER = "KEY_FILE_PICKER";
  /**
   * Null until onCreateView runs. It is public so the static handlers and observers in this
   * package can reach it through bindingOf.
   */
  public TaskBinding binding;
  /**
   * The view model is built on the first getValue and kept in this fragment's ViewModelStore, so
   * later calls return the same instance.
   */
  public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TaskViewModel.class),
      new ViewModelStoreProvider(new OwnerProvider(this)), null);

  public final TaskViewModel getViewModel() {
    return (TaskViewModel) viewModelDelegate.getValue();
  }
  /**
   * Assigned in the instance initializer below, which runs during construction, before any
   * lifecycle callback.
   */
  public final ActivityResultLauncher<String> filePickerLauncher;

  {
    // Registers the file picker launcher; the picked file is installed
    ActivityResultContracts.GetContent contract = new ActivityResultContracts.GetContent();
    ActivityResultCallback callback = new ActivityResultCallback() {
      @Override
      public void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        // The result is null when the user backs out of the picker, and then nothing is installed.
        if (uri != null) {
          viewModelOf(TaskFragment.this).installPackage(uri);
        }
      }
    };
    // Registration has to happen before the fragment is created.
    ActivityResultLauncher<String> filePickerLauncher = registerForActivityResult(contract, callback);
    Intrinsics.checkNotNullExpressionValue(filePickerLauncher, "registerForActivityResul\u2026ckage(it)\n        }\n    }");
    this.filePickerLauncher = filePickerLauncher;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment manager attaches the returned root view itself.
    ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_task, container, false);
    Intrinsics.checkNotNullExpressionValue(dataBinding, "DataBindingUtil.inflate(\u2026t_task, container, false)");
    binding = (TaskBinding) dataBinding;
    binding.setFragment(this);
    binding.setViewModel(getViewModel());
    ViewDataBinding viewDataBinding = binding;
    if (viewDataBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // Setting the lifecycle owner lets LiveData expressions in the layout update while this
    // fragment is active.
    viewDataBinding.setLifecycleOwner(this);

    setHasOptionsMenu(true);
    // The first observer on packages toggles the menu items. It is tied to the view lifecycle, so
    // it is removed when the view is destroyed and re-added when the view is recreated.
    getViewModel().packages.observe(getViewLifecycleOwner(), new ListObserver<>(0, this));
    // Show app name based on premium
    if (PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("VAR_IS_PREMIUM", false)) {
      TaskBinding taskBinding = binding;
      if (taskBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      taskBinding.titleText.setText(R.string.app_name_pro);
    }

    TaskBinding toolbarBinding = binding;
    if (toolbarBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    // Returns true for the four handled item ids and false for any other, leaving those items to
    // other handlers.
    toolbarBinding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

      @Override
      public final boolean onMenuItemClick(MenuItem menuItem) {
        Intrinsics.checkNotNullExpressionValue(menuItem, "it");
        int id = menuItem.getItemId();
        Integer okText = android.R.string.ok;
        Integer radiusId = R.dimen.dialog_corner_radius;
        boolean result = true;
        // Delete only asks for confirmation here. The history is cleared by DeleteConfirmAction,
        // and only when OK is pressed, while Cancel does nothing.
        if (id == R.id.menu_item_delete) {
          FragmentActivity activity = requireActivity();
          Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
          DeleteConfirmAction actionDelete = new DeleteConfirmAction();
          Intrinsics.checkNotNullParameter(activity, "activity");
          MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
          dialog.title(R.string.task_menu_item_delete_dialog_title, null);
          dialog.message(R.string.task_menu_item_delete_dialog_content, null, null);
          dialog.cornerRadius(null, radiusId);
          dialog.positiveButton(okText, null, actionDelete);
          dialog.negativeButton(android.R.string.cancel, null, null);
          dialog.show();
        } else if (id == R.id.menu_item_delete_all) {
          AnalyticsManager.instance.logEvent(requireContext(), "EVENT_ACTION_CLEAR_ALL");
          TaskViewModel viewModel = viewModelOf(TaskFragment.this);
          viewModel.bindDisposable(Single.just("onDeleteAll")
              .doOnSuccess(TaskDeleteAllLogger.instance)
              .doOnSuccess(new HistoryDeleteAllConsumer<>(0, viewModel))
              .doOnSuccess(new HistoryDeleteAllConsumer<>(1, viewModel))
              .subscribeOn(Schedulers.io()));
        } else if (id == R.id.menu_item_how_to_use) {
          AnalyticsManager.instance.logEvent(requireContext(), "EVENT_ACTION_HOW_TO_USE");
          FragmentActivity activity = requireActivity();
          Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
          Intrinsics.checkNotNullParameter(activity, "activity");
          MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
          // The dialog body comes from the how-to-use layout, and its OK button only dismisses the
          // dialog.
          DialogCustomViewExtKt.customView(dialog, R.layout.view_how_to_use_dialog,
              null, false, false, false, false);
          dialog.cornerRadius(null, radiusId);
          dialog.positiveButton(okText, null, DismissDialogAction.INSTANCE);
          dialog.show();
        } else if (id == R.id.menu_item_my_purchases) {
          NavHostFragment.findNavController(TaskFragment.this)
              .navigate(R.id.action_taskFragment_to_purchaseFragment, null, null);
        } else {
          result = false;
        }
        return result;
      }
    });
    final TaskHistoryAdapter adapter = new TaskHistoryAdapter(getViewModel());
    // Scroll back to the top when new items are inserted
    RecyclerView.AdapterDataObserver dataSetObserver = new RecyclerView.AdapterDataObserver() {

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        TaskBinding tempBinding = bindingOf(TaskFragment.this);
        tempBinding.recyclerView.scrollToPosition(0);
      }
    };
    adapter.registerAdapterDataObserver(dataSetObserver);
    TaskBinding tmpBinding = binding;
    if (tmpBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    RecyclerView recyclerView = tmpBinding.recyclerView;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
    recyclerView.setAdapter(adapter);
    // Observe change
    getViewModel().packages.observe(getViewLifecycleOwner(), new ListObserver<>(1, adapter));
    // Each of the four one-shot events is routed by the ActionObserver kind: 0 install, 1 open
    // app, 2 share, 3 detail.
    getViewModel().installRequest.observe(getViewLifecycleOwner(), new ActionObserver<>(0, this));
    getViewModel().openAppRequest.observe(getViewLifecycleOwner(), new ActionObserver<>(1, this));
    getViewModel().shareRequest.observe(getViewLifecycleOwner(), new ActionObserver<>(2, this));
    getViewModel().detailRequest.observe(getViewLifecycleOwner(), new ActionObserver<>(3, this));
    // Process the package from parameter
    Bundle bundle = getArguments();
    Uri packageUri = null;
    if (bundle != null) {
      // A caller can pass a package Uri under EXTRA_PACKAGE_URI, and the install starts as soon as
      // the view is set up.
      packageUri = (Uri) bundle.getParcelable("EXTRA_PACKAGE_URI");
    }
    // Nothing is installed when the arguments are null or have no EXTRA_PACKAGE_URI entry.
    if (packageUri != null) {
      TaskViewModel viewModel = getViewModel();
      viewModel.installPackage(packageUri);
    }
    // This event is logged on every view creation, including when the fragment returns from the
    // back stack.
    AnalyticsManager.instance.logEvent(requireContext(), "EVENT_SCREEN_HOME");
    ViewDataBinding rootBinding = binding;
    if (rootBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    View view = rootBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    TaskViewModel viewModel = getViewModel();
    // Runs TaskCleanupCallable on the io scheduler after the super call.
    viewModel.bindDisposable(Single.fromCallable(new TaskCleanupCallable<>(viewModel)).subscribeOn(Schedulers.io()));
  }

  /**
   * Throws through Intrinsics.throwUninitializedPropertyAccessException while binding has not been assigned.
   */
  public static final TaskBinding bindingOf(TaskFragment fragment) {
    TaskBinding binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    return binding;
  }

  /**
   * Static accessor used by the observers, the launcher callback and the inner action to reach the
   * lazily created view model.
   */
  public static final TaskViewModel viewModelOf(TaskFragment fragment) {
    return fragment.getViewModel();
  }

  public void clearViewCache() {}

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Positive-button action of the delete confirmation. It logs the completion event and then runs
   * the delete chain on an io thread, in the same way as delete all.
   */
  private final class DeleteConfirmAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    private DeleteConfirmAction() {
      super(1);
    }

    @Override
    public Unit invoke(MaterialDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "it");
      AnalyticsManager.instance.logEvent(requireContext(), "EVENT_ACTION_CLEAR_COMPLETE");
      TaskViewModel viewModel = viewModelOf(TaskFragment.this);
      if (viewModel == null) {
        throw null;
      }
      viewModel.bindDisposable(Single.just("onDelete")
          .doOnSuccess(TaskDeleteLogger.instance)
          .doOnSuccess(new HistoryDeleteConsumer<>(0, viewModel))
          .doOnSuccess(new HistoryDeleteConsumer<>(1, viewModel))
          .subscribeOn(Schedulers.io()));
      return Unit.INSTANCE;
    }
  }

  public static final void handleInstallRequest(TaskFragment fragment, Resource it) {
    // Ask for the permission to install unknown apps first
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      Context context = fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      if (!context.getPackageManager().canRequestPackageInstalls()) {
        Context settingsContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(settingsContext, "requireContext()");
        Uri uri = Uri.parse("package:" + settingsContext.getPackageName());
        fragment.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri));
        return;
      }
    }
    // The event is logged before the status is checked, so error results are counted too.
    AnalyticsManager.instance.logEvent(fragment.requireContext(), "EVENT_ACTION_INSTALL");
    // Status ordinal 1 opens a picker. Ordinal 2 shows an error dialog unless the data is
    // ERROR_NO_PERMISSION. Every other ordinal does nothing further.
    int ordinal = it.status.ordinal();
    if (ordinal != 1) {
      if (ordinal == 2 && !Intrinsics.areEqual("ERROR_NO_PERMISSION", (String) it.data)) {
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Intrinsics.checkNotNullParameter(activity, "activity");
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(R.string.error_general_title, null);
        dialog.message(R.string.task_error_install, null, null);
        // The window constraints (maxWidth) are applied by MaterialDialog.show().
        dialog.cornerRadius(null, R.dimen.dialog_corner_radius);
        dialog.positiveButton(android.R.string.ok, null, null);
        dialog.show();
      }
    } else {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
      String pickerValue = preferences.getString(KEY_FILE_PICKER, "0");
      // Only the exact string "1" selects the system picker. For example, "0", "2" or an empty
      // string all choose the built-in chooser.
      int pickerMode = "1".equals(pickerValue) ? 1 : 0;
      if (pickerMode == 0) {
        ApkFileFilter filter = ApkFileFilter.instance;
        try {
          Context context = fragment.requireContext();
          Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
          MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
          dialog.cornerRadius(null, R.dimen.dialog_corner_radius);
          Context chooserContext = fragment.requireContext();
          Intrinsics.checkNotNullExpressionValue(chooserContext, "requireContext()");
          // Browsing starts at the root of external storage, and only entries accepted by
          // ApkFileFilter are listed. The chosen file is handled by TaskFileChosenAction.
          DialogFileChooserExtKt.fileChooser(dialog, chooserContext, Environment.getExternalStorageDirectory(), filter, false, com.afollestad.materialdialogs.files.R.string.files_default_empty_text, false, null,
              new TaskFileChosenAction(fragment, filter));
          dialog.show();
        } catch (Exception e) {
          // Only an IllegalStateException shows a toast. Any other exception is caught and dropped
          // with no feedback.
          if (e instanceof IllegalStateException) {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intrinsics.checkNotNullParameter(activity, "activity");
            Toast.makeText(activity, R.string.error_operation_content, Toast.LENGTH_LONG).show();
          }
        }
      } else {
        fragment.filePickerLauncher.launch("*/*", null);
      }
    }
  }

  public static final void launchApp(TaskFragment fragment, String packageName) {
    Context context = fragment.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    // The launch intent is null when the package is not installed or has no launcher activity.
    // Starting it then fails into the catch, which shows the not-found toast.
    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
    try {
      fragment.startActivity(launchIntent);
    } catch (Exception e) {
      FragmentActivity activity = fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      Intrinsics.checkNotNullParameter(activity, "activity");
      Toast.makeText(activity, R.string.error_package_not_found, Toast.LENGTH_LONG).show();
    }
  }

  public static final void openPackageDetail(TaskFragment fragment, String packageName) {
    Bundle bundle = new Bundle();
    // The package name travels to the detail screen as the EXTRA_PACKAGE_NAME argument.
    bundle.putString("EXTRA_PACKAGE_NAME", packageName);
    NavHostFragment.findNavController(fragment).navigate(R.id.action_taskFragment_to_packageDetailFragment, bundle, null);
  }

  public static final void shareApk(TaskFragment fragment, String path) {
    Intent intent = new Intent();
    intent.setAction("android.intent.action.SEND");
    // A content URI from the app's FileProvider, readable by the app the user picks.
    intent.putExtra("android.intent.extra.STREAM",
        FileProvider.getUriForFile(fragment.requireContext(), "com.jalvorix.ps.fileprovider", new File(path)));
    intent.setType("application/vnd.android.package-archive");
    // Without this flag, the receiving app could not open the content Uri.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    try {
      fragment.startActivity(Intent.createChooser(intent,
          fragment.getString(R.string.task_item_action_share_chooser)));
    } catch (Exception e) {
      // A failure to start the chooser is only printed; the user sees nothing.
      e.printStackTrace();
    }
  }
}
