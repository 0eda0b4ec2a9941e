package com.journeyapps.barcodescanner;

public class ViewfinderView extends android.view.View {
}
