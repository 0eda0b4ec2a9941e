package com.yalantis.ucrop;

public class UCropMultipleActivity extends android.app.Activity {
}
