/*
 * Holder for one picture cell with a check control, subclassing d0. The first constructor finds
 * the image and check views, builds two color filters and enables checking for selection modes 1
 * and 2. bind syncs an item with the selected list, tints the image to match, and attaches fresh
 * click listeners.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlendModeColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vip.psou.pchat.R;

public abstract class PictureViewHolder extends androidx.recyclerview.widget.d0  {

  public static final int TYPE_NORMAL = 0;

  public MediaConfig selectionConfig;
  public Context context;
  public ImageView pictureView;
  public TextView checkText;
  public View checkButton;
  public boolean enableCheck;
  public BlendModeColorFilter selectedFilter;
  public BlendModeColorFilter unselectedFilter;
  public SelectionHandler selectionHandler;

  public PictureViewHolder(View parent, MediaConfig config) {
    super(parent);
    this.selectionConfig = config;
    this.context = parent.getContext();
    // The color filters are built once per holder from color resources and reused on every bind.
    this.selectedFilter = ParcelReader.createColorFilter(context.getColor(R.color.ps_color_20));
    this.unselectedFilter =
        ParcelReader.createColorFilter(context.getColor(R.color.ps_color_80));
    ParcelReader.createColorFilter(
        context.getColor(R.color.ps_color_half_white));
    config.style.getClass();
    new PictureSpanHelper();
    pictureView = parent.findViewById(R.id.ivPicture);
    checkText = parent.findViewById(R.id.tvCheck);
    checkButton = parent.findViewById(R.id.btnCheck);

    // Both check views are made visible whatever enableCheck turns out to be.
    checkText.setVisibility(View.VISIBLE);
    checkButton.setVisibility(View.VISIBLE);

    int selectionMode = config.selectionMode;
    this.enableCheck = selectionMode == 1 || selectionMode == 2;
  }

  /**
   * This constructor leaves the config, views and filters null, so bind and updateCheckState need
   * the other constructor.
   */
  public PictureViewHolder(View view) {
    super(view);
  }

  public final boolean syncSelected(MediaItem item) {
    // Membership is tested with contains, so it relies on MediaItem equality.
    boolean isSelected = this.selectionConfig.selectedItems().contains(item);
    if (isSelected) {
      MediaItem original = item.original;
      // A selected item with an edited original takes the original's display path. hasDisplayPath
      // is true only when that path is non-empty.
      if (original != null && original.isEdited()) {
        item.displayPath = original.displayPath;
        item.hasDisplayPath = !TextUtils.isEmpty(original.displayPath);
        item.selected = original.isEdited();
      }
    }
    return isSelected;
  }

  public void bind(MediaItem item, int adapterPosition) {
    item.position = b();
    // The check state is computed after the sync, so it reflects the selected list at bind time.
    updateCheckState(syncSelected(item));
    if (this.enableCheck) {
      this.selectionConfig.getClass();
    }
    item.isEdited();

    onBindHook();
    // New listeners are attached on every bind and replace the old ones, so they capture the
    // current position and item.
    final ClickListener clickListener = new ClickListener(this, 18);
    this.checkText.setOnClickListener(clickListener);

    final ActionClickListener actionClickListener = new ActionClickListener(this, adapterPosition, item, 12);
    this.checkButton.setOnClickListener(actionClickListener);

    this.a.setOnLongClickListener(new PassThroughLongClickListener());

    final FileItemClickListener fileItemClickListener = new FileItemClickListener(adapterPosition, 1, this, item);
    this.a.setOnClickListener(fileItemClickListener);
  }

  /**
   * Overridable hook that bind calls before attaching the listeners.
   */
  public void onBindHook() {
    selectionConfig.getClass();
  }

  public final void updateCheckState(boolean isSelected) {
    // setSelected is called only when the state actually changes.
    if (checkText.isSelected() != isSelected) {
      checkText.setSelected(isSelected);
    }
    selectionConfig.getClass();
    // Selected cells get the filter built from ps_color_80, and all others get the one from
    // ps_color_20.
    BlendModeColorFilter filter = isSelected ? this.unselectedFilter : this.selectedFilter;
    pictureView.setColorFilter(filter);
  }
}
