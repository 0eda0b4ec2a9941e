package com.yalantis.ucrop.view;

public class UCropView extends android.widget.FrameLayout {
}
