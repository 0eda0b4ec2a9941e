package com.davemorrissey.labs.subscaleview;

public final class ImageSource {
}
