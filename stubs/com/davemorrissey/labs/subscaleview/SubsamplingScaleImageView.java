package com.davemorrissey.labs.subscaleview;

public class SubsamplingScaleImageView extends android.view.View {
}
