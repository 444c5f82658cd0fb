package ui.adapter;

import android.view.View;

import common.AppInfo;

import app.widget.WidgetUtils;

/**
 * Opens the bound item's package through the adapter. The adapter, the item and its package name
 * are checked for null before use.
 */
public final class PackageClickListener implements View.OnClickListener {
   public final MultiTypeListAdapter adapter;
   public final AppInfo item;

   public PackageClickListener(MultiTypeListAdapter adapter, AppInfo item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View it) {
      MultiTypeListAdapter adapter = this.adapter;
      AppInfo item = this.item;
      WidgetUtils.checkParameterNotNull(adapter, "this$0");
      WidgetUtils.checkParameterNotNull(item, "$item");
      String packageName = item.packageName;
      WidgetUtils.checkNotNullMessage(packageName, "item.packageName");
      adapter.openPackage(packageName);
   }
}
