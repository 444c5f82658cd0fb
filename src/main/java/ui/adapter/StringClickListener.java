/*
 * Forwards a click on a string row to the adapter's selectItem with the row's position and text.
 */
package ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StringClickListener implements View.OnClickListener {
   public final int position;
   public final String item;
   public final MultiTypeListAdapter adapter;

   public StringClickListener(MultiTypeListAdapter adapter, int position, String item) {
      this.adapter = adapter;
      // The position is the one computed when the row was bound, not re-read at click time.
      this.position = position;
      this.item = item;
   }

   @Override
   public final void onClick(View it) {
      MultiTypeListAdapter adapter = this.adapter;
      int position = this.position;
      String item = this.item;
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(item, "$item");
      adapter.selectItem(position, item);
   }
}
