/*
 * Forwards a click on an app row to the adapter's openPackage with that app's package name.
 */
package ui.adapter;

import android.view.View;

import common.AppInfo;

import kotlin.jvm.internal.Intrinsics;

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
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(item, "$item");
      String packageName = item.packageName;
      // Throws at once if the app's package name is null, before openPackage is reached.
      Intrinsics.checkNotNullExpressionValue(packageName, "item.packageName");
      adapter.openPackage(packageName);
   }
}
