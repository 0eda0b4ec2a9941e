package com.luck.picture.lib.service;

public class ForegroundService extends android.app.Service {
}
