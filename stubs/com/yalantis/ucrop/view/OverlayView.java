package com.yalantis.ucrop.view;

public class OverlayView extends android.view.View {
}
