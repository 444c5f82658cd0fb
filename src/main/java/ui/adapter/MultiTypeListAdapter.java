/*
 * Binds rows of three kinds: app entries when viewType is 0, npk files when it is 1, and plain
 * strings for any other value. The two-argument constructor derives both layout and stored type
 * from the requested type. convert casts each item by viewType, fills the row and attaches a click
 * listener that calls openPackage or selectItem, or toggles the file's selection.
 */
package ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import common.AppInfo;
import common.ConvertUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.selvanix.dnf.entity.NpkFile;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.blankj.utilcode.util.ScreenUtils;

import cn.selvanix.dnf.R;

import java.util.List;

public class MultiTypeListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
   /**
    * Picks the convert branch, so it must match the data's item class: 0 needs AppInfo, 1 needs
    * NpkFile, and any other value needs String.
    */
   public int viewType;

   public MultiTypeListAdapter(int layoutResId, List data, int viewType) {
      super(layoutResId, data);
      this.viewType = viewType;
   }

   public MultiTypeListAdapter(List data, int viewType) {
      // layoutOf is static because it runs as a super argument, before the instance exists.
      super(layoutOf(data, viewType), data);
      this.viewType = typeOf(viewType);
   }

   /**
    * Type 1 gives the npk file row and type 2 the menu row; every other value falls back to the
    * app row.
    */
   private static int layoutOf(List data, int viewType) {
      Intrinsics.checkNotNullParameter(data, "list");
      if (viewType == 1) {
         return R.layout.list_nkp_file;
      } else {
         return viewType == 2 ? R.layout.list_menu : R.layout.list_app;
      }
   }

   /**
    * Maps types other than 1 or 2 to 0, e.g. 7 becomes 0, so the stored type agrees with the app
    * layout that layoutOf chose.
    */
   private static int typeOf(int viewType) {
      return viewType != 1 && viewType != 2 ? 0 : viewType;
   }

   @Override
   public void convert(BaseViewHolder helper, Object o) {
      switch(this.viewType) {
      case 0: {
         AppInfo item = (AppInfo)o;
         Intrinsics.checkNotNullParameter(item, "item");
         TextView tvPackageName = (TextView)helper.getView(R.id.appPackage);
         TextView tvAppName = (TextView)helper.getView(R.id.appName);
         ImageView ivIcon = (ImageView)helper.getView(R.id.appIcon);
         tvAppName.setText(item.appName);
         tvPackageName.setText("包名：" + item.packageName);
         ivIcon.setImageDrawable(item.icon);
         helper.getView(R.id.listItem).setOnClickListener((View.OnClickListener)(new PackageClickListener(this, item)));
         break;
      }
      case 1: {
         NpkFile npk = (NpkFile)o;
         Intrinsics.checkNotNullParameter(npk, "item");
         TextView title = (TextView)helper.getView(R.id.title);
         TextView content = (TextView)helper.getView(R.id.content);
         TextView size = (TextView)helper.getView(R.id.fileSize);
         TextView updateTime = (TextView)helper.getView(R.id.updateTime);
         ImageView switchIcon = (ImageView)helper.getView(R.id.switchIcon);
         title.setText(npk.getTitle());
         content.setText(npk.getContent());

         size.setText("文件大小：" + npk.getFileSize());
         updateTime.setText(npk.getUpdateTime());
         // The listener keeps the switch icon view so it can redraw the checkbox after toggling
         // selection.
         helper.getView(R.id.listItem).setOnClickListener((View.OnClickListener)(new NpkFileClickListener(npk, this, switchIcon)));
         break;
      }
      default: {
         String item = (String)o;
         Intrinsics.checkNotNullParameter(item, "item");
         TextView tv = (TextView)helper.getView(R.id.textView);
         int index = 0;
         // indexOf returns the first equal string, so duplicate strings share that position; an
         // empty list gives -1.
         if (!this.getData().isEmpty()) {
            index = this.getData().indexOf(item);
         } else {
            index = -1;
         }

         int left;
         // Outer edges get 28dp and inner edges 14dp: with three items, index 0 pads 28 top and 14
         // bottom, index 1 pads 14 on both, and index 2 pads 14 top and 28 bottom; a single item
         // gets 28 all round.
         if (this.getData().size() <= 1) {
            left = ConvertUtilsKt.dpToPx(28.0F);
            int top = ConvertUtilsKt.dpToPx(28.0F);
            int right = ConvertUtilsKt.dpToPx(28.0F);
            int bottom = ConvertUtilsKt.dpToPx(28.0F);
            tv.setPadding(left, top, right, bottom);
         } else if (index == 0) {
            left = ConvertUtilsKt.dpToPx(28.0F);
            int top = ConvertUtilsKt.dpToPx(28.0F);
            int right = ConvertUtilsKt.dpToPx(28.0F);
            int bottom = ConvertUtilsKt.dpToPx(14.0F);
            tv.setPadding(left, top, right, bottom);
         } else if (index == this.getData().size() - 1) {
            left = ConvertUtilsKt.dpToPx(28.0F);
            int top = ConvertUtilsKt.dpToPx(14.0F);
            int right = ConvertUtilsKt.dpToPx(28.0F);
            int bottom = ConvertUtilsKt.dpToPx(28.0F);
            tv.setPadding(left, top, right, bottom);
         } else {
            left = ConvertUtilsKt.dpToPx(28.0F);
            int top = ConvertUtilsKt.dpToPx(14.0F);
            int right = ConvertUtilsKt.dpToPx(28.0F);
            int bottom = ConvertUtilsKt.dpToPx(14.0F);
            tv.setPadding(left, top, right, bottom);
         }

         ViewGroup.LayoutParams lp = tv.getLayoutParams();
         // Width in pixels is half the screen less 100, e.g. a 1080 px screen gives 440.
         lp.width = ScreenUtils.getScreenWidth() / 2 - 100;
         tv.setLayoutParams(lp);
         tv.setText((CharSequence)item);
         // The position is fixed at bind time and passed to selectItem on click.
         helper.getView(R.id.listItem).setOnClickListener((View.OnClickListener)(new StringClickListener(this, index, item)));
      }
      }

   }

   public void openPackage(String packageName) {
      throw null;
   }

   public void selectItem(int position, String item) {
      throw null;
   }
}
