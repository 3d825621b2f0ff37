/*
 * Turns an inflated layout's root view into its binding object for data binding. A static table
 * maps each of 18 layout resource ids to a local number from 1 to 18. getDataBinder looks up that
 * number, checks the root view's tag against the expected layout path, and constructs the matching
 * binding class, throwing when the tag is missing or different. getLayoutId goes the other way,
 * from a tag to a layout id by reflection on R.layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AboutBindingImpl;
import app.ui.binding.CodeActivityBindingImpl;
import app.ui.binding.DataFileItemBindingImpl;
import app.ui.binding.ExportBindingImpl;
import app.ui.binding.IntentFilterItemBindingImpl;
import app.ui.binding.MainBindingImpl;
import app.ui.binding.MoreBindingImpl;
import app.ui.binding.PackageDetailBindingImpl;
import app.ui.binding.PackageDetailWrapperBindingImpl;
import app.ui.binding.PackageDetailWrapperBindingSw600dpLandImpl;
import app.ui.binding.PackageDetailWrapperBindingSw720dpLandImpl;
import app.ui.binding.PackageItemBindingImpl;
import app.ui.binding.PackageListBindingImpl;
import app.ui.binding.PermissionItemBindingImpl;
import app.ui.binding.PurchaseBindingImpl;
import app.ui.binding.PurchaseItemBindingImpl;
import app.ui.binding.ScrollBindingImpl;
import app.ui.binding.SortFilterBindingImpl;
import app.ui.binding.TaskHistoryBinding;
import app.ui.binding.TaskHistoryItemBindingImpl;

import com.jalvorix.ps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout ids to their bindings after checking the root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Capacity 18 matches the entries added below; SparseIntArray.get returns 0 for an id that was
   * never put, and both getDataBinder methods read that 0 as a layout this mapper does not handle.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(18);

  static {
      // Numbers start at 1 so that 0 can mean absent; each number must match a case in the switch
      // of getDataBinder, so adding a layout needs an entry here and a case there.
      layoutIds.put(R.layout.activity_main, 1);
      layoutIds.put(R.layout.fragment_about, 2);
      layoutIds.put(R.layout.fragment_export, 3);
      layoutIds.put(R.layout.fragment_filter_bottom_sheet, 4);
      layoutIds.put(R.layout.fragment_manifest, 5);
      layoutIds.put(R.layout.fragment_more, 6);
      layoutIds.put(R.layout.fragment_package_detail, 7);
      layoutIds.put(R.layout.fragment_package_detail_wrapper, 8);
      layoutIds.put(R.layout.fragment_package_list, 9);
      layoutIds.put(R.layout.fragment_purchase, 10);
      layoutIds.put(R.layout.fragment_task, 11);
      layoutIds.put(R.layout.item_data_file, 12);
      layoutIds.put(R.layout.item_intent_filter, 13);
      layoutIds.put(R.layout.item_package, 14);
      layoutIds.put(R.layout.item_permission, 15);
      layoutIds.put(R.layout.item_purchase, 16);
      layoutIds.put(R.layout.item_task_history, 17);
      layoutIds.put(R.layout.view_how_to_use_dialog, 18);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
      // A single dependency mapper, the library's base-adapters mapper, is returned alongside this
      // one.
      final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
      // Example: R.layout.fragment_more maps to 6, so the switch checks for the tag
      // "layout/fragment_more_0" and builds a MoreBindingImpl; an id missing from the table gives
      // 0 and skips straight to return null.
      final int localizedLayoutId = layoutIds.get(layoutId);
      if (localizedLayoutId > 0) {
          // The tag on the root view records which resource folder and layout the view was
          // inflated from, and without it no binding class can be chosen.
          final Object tag = view.getTag();
          if (tag == null) {
              throw new RuntimeException("view must have a tag");
          }
          // Each case accepts exactly one tag, except case 8, and otherwise throws
          // IllegalArgumentException naming the layout and the tag received, as for a view
          // inflated from a different layout.
          switch (localizedLayoutId) {
              case 1:  {
                  if ("layout/activity_main_0".equals(tag)) {
                    return new MainBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
              }
              case 2:  {
                  if ("layout/fragment_about_0".equals(tag)) {
                    return new AboutBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
              }
              case 3:  {
                  if ("layout/fragment_export_0".equals(tag)) {
                    return new ExportBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_export is invalid. Received: " + tag);
              }
              case 4:  {
                  if ("layout/fragment_filter_bottom_sheet_0".equals(tag)) {
                    return new SortFilterBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_filter_bottom_sheet is invalid. Received: " + tag);
              }
              // Binding class names do not follow layout names here: fragment_manifest pairs with
              // CodeActivityBindingImpl, fragment_filter_bottom_sheet with SortFilterBindingImpl,
              // fragment_task with TaskHistoryBinding and view_how_to_use_dialog with
              // ScrollBindingImpl.
              case 5:  {
                  if ("layout/fragment_manifest_0".equals(tag)) {
                    return new CodeActivityBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_manifest is invalid. Received: " + tag);
              }
              case 6:  {
                  if ("layout/fragment_more_0".equals(tag)) {
                    return new MoreBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
              }
              case 7:  {
                  if ("layout/fragment_package_detail_0".equals(tag)) {
                    return new PackageDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_package_detail is invalid. Received: " + tag);
              }
              // This layout exists in the default, sw600dp-land and sw720dp-land folders, and each
              // has its own binding class; the tag's folder prefix picks one, so a view tagged
              // "layout-sw600dp-land/fragment_package_detail_wrapper_0" yields
              // PackageDetailWrapperBindingSw600dpLandImpl.
              case 8:  {
                  if ("layout-sw600dp-land/fragment_package_detail_wrapper_0".equals(tag)) {
                    return new PackageDetailWrapperBindingSw600dpLandImpl(component, view);
                  }
                  if ("layout/fragment_package_detail_wrapper_0".equals(tag)) {
                    return new PackageDetailWrapperBindingImpl(component, view);
                  }
                  if ("layout-sw720dp-land/fragment_package_detail_wrapper_0".equals(tag)) {
                    return new PackageDetailWrapperBindingSw720dpLandImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_package_detail_wrapper is invalid. Received: " + tag);
              }
              case 9:  {
                  if ("layout/fragment_package_list_0".equals(tag)) {
                    return new PackageListBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_package_list is invalid. Received: " + tag);
              }
              case 10:  {
                  if ("layout/fragment_purchase_0".equals(tag)) {
                    return new PurchaseBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
              }
              case 11:  {
                  if ("layout/fragment_task_0".equals(tag)) {
                    return new TaskHistoryBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
              }
              case 12:  {
                  if ("layout/item_data_file_0".equals(tag)) {
                    return new DataFileItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_data_file is invalid. Received: " + tag);
              }
              case 13:  {
                  if ("layout/item_intent_filter_0".equals(tag)) {
                    return new IntentFilterItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_intent_filter is invalid. Received: " + tag);
              }
              case 14:  {
                  if ("layout/item_package_0".equals(tag)) {
                    return new PackageItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
              }
              case 15:  {
                  if ("layout/item_permission_0".equals(tag)) {
                    return new PermissionItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
              }
              case 16:  {
                  if ("layout/item_purchase_0".equals(tag)) {
                    return new PurchaseItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_purchase is invalid. Received: " + tag);
              }
              case 17:  {
                  if ("layout/item_task_history_0".equals(tag)) {
                    return new TaskHistoryItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_task_history is invalid. Received: " + tag);
              }
              case 18:  {
                  if ("layout/view_how_to_use_dialog_0".equals(tag)) {
                    return new ScrollBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_how_to_use_dialog is invalid. Received: " + tag);
              }
          }
      }
      // Reached only for an id absent from the table, because every case from 1 to 18 either
      // returns or throws.
      return null;
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views, final int layoutId) {
      // This form takes the several root views of a multi-root layout; a null or empty array
      // yields null at once.
      if (views == null || views.length == 0)  {
          return null;
      }
      final int localizedLayoutId = layoutIds.get(layoutId);
      // For a known layout the first view must carry a tag, yet even a tagged view ends in null,
      // because no binding is built on this path for any of the 18 layouts.
      if (localizedLayoutId > 0) {
          final Object tag = views[0].getTag();
          if (tag == null) {
              throw new RuntimeException("view must have a tag");
          }
      }
      return null;
  }

  /**
   * A tag reads "layout/<name>_0"; the id is the layout of that name, or 0 when the tag names none.
   */
  @Override
  public int getLayoutId(final String tag) {
      // Rejects tags without a slash or without the "_0" suffix, so "fragment_more_0" and
      // "layout/fragment_more" both give 0.
      if (tag == null || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
          return 0;
      }
      try {
          // The text between the first slash and the last two characters names a static field of
          // R.layout, read with getInt(null);
          // "layout-sw600dp-land/fragment_package_detail_wrapper_0" gives
          // fragment_package_detail_wrapper.
          return R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.length() - 2)).getInt(null);
      } catch (ReflectiveOperationException e) {
          return 0;
      }
  }

  /**
   * The app has no BR class, so its property ids have no names.
   */
  @Override
  public String convertBrIdToString(final int localId) {
      // Returns null for every id, so this mapper never turns a property id into a name.
      return null;
  }
}
