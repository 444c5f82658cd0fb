package ui.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.selvanix.dnf.R;
import cn.selvanix.dnf.entity.NpkFile;

import app.widget.WidgetUtils;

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
      WidgetUtils.checkParameterNotNull(item, "$item");
      WidgetUtils.checkParameterNotNull(adapter, "this$0");
      WidgetUtils.checkParameterNotNull(switchIconView, "$switchIconView");
      // Flips the item's selection flag.
      item.setSelect(item.isSelect() ^ true);
      // The icon is chosen from the flag after flipping, so the image matches the new state. The
      // adapter is checked for null but is not notified of the change.
      switchIconView.setImageResource(item.isSelect() ? R.drawable.ic_checkbox_circle_line : R.drawable.ic_checkbox_blank_circle_line);
   }
}
