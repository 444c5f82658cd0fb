/*
 * Toggles an npk file's selection when its row is clicked and swaps the row's checkbox icon to
 * match.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.selvanix.dnf.R;
import cn.selvanix.dnf.entity.NpkFile;

import kotlin.jvm.internal.Intrinsics;

public final class NpkFileClickListener implements View.OnClickListener {
   public final NpkFile item;
   public final MultiTypeListAdapter adapter;
   public final ImageView switchIconView;

   public NpkFileClickListener(NpkFile item, MultiTypeListAdapter adapter, ImageView switchIconView) {
      this.item = item;
      this.adapter = adapter;
      this.switchIconView = switchIconView;
   }

   @Override
   public final void onClick(View v) {
      NpkFile item = this.item;
      MultiTypeListAdapter adapter = this.adapter;
      ImageView switchIconView = this.switchIconView;
      // Each captured value gets a Kotlin null check that throws at once if it is null.
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(switchIconView, "$switchIconView");
      item.setSelect(!item.isSelect());
      // The icon is read from the state after the flip, so a selected file shows the checked
      // circle and a cleared one the blank circle.
      switchIconView.setImageResource(item.isSelect() ? R.drawable.ic_checkbox_circle_line : R.drawable.ic_checkbox_blank_circle_line);
   }
}
