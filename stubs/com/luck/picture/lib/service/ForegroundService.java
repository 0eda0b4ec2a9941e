// Stand-in for com.luck.picture.lib.service.ForegroundService (PictureSelector is an AAR, not
// usable here): the service the picker keeps running while the camera app is open; it does no
// work of its own. a is its log tag.
package com.luck.picture.lib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ForegroundService extends Service {
    public static final String a = "ForegroundService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
