package com.yalantis.ucrop.view;

public class GestureCropImageView extends android.widget.ImageView {
}
